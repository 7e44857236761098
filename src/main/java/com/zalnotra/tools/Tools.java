/*
 * Stateless static helpers: one reads a loosely typed room property as a flag, one tells a pad
 * from a phone by screen size class, and one checks for a connected active network.
 */
package com.zalnotra.tools;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Tools {

    /**
     * Reads a room property as a flag: Boolean true, a non-zero number, or the text "true"/"1".
     */
    public static boolean isTure(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // intValue truncates toward zero, so 0.5 reads as false and 1.9 as true.
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            // Surrounding spaces are trimmed and case is ignored for "true", so " TRUE " counts;
            // "yes" and "2" do not.
            return "true".equalsIgnoreCase(s) || "1".equals(s);
        }
        // Null and every other type read as false.
        return false;
    }

    /** Large and extra-large screens count as pads. */
    public static boolean isPad(Context context) {
        // The mask keeps only the size class, and the size constants rise from small to
        // extra-large, so large or above passes.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
