// Replaces the Cordova CordovaInterfaceImpl: the hosting activity's side of CordovaInterface.
package cordova;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CordovaInterfaceImpl implements CordovaInterface {

    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    private final Activity activity;
    private CordovaPlugin activityResultCallback;
    private final CallbackMap permissionResultCallbacks = new CallbackMap();

    public CordovaInterfaceImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public ExecutorService getThreadPool() {
        return THREAD_POOL;
    }

    @Override
    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.activityResultCallback = plugin;
    }

    /** Called from the activity's onActivityResult; hands the result to the plugin that asked for it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        CordovaPlugin callback = activityResultCallback;
        if (callback == null) {
            return false;
        }
        activityResultCallback = null;
        callback.onActivityResult(requestCode, resultCode, intent);
        return true;
    }

    /** Asks for permissions on behalf of a plugin; the answer goes to that plugin with its own request code. */
    public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {
        int mappedRequestCode = permissionResultCallbacks.registerCallback(plugin, requestCode);
        activity.requestPermissions(permissions, mappedRequestCode);
    }

    /**
     * Called from the activity's onRequestPermissionsResult. Returns false when the request was not
     * made through {@link #requestPermissions}; the host then gives the answer to
     * PluginManager.onRequestPermissionResult (the plugins that asked by themselves).
     */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        android.util.Pair<CordovaPlugin, Integer> callback = permissionResultCallbacks.getAndRemoveCallback(requestCode);
        if (callback == null) {
            return false;
        }
        callback.first.onRequestPermissionResult(callback.second, permissions, grantResults);
        return true;
    }
}
