// Stand-in for the indirect reference; one made by the writer body resolves to the object it wrote.
package pdf;

import java.io.IOException;
import java.io.OutputStream;

public class PdfIndirectReference extends PdfObject {
  public int number;
  public int generation;
  PdfObject target;

  PdfIndirectReference(int number, int generation) {
    this.number = number;
    this.generation = generation;
  }

  PdfObject resolve() {
    return target;
  }

  @Override
  void out(OutputStream o) throws IOException {
    text(o, number + " 0 R");
  }
}
