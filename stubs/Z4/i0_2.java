// Stand-in for the ASN.1 in-memory representable: a parser that loads the rest of its object.
package Z4;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

public interface i0_2 extends d_2 {
  d_2 c() throws IOException;

  default d_2 b() {
    try {
      return c();
    } catch (IOException e) {
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  default ASN1Primitive toASN1Primitive() {
    return b().toASN1Primitive();
  }
}
