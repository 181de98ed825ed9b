// Stand-in for the XMSS tree-traversal state read from a private key; t is the max index.
package z5;

public class a_2 {
  public int t;

  public a_2(int maxIndex) {
    t = maxIndex;
  }
}
