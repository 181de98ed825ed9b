// Stand-in for the BER SEQUENCE.
package Z4;

import org.bouncycastle.asn1.BERSequence;

public class C_2 extends BERSequence implements d_2 {
  public C_2(e_2 v) {
    super(v);
  }

  public d_2 b() {
    return this;
  }
}
