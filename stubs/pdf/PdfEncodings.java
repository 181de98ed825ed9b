// Stand-in for the text encodings helper; hands on to OpenPDF's PdfEncodings.
package pdf;

public final class PdfEncodings {
  public static String convertToString(byte[] bytes, String encoding) {
    return com.lowagie.text.pdf.PdfEncodings.convertToString(bytes, encoding);
  }
}
