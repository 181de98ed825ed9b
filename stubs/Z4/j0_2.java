// Stand-in for the BER parser's indefinite-length content stream: reads the parent up to the 00 00 end of contents.
package Z4;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class j0_2 extends m0_2 {
  public boolean o = true;
  private int b1, b2;
  private boolean end;

  public j0_2(InputStream in, int limit) throws IOException {
    super(in, limit);
    b1 = in.read();
    b2 = in.read();
    if (b2 < 0) {
      throw new EOFException();
    }
    b();
  }

  public boolean b() {
    if (!end && o && b1 == 0 && b2 == 0) {
      end = true;
      a();
    }
    return end;
  }

  @Override
  public int read() throws IOException {
    if (b()) {
      return -1;
    }
    int x = in.read();
    if (x < 0) {
      throw new EOFException();
    }
    int r = b1;
    b1 = b2;
    b2 = x;
    return r;
  }
}
