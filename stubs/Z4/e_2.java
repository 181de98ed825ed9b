// Stand-in for the ASN.1 encodable vector; b counts its elements.
package Z4;

import org.bouncycastle.asn1.ASN1EncodableVector;

public class e_2 extends ASN1EncodableVector {
  public int b;

  public e_2() {}

  public e_2(int capacity) {
    super(capacity);
  }

  public void a(d_2 element) {
    add(element);
    b++;
  }

  public d_2 b(int index) {
    return (d_2) get(index);
  }
}
