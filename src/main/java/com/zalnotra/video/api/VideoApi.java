/*
 * Deprecated contract for opening a floating video window from an Activity, hearing its close and
 * minimize events, and tearing the window down.
 */
package com.zalnotra.video.api;

import android.app.Activity;

@Deprecated
public interface VideoApi {
    /**
     * 视频窗口状态监听
     */
    interface OnVideoWindowListener {
        /**
         * 关闭视频窗口
         */
        void onClose();

        /**
         * 最小化视频窗口
         */
        void onFloatWindow();
    }

    /**
     * 启动视频窗口
     *
     * @param activity 当前窗口
     */
    void startVideoRoomWindowViewById(Activity activity);

    /**
     * 设置视频窗口监听
     */
    void setOnVideoWindowListener(OnVideoWindowListener l);

    /**
     * 释放对象
     */
    void release();

    /**
     * 关闭小窗视频
     */
    void close();
}
