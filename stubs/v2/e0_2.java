// Stand-in for the PDF boolean; a parsed true is the constant m.
package v2;

import java.io.IOException;
import java.io.OutputStream;

public final class e0_2 extends L0_2 {
  public static final e0_2 m = new e0_2(true);
  final boolean v;

  e0_2(boolean v) {
    this.v = v;
  }

  @Override
  void out(OutputStream o) throws IOException {
    text(o, String.valueOf(v));
  }
}
