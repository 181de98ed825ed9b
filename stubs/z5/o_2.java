// Stand-in for the XMSS^MT parameters: total height c over d layers, each layer an XMSS tree b.
package z5;

public class o_2 {
  public t_2 b;
  public int c, d;

  public o_2(int height, int layers, int digestSize) {
    b = new t_2(height / layers, digestSize);
    c = height;
    d = layers;
  }
}
