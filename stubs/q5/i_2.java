// Stand-in for the XMSS key parameters (height and tree digest).
package q5;

import org.bouncycastle.pqc.asn1.XMSSKeyParams;

public class i_2 extends XMSSKeyParams {
  public i_2(int height, f5.a_2 treeDigest) {
    super(height, treeDigest);
  }
}
