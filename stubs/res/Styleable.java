// Stand-in for the support library's attribute arrays of a gradient colour and of its items.
package res;

import android.R.attr;

public final class Styleable {
  public static final int[] GradientColor = {attr.startColor, attr.endColor, attr.type, attr.centerX, attr.centerY,
      attr.gradientRadius, attr.tileMode, attr.centerColor, attr.startX, attr.startY, attr.endX, attr.endY};
  public static final int[] GradientColorItem = {attr.color, attr.offset};
}
