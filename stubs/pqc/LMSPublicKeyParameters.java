// Stand-in for the LMS public key: holds its encoding.
package pqc;

public class LMSPublicKeyParameters {
  private final byte[] encoded;

  public LMSPublicKeyParameters(byte[] encoded) {
    this.encoded = encoded;
  }

  public byte[] getEncoded() {
    return encoded;
  }
}
