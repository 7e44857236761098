// Stand-in for the live classroom SDK's room user (com.talkcloud.room).
package com.talkcloud.room;

import java.util.HashMap;
import java.util.Map;

public class RoomUser {

    public String peerId = "";
    public String nickName = "";
    /** 0 teacher, 1 assistant, 2 student, 4 patrol; -1 while no role is known. */
    public int role = -1;
    /** 0 none, 1 audio, 2 video, 3 audio and video, 4 drawing only. */
    public int publishState = 0;
    public boolean disableaudio;
    public boolean disablevideo;
    public Map<String, Object> properties = new HashMap<>();

    public int getPublishState() {
        return publishState;
    }
}
