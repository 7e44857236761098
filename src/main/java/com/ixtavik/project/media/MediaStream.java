/*
 * Base for a pipeline that can be started and stopped.
 */
package com.ixtavik.project.media;

public abstract class MediaStream {

    protected MediaStream() {
    }

    public abstract boolean start();

    public abstract void stop();

}
