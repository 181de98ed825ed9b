// Stand-in for the consent SDK's debug settings: whether this is a test device, and the debug geography.
package C1;

import app.holder.TypedHolder;

public final class b_2 {
  public final boolean testDevice;
  public final int debugGeography;

  public b_2(boolean testDevice, TypedHolder builder) {
    this.testDevice = testDevice;
    this.debugGeography = builder.count;
  }
}
