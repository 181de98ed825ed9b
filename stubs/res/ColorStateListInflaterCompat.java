// Stand-in for the support library's colour state list reader: builds one from the current <selector>.
package res;

import android.R.attr;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Only android:color, android:alpha and the state attributes are handled, unlike the support
 * library, which also reads app:alpha when android:alpha is absent and leaves app:alpha out of the
 * state specs.
 */
public final class ColorStateListInflaterCompat {
  private static final int[] ITEM = {attr.color, attr.alpha};

  public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme)
      throws IOException, XmlPullParserException {
    int inner = parser.getDepth() + 1;
    ArrayList<int[]> specs = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();
    int type;
    int depth;
    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
        && ((depth = parser.getDepth()) >= inner || type != XmlPullParser.END_TAG)) {
      if (type != XmlPullParser.START_TAG || depth > inner || !parser.getName().equals("item")) {
        continue;
      }
      // getColor follows a reference to a colour, or to a selector file (its default colour).
      TypedArray a = TypedArrayUtils.obtainAttributes(r, theme, attrs, ITEM);
      int color = a.getColor(0, Color.MAGENTA);
      float alpha = a.getFloat(1, 1f);
      a.recycle();
      int n = attrs.getAttributeCount();
      int k = 0;
      int[] spec = new int[n];
      for (int i = 0; i < n; i++) {
        int id = attrs.getAttributeNameResource(i);
        if (id != attr.color && id != attr.alpha) {
          spec[k++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
        }
      }
      specs.add(Arrays.copyOf(spec, k));
      colors.add(color & 0xffffff | Math.round((color >>> 24) * alpha) << 24);
    }
    int[] list = new int[colors.size()];
    for (int i = 0; i < list.length; i++) {
      list[i] = colors.get(i);
    }
    return new ColorStateList(specs.toArray(new int[0][]), list);
  }
}
