// Stand-in for the base of BouncyCastle's BER parsers: one object that loads the rest of itself on demand.
package asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.InMemoryRepresentable;

interface LoadableParser extends ASN1Encodable, InMemoryRepresentable {
  default ASN1Primitive toASN1Primitive() {
    try {
      return getLoadedObject();
    } catch (IOException e) {
      throw new ASN1ParsingException(e.getMessage(), e);
    }
  }
}
