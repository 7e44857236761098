package com.zalnotra.interfaces;

/**
 * Room events RoomClient reports to the host app (see LannoNia.init).
 */
public interface MeetingNotify {

    void onWarning(int code);

    void onCameraDidOpenError();

    void onClassDismiss();

    void onClassBegin();

    void onKickOut(int reason, String des);

    void onEnterRoomFailed(int reason, String des);

    void onLeftRoomComplete();

    void joinRoomComplete();
}
