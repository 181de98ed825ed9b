// Stand-in for the Open Measurement SDK's ad session.
package ads;

import publisher.StatePublisher;

public final class AdSession {
  public final StatePublisher publisher;

  public AdSession(StatePublisher publisher) {
    this.publisher = publisher;
  }
}
