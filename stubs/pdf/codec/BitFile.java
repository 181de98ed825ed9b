// Stand-in for the bit packer of the LZW coder: codes go most significant bit first into a buffer.
package pdf.codec;

import java.io.IOException;
import java.io.OutputStream;

public final class BitFile {
  public OutputStream output;
  public byte[] buffer;
  public int index, bitsLeft;
  public boolean blocks;

  public void writeBits(int bits, int numBits) throws IOException {
    while (numBits > 0) {
      int n = Math.min(numBits, bitsLeft);
      numBits -= n;
      buffer[index] |= (byte) (((bits >>> numBits) & ((1 << n) - 1)) << (bitsLeft - n));
      bitsLeft -= n;
      if (bitsLeft == 0) {
        bitsLeft = 8;
        if (++index == 255) {
          if (blocks) {
            output.write(255);
          }
          output.write(buffer, 0, 255);
          index = 0;
        }
        buffer[index] = 0;
      }
    }
  }
}
