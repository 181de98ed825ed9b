// Stand-in for the support library's image view helper: sets the image tint list and mode.
package widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public final class ImageViewCompat {
  public static void setImageTintList(ImageView view, ColorStateList tint) {
    view.setImageTintList(tint);
  }

  public static void setImageTintMode(ImageView view, PorterDuff.Mode mode) {
    view.setImageTintMode(mode);
  }
}
