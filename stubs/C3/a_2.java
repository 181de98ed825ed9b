// Stand-in for the support library's tint-aware typed array: styled attributes of a context.
package C3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class a_2 {
  public final TypedArray l;

  private a_2(TypedArray l) {
    this.l = l;
  }

  public static a_2 S(Context ctx, AttributeSet set, int[] attrs, int defStyleAttr) {
    return new a_2(ctx.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
  }

  // A colour, a colour resource or a selector file, resolved against the context's theme.
  public ColorStateList E(int index) {
    return l.getColorStateList(index);
  }

  public void a0() {
    l.recycle();
  }
}
