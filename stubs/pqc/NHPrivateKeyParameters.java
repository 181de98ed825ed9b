// Stand-in for the NewHope private key: the secret polynomial.
package pqc;

public class NHPrivateKeyParameters extends l5.a_2 {
  public short[] secData;

  public NHPrivateKeyParameters(short[] secData) {
    this.secData = secData;
  }
}
