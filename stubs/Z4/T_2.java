// Stand-in for the DER OCTET STRING.
package Z4;

import org.bouncycastle.asn1.DEROctetString;

public class T_2 extends DEROctetString implements d_2 {
  public T_2(byte[] contents) {
    super(contents);
  }

  public d_2 b() {
    return this;
  }
}
