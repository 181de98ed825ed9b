// Stand-in for the Open Measurement SDK's session state publisher: the session's WebView and id.
package publisher;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class StatePublisher {
  private final WeakReference<WebView> webView;
  public final String sessionId;

  public StatePublisher(WebView webView, String sessionId) {
    this.webView = new WeakReference<>(webView);
    this.sessionId = sessionId;
  }

  public WebView getWebView() {
    return webView.get();
  }
}
