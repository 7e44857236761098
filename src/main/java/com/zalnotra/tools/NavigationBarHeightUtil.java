package com.zalnotra.tools;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

public class NavigationBarHeightUtil {

    /** Height of the navigation bar now shown: the real screen height less the usable height. */
    public static int getCurrentNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
