// Stand-in for the live classroom SDK's room settings (com.classroomsdk.common), read from the joined room's properties.
package com.classroomsdk.common;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

public class RoomControler {

    /** Whether the assistant may be put on stage; false outside a room. */
    public static boolean isShowAssistantAV() {
        JSONObject properties = TKRoomManager.getInstance().getRoomProperties();
        return properties != null && properties.optBoolean("showassistantav", false);
    }
}
