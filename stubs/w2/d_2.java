// Stand-in for the PNG writer: chunks with their length and CRC-32.
package w2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;

public final class d_2 {
  public static final byte[] b = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
  public static final byte[] c = "IHDR".getBytes(), d = "PLTE".getBytes(), e = "IDAT".getBytes(),
      f = "IEND".getBytes(), g = "iCCP".getBytes();
  public OutputStream a;

  public static void a(int n, OutputStream s) throws IOException {
    h.b(n, s);
  }

  public void c(byte[] type, byte[] data) throws IOException {
    CRC32 crc = new CRC32();
    crc.update(type);
    crc.update(data);
    a(data.length, a);
    a.write(type);
    a.write(data);
    a((int) crc.getValue(), a);
  }
}
