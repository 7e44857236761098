package cordova;

import android.util.Pair;
import android.util.SparseArray;

/**
 * This class is a basic collection for storing callbacks from intents. A map is
 * used so that if there are multiple calls in quick succession, the order of
 * the callbacks doesn't get mixed up. See CordovaPlugin for more information.
 */
public class CallbackMap {
    private int currentCallbackId = 0;
    private SparseArray<Pair<CordovaPlugin, Integer>> callbacks = new SparseArray<Pair<CordovaPlugin, Integer>>();

    /**
     * Register a callback with a plugin.
     * @param cb          The plugin.
     * @param origCallId  The old callback ID.
     * @return            The new callback ID.
     */
    public synchronized int registerCallback(CordovaPlugin cb, int origCallId) {
        // IDs start at 0 and only increase, so a new ID never matches a pending one until the int
        // counter wraps.
        int callbackId = this.currentCallbackId++;
        this.callbacks.put(callbackId, new Pair<CordovaPlugin, Integer>(cb, origCallId));
        return callbackId;
    }

    /**
     * Pop a plugin callback pair for an ID.
     * @param id  The new callback ID.
     * @return    The plugin/old callback ID.
     */
    public synchronized Pair<CordovaPlugin, Integer> getAndRemoveCallback(int id) {
        // Returns null for an unknown or already-popped ID, so each ID yields its pair at most
        // once.
        Pair<CordovaPlugin, Integer> rtn = callbacks.get(id);
        callbacks.remove(id);
        return rtn;
    }
}
