/*
 * Receives render discovery and loss, capture stop, control session failure and full-screen status
 * from BJCastSender.
 */
package com.ixtavik.project.sender;

public interface BJCastSenderListener {
    void onDiscoverRender(BJCastRender render);
    void onLostRender(BJCastRender render);

    void onCaptureStop();

    void onCreateCtrlSessionFailed(int errCode);

    void onNotifyFullScreenStatus(int full);
}
