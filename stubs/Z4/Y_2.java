// Stand-in for the DER tagged object.
package Z4;

import org.bouncycastle.asn1.DERTaggedObject;

public class Y_2 extends DERTaggedObject implements u_2 {
  public Y_2(boolean explicit, int tagNo, d_2 obj, int variant) {
    super(explicit, tagNo, obj);
  }

  public d_2 b() {
    return this;
  }
}
