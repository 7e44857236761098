/*
 * Wraps a PopupWindow that shows a given content view below an anchor view and reports every
 * dismissal to subclasses through onDisMiss. The constructor keeps the activity's window and its
 * attributes, then runs init. init builds the popup, makes it focusable and closable by outside
 * touches, and sets dim values on the activity window. show sizes the popup to reach from under
 * the anchor to the bottom of the screen each time it opens.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public abstract class ResourceTypeChoosePopView {

    private LayoutInflater mInflater;
    private WindowManager windowManager;
    private Window window;
    private View content;
    private PopupWindow mPopupWindow;
    private int width;
    private int height;
    private WindowManager.LayoutParams params;
    private View anchor;
    private Context mContext;


    public ResourceTypeChoosePopView(Activity context, View content, int width, int height, View anchor) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.anchor = anchor;
        this.width = width;
        this.content = content;
        this.height = height;
        windowManager = context.getWindowManager();
        window = context.getWindow();
        // The activity window's attribute object; init sets its dim amount to 0.5.
        params = context.getWindow().getAttributes();
        init();
    }

    public void init() {
        params.dimAmount = 0.5f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mPopupWindow = new PopupWindow(content, width, height);
        // With a background set, plus focusable and outside-touchable, a touch outside closes the
        // popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
               // Every dismissal, whether by dismiss() or by touch, reaches the subclass.
               onDisMiss();
            }
        });
    }

    public boolean isShowing() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Recomputed on each show so the popup reaches from under the anchor to the screen bottom: a
     * 2000 px screen, an anchor top at 300 and an anchor height of 2 give 1698.
     */
    public void show() {
        int[] viewLocation = new int[2];
        anchor.getLocationOnScreen(viewLocation);
        int h = mContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels - anchor.getHeight() - viewLocation[1];
        mPopupWindow.setHeight(h);
        mPopupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        // Does nothing when the popup is not showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public abstract void onDisMiss();
}
