// Stand-in for the ASN.1 parse exception.
package Z4;

import java.io.IOException;

public class g_2 extends IOException {
  public g_2(String message) {
    super(message);
  }

  public g_2(int variant, Throwable cause, String message) {
    super(message, cause);
  }
}
