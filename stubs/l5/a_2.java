// Stand-in for the asymmetric key parameter: the base of every private key kind.
package l5;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class a_2 extends AsymmetricKeyParameter {
  public a_2() {
    super(true);
  }
}
