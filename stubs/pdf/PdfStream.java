// Stand-in for the PDF stream: a dictionary with its data bytes, written with their real /Length.
package pdf;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStream extends PdfDictionary {
  public byte[] bytes;

  PdfStream() {}

  public PdfStream(byte[] data) {
    bytes = data;
  }

  @Override
  void out(OutputStream o) throws IOException {
    put(PdfName.LENGTH, new PdfNumber(bytes.length));
    super.out(o);
    text(o, "\nstream\n");
    o.write(bytes);
    text(o, "\nendstream");
  }
}
