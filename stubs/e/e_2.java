// Stand-in for the compiler's synthesized helpers: string building and a collection test.
package e;

import java.util.Collection;

public final class e_2 {
  public static StringBuilder i(int value, String prefix, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix);
  }

  public static boolean t(Object o) {
    return o instanceof Collection;
  }
}
