// Stand-in for the bit packer of the LZW coder: codes go most significant bit first into a buffer.
package w2;

import java.io.IOException;
import java.io.OutputStream;

public final class b_2 {
  public OutputStream a;
  public byte[] b;
  public int c, d;
  public boolean e;

  public void a(int bits, int numBits) throws IOException {
    while (numBits > 0) {
      int n = Math.min(numBits, d);
      numBits -= n;
      b[c] |= (byte) (((bits >>> numBits) & ((1 << n) - 1)) << (d - n));
      d -= n;
      if (d == 0) {
        d = 8;
        if (++c == 255) {
          if (e) {
            a.write(255);
          }
          a.write(b, 0, 255);
          c = 0;
        }
        b[c] = 0;
      }
    }
  }
}
