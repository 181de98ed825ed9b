// Stand-in for the PDF number.
package v2;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

public final class J0_2 extends L0_2 {
  public double l;

  public J0_2(int v) {
    l = v;
  }

  J0_2(double v) {
    l = v;
  }

  @Override
  void out(OutputStream o) throws IOException {
    text(o, BigDecimal.valueOf(l).stripTrailingZeros().toPlainString());
  }
}
