/*
 * Builds the app's dialogs: a custom-layout dialog, a one-button message dialog, a loading dialog
 * that the caller shows, and the permission prompts. The first two call show() only while the
 * Activity is not finishing, because a dialog cannot be shown over a finishing Activity. Each
 * permission prompt is a confirm-only RemindAlertDialog whose button starts the system request
 * with the caller's requestCode. The result comes back to that Activity's
 * onRequestPermissionsResult, except for the overlay prompt, whose result comes back to
 * onActivityResult.
 */
package cn.ralrobex.mooc.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.widget.MyDialog;

import uilib.RemindAlertDialog;

public class DialogUtil {

    /**
     * Only the first vararg is read, as the layout id to inflate, so a call with no ids throws
     * ArrayIndexOutOfBoundsException. The dialog is returned even when it was not shown, so the
     * caller can still show or dismiss it later.
     */
    public static Dialog getDialog(Activity context, int... tastId) {
        View v = View.inflate(context, tastId[0], null);

        MyDialog myDialog = new MyDialog(context,
                R.style.myDialogTheme, v, 1);
        if (context != null && !context.isFinishing()) {
            myDialog.show();
        }
        return myDialog;
    }

    /**
     * Looks up the string resource and passes the text to the String overload below.
     */
    public static Dialog showSingleDialog(Activity context, int stringId){
        return showSingleDialog(context, context.getResources().getString(stringId));
    }

    /**
     * Takes the dialog from CommonUtils.getDialog, hides its double_but view and makes the ikonwn
     * view the only button. That button is labelled with dialog_ok and does nothing but dismiss
     * the dialog.
     */
    public static Dialog showSingleDialog(Activity context, String str) {
        final Dialog alertDialog = CommonUtils.getDialog(context);
        // Taps outside the dialog do not close it, so the user has to use the button.
        alertDialog.setCanceledOnTouchOutside(false);
        View view = alertDialog.findViewById(R.id.double_but);
        view.setVisibility(View.GONE);
        final TextView tv_ikonwm = alertDialog.findViewById(R.id.ikonwn);
        TextView tv_forwar_name = alertDialog.findViewById(R.id.forward_name);
        tv_forwar_name.setText(str);
        tv_ikonwm.setVisibility(View.VISIBLE);
        tv_ikonwm.setText(R.string.dialog_ok);
        tv_ikonwm.setOnClickListener(v -> alertDialog.dismiss());
        if (!context.isFinishing()) {
            alertDialog.show();
        }
        return alertDialog;
    }

    /**
     * Unlike getDialog, this never calls show(); the caller decides when to show and dismiss the
     * loading dialog.
     */
    public static LoadDialog getLoadDialog(Activity context) {
        View v = View.inflate(context, R.layout.load_dialog_layout, null);
        LoadDialog loadDialog = new LoadDialog(context, R.style.myDialogTheme, v, 1);
        return loadDialog;
    }

    /**
     * Shows the prompt on every call; its confirm button asks for READ_EXTERNAL_STORAGE.
     */
    public static void showReadExternalDialog(final Activity context, final int requestCode) {
        new RemindAlertDialog(context)
                .setTitleText(R.string.permission_apply)
                .setContentText(R.string.permission_read_external)
                .setOnlyConfirm()
                .setConfirmClickListener(dialog -> {
                    // Activity.requestPermissions exists only from Android 6.0 (API 23), so this
                    // check stops the call on older systems, where permissions are granted at
                    // install time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        context.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
                    }
                })
                .show();
    }

    public static void showCameraApplyDialog(final Activity context, final int requestCode) {
        new RemindAlertDialog(context)
                .setTitleText(R.string.permission_apply)
                .setContentText(R.string.people_permission_camera)
                .setOnlyConfirm()
                .setConfirmClickListener(dialog -> {
                    // The prompt is dismissed first, so it is off screen before the system
                    // permission dialog appears.
                    dialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        context.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
                    }
                })
                .show();
    }

    public static void showIMApplyDialog(final Activity context, final int requestCode) {
        new RemindAlertDialog(context)
                .setTitleText(R.string.permission_apply)
                .setContentText(R.string.permission_read_phone_state)
                .setOnlyConfirm()
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    // This prompt checks for Android 11 (API 30) instead of 6.0, so on API 23 to
                    // 29 confirming only closes the dialog and no request is made.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        context.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
                    }
                })
                .show();
    }

    public static void showLocationApplyDialog(final Activity context, final int requestCode) {
        new RemindAlertDialog(context)
                .setTitleText(R.string.permission_apply)
                .setContentText(R.string.permission_location)
                .setOnlyConfirm()
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        context.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
                    }
                })
                .show();
    }

    public static void showMicrophoneApplyDialog(final Activity context, final int requestCode) {
        Log.d("zb2:","正在弹出权限提示");
        new RemindAlertDialog(context)
                .setTitleText(R.string.permission_apply)
                .setContentText(R.string.permission_microphone)
                .setOnlyConfirm()
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        context.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, requestCode);
                    }
                })
                .show();
    }

    public static void showTelephonyApplyDialog(final Activity context, final int requestCode) {
        Log.d("zb2:","正在弹出电话权限提示");
        new RemindAlertDialog(context)
                .setTitleText(R.string.permission_apply)
                .setContentText(R.string.permission_read_phone_state)
                .setOnlyConfirm()
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        context.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
                    }
                })
                .show();
    }

    public static void showOverlayApplyDialog(final Activity context, final int requestCode) {
        Log.d("zb2:","正在弹出权限提示");
        new RemindAlertDialog(context)
                .setTitleText(R.string.permission_apply)
                .setContentText(R.string.permission_overlay)
                .setOnlyConfirm()
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    // Overlay permission cannot be asked for through requestPermissions, so the
                    // app's own settings page is opened through a package: URI. No grant result
                    // comes back, so the caller has to check the permission itself when
                    // onActivityResult fires with this requestCode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivityForResult(intent, requestCode);
                    }
                })
                .show();

    }
}
