// Stand-in for the XMSS tree-traversal state, serialized into the private key; t is the max index.
package z5;

import java.io.Serializable;

public class a_2 implements Serializable {
  public int t;

  public a_2(int maxIndex) {
    t = maxIndex;
  }
}
