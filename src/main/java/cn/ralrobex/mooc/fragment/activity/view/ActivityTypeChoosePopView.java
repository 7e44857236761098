/*
 * Wraps a PopupWindow around a given content view and dims the activity's window behind it. The
 * constructor keeps the activity's window and its attributes and then calls init. init sets the
 * dim amount, adds the dim-behind flag, and builds a popup that is focusable and dismissed by an
 * outside touch. Each dismissal goes through the abstract onDisMiss, and show resizes the popup to
 * fill the screen below its anchor.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 在锚点视图下方显示的筛选弹框
 */

public abstract class ActivityTypeChoosePopView {

    private PopupWindow mPopupWindow;

    private Context mContext;
    private LayoutInflater mInflater;
    private WindowManager windowManager;
    private View content;
    private int width, height;

    private View anchor;

    private Window window;
    private WindowManager.LayoutParams params;

    public ActivityTypeChoosePopView(Activity context, View view, int width, int height, View anchorView) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        anchor = anchorView;
        this.width = width;
        content = view;
        this.height = height;
        windowManager = context.getWindowManager();
        window = context.getWindow();
        params = context.getWindow().getAttributes();
        init();
    }

    public void init() {
        // The dim amount is written into the activity window's attributes object.
        params.dimAmount = 0.5f;// 设置背景透明度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mPopupWindow = new PopupWindow(content, width, height);
        // Together with the focusable and outside-touchable flags below, this background lets a
        // tap outside the popup close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                onDisMiss();
            }
        });
    }

    public boolean isShowing() {
        return null != mPopupWindow && mPopupWindow.isShowing();
    }

    /**
     * The height passed to the constructor is replaced with the screen height minus the anchor's
     * height and top. For example, with a 2000px screen and an anchor 100px tall at 300, the
     * height is 1600.
     */
    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int windowHeight = mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        int height = windowHeight - anchor.getHeight() - location[1];
        mPopupWindow.setHeight(height);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Called from the popup's dismiss listener, so it runs both when dismiss() is called and when
     * an outside touch closes the popup.
     */
    public abstract void onDisMiss();

}
