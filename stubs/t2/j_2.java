// Stand-in for the array helpers: null-safe copies, handed on to BouncyCastle's Arrays.
package t2;

import org.bouncycastle.util.Arrays;

public final class j_2 {
  public static byte[] h(byte[] data) {
    return Arrays.clone(data);
  }

  public static short[] i(short[] data) {
    return Arrays.clone(data);
  }
}
