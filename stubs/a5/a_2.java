// Stand-in for the compiler's helper that reports an element found where none may be.
package a5;

import java.util.Iterator;

public final class a_2 {
  public static RuntimeException g(Iterator<?> it) {
    return new IllegalStateException("Unexpected element: " + it.next());
  }
}
