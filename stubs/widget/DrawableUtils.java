// Stand-in for the support library's drawable helpers: drawable fix-ups and tint mode parsing.
package widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {
  // Drawables need no fix-up on the platform versions this project runs on.
  public static void fixDrawable(Drawable drawable) {
  }

  public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode def) {
    return switch (value) {
      case 3 -> PorterDuff.Mode.SRC_OVER;
      case 5 -> PorterDuff.Mode.SRC_IN;
      case 9 -> PorterDuff.Mode.SRC_ATOP;
      case 14 -> PorterDuff.Mode.MULTIPLY;
      case 15 -> PorterDuff.Mode.SCREEN;
      case 16 -> PorterDuff.Mode.ADD;
      default -> def;
    };
  }
}
