// Stand-in for the XMSS byte and serialization helpers; hands on to BouncyCastle's XMSSUtil.
package m1;

import java.io.IOException;

import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;

public final class c_2 {
  public static long b(int size, byte[] in) {
    return XMSSUtil.bytesToXBigEndian(in, 0, size);
  }

  public static boolean p(int height, long index) {
    return XMSSUtil.isIndexValid(height, index);
  }

  public static byte[] l(int offset, byte[] src, int length) {
    return XMSSUtil.extractBytesAtOffset(src, offset, length);
  }

  // Reads exactly one object of the given class; anything else is an IOException.
  public static Object i(byte[] data, Class<?> type) throws IOException, ClassNotFoundException {
    return XMSSUtil.deserialize(data, type);
  }
}
