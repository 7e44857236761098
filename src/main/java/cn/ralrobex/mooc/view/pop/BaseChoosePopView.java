/*
 * Shows a content view in a PopupWindow dropped down below an anchor view. The constructor stores
 * the content, size and anchor, reads the activity window's layout params and calls init, which
 * builds the popup once with a transparent background and a back-key handler that dismisses it.
 * Each call to show replaces the configured height with the distance from the anchor's bottom edge
 * to the bottom of the screen.
 */
package cn.ralrobex.mooc.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BaseChoosePopView {
    private final View content;
    private PopupWindow mPopupWindow;
    private final View anchor;
    private final Context mContext;
    private final int width;
    private final int height;

    private final WindowManager.LayoutParams params;

    public BaseChoosePopView(Activity context, View content, int width, int height, View anchor) {
        this.mContext = context;
        this.anchor = anchor;
        this.width = width;
        this.content = content;
        this.height = height;
        this.params = context.getWindow().getAttributes();
        init();
    }

    public void init() {
        params.dimAmount = 0.5f;
        mPopupWindow = new PopupWindow();
        mPopupWindow.setContentView(content);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Focusable so the content view receives key events, which the back-key listener below
        // depends on.
        mPopupWindow.setFocusable(true);
        mPopupWindow.getContentView().setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);//获取anchor View的屏幕绝对坐标
        // Space left below the anchor: screen height minus the anchor's top and its height; e.g. a
        // 1920 px screen with an anchor at y=200 that is 100 px tall gives 1620.
        int height = mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels - anchor.getHeight() - location[1];
        mPopupWindow.setHeight(height);//设置改变popview的高度
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * False before a popup exists as well as when it is hidden.
     */
    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();

    }
}
