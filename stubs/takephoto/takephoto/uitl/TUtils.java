// Replaces TakePhoto's TUtils: here only its progress dialog helper is used.
package takephoto.takephoto.uitl;

import android.app.Activity;
import android.app.ProgressDialog;

public class TUtils {

    private TUtils() {
    }

    /** Shows a non-cancelable spinner with the message; null when the activity is finishing. */
    public static ProgressDialog showProgressDialog(Activity activity, String... progressTitle) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        String title = progressTitle != null && progressTitle.length > 0 ? progressTitle[0] : "";
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setMessage(title);
        dialog.show();
        return dialog;
    }
}
