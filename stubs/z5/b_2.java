// Stand-in for the XMSS^MT traversal-state map, serialized into the private key; k is the max index.
package z5;

import java.io.Serializable;

public class b_2 implements Serializable {
  public long k;

  public b_2(long maxIndex) {
    k = maxIndex;
  }
}
