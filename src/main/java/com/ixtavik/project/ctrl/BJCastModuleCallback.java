/*
 * Receives what BJCastModule forwards: channel open and close requests, render discovery,
 * control-session failures, keyframe requests and full-screen status.
 */
package com.ixtavik.project.ctrl;

public interface BJCastModuleCallback {

    int onOpenMediaChannel(String ip, int dataType, int port);

    int onOpenMediaChannel(String ip);

    void onCloseMediaChannel();

    void onDiscoverRender(String userName, int version, String ip, int port);

    void onCreateCtrlSessionFailed(int errCode);

    void onReqIFrame();

    void onNotifyFullScreenStatus(int bFullScreen);
}
