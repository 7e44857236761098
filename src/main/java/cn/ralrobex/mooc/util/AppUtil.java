package cn.ralrobex.mooc.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starting other apps for the app's needs.
 */
public class AppUtil {

    /**
     * Lets the user pick a picture from the gallery; the result comes back under requestCode with
     * the picture's Uri as data.
     */
    public static void openPhotoAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
