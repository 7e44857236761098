// Replaces the Cordova CordovaWebViewImpl: CordovaWebView over an android.webkit.WebView, with the plugins of config.xml.
package cordova;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * Wraps the WebView directly, where Cordova goes through a pluggable engine, and gives the page
 * cordova.exec only through injectBridge.
 */
public class CordovaWebViewImpl implements CordovaWebView {

    private final WebView webView;
    private PluginManager pluginManager;
    private final CordovaWebViewEngine engine = new CordovaWebViewEngine() {
        @Override
        public boolean canGoBack() {
            return webView.canGoBack();
        }

        @Override
        public boolean goBack() {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        }

        @Override
        public void goForward() {
            webView.goForward();
        }
    };

    public CordovaWebViewImpl(WebView webView) {
        this.webView = webView;
    }

    /**
     * Reads config.xml, creates the onload plugins and makes PluginManager.exec callable from the
     * page as window._cordovaNative.exec(service, action, callbackId, argsJson).
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public PluginManager init(CordovaInterface cordova) {
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(webView.getContext());
        pluginManager = new PluginManager(this, cordova, parser.getPluginEntries());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(pluginManager, PluginManager.JS_INTERFACE_NAME);
        pluginManager.init();
        return pluginManager;
    }

    /** Gives the page cordova.exec (PluginManager.BRIDGE_JS); call when a page has finished loading. */
    public void injectBridge() {
        evaluateJavascript(PluginManager.BRIDGE_JS, null);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public Context getContext() {
        return webView.getContext();
    }

    @Override
    public void loadUrl(String url) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.loadUrl(url);
        } else {
            webView.post(() -> webView.loadUrl(url));
        }
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        String js = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            webView.evaluateJavascript(js, resultCallback);
        } else {
            webView.post(() -> webView.evaluateJavascript(js, resultCallback));
        }
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    @Override
    public void clearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    @Override
    public CordovaWebViewEngine getEngine() {
        return engine;
    }

    /** Forward from the activity's onDestroy. */
    public void handleDestroy() {
        // Only the plugins are told; Cordova's handleDestroy also blanks the page and destroys the
        // engine's web view.
        if (pluginManager != null) {
            pluginManager.onDestroy();
        }
    }
}
