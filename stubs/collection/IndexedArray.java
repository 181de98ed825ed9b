// Stand-in for the collection library's sparse array.
package collection;

public final class IndexedArray {
  public int size;
  public Object[] values = new Object[10];
}
