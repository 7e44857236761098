// Stand-in for the live classroom SDK's room engine (com.talkcloud.room); no room server can be reached, so every join fails and nothing is ever connected.
package com.talkcloud.room;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

import java.util.HashMap;
import java.util.Map;

public class TKRoomManager {

    /** The room server could not be reached. */
    public static final int ERR_SERVER_UNREACHABLE = 10001;
    /** The call needs a joined room. */
    public static final int ERR_NOT_CONNECTED = 10002;
    public static final int OK = 0;

    private static final TKRoomManager instance = new TKRoomManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RoomUser mySelf = new RoomUser();
    private final Map<String, RoomUser> users = new HashMap<>();
    private Application application;
    private String appKey;
    private TKRoomManagerObserver observer;
    private boolean connected;
    private Runnable pendingJoin;

    public static TKRoomManager getInstance() {
        return instance;
    }

    public static void init(Application context, String appKey, HashMap<String, Object> params) {
        instance.application = context;
        instance.appKey = appKey;
    }

    public void registerRoomObserver(TKRoomManagerObserver observer) {
        this.observer = observer;
    }

    /**
     * Starts joining; the local user takes the given id, name and role. No room server is
     * reachable, so the observer is told onError(ERR_SERVER_UNREACHABLE) on the main thread.
     */
    public int joinRoom(String host, int port, String nickName, String peerId, int role, Map<String, Object> params) {
        mySelf.peerId = peerId == null ? "" : peerId;
        mySelf.nickName = nickName == null ? "" : nickName;
        mySelf.role = role;
        failLater("room server " + host + ":" + port + " not reachable");
        return OK;
    }

    /** Starts joining a recorded room; fails like joinRoom, no playback server being reachable. */
    public int joinPlayBackRoom(String host, int port, String nickName, Map<String, Object> params) {
        mySelf.nickName = nickName == null ? "" : nickName;
        failLater("playback server " + host + ":" + port + " not reachable");
        return OK;
    }

    private void failLater(final String message) {
        if (pendingJoin != null) {
            mainHandler.removeCallbacks(pendingJoin);
        }
        pendingJoin = new Runnable() {
            @Override
            public void run() {
                pendingJoin = null;
                if (observer != null) {
                    observer.onError(ERR_SERVER_UNREACHABLE, message);
                }
            }
        };
        mainHandler.post(pendingJoin);
    }

    /** Cancels a join still under way; outside a room there is nothing to leave. */
    public int leaveRoom() {
        if (pendingJoin != null) {
            mainHandler.removeCallbacks(pendingJoin);
            pendingJoin = null;
        }
        if (!connected) {
            return ERR_NOT_CONNECTED;
        }
        connected = false;
        users.clear();
        if (observer != null) {
            observer.onRoomLeaved();
        }
        return OK;
    }

    public RoomUser getMySelf() {
        return mySelf;
    }

    public RoomUser getUser(String peerId) {
        return users.get(peerId);
    }

    /** Users in the room other than the local one; empty outside a room. */
    public Map<String, RoomUser> getUsers() {
        return users;
    }

    /** The room's settings as the server sends them; null outside a room. */
    public JSONObject getRoomProperties() {
        return null;
    }

    public int playVideo(String peerId, SurfaceViewRenderer renderer, RendererCommon.ScalingType scalingType) {
        return connected ? OK : ERR_NOT_CONNECTED;
    }

    public int unPlayVideo(String peerId) {
        return connected ? OK : ERR_NOT_CONNECTED;
    }

    public int changeUserProperty(String peerId, String toWho, String key, Object value) {
        return connected ? OK : ERR_NOT_CONNECTED;
    }

    public int setVideoProfile(int width, int height) {
        return connected ? OK : ERR_NOT_CONNECTED;
    }
}
