// Stand-in for the live classroom SDK's screen size helper (com.classroomsdk.tools).
package com.classroomsdk.tools;

import android.content.res.Resources;

public class ScreenScale {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
