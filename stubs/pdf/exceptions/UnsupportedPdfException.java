// Stand-in for the unsupported-PDF exception.
package pdf.exceptions;

import java.io.IOException;

public final class UnsupportedPdfException extends IOException {
  public UnsupportedPdfException(int id, Throwable cause, String message) {
    super(message, cause);
  }
}
