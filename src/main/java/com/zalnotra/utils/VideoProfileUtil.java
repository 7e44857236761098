package com.zalnotra.utils;

import com.talkcloud.room.TKRoomManager;
import com.zalnotra.room.RoomInfo;

public class VideoProfileUtil {

    /** Puts the own camera back to the room's video size, e.g. after a layout change. */
    public static void setSelfVideoChangeDefult() {
        TKRoomManager.getInstance().setVideoProfile(RoomInfo.getInstance().getVideoWidth(),
                RoomInfo.getInstance().getVideoHeight());
    }
}
