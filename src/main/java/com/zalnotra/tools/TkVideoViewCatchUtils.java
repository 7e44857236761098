package com.zalnotra.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.tkwebrtc.SurfaceViewRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one video renderer per peer so a peer's view is reused when the layout changes, while the room
 * screen whose context made it lives.
 */
public class TkVideoViewCatchUtils {

    private static TkVideoViewCatchUtils mInstance;

    private final Map<String, SurfaceViewRenderer> renderers = new HashMap<>();

    public static synchronized TkVideoViewCatchUtils getmInstance() {
        if (mInstance == null) {
            mInstance = new TkVideoViewCatchUtils();
        }
        return mInstance;
    }

    public void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The peer's renderer, created on first use with RelativeLayout params. */
    public SurfaceViewRenderer getRenderer(Context context, String peerId) {
        SurfaceViewRenderer renderer = renderers.get(peerId);
        if (renderer == null) {
            renderer = new SurfaceViewRenderer(context);
            renderer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            renderers.put(peerId, renderer);
        }
        return renderer;
    }

    /** Drops the renderers when the room screen whose context made them is destroyed; the next screen makes its own. */
    public void clear() {
        renderers.clear();
    }
}
