package com.zalnotra.toolcase;

import java.util.Locale;

/**
 * Formatting of the network status figures.
 */
public class NetworkStatusPopupWindow {

    /** A rate in bits per second, as text, shown in kbps; text that is no number shows as 0. */
    public static String bit2kbps(String bitsPerSecond) {
        double bits;
        try {
            bits = Double.parseDouble(bitsPerSecond);
        } catch (NumberFormatException | NullPointerException e) {
            bits = 0;
        }
        return String.format(Locale.US, "%.1fkbps", bits / 1000);
    }

    /** Share of lost packets in percent; 0% when nothing was counted. */
    public static String packetsLost(long totalPackets, long lostPackets) {
        if (totalPackets <= 0) {
            return "0%";
        }
        return String.format(Locale.US, "%.1f%%", lostPackets * 100.0 / totalPackets);
    }
}
