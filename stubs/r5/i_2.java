// Stand-in for the LMS public key: holds its encoding.
package r5;

public class i_2 {
  private final byte[] encoded;

  public i_2(byte[] encoded) {
    this.encoded = encoded;
  }

  public byte[] getEncoded() {
    return encoded;
  }
}
