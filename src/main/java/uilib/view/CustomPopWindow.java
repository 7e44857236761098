/*
 * Wraps a PopupWindow whose settings are collected by the nested builder and applied once in
 * build, which create calls. Until then mPopupWindow is null and both show methods do nothing.
 * When dimming is enabled, each show first lowers the alpha of the hosting activity's window and
 * adds the dim flag. The dismiss listener installed in build restores that window, and mDarkWindow
 * links the two steps.
 */
package uilib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made through {@link PopupWindowBuilder}.
 */
public class CustomPopWindow {

    /**
     * Alpha given to the activity window while the pop-up shows; restoreBackground sets it back to
     * 1.
     */
    private static final float DARK_ALPHA = 0.7f;

    private final Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    /**
     * -1 means no style was chosen, so build keeps the PopupWindow's default animation.
     */
    private int mAnimationStyle = -1;
    private boolean mClippingEnable = true;
    private boolean mBackgroundDark;
    private PopupWindow mPopupWindow;
    /**
     * Set by darken and cleared by restoreBackground, so a dismiss without dimming changes
     * nothing.
     */
    private Window mDarkWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            darken();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow != null) {
            darken();
            mPopupWindow.showAtLocation(parent, gravity, x, y);
        }
        return this;
    }

    /**
     * If the pop-up is showing, dismissing it triggers the listener from build, which undims the
     * activity.
     */
    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Does nothing unless dimming was enabled, or when the context leads to no Activity. The
     * window it finds is kept so the dismiss can undo exactly that window.
     */
    private void darken() {
        if (!mBackgroundDark) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity != null) {
            mDarkWindow = activity.getWindow();
            WindowManager.LayoutParams params = mDarkWindow.getAttributes();
            params.alpha = DARK_ALPHA;
            mDarkWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Setting the edited attributes back is what applies the new alpha to the window.
            mDarkWindow.setAttributes(params);
        }
    }

    private void restoreBackground() {
        if (mDarkWindow != null) {
            WindowManager.LayoutParams params = mDarkWindow.getAttributes();
            params.alpha = 1.0f;
            mDarkWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mDarkWindow.setAttributes(params);
            mDarkWindow = null;
        }
    }

    /**
     * Walks getBaseContext through ContextWrapper layers until one is an Activity; reaching a
     * context that is not a wrapper returns null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private CustomPopWindow build() {
        // Focusability is fixed here through the constructor; the other settings are applied by
        // setters afterwards.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, mFocusable);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setClippingEnabled(mClippingEnable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // A background is needed for outside touches to dismiss the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Whatever closes the pop-up, this listener restores the window that darken changed.
        mPopupWindow.setOnDismissListener(this::restoreBackground);
        return this;
    }

    public static class PopupWindowBuilder {
        /**
         * All setters write into this one instance; nothing reaches a PopupWindow until create.
         */
        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mCustomPopWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mCustomPopWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setClippingEnable(boolean enable) {
            mCustomPopWindow.mClippingEnable = enable;
            return this;
        }

        /**
         * Dims the activity behind the pop-up while it shows.
         */
        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mBackgroundDark = isDark;
            return this;
        }

        public CustomPopWindow create() {
            // Returns the same instance the setters filled, now holding its PopupWindow.
            return mCustomPopWindow.build();
        }
    }
}
