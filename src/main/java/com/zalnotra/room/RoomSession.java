package com.zalnotra.room;

import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the current class: whether it has begun, the room's media mode and who is on stage.
 */
public class RoomSession {

    private static RoomSession mInstance;

    public static boolean isClassBegin = false;
    public static boolean isOnliyAudioRoom = false;
    /** Users publishing audio and/or video, filled by getUserPublishStateList. */
    public static List<RoomUser> publishState = new ArrayList<>();
    /** Users whose video is shown, in display order. */
    public static List<RoomUser> playingList = new ArrayList<>();

    public static synchronized RoomSession getInstance() {
        if (mInstance == null) {
            mInstance = new RoomSession();
        }
        return mInstance;
    }

    /** Forgets the class state, e.g. after leaving the room. */
    public void resetInstance() {
        isClassBegin = false;
        isOnliyAudioRoom = false;
        publishState.clear();
        playingList.clear();
    }

    /** Refills publishState with the room's users (self included) that publish audio or video. */
    public void getUserPublishStateList() {
        publishState.clear();
        RoomUser mySelf = TKRoomManager.getInstance().getMySelf();
        if (mySelf != null && isPublishing(mySelf)) {
            publishState.add(mySelf);
        }
        for (RoomUser user : TKRoomManager.getInstance().getUsers().values()) {
            if (user != mySelf && isPublishing(user)) {
                publishState.add(user);
            }
        }
    }

    private static boolean isPublishing(RoomUser user) {
        return user.publishState > 0 && user.publishState < 4;
    }
}
