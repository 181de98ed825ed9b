// Stand-in for the DER SEQUENCE; contentsLength is the cached length of the contents, -1 when not computed.
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;

public class DERSequence extends org.bouncycastle.asn1.DERSequence {
  public int contentsLength = -1;

  public DERSequence(ASN1EncodableVector v, int variant) {
    super(v);
  }
}
