package cn.ralrobex.core.utils;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;

public class ResourceUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Reads the string through the application, so it follows the app's current language setup.
     */
    public static String getString(int resId) {
        return getString(MainApplication.getInstance(), resId);
    }
}
