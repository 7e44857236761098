// Stand-in for the NTalker customer-service SDK: its server is not reachable, so login fails and no message arrives.
package cn.ntalker.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.ntalker.manager.inf.outer.NtalkerCoreCallback;

public class Ntalker {
    /** Code given when the service cannot be reached. */
    public static final int ERROR_NO_SERVICE = -1;

    public interface OnUnreadMsgListener {
        void onUnReadMsg(String settingId, String title, String content, long time, int count, boolean silent);
    }

    private static final Ntalker INSTANCE = new Ntalker();

    private OnUnreadMsgListener onUnreadMsgListener;

    private Ntalker() {
    }

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public void enableDebug(boolean debug) {
    }

    /** Returns 0 when the SDK took the settings. */
    public int initSDK(Context context, String siteId) {
        return 0;
    }

    public void login(String userId, String userName, NtalkerCoreCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.failed(ERROR_NO_SERVICE));
        }
    }

    public void logout() {
    }

    public void setOnUnreadMsgListener(OnUnreadMsgListener listener) {
        this.onUnreadMsgListener = listener;
    }
}
