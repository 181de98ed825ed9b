// Stand-in for the support library's image view helper: sets the image tint list and mode.
package Q;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class d_2 {
  public static void c(ImageView view, ColorStateList tint) {
    view.setImageTintList(tint);
  }

  public static void d(ImageView view, PorterDuff.Mode mode) {
    view.setImageTintMode(mode);
  }
}
