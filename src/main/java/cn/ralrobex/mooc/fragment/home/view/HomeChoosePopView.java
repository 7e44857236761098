/*
 * Wraps a PopupWindow that drops down beneath an anchor view and fills the screen from the
 * anchor's bottom edge downward. The constructor builds the window through init, show sizes and
 * opens it, and subclasses learn of every dismissal, whether from dismiss or an outside touch,
 * through onDisMiss.
 */
package cn.ralrobex.mooc.fragment.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class HomeChoosePopView {
    private PopupWindow mPopupWindow;
    private WindowManager.LayoutParams params;
    private View anchor;
    private View content;
    private Context mContext;
    private int width;
    private int height;

    public HomeChoosePopView(Activity context, View content, int width, int height, View anchor) {
        mContext = context;
        this.anchor = anchor;
        this.width = width;
        this.content = content;
        this.height = height;
        params = context.getWindow().getAttributes();
        init();
    }

    public void init() {
        params.dimAmount = 0.5f;
        mPopupWindow = new PopupWindow(content, width, height);
        // The non-null background, together with the outside-touchable flag, lets a touch outside
        // the content close the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> {
            onDisMiss();
        });
    }

    public abstract void onDisMiss();

    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // 获取屏幕的高度
        int screenHeight = mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        // Example: on a 1920-pixel screen, an anchor 120 pixels tall whose top is at y = 200 gives
        // 1920 - 120 - 200 = 1600 pixels, reaching the screen bottom.
        int popViewHeight = screenHeight - anchor.getHeight() - location[1];
        mPopupWindow.setHeight(popViewHeight);
        mPopupWindow.showAsDropDown(anchor);
    }


    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

}
