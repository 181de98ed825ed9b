// Stand-in for the LMS private key: holds its encoding and its public key.
package pqc;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class LMSPrivateKeyParameters extends AsymmetricKeyParameter {
  private final byte[] encoded;
  private final LMSPublicKeyParameters pub;

  public LMSPrivateKeyParameters(byte[] encoded, LMSPublicKeyParameters pub) {
    super(true);
    this.encoded = encoded;
    this.pub = pub;
  }

  public byte[] getEncoded() {
    return encoded;
  }

  public LMSPublicKeyParameters getPublicKey() {
    return pub;
  }
}
