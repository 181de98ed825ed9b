// Stand-in for the scope coroutine of kotlinx.coroutines; K completes it with the given state, a failed one as r4.o_2.
package w4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class s_2<T> extends ScopeCoroutine<T> {
  public s_2(CoroutineContext context, Continuation<? super T> outer) {
    super(context, outer);
  }

  public Object K(Object state) {
    Object result = makeCompletingOnce$kotlinx_coroutines_core(state);
    if (result instanceof CompletedExceptionally && !(result instanceof r4.o_2)) {
      CompletedExceptionally failed = (CompletedExceptionally) result;
      return new r4.o_2(failed.getHandled(), failed.cause);
    }
    return result;
  }
}
