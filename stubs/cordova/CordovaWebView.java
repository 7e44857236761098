// Replaces the Cordova CordovaWebView: the web view the plugins talk to (see CordovaWebViewImpl).
package cordova;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

public interface CordovaWebView {

    View getView();

    Context getContext();

    /** Loads a URL; "javascript:..." URLs run script in the page. Safe to call from any thread. */
    void loadUrl(String url);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    boolean canGoBack();

    boolean canGoForward();

    void clearCache(boolean includeDiskFiles);

    CordovaWebViewEngine getEngine();
}
