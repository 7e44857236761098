/*
 * Wraps a PopupWindow that shows a caller-supplied content view below an anchor view and stretches
 * it to the bottom of the screen. The constructor stores the activity's window and its attributes,
 * and init builds the popup straight away. Subclasses supply onDisMiss, which the dismiss listener
 * calls for every way the popup closes.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class ActivityTeaChoosePopView {
    private Context mContext;
    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private WindowManager windowManager;
    private View anchor;
    private Window window;
    private WindowManager.LayoutParams params;
    private int width;
    private View content;
    private int height;

    public ActivityTeaChoosePopView(Activity context, View currentView, int width, int height, View anchor) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.anchor = anchor;
        this.width = width;
        content = currentView;
        this.height = height;
        windowManager = context.getWindowManager();
        window = context.getWindow();
        params = context.getWindow().getAttributes();
        init();
    }

    /**
     * Sets dimAmount on the host window's attributes object and adds FLAG_DIM_BEHIND to that
     * window here at construction, not when the popup is shown. The background drawable is what
     * lets the focusable popup close on an outside touch.
     */
    public void init() {
        /** 设置背景色 */
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mPopupWindow = new PopupWindow(content, width, height);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        //点击外界消失
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onDisMiss();
            }
        });
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Resources resources = mContext.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Space left below the anchor: screen height minus the anchor's top on screen minus its
        // height, e.g. 1920 − 300 − 2 = 1618 pixels.
        int i = dm.heightPixels - anchor.getHeight() - location[1];
        mPopupWindow.setHeight(i);
        mPopupWindow.showAsDropDown(anchor);

    }


    /**
     * Guarded so calling it while hidden does nothing; a real dismissal reaches onDisMiss through
     * the listener set in init.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    /**
     * Called after every dismissal, whether from dismiss, an outside touch or the back key.
     */
    public abstract void onDisMiss();


}
