// Stand-in for the XMSS parameters: tree height b and digest size f in bytes.
package z5;

public class t_2 {
  public int b, f;

  public t_2(int height, int digestSize) {
    b = height;
    f = digestSize;
  }
}
