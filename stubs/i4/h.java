// Stand-in for the kotlin intrinsics: null-safe equality.
package i4;

import kotlin.jvm.internal.Intrinsics;

public final class h {
  public static boolean a(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }
}
