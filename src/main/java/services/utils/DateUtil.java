package services.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formatting for lists and logs, and the expiry rule for limits. */
public class DateUtil {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Now, for logs: yyyy-MM-dd HH:mm:ss. */
    public static String getCurStrDate() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /** A name for a new temporary file: the current time, yyyyMMddHHmmssSSS. */
    public static String getTempFileName() {
        return format(new Date(), "yyyyMMddHHmmssSSS");
    }

    /**
     * A limit is expired when it lies before now. A missing limit counts as expired: without a
     * date nothing is shown as valid.
     */
    public static boolean isExpire(Date limit) {
        return limit == null || limit.getTime() < System.currentTimeMillis();
    }

    /** Epoch milliseconds in the given pattern, e.g. "MM-dd". */
    public static String parseDateLong(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    /** yyyy-MM-dd HH:mm */
    public static String toDateString(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** Epoch milliseconds as yyyy-MM-dd HH:mm. */
    public static String toDateString(long time) {
        return toDateString(new Date(time));
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String toLongDateString(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** The day: yyyy-MM-dd. */
    public static String toLongDayString(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** Epoch milliseconds as MM-dd HH:mm. */
    public static String toSimpleDateString(long time) {
        return format(new Date(time), "MM-dd HH:mm");
    }
}
