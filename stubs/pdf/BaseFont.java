// Stand-in for a font program that writes itself into the file.
package pdf;

public class BaseFont {
  public void writeFont(PdfStamperImp writer, PdfIndirectReference ref, Object[] params) {}
}
