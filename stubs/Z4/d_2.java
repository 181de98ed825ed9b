// Stand-in for the ASN.1 encodable: a value or parser that yields its loaded object.
package Z4;

import org.bouncycastle.asn1.ASN1Encodable;

public interface d_2 extends ASN1Encodable {
  d_2 b();
}
