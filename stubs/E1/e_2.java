// Stand-in for the map builder's duplicate-key record.
package E1;

public record e_2(Object key, Object value1, Object value2) {
  public IllegalArgumentException a() {
    return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value1 + " and " + key + "=" + value2);
  }
}
