// Stand-in for the XMSS^MT traversal-state map read from a private key; keeps its max index.
package pqc;

public class BDSStateMap {
  public long maxIndex;

  public BDSStateMap(long maxIndex) {
    this.maxIndex = maxIndex;
  }
}
