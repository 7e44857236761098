/*
 * A frame with the renderer filling it and a close icon in its top end corner. The icon and a tap
 * anywhere on the frame share one click handler, which calls the stored listener's onClose. The
 * listener uses a custom interface, so the class's own setOnClickListener overload stores it and
 * does not replace the frame's View listener.
 */
package com.zalnotra.video.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalnotra.R;

import org.tkwebrtc.SurfaceViewRenderer;

/**
 * The floating window's content: a video with a close button in its top right corner; a tap on
 * the window or its close button closes it.
 */
public class VideoWindowView extends FrameLayout {

    public interface OnClickListener {
        void onClose();
    }

    private final SurfaceViewRenderer renderer;
    private OnClickListener listener;

    public VideoWindowView(Context context) {
        super(context);
        setId(R.id.tk_float_video);
        renderer = new SurfaceViewRenderer(context);
        // The renderer is added first, so the close icon, added later, is drawn above it.
        addView(renderer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        View.OnClickListener onClose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set do nothing.
                if (listener != null) {
                    listener.onClose();
                }
            }
        };
        close.setOnClickListener(onClose);
        // The super call sets the frame's View listener, which this class's custom-interface
        // overload does not replace.
        super.setOnClickListener(onClose);
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public SurfaceViewRenderer getRenderer() {
        return renderer;
    }

    /**
     * This overload only stores the close listener; View's own click listener stays set to the
     * shared handler.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
