// Replaces the Cordova CordovaPlugin: base class of the app's plugins, created by PluginManager from config.xml.
package cordova;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {

    public CordovaWebView webView;
    public CordovaInterface cordova;
    /** The same host as {@link #cordova}; some plugins reach the activity through this name. */
    public CordovaInterface cordova_2;
    /**
     * Set by a plugin while it waits for a permission answer; the host hands
     * onRequestPermissionResult to the plugins that have it set.
     */
    public boolean isCurrentGetPermission;

    /** The latest callback of each action, for callSuccess/callFail. */
    private final Map<String, CallbackContext> actionCallbacks = new HashMap<>();

    public void privateInitialize(CordovaInterface cordova, CordovaWebView webView) {
        this.cordova = cordova;
        this.cordova_2 = cordova;
        this.webView = webView;
        initialize(cordova, webView);
        pluginInitialize();
    }

    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
    }

    protected void pluginInitialize() {
    }

    /** Entry point from PluginManager: the page's arguments as JSON text. */
    public boolean execute(String action, String rawArgs, CallbackContext callbackContext) throws JSONException {
        synchronized (actionCallbacks) {
            actionCallbacks.put(action, callbackContext);
        }
        return execute(action, new JSONArray(rawArgs == null || rawArgs.isEmpty() ? "[]" : rawArgs), callbackContext);
    }

    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        return execute(action, new CordovaArgs(args), callbackContext);
    }

    /**
     * The plugins end every execute with "return super.execute(...)", also after an action they
     * handled, so the base accepts the call; the plugin answers through the callback itself.
     */
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        return true;
    }

    /** Sends msg, keeping the callback open, to the latest page call of the given action. */
    protected void callSuccess(String action, String msg) {
        send(action, new PluginResult(PluginResult.Status.OK, msg));
    }

    /** Sends msg as an error, keeping the callback open, to the latest page call of the given action. */
    protected void callFail(String action, String msg) {
        send(action, new PluginResult(PluginResult.Status.ERROR, msg));
    }

    private void send(String action, PluginResult result) {
        CallbackContext callbackContext;
        synchronized (actionCallbacks) {
            callbackContext = actionCallbacks.get(action);
        }
        if (callbackContext != null) {
            result.setKeepCallback(true);
            callbackContext.sendPluginResult(result);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onDestroy() {
    }
}
