// Stand-in for the LMS private key: holds its encoding and its public key.
package r5;

public class h extends l5.a_2 {
  private final byte[] encoded;
  private final i_2 pub;

  public h(byte[] encoded, i_2 pub) {
    this.encoded = encoded;
    this.pub = pub;
  }

  public byte[] getEncoded() {
    return encoded;
  }

  public i_2 i() {
    return pub;
  }
}
