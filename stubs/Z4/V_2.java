// Stand-in for the DER SEQUENCE; l is the cached body length, -1 when not computed.
package Z4;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

public class V_2 extends DERSequence {
  public int l = -1;

  public V_2(ASN1EncodableVector v, int variant) {
    super(v);
  }
}
