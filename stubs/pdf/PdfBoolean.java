// Stand-in for the PDF boolean; a parsed true is the constant PDFTRUE.
package pdf;

import java.io.IOException;
import java.io.OutputStream;

public final class PdfBoolean extends PdfObject {
  public static final PdfBoolean PDFTRUE = new PdfBoolean(true);
  final boolean value;

  PdfBoolean(boolean v) {
    this.value = v;
  }

  @Override
  void out(OutputStream o) throws IOException {
    text(o, String.valueOf(value));
  }
}
