// Stand-in for the XMSS^MT private key structure (version 1 when a max index is given).
package q5;

import org.bouncycastle.pqc.asn1.XMSSMTPrivateKey;

public class k_2 extends XMSSMTPrivateKey {
  public k_2(long index, byte[] seed, byte[] prf, byte[] publicSeed, byte[] root, byte[] state) {
    super(index, seed, prf, publicSeed, root, state);
  }

  public k_2(long index, byte[] seed, byte[] prf, byte[] publicSeed, byte[] root, byte[] state, long maxIndex) {
    super(index, seed, prf, publicSeed, root, state, maxIndex);
  }
}
