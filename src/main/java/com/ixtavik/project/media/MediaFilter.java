/*
 * Base for media filters chained source to sink, keeping weak references to the owning stream and
 * its neighbours. start() calls onStart until it succeeds and then caches true in isStarted.
 * stop() always calls onStop and leaves isStarted unchanged.
 */
package com.ixtavik.project.media;

import java.lang.ref.WeakReference;

public abstract class MediaFilter {
    protected WeakReference<MediaStream> mediaSession = null;
    protected WeakReference<MediaFilter> mediaSink = null;
    protected WeakReference<MediaFilter> mediaSource = null;
    protected boolean isStarted = false;

    protected MediaFilter(MediaStream mediaSession) {
        this.mediaSession = new WeakReference<MediaStream>(mediaSession);
    }

    public abstract boolean onStart();

    public abstract void onStop();

    public MediaFilter getMediaSource() {
        return mediaSource.get();
    }

    public MediaFilter getMediaSink() {
        return mediaSink.get();
    }

    public boolean start() {
        if (!isStarted) {
            isStarted = onStart();
        }

        return isStarted;
    }

    public void stop() {
        onStop();
    }

    /**
     * Links both ways: the sink's source becomes this filter.
     */
    public void setSink(MediaFilter sink) {
        this.mediaSink = new WeakReference<MediaFilter>(sink);
        sink.setSource(this);
    }

    public void setSource(MediaFilter source) {
        this.mediaSource = new WeakReference<MediaFilter>(source);
    }

    public abstract int onMedia(byte[] data, int size, int type, long ts);

    public abstract String getName();

}
