package com.zalnotra.room;

import com.talkcloud.room.TKRoomManager;

import org.json.JSONObject;

/**
 * Classroom UI switches, read from the joined room's properties; all are off outside a room.
 */
public class RoomControler {

    private static boolean flag(String key) {
        JSONObject properties = TKRoomManager.getInstance().getRoomProperties();
        return properties != null && properties.optBoolean(key, false);
    }

    /** Whether the chat list is shown next to the live video. */
    public static boolean isShowImList() {
        return flag("showimlist");
    }

    /** Whether student videos are ordered by peer id. */
    public static boolean isStudentVideoSequence() {
        return flag("studentvideosequence");
    }

    /** Whether students may upload images to the course. */
    public static boolean isShowUploadImageCourse() {
        return flag("showuploadimagecourse");
    }
}
