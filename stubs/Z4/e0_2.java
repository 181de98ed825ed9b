// Stand-in for the DER factory: the empty DER SEQUENCE.
package Z4;

import org.bouncycastle.asn1.ASN1EncodableVector;

public final class e0_2 {
  public static final V_2 a = new V_2(new ASN1EncodableVector(), 1);
}
