// Stand-in for the support library's resource loader: a drawable by id, themed by the context.
package M5;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class b_2 {
  public static Drawable f0(Context ctx, int resId) {
    return ctx.getDrawable(resId);
  }
}
