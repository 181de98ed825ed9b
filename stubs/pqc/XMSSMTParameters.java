// Stand-in for the XMSS^MT parameters: total height over a number of layers, each layer an XMSS tree.
package pqc;

public class XMSSMTParameters {
  public XMSSParameters xmssParams;
  public int height, layers;

  public XMSSMTParameters(int height, int layers, int treeDigestSize) {
    xmssParams = new XMSSParameters(height / layers, treeDigestSize);
    this.height = height;
    this.layers = layers;
  }
}
