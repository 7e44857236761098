package cn.ralrobex.mooc.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity most recently resumed, without keeping it alive.
 */
public class MyActivityManager {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    private WeakReference<Activity> currentActivity;

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return the activity last resumed, or null when none is alive
     */
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
