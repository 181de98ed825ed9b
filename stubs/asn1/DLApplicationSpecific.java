// Stand-in for an application-class ASN.1 value built from raw contents.
package asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DLTaggedObject;

public class DLApplicationSpecific extends ASN1Object {
  private final ASN1Primitive p;

  // Rebuilds the application-class TLV around the contents and has BouncyCastle parse it.
  public DLApplicationSpecific(byte[] contents, int tagNo, int variant, boolean constructed) throws IOException {
    byte[] e = new DLTaggedObject(false, BERTags.APPLICATION, tagNo, new DEROctetString(contents)).getEncoded();
    if (constructed) {
      e[0] |= BERTags.CONSTRUCTED;
    }
    p = ASN1Primitive.fromByteArray(e);
  }

  @Override
  public ASN1Primitive toASN1Primitive() {
    return p;
  }
}
