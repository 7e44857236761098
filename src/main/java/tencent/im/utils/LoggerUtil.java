/*
 * Static logging helpers tagged with this class's simple name. The error methods log at error
 * level and the log methods at warning level, each accepting either a message or a Throwable.
 */
package tencent.im.utils;

import android.util.Log;

public class LoggerUtil {
    public static void error(String message) {
        Log.e(LoggerUtil.class.getSimpleName(), message, null);
    }

    public static void error(Throwable ex) {
        Log.e(LoggerUtil.class.getSimpleName(), null, ex);
    }

    public static void log(String message) {
        Log.w(LoggerUtil.class.getSimpleName(), message, null);
    }

    public static void log(Throwable ex) {
        Log.w(LoggerUtil.class.getSimpleName(), null, ex);
    }
}
