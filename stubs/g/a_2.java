// Stand-in for the support library's image view attributes: android:src, then srcCompat, tint, tintMode.
package g;

public final class a_2 {
  public static final int[] e = {android.R.attr.src, app.R.attr.srcCompat, app.R.attr.tint, app.R.attr.tintMode};
}
