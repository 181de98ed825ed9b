// Stand-in for the coroutine singletons: the suspension marker of kotlin.
package a4;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class a_2 {
  public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
