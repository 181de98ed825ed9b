// Stand-in for the compiler's helper that reports an element found where none may be.
package synthetic;

import java.util.Iterator;

public final class CollectionChecks {
  public static RuntimeException unexpectedElement(Iterator<?> it) {
    return new IllegalStateException("Unexpected element: " + it.next());
  }
}
