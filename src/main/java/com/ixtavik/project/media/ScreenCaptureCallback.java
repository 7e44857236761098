/*
 * Receives encoded H.264 frames with microsecond timestamps and the end-of-capture notice.
 */
package com.ixtavik.project.media;

public interface ScreenCaptureCallback {
   void onVideoCaptured(byte[] buf, int bufSize, long timestamp);
   void onCaptureStop();
}
