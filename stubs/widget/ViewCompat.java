// Stand-in for the support library's view helper: keeps the attribute data of a view for inspection.
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class ViewCompat {
  public static void saveAttributeDataForStyleable(View view, Context ctx, int[] styleable, AttributeSet attrs, TypedArray t, int defStyleAttr) {
    if (Build.VERSION.SDK_INT >= 29) {
      view.saveAttributeDataForStyleable(ctx, styleable, attrs, t, defStyleAttr, 0);
    }
  }
}
