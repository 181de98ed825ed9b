// Stand-in for the support library's view helper: keeps the attribute data of a view for inspection.
package L;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class F_2 {
  public static void c(View view, Context ctx, int[] styleable, AttributeSet attrs, TypedArray t, int defStyleAttr) {
    if (Build.VERSION.SDK_INT >= 29) {
      view.saveAttributeDataForStyleable(ctx, styleable, attrs, t, defStyleAttr, 0);
    }
  }
}
