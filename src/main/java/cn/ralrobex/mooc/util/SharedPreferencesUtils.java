/*
 * Wraps two SharedPreferences files. String messages go to the fixed file "messagCconfig", and int
 * values go to a file named after the package.
 */
package cn.ralrobex.mooc.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * It is created lazily from whichever Context first reaches saveMsg or getMsg, then reused by
     * both.
     */
    private static SharedPreferences sp;
    private static final String WH_CONFIG = "messagCconfig";

    public static void saveMsg(Context context, String key, String msg) {
        if (null == sp) {
            sp = context.getSharedPreferences(WH_CONFIG, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        // apply updates memory at once and writes to disk in the background, with no result.
        editor.putString(key, msg).apply();
    }

    public static String getMsg(Context context, String key, String defaultMsg) {
        if (null == sp) {
            sp = context.getSharedPreferences(WH_CONFIG, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defaultMsg);
    }

    public static SharedPreferences getApplicationSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getApplicationIntValue(Context context, String key) {
        SharedPreferences prefs = getApplicationSharedPreferences(context);
        // It returns -1 when the key is absent, so a missing key cannot be told apart from a
        // stored -1.
        int value = prefs.getInt(key, -1);
        return value;
    }

    public static boolean putApplicationIntValue(Context context, String key, int value) {
        SharedPreferences prefs = getApplicationSharedPreferences(context);
        // commit writes synchronously and returns whether the write succeeded.
        return prefs.edit().putInt(key, value).commit();
    }
}
