// Stand-in for the indirect reference; one made by the writer body resolves to the object it wrote.
package v2;

import java.io.IOException;
import java.io.OutputStream;

public class E0_2 extends L0_2 {
  public int l;
  public int m;
  L0_2 target;

  E0_2(int number, int generation) {
    l = number;
    m = generation;
  }

  L0_2 g() {
    return target;
  }

  @Override
  void out(OutputStream o) throws IOException {
    text(o, l + " 0 R");
  }
}
