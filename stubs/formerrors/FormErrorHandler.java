// Stand-in for the app's handler of a consent form that failed to load.
package formerrors;

import app.consent.ConsentHost;

public final class FormErrorHandler {
  public final ConsentHost host;
  public final int tag;

  public FormErrorHandler(ConsentHost host, int tag) {
    this.host = host;
    this.tag = tag;
  }
}
