// Stand-in for the completed-exceptionally coroutine state; a is the cause.
package r4;

import kotlinx.coroutines.CompletedExceptionally;

public class o_2 extends CompletedExceptionally {
  public final Throwable a;

  public o_2(boolean handled, Throwable cause) {
    super(cause, handled);
    a = cause;
  }
}
