// Stand-in for the XMSS^MT key parameters (height, layers and tree digest).
package q5;

import org.bouncycastle.pqc.asn1.XMSSMTKeyParams;

public class j_2 extends XMSSMTKeyParams {
  public j_2(int height, int layers, f5.a_2 treeDigest) {
    super(height, layers, treeDigest);
  }
}
