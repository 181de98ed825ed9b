// Stand-in for the support library's attribute arrays of a gradient colour and of its items.
package A;

import android.R.attr;

public final class a_2 {
  public static final int[] d = {attr.startColor, attr.endColor, attr.type, attr.centerX, attr.centerY,
      attr.gradientRadius, attr.tileMode, attr.centerColor, attr.startX, attr.startY, attr.endX, attr.endY};
  public static final int[] e = {attr.color, attr.offset};
}
