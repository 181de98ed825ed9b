// Stand-in for the XMSS^MT traversal-state map read from a private key; k is the max index.
package z5;

public class b_2 {
  public long k;

  public b_2(long maxIndex) {
    k = maxIndex;
  }
}
