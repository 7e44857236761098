/*
 * Shows a full-width bottom popup with two action rows and a cancel row over an activity, and dims
 * the activity while it is open. The constructor takes the activity's window and that window's
 * attributes object, then calls init to build the popup. show displays the popup and lowers the
 * window alpha, and the dismiss listener raises it back to full. Subclasses decide what the two
 * action rows do through the abstract hooks.
 */
package cn.ralrobex.mooc.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.ralrobex.mooc.R;

public abstract class BottomPopView {

    private PopupWindow mPopupWindow;
    private TextView mTvBottom;
    private TextView mTvTop;
    private TextView mTvCancel;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Only this view's window is used by showAtLocation; the popup is placed by gravity at the
     * bottom of that window, not next to the anchor.
     */
    private View anchor;
    WindowManager windowManager;
    Window window;
    /**
     * The activity window's own attributes object. show and the dismiss listener both change its
     * alpha and push it back with setAttributes, so they must share this one instance.
     */
    WindowManager.LayoutParams params;
    private Resources resources;


    public BottomPopView(Activity context, View anchor) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.anchor = anchor;
        windowManager = context.getWindowManager();
        window = context.getWindow();
        resources = mContext.getResources();
        params = context.getWindow().getAttributes();
        // init must run after the assignments above, because it reads mInflater, params and
        // mContext.
        init();
    }

    public void init() {
        // Inflated with no parent, because the PopupWindow hosts the root rather than a ViewGroup.
        View root = mInflater.inflate(R.layout.bottom_pop_layout, null);
        params.dimAmount = 0.5f;
        mTvBottom = (TextView) root.findViewById(R.id.item_popupwindows_Photo);
        mTvTop = (TextView) root.findViewById(R.id.item_popupwindows_camera);
        mTvCancel = (TextView) root.findViewById(R.id.item_popupwindows_cancel);

        // The action rows only forward to the abstract hooks and do not close the popup, so a
        // subclass calls dismiss itself when it needs to.
        mTvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopButtonClick();
            }
        });
        mTvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottomButtonClick();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        WindowManager wm = ((Activity) mContext).getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        mPopupWindow = new PopupWindow(root, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on every dismissal, whether from the cancel row, an outside tap or the back key,
        // and undoes the 0.5 alpha that show applied.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {


            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });

        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        // Focusable, so the popup receives key events and the back key closes it instead of
        // reaching the activity.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.bottom_pop_style);
    }

    public void show() {
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The popup is shown first and the window is then dimmed to half opacity; the dismiss
        // listener restores it to 1.
        params.alpha = 0.5f;
        window.setAttributes(params);
    }

    public void setTopText(String s) {
        mTvTop.setText(s);
    }

    public void setTopText(int s) {
        mTvTop.setText(s);
    }

    public void setBottomText(String s) {
        mTvBottom.setText(s);
    }

    public void setBottomText(int s) {
        mTvBottom.setText(s);
    }

    public abstract void onTopButtonClick();

    public abstract void onBottomButtonClick();

    /**
     * Does nothing when the popup is not showing, so repeated calls from the cancel row or a
     * subclass are harmless.
     */
    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
