// Stand-in for the PDF version handling: the header version, then a raised catalog version.
package C2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import pdf.PdfName;

public final class b_2 {
  public char c = '4';
  public PdfName d;
  private boolean headerWritten;

  public void a(char version) {
    if (!headerWritten) {
      c = version;
    } else if (version > (d == null ? c : d.toString().charAt(3))) {
      d = new PdfName("1." + version);
    }
  }

  public void b(OutputStream os) throws IOException {
    String header = "%PDF-1." + c + "\n%\u00e2\u00e3\u00cf\u00d3\n";
    os.write(header.getBytes(StandardCharsets.ISO_8859_1));
    headerWritten = true;
  }
}
