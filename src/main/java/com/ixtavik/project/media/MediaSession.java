package com.ixtavik.project.media;

import com.ixtavik.project.ctrl.BJCastModule;

/**
 * MediaSession class.
 */
public class MediaSession {

    private long jniHandle = 0;

    /**
     * Marks the media session as created.
     * Must be called before send any media data
     *
     * @return result
     */
    public boolean create(MediaStreamInfo audioInfo, MediaStreamInfo videoInfo) {
        // No native session is made; the handle is set to 1, so create always returns true.
        jniHandle = 1;
        return  jniHandle != 0L;
    }


    public void send(byte[] data, int size, long ts) {

        // convert microseconds to the 90 kHz clock
        ts = ts * 9L / 100L;
        // Example: 33,334 µs becomes 33,334 * 9 / 100 = 3000 ticks, with the fraction truncated.
        BJCastModule.getInstance().sendVideo(data, size, ts);

    }



    /**
     * Send audio data. Audio is not forwarded; the data is ignored.
     */
    public void sendAudio(byte[] data, int size, long ts) {
    }


    /**
     * destroy media session.
     */
    public void destroy() {
        // Repeated calls leave the handle at 0.
        if (jniHandle != 0L) {
            jniHandle = 0;
        }
    }


}
