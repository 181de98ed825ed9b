// Stand-in for the SPHINCS-256 key parameters (the tree digest).
package q5;

import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;

public class h extends SPHINCS256KeyParams {
  public h(f5.a_2 treeDigest) {
    super(treeDigest);
  }
}
