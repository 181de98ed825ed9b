// Stand-in for the SEQUENCE parsers: kind 0 loads a BER sequence (indefinite length), kind 1 a DER one.
package Z4;

import app.holder.TypedHolder;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERSequence;

public class D_2 implements LoadableParser {
  public TypedHolder k;
  private final int kind;

  public D_2(int kind) {
    this.kind = kind;
  }

  public ASN1Primitive getLoadedObject() throws IOException {
    return kind == 0 ? new BERSequence(k.readSequence()) : new V_2(k.readSequence(), 1);
  }
}
