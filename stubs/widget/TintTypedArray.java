// Stand-in for the support library's tint-aware typed array: styled attributes of a context.
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class TintTypedArray {
  public final TypedArray mWrapped;

  private TintTypedArray(TypedArray wrapped) {
    this.mWrapped = wrapped;
  }

  public static TintTypedArray obtainStyledAttributes(Context ctx, AttributeSet set, int[] attrs, int defStyleAttr) {
    return new TintTypedArray(ctx.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
  }

  // A colour, a colour resource or a selector file, resolved against the context's theme.
  public ColorStateList getColorStateList(int index) {
    return mWrapped.getColorStateList(index);
  }

  public void recycle() {
    mWrapped.recycle();
  }
}
