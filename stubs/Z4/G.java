// Stand-in for the BER tagged object.
package Z4;

import org.bouncycastle.asn1.BERTaggedObject;

public class G extends BERTaggedObject implements u_2 {
  public G(boolean explicit, int tagNo, d_2 obj) {
    super(explicit, tagNo, obj);
  }

  public d_2 b() {
    return this;
  }
}
