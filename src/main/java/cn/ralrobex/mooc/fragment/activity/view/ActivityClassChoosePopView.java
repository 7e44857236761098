/*
 * Wraps a PopupWindow that shows a caller-supplied content view below an anchor view while dimming
 * the hosting activity's window. The constructor captures the window and its attributes and then
 * calls init, which builds the popup once. Before each display, show resizes the popup to reach
 * from the anchor's bottom to the screen bottom. Subclasses supply onDisMiss, which the popup runs
 * when it closes.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class ActivityClassChoosePopView {

    private Context mContext;
    private View content;
    private View anchor;
    private int width;
    private int height;
    private PopupWindow mPopupWindow;
    private WindowManager.LayoutParams params;
    private Window window;

    public ActivityClassChoosePopView(Activity context, View content, int width, int height, View anchor) {
        this.mContext = context;
        this.anchor = anchor;
        this.width = width;
        this.content = content;
        this.height = height;
        window = context.getWindow();
        params = context.getWindow().getAttributes();
        init();
    }

    public void init() {
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mPopupWindow = new PopupWindow(content, width, height);
        // The background, together with the focusable and outside-touchable flags, lets a touch
        // outside the popup close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(this::onDisMiss);
    }

    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int y = location[1];
        DisplayMetrics outMetrics = mContext.getApplicationContext().getResources().getDisplayMetrics();
        // Height left below the anchor: for a 1920-pixel screen and an anchor at y 300 that is 120
        // tall, the popup gets 1920 - 120 - 300 = 1500 pixels.
        int heigh = outMetrics.heightPixels - anchor.getHeight() - y;
        mPopupWindow.setHeight(heigh);
        mPopupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public abstract void onDisMiss();
}
