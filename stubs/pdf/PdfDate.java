// Stand-in for the PDF date string; hands the date text on to OpenPDF's PdfDate.
package pdf;

public final class PdfDate extends PdfString {
  public PdfDate() {
    super(new com.lowagie.text.pdf.PdfDate().toString());
  }

  public static String getW3CDate(String pdfDate) {
    return com.lowagie.text.pdf.PdfDate.getW3CDate(pdfDate);
  }
}
