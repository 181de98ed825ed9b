// Stand-in for the default stream filter handlers: hands decoding on to OpenPDF's static decoders.
package v2;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class E_2 {
  public static final Map<H0_2, H> a = new HashMap<>();

  public interface H {
    byte[] d(byte[] bytes, H0_2 filter, L0_2 parms) throws IOException;
  }

  static {
    put((b, f, p) -> predict(PdfReader.FlateDecode(b), p), "FlateDecode", "Fl");
    put((b, f, p) -> predict(PdfReader.LZWDecode(b), p), "LZWDecode", "LZW");
    put((b, f, p) -> PdfReader.ASCIIHexDecode(b), "ASCIIHexDecode", "AHx");
    put((b, f, p) -> PdfReader.ASCII85Decode(b), "ASCII85Decode", "A85");
  }

  private static void put(H handler, String... names) {
    for (String name : names) {
      a.put(new H0_2(name), handler);
    }
  }

  private static byte[] predict(byte[] bytes, L0_2 parms) {
    PdfDictionary dict = new PdfDictionary();
    if (parms instanceof m0_2) {
      for (Map.Entry<H0_2, L0_2> e : ((m0_2) parms).l.entrySet()) {
        L0_2 v = X0_2.i(e.getValue());
        if (v instanceof J0_2) {
          dict.put(new PdfName(e.getKey().v.substring(1)), new PdfNumber(((J0_2) v).l));
        }
      }
    }
    return PdfReader.decodePredictor(bytes, dict);
  }
}
