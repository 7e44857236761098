// Replaces the Cordova CallbackContext: answers one call from the page, through the page's callback for that call.
package cordova;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallbackContext {

    private static final String LOG_TAG = "CordovaPlugin";

    private final String callbackId;
    private final CordovaWebView webView;
    private boolean finished;

    public CallbackContext(String callbackId, CordovaWebView webView) {
        this.callbackId = callbackId;
        this.webView = webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Sends the result to the page by running
     * cordova.callbackFromNative(callbackId, isSuccess, status, [message], keepCallback) in it.
     * Unless the result keeps the callback, the call is finished and later results are dropped.
     */
    public void sendPluginResult(PluginResult pluginResult) {
        synchronized (this) {
            if (finished) {
                Log.w(LOG_TAG, "Attempted to send a second callback for ID: " + callbackId);
                return;
            }
            finished = !pluginResult.getKeepCallback();
        }
        if (webView == null) {
            return;
        }
        boolean success = pluginResult.getStatus() == PluginResult.Status.OK;
        String script = "cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ","
                + success + "," + pluginResult.getStatus().ordinal() + ",[" + pluginResult.getEncodedMessage() + "],"
                + pluginResult.getKeepCallback() + ")";
        webView.evaluateJavascript(script, null);
    }

    public void success() {
        sendPluginResult(new PluginResult(PluginResult.Status.OK));
    }

    public void success(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(int message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(JSONObject message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void success(JSONArray message) {
        sendPluginResult(new PluginResult(PluginResult.Status.OK, message));
    }

    public void error(String message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }

    public void error(int message) {
        sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
    }
}
