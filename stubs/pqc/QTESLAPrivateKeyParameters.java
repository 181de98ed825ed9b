// Stand-in for the qTESLA private key: security category and secret.
package pqc;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class QTESLAPrivateKeyParameters extends AsymmetricKeyParameter {
  public int securityCategory;
  public byte[] secret;

  public QTESLAPrivateKeyParameters(int securityCategory, byte[] secret) {
    super(true);
    this.securityCategory = securityCategory;
    this.secret = secret;
  }
}
