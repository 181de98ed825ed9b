// Stand-in for the support library's tooltip helper on Android 8 and later: the platform tooltip.
package n;

import android.view.View;

public final class T0_2 {
  public static void a(View view, CharSequence text) {
    view.setTooltipText(text);
  }
}
