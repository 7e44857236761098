// Replaces the Cordova PluginManager: creates the config.xml plugins, routes page calls to execute() and host events to the plugins.
package cordova;

import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PluginManager {

    private static final String TAG = "PluginManager";
    /** The name under which {@link #exec} is visible to the page's script. */
    public static final String JS_INTERFACE_NAME = "_cordovaNative";
    /**
     * Page-side half of the bridge, for pages that bring no cordova.exec of their own:
     * cordova.exec(success, fail, service, action, args) calls {@link #exec}; results come back through
     * cordova.callbackFromNative (see CallbackContext).
     */
    public static final String BRIDGE_JS = "(function(){"
            + "var c=window.cordova=window.cordova||{};if(c.exec&&c.callbackFromNative)return;"
            + "var cbs={},n=0;"
            + "c.exec=function(s,f,service,action,args){var id=service+(n++);if(s||f)cbs[id]={s:s,f:f};"
            + "window." + JS_INTERFACE_NAME + ".exec(service,action,id,JSON.stringify(args||[]));};"
            + "c.callbackFromNative=function(id,ok,status,msgs,keep){var cb=cbs[id];if(!cb)return;"
            + "var fn=ok?cb.s:cb.f;if(!keep)delete cbs[id];if(fn)fn.apply(null,msgs);};"
            + "})();";

    private final CordovaWebView webView;
    private final CordovaInterface cordova;
    private final Map<String, PluginEntry> entries = new LinkedHashMap<>();
    private final Map<String, CordovaPlugin> plugins = new LinkedHashMap<>();

    public PluginManager(CordovaWebView webView, CordovaInterface cordova, Collection<PluginEntry> pluginEntries) {
        this.webView = webView;
        this.cordova = cordova;
        for (PluginEntry entry : pluginEntries) {
            entries.put(entry.service, entry);
        }
    }

    /** Creates the plugins marked onload. */
    public void init() {
        for (PluginEntry entry : entries.values()) {
            if (entry.onload) {
                getPlugin(entry.service);
            }
        }
    }

    /** The plugin for a service name, created and initialised on first use; null when unknown. */
    public synchronized CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null) {
            PluginEntry entry = entries.get(service);
            if (entry == null) {
                return null;
            }
            try {
                plugin = (CordovaPlugin) Class.forName(entry.pluginClass).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.e(TAG, "cannot create plugin " + entry.pluginClass, e);
                return null;
            }
            plugins.put(service, plugin);
            plugin.privateInitialize(cordova, webView);
        }
        return plugin;
    }

    /**
     * A call from the page: service and action as in config.xml and the plugin, the arguments as a
     * JSON array, the callback id the results go back to.
     */
    @JavascriptInterface
    public void exec(final String service, final String action, final String callbackId, final String rawArgs) {
        webView.getView().post(() -> {
            CallbackContext callbackContext = new CallbackContext(callbackId, webView);
            CordovaPlugin plugin = getPlugin(service);
            if (plugin == null) {
                callbackContext.error("Class not found: " + service);
                return;
            }
            try {
                if (!plugin.execute(action, rawArgs, callbackContext)) {
                    callbackContext.error("Invalid action: " + action);
                }
            } catch (JSONException e) {
                callbackContext.error("JSON error: " + e.getMessage());
            } catch (RuntimeException e) {
                Log.e(TAG, "plugin " + service + "." + action + " failed", e);
                callbackContext.error(String.valueOf(e.getMessage()));
            }
        });
    }

    public void onActivityResult(CordovaPlugin callback, int requestCode, int resultCode, Intent intent) {
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /** Hands a permission answer to the plugins that are waiting for one; false when none is. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean waited = false;
        for (CordovaPlugin plugin : snapshot()) {
            if (plugin.isCurrentGetPermission) {
                waited = true;
                plugin.onRequestPermissionResult(requestCode, permissions, grantResults);
            }
        }
        return waited;
    }

    public void onDestroy() {
        for (CordovaPlugin plugin : snapshot()) {
            plugin.onDestroy();
        }
    }

    private synchronized List<CordovaPlugin> snapshot() {
        return new ArrayList<>(plugins.values());
    }
}
