// Stand-in for the unsupported-PDF exception.
package s2;

import java.io.IOException;

public final class b_2 extends IOException {
  public b_2(int id, Throwable cause, String message) {
    super(message, cause);
  }
}
