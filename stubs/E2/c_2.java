// Stand-in for the image decoder: samples, PNG colour type, row stride, palette and ICC profile.
package E2;

import java.io.IOException;

import pdf.PRStream;
import pdf.PdfArray;
import pdf.PdfName;
import pdf.PdfObject;
import pdf.PdfReader;
import pdf.PdfString;

public final class c_2 {
  private static final PdfName GRAY = new PdfName("DeviceGray"), CAL_GRAY = new PdfName("CalGray"),
      CAL_RGB = new PdfName("CalRGB"), INDEXED = new PdfName("Indexed");
  public byte[] a, g, h;
  public int b, c, d, e, f, i;
  public a_2 j;

  public void a(PdfObject colorSpace, boolean allowIndexed) throws IOException {
    PdfObject type = colorSpace instanceof PdfArray ? ((PdfArray) colorSpace).getDirectObject(0) : colorSpace;
    if (colorSpace == null && f == 1 || GRAY.equals(type) || CAL_GRAY.equals(type)) {
      gray();
    } else if (PdfName.DEVICERGB.equals(type) || CAL_RGB.equals(type)) {
      rgb();
    } else if (PdfName.ICCBASED.equals(type)) {
      PRStream profile = (PRStream) ((PdfArray) colorSpace).getDirectObject(1);
      int n = (int) profile.getAsNumber(PdfName.N).value;
      if (n == 1) {
        gray();
      } else if (n == 3) {
        rgb();
      } else {
        return;
      }
      h = PdfReader.getStreamBytes(profile);
    } else if (allowIndexed && INDEXED.equals(type)) {
      PdfArray indexed = (PdfArray) colorSpace;
      a(indexed.getDirectObject(1), false);
      if (b == 2) {
        PdfObject lookup = indexed.getDirectObject(3);
        g = lookup instanceof PdfString ? ((PdfString) lookup).getBytes() : PdfReader.getStreamBytes((PRStream) lookup);
        i = (d * f + 7) / 8;
        b = 3;
      }
    }
  }

  private void gray() {
    b = 0;
    i = (d * f + 7) / 8;
  }

  private void rgb() {
    if (f == 8 || f == 16) {
      b = 2;
      i = (3 * d * f + 7) / 8;
    }
  }
}
