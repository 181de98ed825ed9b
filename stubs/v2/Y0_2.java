// Stand-in for the rectangle array [llx lly urx ury].
package v2;

import com.lowagie.text.Rectangle;

public final class Y0_2 extends c0_2 {
  public Y0_2(Rectangle r) {
    for (float v : new float[] {r.getLeft(), r.getBottom(), r.getRight(), r.getTop()}) {
      s(new J0_2(v));
    }
  }
}
