// Stand-in for the page sizes; hands on to OpenPDF's PageSize.
package pdf.text;

import com.lowagie.text.Rectangle;

public final class PageSize {
  public static final Rectangle A4 = com.lowagie.text.PageSize.A4;
}
