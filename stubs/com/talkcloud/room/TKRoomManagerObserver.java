// Stand-in for the live classroom SDK's room event listener (com.talkcloud.room).
package com.talkcloud.room;

public interface TKRoomManagerObserver {

    void onRoomJoined();

    void onRoomLeaved();

    void onRoomUserLeaved(RoomUser user);

    void onError(int errorCode, String errorMsg);
}
