// Stand-in for the PKCS#8 private key info, encoded by BouncyCastle.
package e5;

import Z4.t_2;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public class b_2 extends PrivateKeyInfo {
  public b_2(f5.a_2 algorithm, ASN1Encodable privateKey, t_2 attributes, byte[] publicKey) throws IOException {
    super(algorithm, privateKey, attributes, publicKey);
  }
}
