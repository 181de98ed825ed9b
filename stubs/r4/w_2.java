// Stand-in for the job-support symbols of kotlinx.coroutines: the waiting-children marker and state unboxing.
package r4;

import kotlinx.coroutines.JobSupportKt;

public final class w_2 {
  public static final Object e = JobSupportKt.COMPLETING_WAITING_CHILDREN;

  public static Object p(Object state) {
    return JobSupportKt.unboxState(state);
  }
}
