/*
 * Formats a number of seconds as zero-padded hours, minutes and seconds. Both methods compute the
 * result in the same way.
 */
package cn.ralrobex.mooc.util;

public class TimeUtil {
    public static String secondToString(long time) {
        int second = (int) (time % 60);
        time = time / 60;
        int minutes = (int) (time % 60);
        // Hours are not wrapped, so 360000 seconds gives "100:00:00".
        int hour = (int) (time / 60);

        String sSecond = second > 9 ?  second + "" : "0" + second;
        String sMinutes = minutes > 9 ? minutes + ":" : "0" + minutes + ":";
        String sHour = hour > 9 ? hour + ":" : "0" + hour + ":";
        // For example, 3725 seconds gives second 5, then time 62, minutes 2 and hour 1, so the
        // result is "01:02:05".
        return sHour + sMinutes + sSecond;
    }

    public static String timeToString(long time) {
        int second = (int) (time % 60);
        time = time / 60;
        int minutes = (int) (time % 60);
        int hour = (int) (time / 60);

        String sSecond = second > 9 ?  second + "" : "0" + second;
        String sMinutes = minutes > 9 ? minutes + ":" : "0" + minutes + ":";
        String sHour = hour > 9 ? hour + ":" : "0" + hour + ":";
        return sHour + sMinutes + sSecond;
    }
}
