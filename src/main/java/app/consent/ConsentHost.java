package app.consent;

import android.app.Activity;

public class ConsentHost {
  public final Activity activity;
  public final ResultCallback resultCallback;

  public ConsentHost(Activity activity, ResultCallback resultCallback) {
    this.activity = activity;
    this.resultCallback = resultCallback;
  }

  /** The one-shot answer to whoever asked for the consent flow. */
  public interface ResultCallback {
    void send(Object result);
  }
}
