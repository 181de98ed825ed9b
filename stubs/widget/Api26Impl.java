// Stand-in for the support library's tooltip helper on Android 8 and later: the platform tooltip.
package widget;

import android.view.View;

public final class Api26Impl {
  public static void setTooltipText(View view, CharSequence text) {
    view.setTooltipText(text);
  }
}
