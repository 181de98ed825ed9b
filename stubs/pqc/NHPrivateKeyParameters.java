// Stand-in for the NewHope private key: the secret polynomial.
package pqc;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class NHPrivateKeyParameters extends AsymmetricKeyParameter {
  public short[] secData;

  public NHPrivateKeyParameters(short[] secData) {
    super(true);
    this.secData = secData;
  }
}
