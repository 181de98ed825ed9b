// Stand-in for the context/private tagged-object parser.
package Z4;

import app.holder.TypedHolder;

import java.io.IOException;

public class H_2 implements i0_2 {
  private final boolean constructed;
  private final int tagNo;
  private final TypedHolder parser;

  public H_2(boolean constructed, int tagNo, TypedHolder parser) {
    this.constructed = constructed;
    this.tagNo = tagNo;
    this.parser = parser;
  }

  public d_2 c() throws IOException {
    return parser.readTaggedObject(tagNo, constructed);
  }
}
