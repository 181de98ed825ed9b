// Stand-in for the DER SEQUENCE; l is the cached body length, -1 when not computed.
package Z4;

import org.bouncycastle.asn1.DERSequence;

public class V_2 extends DERSequence implements d_2 {
  public int l = -1;

  public V_2(e_2 v, int variant) {
    super(v);
  }

  public d_2 b() {
    return this;
  }
}
