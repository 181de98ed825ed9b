// Stand-in for the XMSS private key structure (version 1 when a max index is given).
package q5;

import org.bouncycastle.pqc.asn1.XMSSPrivateKey;

public class m_2 extends XMSSPrivateKey {
  public m_2(int index, byte[] seed, byte[] prf, byte[] publicSeed, byte[] root, byte[] state) {
    super(index, seed, prf, publicSeed, root, state);
  }

  public m_2(int index, byte[] seed, byte[] prf, byte[] publicSeed, byte[] root, byte[] state, int maxIndex) {
    super(index, seed, prf, publicSeed, root, state, maxIndex);
  }
}
