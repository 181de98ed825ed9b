// Stand-in for the image decoder: samples, PNG colour type, row stride, palette and ICC profile.
package E2;

import java.io.IOException;

import v2.H0_2;
import v2.L0_2;
import v2.V_2;
import v2.X0_2;
import v2.c0_2;
import v2.d1_2;

public final class c_2 {
  private static final H0_2 GRAY = new H0_2("DeviceGray"), CAL_GRAY = new H0_2("CalGray"),
      CAL_RGB = new H0_2("CalRGB"), INDEXED = new H0_2("Indexed");
  public byte[] a, g, h;
  public int b, c, d, e, f, i;
  public a_2 j;

  public void a(L0_2 colorSpace, boolean allowIndexed) throws IOException {
    L0_2 type = colorSpace instanceof c0_2 ? ((c0_2) colorSpace).y(0) : colorSpace;
    if (colorSpace == null && f == 1 || GRAY.equals(type) || CAL_GRAY.equals(type)) {
      gray();
    } else if (H0_2.H0.equals(type) || CAL_RGB.equals(type)) {
      rgb();
    } else if (H0_2.N1.equals(type)) {
      V_2 profile = (V_2) ((c0_2) colorSpace).y(1);
      int n = (int) profile.x(H0_2.E2).l;
      if (n == 1) {
        gray();
      } else if (n == 3) {
        rgb();
      } else {
        return;
      }
      h = X0_2.l(profile);
    } else if (allowIndexed && INDEXED.equals(type)) {
      c0_2 indexed = (c0_2) colorSpace;
      a(indexed.y(1), false);
      if (b == 2) {
        L0_2 lookup = indexed.y(3);
        g = lookup instanceof d1_2 ? ((d1_2) lookup).g() : X0_2.l((V_2) lookup);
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
