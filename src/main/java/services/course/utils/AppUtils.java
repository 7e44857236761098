/*
 * Reads this app's own package data from PackageManager: the version code and name, and manifest
 * meta-data values by key, turning lookup failures into fixed defaults.
 */
package services.course.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppUtils {
    public static PackageInfo getPackage(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    public static int version(Context context) {
        try {
            return getPackage(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A package lookup failure yields 0 here and an empty string in versionName, so
            // callers get a value instead of an exception.
            return 0;
        }
    }

    public static  String versionName(Context context) {
        try {
            return getPackage(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private static Object getMeta(Context context, String key) {
        try {
            final String packageName = getPackage(context).packageName;
            final PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is needed for metaData to be filled in; the found value is logged
            // before being returned, and a lookup failure returns null.
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            final Object o = applicationInfo.metaData.get(key);
            Log.e("meta", key + ":" + o);
            return o;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getIntMeta(Context context, String key) {
        final Object o = getMeta(context, key);
        if (o != null) {
            // Expects the meta value to be stored as an integer; a missing key gives -1, and
            // getStringMeta below gives an empty string.
            return (Integer) o;
        } else {
            return -1;
        }
    }

    public static String getStringMeta(Context context, String key) {
        final Object o = getMeta(context, key);
        if (o != null) {
            return (String) o;
        } else {
            return "";
        }
    }
}
