// Stand-in for the immutable map: insertion order; a builder's first duplicate key is recorded in its secondary.
package E1;

import app.holder.TypedHolder;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class n_2 extends AbstractMap<Object, Object> {
  private final Map<Object, Object> map;

  private n_2(Map<Object, Object> map) {
    this.map = Collections.unmodifiableMap(map);
  }

  // kv alternates keys and values; the first n pairs are taken.
  public static n_2 a(int n, Object[] kv, TypedHolder builder) {
    Map<Object, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < n; i++) {
      Object key = kv[2 * i], value = kv[2 * i + 1], old = map.put(key, value);
      if (old != null && builder.secondary == null) {
        builder.secondary = new e_2(key, value, old);
      }
    }
    return new n_2(map);
  }

  @Override
  public Object get(Object key) {
    return map.get(key);
  }

  @Override
  public Set<Entry<Object, Object>> entrySet() {
    return map.entrySet();
  }
}
