/*
 * Keeps one VideoWindowView and the peer it plays. addWindowView creates the view or detaches it,
 * then attaches it over other apps at the top end corner. playVideo and setOnClickListener act
 * only once a view exists. removeWindowView stops the peer's video, detaches the view and forgets
 * it, so the next add builds a fresh one.
 */
package com.zalnotra.video.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import com.talkcloud.room.TKRoomManager;

import org.tkwebrtc.RendererCommon;

/**
 * Shows a VideoWindowView as a window over other apps and plays a peer's video in it.
 */
public class FloatWindowManager {

    private VideoWindowView windowView;
    private String playingPeerId;

    public void addWindowView(Context context, int width, int height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            // windowView stays as it was, so on a first call playVideo and setOnClickListener do
            // nothing.
            return; // drawing over other apps is not allowed: no window
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowView == null) {
            // The application context keeps the long-lived window from holding the calling screen.
            windowView = new VideoWindowView(context.getApplicationContext());
        } else if (windowView.getParent() != null) {
            // An attached view is detached first, since adding a view that is already attached
            // throws.
            windowManager.removeView(windowView);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on; TYPE_PHONE is used
        // before that.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the app underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.TOP | Gravity.END;
        // Zero or negative sizes fall back to wrap content.
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(windowView, params);
    }

    public void playVideo(String peerId) {
        if (windowView == null) {
            return;
        }
        // Remembered so that removeWindowView can stop this video.
        playingPeerId = peerId;
        TKRoomManager.getInstance().playVideo(peerId, windowView.getRenderer(),
                RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
    }

    public void setOnClickListener(VideoWindowView.OnClickListener listener) {
        if (windowView != null) {
            windowView.setOnClickListener(listener);
        }
    }

    public void removeWindowView(Context context) {
        if (playingPeerId != null) {
            TKRoomManager.getInstance().unPlayVideo(playingPeerId);
            playingPeerId = null;
        }
        if (windowView != null && windowView.getParent() != null) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(windowView);
        }
        // Cleared even when the view was not attached, so the next add creates a new view.
        windowView = null;
    }
}
