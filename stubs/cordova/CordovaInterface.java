// Replaces the Cordova CordovaInterface: what the hosting activity gives the plugins (see CordovaInterfaceImpl).
package cordova;

import android.app.Activity;

import java.util.concurrent.ExecutorService;

public interface CordovaInterface {

    Activity getActivity();

    ExecutorService getThreadPool();

    /** The plugin that gets the next onActivityResult of the hosting activity. */
    void setActivityResultCallback(CordovaPlugin plugin);
}
