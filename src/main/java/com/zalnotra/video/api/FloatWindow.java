package com.zalnotra.video.api;

/**
 * What the classroom hands over when it goes to the floating window ("listen while doing"): the
 * teacher whose video is shown there and that video's size.
 */
public class FloatWindow {

    public interface OnFloatWindowListener {
        void onStartFloatWindow();
    }

    private static FloatWindow mInstance;

    private String teacherPeerId;
    private int videoWidth;
    private int videoHeight;
    private OnFloatWindowListener listener;

    public static synchronized FloatWindow getInstance() {
        if (mInstance == null) {
            mInstance = new FloatWindow();
        }
        return mInstance;
    }

    public String getTeacherPeerId() {
        return teacherPeerId;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /** The classroom goes to the small window with the teacher's video (null: no teacher) at this size. */
    public void startFloatWindow(String teacherPeerId, int videoWidth, int videoHeight) {
        this.teacherPeerId = teacherPeerId;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        if (listener != null) {
            listener.onStartFloatWindow();
        }
    }

    public void setListener(OnFloatWindowListener listener) {
        this.listener = listener;
    }
}
