// Stand-in for the transport runtime's executor that logs a failing background task.
package executors;

import android.util.Log;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
  private final Executor delegate;

  public ExecutorWrapper(Executor delegate, int tag) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable task) {
    delegate.execute(() -> {
      try {
        task.run();
      } catch (Exception e) {
        Log.e("TransportRuntime.Executor", "Background execution failure.", e);
      }
    });
  }
}
