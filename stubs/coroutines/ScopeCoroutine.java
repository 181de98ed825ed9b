// Stand-in for the scope coroutine of kotlinx.coroutines; makeCompletingOnce completes it with the given state.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class ScopeCoroutine<T> extends kotlinx.coroutines.internal.ScopeCoroutine<T> {
  public ScopeCoroutine(CoroutineContext context, Continuation<? super T> outer) {
    super(context, outer);
  }

  public Object makeCompletingOnce(Object state) {
    return makeCompletingOnce$kotlinx_coroutines_core(state);
  }
}
