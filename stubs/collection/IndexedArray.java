// Stand-in for the collection library's sparse array: its size and values fields, which SparseArrayCompat keeps internal.
package collection;

public final class IndexedArray {
  public int size;
  public Object[] values = new Object[10];
}
