/*
 * Picks one screen capture filter and passes start, stop and key-frame requests to it. Fixed-fps
 * mode, or a display refresh rate above 60.1 Hz, selects GLScreenCapture. Any other case selects
 * ScreenCapture with the requested frame rate.
 */
package com.ixtavik.project.media;

import android.media.projection.MediaProjection;
import android.util.Log;

import com.ixtavik.project.sender.BJCastSender;

public class ScreenCapPipeline extends MediaStream
{
    private final static String TAG = ScreenCapPipeline.class.getSimpleName();

    private MediaFilter screenCapture = null;

    public ScreenCapPipeline(int width, int height, int bitRate, int frameRate, int dpi, MediaProjection mediaProjection, int gop,  ScreenCaptureCallback callback) {

        if (BJCastSender.getInstance().getFpsMode() == 1) {
            Log.i(TAG, "fps ctrl mode:" + "BJCAST_FPS_FIXED_FRAMERATE");
            // The caller's frameRate is passed through, so a value of zero or less makes
            // GLScreenCapture use its codec-callback path.
            screenCapture = new GLScreenCapture(this, width, height, bitRate, frameRate, dpi, mediaProjection, gop, callback);
        } else {
            float refreshRate  = BJCastSender.getInstance().getSysRefreshRate();
            Log.i(TAG, "refreshRate:" + refreshRate);
            Log.i(TAG, "fps ctrl mode " + "BJCAST_FPS_AUTO_FRAMERATE");
            // Displays above 60.1 Hz, such as 90 or 120 Hz, are paced to 60 fps through EGL. A 60
            // Hz display stays on ScreenCapture.
            if (refreshRate > 60.1F) {
                int fixed_framerate = 60;
                Log.i(TAG, " use fix_framerate:" + fixed_framerate);
                screenCapture = new GLScreenCapture(this, width, height, bitRate, fixed_framerate, dpi, mediaProjection, gop, callback);
            } else {
                screenCapture = new ScreenCapture(this, width, height, bitRate, frameRate, dpi, mediaProjection, gop, callback);
            }

        }

    }

    /**
     * Casts to whichever concrete filter was built, since MediaFilter has no key-frame request.
     */
    public void reqIFrame() {
        if (screenCapture instanceof ScreenCapture) {
            ScreenCapture screenCapture1 = (ScreenCapture) screenCapture;
            screenCapture1.reqIFrame();
        } else if (screenCapture instanceof GLScreenCapture) {
            GLScreenCapture capture = (GLScreenCapture) screenCapture;
            capture.reqIFrame();
        }
    }

    @Override
    public boolean start() {
        return this.screenCapture.start();
    }

    @Override
    public void stop() {
        this.screenCapture.stop();
        // The filter is dropped after stopping, so this pipeline cannot be started again.
        this.screenCapture = null;
    }
}
