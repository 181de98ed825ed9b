// Stand-in for the bad-password exception.
package pdf.exceptions;

import java.io.IOException;

public final class BadPasswordException extends IOException {
  public BadPasswordException(String message) {
    super(message);
  }
}
