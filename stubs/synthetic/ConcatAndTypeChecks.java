// Stand-in for the compiler's synthesized helpers: string building and a collection test.
package synthetic;

import java.util.Collection;

public final class ConcatAndTypeChecks {
  public static StringBuilder concatToBuilder(int value, String prefix, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix);
  }

  public static boolean isCollection(Object o) {
    return o instanceof Collection;
  }
}
