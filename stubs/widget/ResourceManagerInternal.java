// Stand-in for the support library's drawable tinting: a colour filter from the tint info, or none.
package widget;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class ResourceManagerInternal {
  public static void tintDrawable(Drawable d, TintInfo tint, int[] state) {
    // A drawable whose mutate() hands out another object cannot be tinted in place.
    if (d.mutate() != d) {
      return;
    }
    if (tint.hasTintList || tint.hasTintMode) {
      PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
      d.setColorFilter(tint.hasTintList && tint.tintList != null && mode != null
          ? new PorterDuffColorFilter(tint.tintList.getColorForState(state, Color.TRANSPARENT), mode) : null);
    } else {
      d.clearColorFilter();
    }
  }
}
