// Stand-in for the page sizes; hands on to OpenPDF's PageSize.
package p2;

import com.lowagie.text.Rectangle;

public final class p_2 {
  public static final Rectangle b = com.lowagie.text.PageSize.A4;
}
