// Stand-in for the PDF date string; hands the date text on to OpenPDF's PdfDate.
package v2;

import com.lowagie.text.pdf.PdfDate;

public final class k0_2 extends d1_2 {
  public k0_2() {
    super(new PdfDate().toString());
  }

  public static String t(String pdfDate) {
    return PdfDate.getW3CDate(pdfDate);
  }
}
