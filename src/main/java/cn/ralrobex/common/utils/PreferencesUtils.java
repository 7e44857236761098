/*
 * Static helpers over the private SharedPreferences file named by CONFIG. Writes use apply, so
 * they are visible in memory at once and saved to disk asynchronously. When a key is missing, the
 * getters return null, -1 and false. getSharedPreferences also accepts other file names, which
 * UserInfoSave uses for its own file.
 */
package cn.ralrobex.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    public static final String KEY_PASSWORD = "user_password";
    public static final String KEY_TEA_TOKEN = "tea_token";
    public static final String KEY_DONT_UPDATE="dont_update";//版本更新
    private final static String CONFIG = "config_";

    public static void save(Context ctx, String key, String value) {
        getSharedPreferences(ctx, CONFIG).edit().putString(key, value)
                .apply();
    }

    public static void save(Context ctx, String key, int value) {
        getSharedPreferences(ctx, CONFIG).edit().putInt(key, value).apply();
    }

    public static void save(Context ctx, String key, boolean value) {
        getSharedPreferences(ctx, CONFIG).edit()
                .putBoolean(key, value).apply();
    }

    public static String get(Context ctx, String key) {
        return getSharedPreferences(ctx, CONFIG).getString(key, null);
    }

    /**
     * A missing key and a stored -1 both return -1.
     */
    public static int getInt(Context ctx, String key) {
        return getSharedPreferences(ctx, CONFIG).getInt(key, -1);
    }

    public static boolean getBool(Context ctx, String key) {
        return getSharedPreferences(ctx, CONFIG).getBoolean(key, false);
    }

    /**
     * Writes a null string under the key, so a later get returns null.
     */
    public static void clear(Context ctx, String key) {
        getSharedPreferences(ctx, CONFIG).edit().putString(key, null).apply();
    }

    public static SharedPreferences getSharedPreferences(Context ctx, String config) {
        return ctx.getSharedPreferences(config, Context.MODE_PRIVATE);
    }
}
