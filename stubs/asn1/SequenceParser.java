// Stand-in for the SEQUENCE parsers: kind 0 loads a BER sequence (indefinite length), kind 1 a DER one.
package asn1;

import app.holder.TypedHolder;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERSequence;

public class SequenceParser implements LoadableParser {
  public TypedHolder parser;
  private final int kind;

  public SequenceParser(int kind) {
    this.kind = kind;
  }

  public ASN1Primitive getLoadedObject() throws IOException {
    return kind == 0 ? new BERSequence(parser.readSequence()) : new DERSequence(parser.readSequence(), 1);
  }
}
