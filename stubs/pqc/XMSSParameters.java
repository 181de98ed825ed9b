// Stand-in for the XMSS parameters: tree height and tree digest size in bytes.
package pqc;

public class XMSSParameters {
  public int height, treeDigestSize;

  public XMSSParameters(int height, int treeDigestSize) {
    this.height = height;
    this.treeDigestSize = treeDigestSize;
  }
}
