// Stand-in for the Open Measurement SDK's bridge: runs a bridge method as JavaScript in a WebView.
package session;

import android.webkit.WebView;

import org.json.JSONObject;

public final class ScriptBridge {
  public static final ScriptBridge INSTANCE = new ScriptBridge();

  public void invoke(WebView view, String method, Object... args) {
    if (view == null) {
      return;
    }
    StringBuilder js = new StringBuilder("omidBridge.").append(method).append('(');
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      js.append(i == 0 ? "" : ",").append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
    }
    view.evaluateJavascript(js.append(')').toString(), null);
  }
}
