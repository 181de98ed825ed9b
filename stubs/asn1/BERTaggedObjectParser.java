// Stand-in for the context/private tagged-object parser.
package asn1;

import app.holder.TypedHolder;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

public class BERTaggedObjectParser implements LoadableParser {
  private final boolean constructed;
  private final int tagNo;
  private final TypedHolder parser;

  public BERTaggedObjectParser(boolean constructed, int tagNo, TypedHolder parser) {
    this.constructed = constructed;
    this.tagNo = tagNo;
    this.parser = parser;
  }

  public ASN1Primitive getLoadedObject() throws IOException {
    return parser.readTaggedObject(tagNo, constructed);
  }
}
