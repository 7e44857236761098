/*
 * Reports whether the device looks like an emulator. detectSimple lowercases seven Build fields,
 * runs six checks on them, and gathers the raw value of each check that matches into a list. The
 * result is true when that list is not empty. The listener is called at once with the result and a
 * device description, plus the list when there are matches. getCurDeviceInfo stands apart and
 * turns Build data and the given ids into JSON text.
 */
package cn.ralrobex.mooc.util;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Tells whether the app runs on an emulator, from the build properties emulators are known by,
 * and describes the device for the server.
 */
public class EmulatorDetector {

    public interface OnEmulatorDetectorListener {
        /**
         * @param isEmulator whether the device looks like an emulator
         * @param text       the device description, with what gave the emulator away
         */
        void onResult(boolean isEmulator, String text);
    }

    private EmulatorDetector() {
    }

    /**
     * The context is not used, and each call returns a new instance with no state.
     */
    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector();
    }

    /**
     * Checks the build properties and reports the result at once.
     */
    public void detectSimple(OnEmulatorDetectorListener listener) {
        // Locale.ROOT keeps matching the same on every device language, and lower turns a null
        // field into "".
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String manufacturer = lower(Build.MANUFACTURER);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        StringBuilder found = new StringBuilder();
        // The label holds the raw value; a fingerprint of "Generic/x" matches after lowercasing
        // and is recorded as "FINGERPRINT=Generic/x".
        check(found, fingerprint.startsWith("generic") || fingerprint.startsWith("unknown"), "FINGERPRINT=" + Build.FINGERPRINT);
        check(found, model.contains("google_sdk") || model.contains("emulator") || model.contains("android sdk built for"), "MODEL=" + Build.MODEL);
        check(found, manufacturer.contains("genymotion"), "MANUFACTURER=" + Build.MANUFACTURER);
        // Both brand and device must start with "generic"; either one alone adds nothing.
        check(found, brand.startsWith("generic") && device.startsWith("generic"), "BRAND/DEVICE=" + Build.BRAND + "/" + Build.DEVICE);
        check(found, product.equals("sdk") || product.equals("google_sdk") || product.startsWith("sdk_") || product.contains("vbox"), "PRODUCT=" + Build.PRODUCT);
        check(found, hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.contains("vbox"), "HARDWARE=" + Build.HARDWARE);
        // True when at least one of the six checks matched.
        boolean isEmulator = found.length() > 0;
        // With PRODUCT and HARDWARE matching, the text is the description followed by "
        // emulator:PRODUCT=…, HARDWARE=…".
        String text = describeDevice() + (isEmulator ? " emulator:" + found : "");
        // With a null listener, the result is worked out and then dropped.
        if (listener != null) {
            listener.onResult(isEmulator, text);
        }
    }

    private static void check(StringBuilder found, boolean hit, String what) {
        if (hit) {
            // The separator goes only before the second and later matches, so the list never
            // starts with a comma.
            if (found.length() > 0) {
                found.append(", ");
            }
            found.append(what);
        }
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static String describeDevice() {
        // Uses the raw Build values, so a null field shows up as the text "null".
        return Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.PRODUCT + ", " + Build.HARDWARE
                + ", Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * The device's description as JSON, with the user's organisation and id.
     */
    public static String getCurDeviceInfo(int organizationId, int userId) {
        JSONObject info = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a missing Build field is
            // left out of the JSON.
            info.put("orgId", organizationId);
            info.put("userId", userId);
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("device", Build.DEVICE);
            info.put("product", Build.PRODUCT);
            info.put("hardware", Build.HARDWARE);
            info.put("fingerprint", Build.FINGERPRINT);
            info.put("sdk", Build.VERSION.SDK_INT);
            info.put("release", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even after a JSONException, holding the keys that were added before it.
        return info.toString();
    }
}
