// Stand-in for the Qiniu Android SDK's string helpers.
package com.qiniu.android.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** The items joined with the separator between them; null items count as empty. */
    public static String join(String[] array, String sep) {
        if (array == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) sb.append(sep == null ? "" : sep);
            if (array[i] != null) sb.append(array[i]);
        }
        return sb.toString();
    }
}
