// Stand-in for the XMSS tree-traversal state read from a private key; keeps its max index.
package pqc;

public class BDS {
  public int maxIndex;

  public BDS(int maxIndex) {
    this.maxIndex = maxIndex;
  }
}
