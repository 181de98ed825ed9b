// Stand-in for the XMSS^MT private key: encodes as index, the four n-byte values and the serialized state map.
package z5;

import java.io.IOException;

import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;

public class q extends l5.a_2 {
  public String j;
  public o_2 k;
  private final long index;
  private final b_2 state;
  private final byte[][] values;

  // values: secret key seed, secret key PRF, public seed and root.
  public q(o_2 params, String treeDigest, long index, b_2 state, byte[]... values) {
    k = params;
    j = treeDigest;
    this.index = index;
    this.state = state;
    this.values = values;
  }

  // The index takes ceil(height / 8) bytes.
  public byte[] getEncoded() throws IOException {
    return v_2.encode(XMSSUtil.toBytesBigEndian(index, (k.c + 7) / 8), values, state);
  }
}
