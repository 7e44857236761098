// Stand-in for the live classroom SDK's client version check (com.classroomsdk.tools).
package com.classroomsdk.tools;

import com.talkcloud.room.RoomUser;

public class VersionJudgeUtil {

    /**
     * True when the user's client reports at least the given major version, or reports none; false
     * for an older client.
     */
    public static boolean versionTip(RoomUser user, String minVersion) {
        if (user == null || user.properties == null) {
            return true;
        }
        Object version = user.properties.get("version");
        if (version == null) {
            return true;
        }
        try {
            String have = String.valueOf(version).trim();
            int dot = have.indexOf('.');
            int major = Integer.parseInt(dot < 0 ? have : have.substring(0, dot));
            return major >= Integer.parseInt(minVersion.trim());
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
