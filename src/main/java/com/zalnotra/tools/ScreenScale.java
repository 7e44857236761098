package com.zalnotra.tools;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size of the device, read once by init, and sizes scaled to it.
 */
public class ScreenScale {

    /** Width in pixels that the classroom's design sizes refer to. */
    private static final int DESIGN_WIDTH = 1024;

    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /** A design size in pixels scaled to the screen width. */
    public static int getScaleValueByWidth(int value) {
        return value * screenWidth / DESIGN_WIDTH;
    }
}
