// Stand-in for the live classroom SDK's logger (com.classroomsdk.utils), writing to android.util.Log.
package com.classroomsdk.utils;

import android.util.Log;

public class TKLog {

    private static boolean enabled;

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
