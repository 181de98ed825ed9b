// Stand-in for the int range: prints like kotlin's, e.g. 2..36.
package m4;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class c_2 {
  private final IntProgression range;

  public c_2(int first, int last, int step) {
    range = step == 1 ? new IntRange(first, last) : IntProgression.Companion.fromClosedRange(first, last, step);
  }

  @Override
  public String toString() {
    return range.toString();
  }
}
