package uilib.utils;

import android.content.Context;

import org.afinal.simplecache.ACache;

/**
 * The app's key-value cache. It is the store of {@link ACache}, so a value put through either is
 * read through the other (MainApplication writes the device id through ACache and reads it here).
 */
public class ACacheUtils {

    public static ACache get(Context context) {
        return ACache.get(context);
    }
}
