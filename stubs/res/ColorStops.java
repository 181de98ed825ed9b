// Stand-in for the support library's gradient colour stops: colours and their offsets.
package res;

import java.util.List;

public final class ColorStops {
  public final int[] mColors;
  public final float[] mOffsets;

  public ColorStops(List<Integer> colors, List<Float> offsets) {
    mColors = new int[colors.size()];
    mOffsets = new float[mColors.length];
    for (int i = 0; i < mColors.length; i++) {
      mColors[i] = colors.get(i);
      mOffsets[i] = offsets.get(i);
    }
  }

  public ColorStops(int start, int center, int end) {
    mColors = new int[] {start, center, end};
    mOffsets = new float[] {0f, 0.5f, 1f};
  }

  public ColorStops(int start, int end) {
    mColors = new int[] {start, end};
    mOffsets = new float[] {0f, 1f};
  }
}
