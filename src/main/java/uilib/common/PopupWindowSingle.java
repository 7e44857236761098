/*
 * A shared holder that keeps at most one popup on screen: each show closes the previous window and
 * builds a new one. A dismiss listener is kept across windows and applied to each one shown.
 */
package uilib.common;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import uilib.utils.ViewUtils;

public class PopupWindowSingle {
    private PopupWindow popupWindow;
    private static PopupWindowSingle popupWindowSingle = null;
    private PopupWindow.OnDismissListener onDismissListener;

    private PopupWindowSingle() {
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static PopupWindowSingle getPopupWindowSingle() {
        if (null == popupWindowSingle) {
            popupWindowSingle = new PopupWindowSingle();
        }
        return popupWindowSingle;
    }

    public void showAtLocation(View popupView, View parent, ViewUtils.Location location) {
        showAtLocation(popupView, parent, location.x, location.y);
    }

    public void showAtLocation(View popupView, View parent, int x, int y) {
        dismiss();
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
        // Only set when one is stored; a listener registered later still reaches this window
        // through setOnDismissListener.
        if (null != onDismissListener) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
    }

    public void dismiss() {
        if (null != popupWindow && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared even when nothing was showing or dismiss threw, so isShowing turns false and the
        // next show starts fresh.
        popupWindow = null;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        if (null != popupWindow) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
    }

    public boolean isShowing() {
        return null != popupWindow && popupWindow.isShowing();
    }
}
