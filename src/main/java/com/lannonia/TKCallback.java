/*
 * Reacts to notifications with id 6, which LannoNia registers only while in a room. When the first
 * argument is a RoomUser with role 0, it makes the room manager leave the room. Any other user is
 * only logged by peerId.
 */
package com.lannonia;

import android.util.Log;

import com.classroomsdk.utils.NotificationCenter;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

public class TKCallback implements NotificationCenter.NotificationCenterDelegate {

    @Override
    public void didReceivedNotification(int i, Object... objects) {
        Log.d("zzy2","didReceivedNotification  i=i, objects="+objects);
        // 6: a user left the room
        if (6 == i){
            // A notification with no arguments is ignored instead of indexing an empty array.
            if (objects.length > 0) {
                RoomUser user = (RoomUser) objects[0];
                // role 0 is the teacher
                if (user.role == 0) {
                    Log.d("zzy2","teacher leave");
                    TKRoomManager.getInstance().leaveRoom();
                }else {
                    Log.d("zzy2","student "+user.peerId+" leave");
                }
            }
        }
    }
}
