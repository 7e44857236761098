// Stand-in for the screen-casting sender SDK's fixed-rate EGL renderer (com.ixtavik.project.media.glec): frames go straight to the encoder surface, and the render loop only paces the callbacks.
package com.ixtavik.project.media.glec;

import android.view.Surface;

public class EGLRender {

    public interface onFrameCallBack {
        void onUpdate();
    }

    private final Surface surface;
    private final long frameIntervalMs;
    private onFrameCallBack callBack;

    public EGLRender(Surface surface, int width, int height, int fps) {
        this.surface = surface;
        this.frameIntervalMs = fps > 0 ? 1000L / fps : 1000L / 30;
    }

    /** The surface the screen is drawn into: here the encoder's own input surface. */
    public Surface getDecodeSurface() {
        return surface;
    }

    public void setCallBack(onFrameCallBack callBack) {
        this.callBack = callBack;
    }

    long getFrameIntervalMs() {
        return frameIntervalMs;
    }

    /** One frame period has passed. */
    void frame() {
        if (callBack != null) {
            callBack.onUpdate();
        }
    }
}
