// Stand-in for the qTESLA private key: security category and secret.
package pqc;

public class QTESLAPrivateKeyParameters extends l5.a_2 {
  public int securityCategory;
  public byte[] secret;

  public QTESLAPrivateKeyParameters(int securityCategory, byte[] secret) {
    this.securityCategory = securityCategory;
    this.secret = secret;
  }
}
