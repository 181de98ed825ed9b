// Stand-in for the support library's resource loader: a drawable by id, themed by the context.
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatResources {
  public static Drawable getDrawable(Context ctx, int resId) {
    return ctx.getDrawable(resId);
  }
}
