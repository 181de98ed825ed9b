// Stand-in for the immutable map: insertion order; a builder's first duplicate key is recorded in its secondary.
package collect;

import app.holder.TypedHolder;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableMap extends AbstractMap<Object, Object> {
  private final Map<Object, Object> map;

  private ImmutableMap(Map<Object, Object> map) {
    this.map = Collections.unmodifiableMap(map);
  }

  // kv alternates keys and values; the first n pairs are taken.
  public static ImmutableMap create(int n, Object[] kv, TypedHolder builder) {
    Map<Object, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < n; i++) {
      Object key = kv[2 * i], value = kv[2 * i + 1], old = map.put(key, value);
      if (old != null && builder.secondary == null) {
        builder.secondary = new DuplicateKey(key, value, old);
      }
    }
    return new ImmutableMap(map);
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
