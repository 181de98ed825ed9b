// Stand-in for the ASN.1 OBJECT IDENTIFIER.
package Z4;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class m_2 extends ASN1ObjectIdentifier {
  public m_2(String id) {
    super(id);
  }
}
