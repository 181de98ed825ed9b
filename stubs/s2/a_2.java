// Stand-in for the bad-password exception.
package s2;

import java.io.IOException;

public final class a_2 extends IOException {
  public a_2(String message) {
    super(message);
  }
}
