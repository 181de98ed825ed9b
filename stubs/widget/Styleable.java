// Stand-in for the support library's image view attributes: android:src, then srcCompat, tint, tintMode.
package widget;

public final class Styleable {
  public static final int[] AppCompatImageView = {android.R.attr.src, app.R.attr.srcCompat, app.R.attr.tint, app.R.attr.tintMode};
}
