// Stand-in for the kotlin type intrinsics: checks that an object is a function of the given arity.
package i4;

import kotlin.jvm.internal.TypeIntrinsics;

public final class s_2 {
  public static Object a(int arity, Object function) {
    return TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
  }
}
