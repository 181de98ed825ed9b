// Stand-in for the DER factory: the empty DER SEQUENCE.
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;

public final class DERFactory {
  public static final DERSequence EMPTY_SEQUENCE = new DERSequence(new ASN1EncodableVector(), 1);
}
