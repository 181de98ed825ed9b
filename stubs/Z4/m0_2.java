// Stand-in for the BER parser's length-limited content stream; can switch the parent's end-of-contents check back on.
package Z4;

import java.io.InputStream;

public abstract class m0_2 extends InputStream {
  protected final InputStream in;
  final int limit;

  m0_2(InputStream in, int limit) {
    this.in = in;
    this.limit = limit;
  }

  void a() {
    if (in instanceof j0_2) {
      ((j0_2) in).o = true;
      ((j0_2) in).b();
    }
  }
}
