// Stand-in for the LMS private key: holds its encoding and its public key.
package pqc;

public class LMSPrivateKeyParameters extends l5.a_2 {
  private final byte[] encoded;
  private final LMSPublicKeyParameters pub;

  public LMSPrivateKeyParameters(byte[] encoded, LMSPublicKeyParameters pub) {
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
