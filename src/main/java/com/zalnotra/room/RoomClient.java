package com.zalnotra.room;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.classroomsdk.utils.NotificationCenter;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import com.talkcloud.room.TKRoomManagerObserver;
import com.zalnotra.interfaces.JoinmeetingCallBack;
import com.zalnotra.interfaces.MeetingNotify;
import com.zalnotra.ui.activity.LargeClassRoomActivity;
import com.zalnotra.ui.activity.OneToManyActivity;
import com.zalnotra.ui.activity.OneToOneActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins live and recorded rooms through TKRoomManager and passes the room's answers on to the
 * registered MeetingNotify / JoinmeetingCallBack and, as notifications, to NotificationCenter.
 */
public class RoomClient implements TKRoomManagerObserver {

    /** NotificationCenter id: this client has left the room. */
    public static final int ROOM_LEAVED = 2;
    /** NotificationCenter id: a user has left the room; the argument is the RoomUser. */
    public static final int USER_LEAVED = 6;

    private static volatile RoomClient mInstance;

    /** Room types: the room screen opened for each (any other type opens OneToManyActivity). */
    public static final int ROOM_TYPE_ONE_TO_ONE = 0;
    public static final int ROOM_TYPE_LARGE_CLASS = 10;

    private MeetingNotify meetingNotify;
    private JoinmeetingCallBack joinmeetingCallBack;
    /** The screen that asked to join; the room screen is started from it. */
    private Activity activity;
    private Map<String, Object> params;
    /** The room joined is a recording: it is no live class to the host app. */
    private boolean playback;

    public static RoomClient getInstance() {
        if (mInstance == null) {
            synchronized (RoomClient.class) {
                if (mInstance == null) {
                    mInstance = new RoomClient();
                }
            }
        }
        return mInstance;
    }

    public void regiestInterface(MeetingNotify notify, JoinmeetingCallBack callBack) {
        this.meetingNotify = notify;
        this.joinmeetingCallBack = callBack;
    }

    /**
     * params: host, port, serial, userid, userrole, nickname, password, clientType, isFloatWindow.
     */
    public void joinRoom(Activity activity, Map<String, Object> params) {
        this.activity = activity;
        this.params = params;
        this.playback = false;
        RoomSession.getInstance().resetInstance();
        TKRoomManager.getInstance().registerRoomObserver(this);
        TKRoomManager.getInstance().joinRoom(getString(params, "host"), getInt(params, "port", 80),
                getString(params, "nickname"), getString(params, "userid"), getInt(params, "userrole", 2), params);
    }

    /**
     * params: host, port, nickname, path, recordpath, recordtitle, domain.
     */
    public void joinPlayBackRoom(Activity activity, Map<String, Object> params) {
        this.activity = activity;
        this.playback = true;
        TKRoomManager.getInstance().registerRoomObserver(this);
        TKRoomManager.getInstance().joinPlayBackRoom(getString(params, "host"), getInt(params, "port", 443),
                getString(params, "nickname"), params);
    }

    /**
     * Plays the recording at the given path (a cloud record path).
     */
    public void joinPlayMp4Back(Activity activity, String path) {
        Map<String, Object> params = new HashMap<>();
        params.put("path", path);
        this.activity = activity;
        this.playback = true;
        TKRoomManager.getInstance().registerRoomObserver(this);
        TKRoomManager.getInstance().joinPlayBackRoom(null, 443, null, params);
    }

    /** A parameter of the last live room joined, as text (null when absent). */
    public String getParam(String key) {
        return getString(params, key);
    }

    private static String getString(Map<String, Object> params, String key) {
        Object value = params == null ? null : params.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static int getInt(Map<String, Object> params, String key, int def) {
        String value = getString(params, key);
        if (TextUtils.isEmpty(value)) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    @Override
    public void onRoomJoined() {
        RoomInfo.getInstance().setRoomInformation(TKRoomManager.getInstance().getRoomProperties());
        if (meetingNotify != null && !playback) {
            meetingNotify.joinRoomComplete();
        }
        int type = RoomInfo.getInstance().getRoomType();
        Class<? extends Activity> screen = type == ROOM_TYPE_ONE_TO_ONE ? OneToOneActivity.class
                : type == ROOM_TYPE_LARGE_CLASS ? LargeClassRoomActivity.class : OneToManyActivity.class;
        if (activity != null) {
            activity.startActivity(new Intent(activity, screen));
        }
    }

    @Override
    public void onRoomLeaved() {
        RoomSession.getInstance().resetInstance();
        NotificationCenter.getInstance().postNotificationName(ROOM_LEAVED);
        if (meetingNotify != null) {
            meetingNotify.onLeftRoomComplete();
        }
    }

    @Override
    public void onRoomUserLeaved(RoomUser user) {
        NotificationCenter.getInstance().postNotificationName(USER_LEAVED, user);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (joinmeetingCallBack != null) {
            joinmeetingCallBack.callBack(errorCode);
        }
        if (meetingNotify != null) {
            meetingNotify.onEnterRoomFailed(errorCode, errorMsg);
        }
    }
}
