package com.zalnotra.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings the host app gives the classroom before joining: its name and logo, the crash
 * reporting account, and whether the device test and the guide pages are shown.
 */
public class FunctionSetManage {

    private static final String PREFS = "tk_function_set";

    private static FunctionSetManage mInstance;

    private int appName;
    private int appLogo;
    private String carshEnterprise;

    public static synchronized FunctionSetManage getInstance() {
        if (mInstance == null) {
            mInstance = new FunctionSetManage();
        }
        return mInstance;
    }

    public void setAppName(int appName) {
        this.appName = appName;
    }

    public void setAppLogo(int appLogo) {
        this.appLogo = appLogo;
    }

    public void setCarshEnterprise(String carshEnterprise) {
        this.carshEnterprise = carshEnterprise;
    }

    /** Kept in preferences so later classroom screens read it. */
    public void setIsSkipDeviceTesting(Activity activity, boolean skip) {
        prefs(activity).edit().putBoolean("isSkipDeviceTesting", skip).apply();
    }

    /** Kept in preferences so later classroom screens read it. */
    public void setIsGuide(Activity activity, boolean guide) {
        prefs(activity).edit().putBoolean("isGuide", guide).apply();
    }

    private static SharedPreferences prefs(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
