// Stand-in for the XMSS byte and serialization helpers; hands on to BouncyCastle's XMSSUtil.
package pqc;

import java.io.IOException;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.util.Arrays;

public final class XMSSUtil {
  public static long bytesToXBigEndian(int size, byte[] in) {
    return org.bouncycastle.pqc.crypto.xmss.XMSSUtil.bytesToXBigEndian(in, 0, size);
  }

  public static boolean isIndexValid(int height, long index) {
    return org.bouncycastle.pqc.crypto.xmss.XMSSUtil.isIndexValid(height, index);
  }

  public static byte[] extractBytesAtOffset(int offset, byte[] src, int length) {
    return org.bouncycastle.pqc.crypto.xmss.XMSSUtil.extractBytesAtOffset(src, offset, length);
  }

  // Reads the BDS state (for BDS) or the BDS state map (for BDSStateMap) and keeps its max index.
  // BouncyCastle seals a state with SHA-256 over the public seed and the state; the seed is not
  // handed in here, so the state is sealed again without it for XMSSUtil.deserialize.
  public static Object deserialize(byte[] data, Class<?> type) throws IOException, ClassNotFoundException {
    byte[] state = Arrays.copyOf(data, Math.max(data.length - 32, 0));
    byte[] seal = new byte[32];
    SHA256Digest digest = new SHA256Digest();
    digest.update(state, 0, state.length);
    digest.doFinal(seal, 0);
    byte[] sealed = Arrays.concatenate(state, seal);
    if (type == BDS.class) {
      org.bouncycastle.pqc.crypto.xmss.BDS bds = (org.bouncycastle.pqc.crypto.xmss.BDS)
          org.bouncycastle.pqc.crypto.xmss.XMSSUtil.deserialize(sealed, org.bouncycastle.pqc.crypto.xmss.BDS.class);
      return new BDS(bds.getMaxIndex());
    }
    org.bouncycastle.pqc.crypto.xmss.BDSStateMap map = (org.bouncycastle.pqc.crypto.xmss.BDSStateMap)
        org.bouncycastle.pqc.crypto.xmss.XMSSUtil.deserialize(sealed, org.bouncycastle.pqc.crypto.xmss.BDSStateMap.class);
    return new BDSStateMap(map.getMaxIndex());
  }
}
