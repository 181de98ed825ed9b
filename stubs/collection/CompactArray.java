// Stand-in for the collection library's array set of a given capacity.
package collection;

import java.util.HashSet;

public final class CompactArray extends HashSet<Object> {
  public CompactArray(int capacity, int tag) {
    super(capacity);
  }
}
