// Stand-in for the collection preconditions: an entry needs a key and a value.
package collect;

public final class CollectPreconditions {
  public static void checkEntryNotNull(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    }
    if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }
}
