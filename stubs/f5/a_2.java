// Stand-in for the X.509 algorithm identifier.
package f5;

import Z4.m_2;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class a_2 extends AlgorithmIdentifier {
  public a_2(m_2 algorithm) {
    super(algorithm);
  }

  public a_2(m_2 algorithm, ASN1Encodable parameters) {
    super(algorithm, parameters);
  }
}
