// Stand-in for yhao FloatWindow: one app-wide view in an overlay window, draggable, hidden in filtered screens; needs the draw-over-apps permission.
package com.yhao.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Keeps at most one floating view for the whole app, built through B, added to an overlay window
 * on show and removed on hide, dismiss or a filtered activity; the library keys each window by a
 * tag so that several can exist at once.
 */
public class FloatWindow {
    private static Window instance;

    private FloatWindow() {
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static IFloatWindow get() {
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    public static class B {
        final Context context;
        View view;
        int x;
        int y;
        /**
         * desktopShow is stored but never read, so the view stays over other apps after this app
         * leaves the front; in the library, without setDesktopShow(true) the view is hidden while
         * the app is in the background.
         */
        boolean desktopShow;
        int moveType;
        ViewStateListener viewStateListener;
        PermissionListener permissionListener;
        boolean showInFiltered = true;
        final Set<Class<?>> filter = new HashSet<>();

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setDesktopShow(boolean show) {
            this.desktopShow = show;
            return this;
        }

        /** 1 fixed, 2 and above draggable. */
        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setViewStateListener(ViewStateListener listener) {
            this.viewStateListener = listener;
            return this;
        }

        public B setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        /** show=false hides the window while one of these activities is in front. */
        public B setFilter(boolean show, Class<?>... activities) {
            this.showInFiltered = show;
            this.filter.addAll(Arrays.asList(activities));
            return this;
        }

        public void build() {
            // A second build while a window exists, or a build with no view, is silently dropped
            // here, where the library throws.
            if (instance != null || view == null) return;
            instance = new Window(this);
        }
    }

    private static class Window implements IFloatWindow, Application.ActivityLifecycleCallbacks {
        private final B b;
        private final WindowManager wm;
        private final WindowManager.LayoutParams params;
        private boolean wanted;
        private boolean added;
        private boolean filtered;

        Window(B b) {
            this.b = b;
            this.wm = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = b.x;
            params.y = b.y;
            if (b.moveType > 1) {
                b.view.setOnTouchListener(new View.OnTouchListener() {
                    float downX, downY, startX, startY;
                    boolean moved;

                    @Override
                    public boolean onTouch(View v, MotionEvent e) {
                        switch (e.getActionMasked()) {
                            case MotionEvent.ACTION_DOWN:
                                downX = e.getRawX();
                                downY = e.getRawY();
                                startX = params.x;
                                startY = params.y;
                                moved = false;
                                break;
                            case MotionEvent.ACTION_MOVE:
                                float dx = e.getRawX() - downX, dy = e.getRawY() - downY;
                                if (Math.abs(dx) + Math.abs(dy) > 10) moved = true;
                                params.x = (int) (startX + dx);
                                params.y = (int) (startY + dy);
                                relayout();
                                if (b.viewStateListener != null) b.viewStateListener.onPositionUpdate(params.x, params.y);
                                break;
                            case MotionEvent.ACTION_UP:
                                if (!moved) v.performClick();
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });
            }
            if (b.context instanceof Application) {
                ((Application) b.context).registerActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void show() {
            wanted = true;
            apply();
        }

        @Override
        public void hide() {
            wanted = false;
            apply();
        }

        @Override
        public void updateX(int x) {
            params.x = x;
            relayout();
        }

        @Override
        public void updateY(int y) {
            params.y = y;
            relayout();
        }

        void dismiss() {
            wanted = false;
            apply();
            if (b.context instanceof Application) {
                ((Application) b.context).unregisterActivityLifecycleCallbacks(this);
            }
            if (b.viewStateListener != null) b.viewStateListener.onDismiss();
        }

        private void apply() {
            boolean visible = wanted && !filtered;
            if (visible && !added) {
                // A missing overlay permission only reports onFail here; the library opens its own
                // screen to ask the user for it.
                if (!Settings.canDrawOverlays(b.context)) {
                    if (b.permissionListener != null) b.permissionListener.onFail();
                    return;
                }
                wm.addView(b.view, params);
                added = true;
                if (b.permissionListener != null) b.permissionListener.onSuccess();
                if (b.viewStateListener != null) b.viewStateListener.onShow();
            } else if (!visible && added) {
                wm.removeView(b.view);
                added = false;
                if (b.viewStateListener != null) b.viewStateListener.onHide();
            }
        }

        private void relayout() {
            if (added) wm.updateViewLayout(b.view, params);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            filtered = !b.showInFiltered && b.filter.contains(activity.getClass());
            apply();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
