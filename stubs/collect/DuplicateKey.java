// Stand-in for the map builder's duplicate-key record.
package collect;

public record DuplicateKey(Object key, Object value1, Object value2) {
  public IllegalArgumentException exception() {
    return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
  }
}
