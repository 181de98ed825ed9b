// Stand-in for the HSS private key: its number of levels (L), the LMS keys (top first) and its encoding.
package pqc;

import java.util.List;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class HSSPrivateKeyParameters extends AsymmetricKeyParameter {
  public int levels;
  public List<LMSPrivateKeyParameters> keys;
  private final byte[] encoded;

  public HSSPrivateKeyParameters(int levels, List<LMSPrivateKeyParameters> keys, byte[] encoded) {
    super(true);
    this.levels = levels;
    this.keys = keys;
    this.encoded = encoded;
  }

  public byte[] getEncoded() {
    return encoded;
  }
}
