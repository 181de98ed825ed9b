// Stand-in for the text encodings helper; hands on to OpenPDF's PdfEncodings.
package v2;

import com.lowagie.text.pdf.PdfEncodings;

public final class u0_2 {
  public static String d(byte[] bytes, String encoding) {
    return PdfEncodings.convertToString(bytes, encoding);
  }
}
