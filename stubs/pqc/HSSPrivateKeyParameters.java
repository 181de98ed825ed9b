// Stand-in for the HSS private key: its number of levels (L), the LMS keys (top first) and its encoding.
package pqc;

import java.util.List;

public class HSSPrivateKeyParameters extends l5.a_2 {
  public int levels;
  public List<LMSPrivateKeyParameters> keys;
  private final byte[] encoded;

  public HSSPrivateKeyParameters(int levels, List<LMSPrivateKeyParameters> keys, byte[] encoded) {
    this.levels = levels;
    this.keys = keys;
    this.encoded = encoded;
  }

  public byte[] getEncoded() {
    return encoded;
  }
}
