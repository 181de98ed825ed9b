// Stand-in for the rectangle array [llx lly urx ury].
package pdf;

import com.lowagie.text.Rectangle;

public final class PdfRectangle extends PdfArray {
  public PdfRectangle(Rectangle r) {
    for (float v : new float[] {r.getLeft(), r.getBottom(), r.getRight(), r.getTop()}) {
      add(new PdfNumber(v));
    }
  }
}
