/*
 * Wraps one private SharedPreferences file for boolean flags. put writes with apply, so later
 * reads see the value at once while the disk write finishes in the background.
 */
package cn.ralrobex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named private SharedPreferences file.
 */
public class PrefManager {
    private final SharedPreferences mPreferences;

    public PrefManager(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
