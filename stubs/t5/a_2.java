// Stand-in for the NewHope private key: the secret polynomial j.
package t5;

public class a_2 extends l5.a_2 {
  public short[] j;

  public a_2(short[] secret) {
    j = secret;
  }
}
