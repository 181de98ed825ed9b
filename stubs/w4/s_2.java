// Stand-in for the scope coroutine of kotlinx.coroutines; K completes it with the given state.
package w4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

public class s_2<T> extends ScopeCoroutine<T> {
  public s_2(CoroutineContext context, Continuation<? super T> outer) {
    super(context, outer);
  }

  public Object K(Object state) {
    return makeCompletingOnce$kotlinx_coroutines_core(state);
  }
}
