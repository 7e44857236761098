/*
 * Null-or-empty string check; strings holding only whitespace count as non-empty.
 */
package com.zalnotra.utils;

public class StringUtil {
    public static boolean isEmpt(String content) {
        return content == null || "".equals(content);
    }
}
