// Stand-in for the BER factory: the empty BER SEQUENCE.
package Z4;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.BERSequence;

public final class y_2 {
  public static final BERSequence a = new BERSequence(new ASN1EncodableVector());
}
