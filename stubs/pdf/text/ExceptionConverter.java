// Stand-in for the unchecked wrapper of a checked exception.
package pdf.text;

public final class ExceptionConverter extends RuntimeException {
  public ExceptionConverter(Exception cause) {
    super(cause);
  }
}
