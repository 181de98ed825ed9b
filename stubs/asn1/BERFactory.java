// Stand-in for the BER factory: the empty BER SEQUENCE.
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.BERSequence;

public final class BERFactory {
  public static final BERSequence EMPTY_SEQUENCE = new BERSequence(new ASN1EncodableVector());
}
