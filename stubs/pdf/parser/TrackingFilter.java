// Stand-in for the filter handler that records the name of a filter it leaves undecoded.
package pdf.parser;

import pdf.FilterHandlers;
import pdf.PdfDictionary;
import pdf.PdfName;
import pdf.PdfObject;

public final class TrackingFilter implements FilterHandlers.FilterHandler {
  public PdfName lastFilterName;

  @Override
  public byte[] decode(byte[] bytes, PdfName filter, PdfObject parms, PdfDictionary stream) {
    lastFilterName = filter;
    return bytes;
  }
}
