// Stand-in for the document exception (unchecked).
package pdf.text;

public final class DocumentException extends RuntimeException {
  public DocumentException(String message) {
    super(message);
  }
}
