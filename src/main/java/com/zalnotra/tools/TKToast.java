/*
 * Thin static wrappers that make a Toast and show it at once, from a string resource or from plain
 * text.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.widget.Toast;

public class TKToast {

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
