// Stand-in for the support library's tint info: a tint list and mode, each with whether it is set.
package widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintInfo {
  public ColorStateList tintList;
  public PorterDuff.Mode tintMode;
  public boolean hasTintList;
  public boolean hasTintMode;

  public TintInfo(ColorStateList tintList, PorterDuff.Mode tintMode) {
    this.tintList = tintList;
    this.tintMode = tintMode;
    hasTintList = tintList != null;
    hasTintMode = tintMode != null;
  }
}
