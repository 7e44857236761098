package cn.ralrobex.files;

import java.util.Locale;

public class Helper {

    /**
     * Byte count as a short text with the largest fitting unit, e.g. 1536 gives "1.50KB" and
     * 500 gives "500B".
     */
    public static String formatFromSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
