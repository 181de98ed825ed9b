// Stand-in for the support library's gradient colour stops: colours and their offsets.
package A1;

import java.util.List;

public final class i_2 {
  public final int[] k;
  public final float[] l;

  public i_2(List<Integer> colors, List<Float> offsets) {
    k = new int[colors.size()];
    l = new float[k.length];
    for (int i = 0; i < k.length; i++) {
      k[i] = colors.get(i);
      l[i] = offsets.get(i);
    }
  }

  public i_2(int start, int center, int end) {
    k = new int[] {start, center, end};
    l = new float[] {0f, 0.5f, 1f};
  }

  public i_2(int start, int end) {
    k = new int[] {start, end};
    l = new float[] {0f, 1f};
  }
}
