// Stand-in for the XMSS byte and serialization helpers; hands on to BouncyCastle's XMSSUtil.
package m1;

import java.io.IOException;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.pqc.crypto.xmss.BDS;
import org.bouncycastle.pqc.crypto.xmss.BDSStateMap;
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;
import org.bouncycastle.util.Arrays;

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

  // Reads the BDS state (for z5.a_2) or the BDS state map (for z5.b_2) and keeps its max index.
  // BouncyCastle seals a state with SHA-256 over the public seed and the state; the seed is not
  // handed in here, so the state is sealed again without it for XMSSUtil.deserialize.
  public static Object i(byte[] data, Class<?> type) throws IOException, ClassNotFoundException {
    byte[] state = Arrays.copyOf(data, Math.max(data.length - 32, 0));
    byte[] seal = new byte[32];
    SHA256Digest digest = new SHA256Digest();
    digest.update(state, 0, state.length);
    digest.doFinal(seal, 0);
    byte[] sealed = Arrays.concatenate(state, seal);
    if (type == z5.a_2.class) {
      return new z5.a_2(((BDS) XMSSUtil.deserialize(sealed, BDS.class)).getMaxIndex());
    }
    return new z5.b_2(((BDSStateMap) XMSSUtil.deserialize(sealed, BDSStateMap.class)).getMaxIndex());
  }
}
