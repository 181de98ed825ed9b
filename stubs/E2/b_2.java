// Stand-in for the filter handler that records the name of a filter it leaves undecoded.
package E2;

import pdf.FilterHandlers;
import pdf.PdfDictionary;
import pdf.PdfName;
import pdf.PdfObject;

public final class b_2 implements FilterHandlers.FilterHandler {
  public PdfName a;

  @Override
  public byte[] decode(byte[] bytes, PdfName filter, PdfObject parms, PdfDictionary stream) {
    a = filter;
    return bytes;
  }
}
