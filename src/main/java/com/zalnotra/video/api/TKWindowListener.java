/*
 * Callback that TKWindowService calls once notification id 2 arrives.
 */
package com.zalnotra.video.api;

public interface TKWindowListener {
    /**
     * 关闭视频窗口
     */
    void close();
}
