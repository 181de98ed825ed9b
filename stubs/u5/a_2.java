// Stand-in for the qTESLA private key: security category j and secret k.
package u5;

public class a_2 extends l5.a_2 {
  public int j;
  public byte[] k;

  public a_2(int category, byte[] secret) {
    j = category;
    k = secret;
  }
}
