// Stand-in for the screen-casting sender SDK's capture session (com.ixtavik.project.sender): runs a ScreenCapPipeline with BJCastSender's settings.
package com.ixtavik.project.sender;

import android.content.res.Resources;
import android.media.projection.MediaProjection;

import com.ixtavik.project.media.ScreenCapPipeline;
import com.ixtavik.project.media.ScreenCaptureCallback;

public class ScreenShareSession {

    private final MediaProjection mediaProjection;
    private final ScreenCaptureCallback callback;
    private ScreenCapPipeline pipeline;

    public ScreenShareSession(MediaProjection mediaProjection, ScreenCaptureCallback callback) {
        this.mediaProjection = mediaProjection;
        this.callback = callback;
    }

    /** Starts capturing and encoding the screen; encoded frames go to the callback. */
    public boolean start() {
        if (pipeline != null) {
            return true;
        }
        BJCastSender sender = BJCastSender.getInstance();
        pipeline = new ScreenCapPipeline(sender.getResolutionW(), sender.getResolutionH(), sender.getConfBitrate(),
                sender.getConfFps(), Resources.getSystem().getDisplayMetrics().densityDpi, mediaProjection,
                sender.getConfGop(), callback);
        return pipeline.start();
    }

    public void stop() {
        if (pipeline != null) {
            pipeline.stop();
            pipeline = null;
        }
    }

    public void reqIFrame() {
        if (pipeline != null) {
            pipeline.reqIFrame();
        }
    }
}
