/*
 * Gives plugin subclasses helpers that drive the hosting web view: back and forward navigation,
 * calling JavaScript functions with string arguments, and running code on the view's thread. Every
 * helper does nothing when webView is null. Each one hands its work to webView.getView().post, so
 * the web view is only touched from the thread that owns the view. The three callback helpers all
 * route through exec, which sends the value to one named JavaScript function.
 */
package cn.ralrobex.cordova.plugins;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cordova.CordovaPlugin;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseCordovaListener extends CordovaPlugin {
    /**
     * Bound to the main looper, so messages subclasses send here run on the UI thread.
     */
    protected Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    protected void goBack() {
        if (webView == null) return;
        webView.getView().post(() -> {
            if (webView.canGoBack()) {
                webView.getEngine().goBack();
            } else {
                // With no back history the hosting activity is finished, so going back from the
                // first page closes the screen.
                cordova.getActivity().finish();
            }
        });
    }

    protected void goForward() {
        if (webView == null) return;
        webView.getView().post(() -> {
            if (webView.canGoForward()) {
                webView.getEngine().goForward();
            }
        });
    }

    protected void callbackJsonObj(JSONObject json, String cbName) {
        exec(cbName, json);
    }

    protected void callbackJsonArray(JSONArray json, String cbName) {
        exec(cbName, json);
    }
    protected void callbackString(String string, String cbName) {
        exec(cbName, string);
    }

    protected void evaluateJS(String call, String... params) {
        if (webView == null) return;
        webView.getView().post(() -> {
            // Each parameter is JSON-quoted and the results are comma-joined, so evaluateJS("f",
            // "a", "b") runs javascript:f("a","b"), and with no parameters it runs javascript:f().
            StringBuilder myParams = new StringBuilder();
            if (params != null && params.length > 0) {
                myParams.append(JSONObject.quote(params[0]));
                for (int i = 1; i < params.length; i++) {
                    myParams.append(',').append(JSONObject.quote(params[i]));
                }
            }
            String script = String.format("javascript:%s(%s)", call, myParams.toString());
            webView.evaluateJavascript(script, s -> Log.d("zzy2", "evaluateJavascript " + script + " result=" + s));
        });
    }

    private void exec(String cbName, Object result) {
        if (webView == null) return;
        Log.i("zzy2", "callback js result: " + cbName + " ---  " + String.valueOf(result));
        // The value is turned into text with String.valueOf and then quoted, so a JSONObject
        // reaches JavaScript as a JSON string, not an object, and the callee has to parse it.
        String argument = JSONObject.quote(String.valueOf(result));
        webView.getView().post(() -> webView.loadUrl("javascript:" + cbName + "(" + argument + ")"));
    }


    protected void runUi(Handler.Callback callback) {
        // The callback gets an empty Message.obtain() and its boolean result is ignored.
        if (callback != null && webView != null) webView.getView().post(() -> callback.handleMessage(Message.obtain()));
    }

    protected void sendJsMethod(String script) {
        if (webView == null) return;
        webView.getView().post(() -> webView.loadUrl(script));
    }
}
