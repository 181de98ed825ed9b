// Stand-in for the SEQUENCE parsers: kind 0 loads a BER sequence (indefinite length), kind 1 a DER one.
package Z4;

import app.holder.TypedHolder;

import java.io.IOException;

public class D_2 implements i0_2 {
  public TypedHolder k;
  private final int kind;

  public D_2(int kind) {
    this.kind = kind;
  }

  public d_2 c() throws IOException {
    return kind == 0 ? new C_2(k.readSequence()) : new V_2(k.readSequence(), 1);
  }
}
