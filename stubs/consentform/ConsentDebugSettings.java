// Stand-in for the consent SDK's debug settings: whether this is a test device, and the debug geography.
package consentform;

import app.holder.TypedHolder;

public final class ConsentDebugSettings {
  public final boolean testDevice;
  public final int debugGeography;

  public ConsentDebugSettings(boolean testDevice, TypedHolder builder) {
    this.testDevice = testDevice;
    this.debugGeography = builder.count;
  }
}
