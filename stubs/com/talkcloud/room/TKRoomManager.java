// Stand-in for the live classroom SDK's room engine (com.talkcloud.room): a local room on this device, with the classroom server's part kept here: the type the school set up for each room (by its serial), the users of other devices in each room, and each room's live stream while its teacher is in it (on the streaming server, the backend stand-in named by the system property mooc.backend); a large class gives that stream (livertmp). A room's layout, and its type when the school set none, come from the join parameters, a playback room's record from the playback parameters; the room's events reach the observer on the main thread, as the SDK sends them.
package com.talkcloud.room;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tkwebrtc.RendererCommon;
import org.tkwebrtc.SurfaceViewRenderer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TKRoomManager {

    /** The call needs a joined room. */
    public static final int ERR_NOT_CONNECTED = 10002;
    public static final int OK = 0;

    private static final TKRoomManager instance = new TKRoomManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RoomUser mySelf = new RoomUser();
    private final Map<String, RoomUser> users = new HashMap<>();
    private Application application;
    private String appKey;
    private TKRoomManagerObserver observer;
    private boolean connected;
    private JSONObject properties;
    private Runnable pendingJoin;
    /** The classroom server: each room's type and the users of other devices in it, by serial. */
    private static final Map<String, Integer> roomTypes = new HashMap<>();
    private static final Map<String, Map<String, RoomUser>> others = new HashMap<>();
    private static int lastPeer;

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

    /** The school sets up the room with this serial as a room of this type (0 one-to-one, 3 one-to-many, 10 large class). */
    public static void setUpRoom(String serial, int roomType) {
        roomTypes.put(serial, roomType);
    }

    /**
     * A user of another device (role 0 teacher, 1 assistant, 2 student) joins the room; a teacher
     * publishes audio and video, which the server streams live. The local user finds them in the room (getUsers).
     */
    public static void otherUserJoins(final String serial, int role, String nickName) {
        final RoomUser user = new RoomUser();
        user.peerId = "peer-" + (++lastPeer);
        user.nickName = nickName;
        user.role = role;
        user.publishState = role == 0 ? 3 : 0;
        if (!others.containsKey(serial)) {
            others.put(serial, new HashMap<String, RoomUser>());
        }
        others.get(serial).put(nickName, user);
        if (role == 0) {
            stream("PUT", serial, nickName);
        }
        instance.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (instance.inRoom(serial)) {
                    instance.users.put(user.peerId, user);
                }
            }
        });
    }

    /** The user of another device with this name leaves the room; a local user in it is told (onRoomUserLeaved). A teacher's stream ends. */
    public static void otherUserLeaves(final String serial, String nickName) {
        final RoomUser user = others.containsKey(serial) ? others.get(serial).remove(nickName) : null;
        if (user == null) {
            return;
        }
        if (user.role == 0) {
            stream("DELETE", serial, null);
        }
        instance.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (instance.inRoom(serial) && instance.users.remove(user.peerId) != null && instance.observer != null) {
                    instance.observer.onRoomUserLeaved(user);
                }
            }
        });
    }

    /** The room's live stream on the streaming server; none without one. */
    private static String streamAddress(String serial) {
        String server = System.getProperty("mooc.backend");
        return server == null ? "" : "http://" + server + "/live/" + serial + ".flv";
    }

    /** The server starts the room's stream of the publisher (PUT, the publisher's name) or ends it (DELETE). */
    private static void stream(String method, String serial, String publisher) {
        String address = streamAddress(serial);
        if (address.isEmpty()) {
            return;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
            c.setRequestMethod(method);
            if (publisher != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(publisher.getBytes(StandardCharsets.UTF_8));
                }
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            // The streaming server can't be reached: the room has no stream.
        }
    }

    private static boolean teacherIn(String serial) {
        if (others.containsKey(serial)) {
            for (RoomUser user : others.get(serial).values()) {
                if (user.role == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean inRoom(String serial) {
        return connected && properties != null && serial.equals(properties.optString("serial"));
    }

    /**
     * Joins the local room as the given user; the room has the type the school set up for its
     * serial, else the parameters' (params "roomtype": 0
     * one-to-one, 3 one-to-many, 10 large class; 3 when absent) and the layout ("roomlayout", 1 when
     * absent) of the parameters; a large class whose teacher is in it has the teacher's live stream
     * ("livertmp"). A teacher (role 0) publishes audio and video. onRoomJoined follows on the main thread.
     */
    public int joinRoom(String host, int port, String nickName, String peerId, int role, Map<String, Object> params) {
        RoomUser user = new RoomUser();
        user.peerId = peerId == null ? "" : peerId;
        user.nickName = nickName == null ? "" : nickName;
        user.role = role;
        user.publishState = role == 0 ? 3 : 0;
        JSONObject room = new JSONObject();
        try {
            String serial = value(params, "serial", "");
            room.put("serial", serial);
            int type = roomTypes.containsKey(serial) ? roomTypes.get(serial) : Integer.parseInt(value(params, "roomtype", "3"));
            room.put("roomtype", type);
            room.put("roomlayout", Integer.parseInt(value(params, "roomlayout", "1")));
            room.put("livertmp", type == 10 && teacherIn(serial) ? streamAddress(serial) : "");
            room.put("maxvideo", 6);
        } catch (JSONException | NumberFormatException e) {
            return ERR_NOT_CONNECTED;
        }
        return join(user, room);
    }

    /**
     * Joins the recording of a room: its record list holds the record of the parameters
     * ("recordtitle", and "recordpath" or else "path").
     */
    public int joinPlayBackRoom(String host, int port, String nickName, Map<String, Object> params) {
        RoomUser user = new RoomUser();
        user.nickName = nickName == null ? "" : nickName;
        user.role = 2;
        JSONObject room = new JSONObject();
        try {
            String path = value(params, "recordpath", value(params, "path", ""));
            JSONObject record = new JSONObject().put("recordtitle", value(params, "recordtitle", path)).put("recordpath", path);
            room.put("roomtype", 10).put("roomlayout", 1).put("livertmp", "").put("playback", true)
                    .put("recordlist", new JSONArray().put(record));
        } catch (JSONException e) {
            return ERR_NOT_CONNECTED;
        }
        return join(user, room);
    }

    private static String value(Map<String, Object> params, String key, String def) {
        Object v = params == null ? null : params.get(key);
        return v == null ? def : String.valueOf(v);
    }

    private int join(RoomUser user, JSONObject room) {
        if (connected || pendingJoin != null) {
            return ERR_NOT_CONNECTED;
        }
        mySelf = user;
        pendingJoin = new Runnable() {
            @Override
            public void run() {
                pendingJoin = null;
                connected = true;
                properties = room;
                Map<String, RoomUser> present = others.get(room.optString("serial"));
                if (present != null) {
                    for (RoomUser other : present.values()) {
                        users.put(other.peerId, other);
                    }
                }
                if (observer != null) {
                    observer.onRoomJoined();
                }
            }
        };
        mainHandler.post(pendingJoin);
        return OK;
    }

    /** Leaves the room (or cancels a join under way); onRoomLeaved follows on the main thread. */
    public int leaveRoom() {
        if (pendingJoin != null) {
            mainHandler.removeCallbacks(pendingJoin);
            pendingJoin = null;
            return OK;
        }
        if (!connected) {
            return ERR_NOT_CONNECTED;
        }
        connected = false;
        users.clear();
        properties = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (observer != null) {
                    observer.onRoomLeaved();
                }
            }
        });
        return OK;
    }

    public RoomUser getMySelf() {
        return mySelf;
    }

    public RoomUser getUser(String peerId) {
        return mySelf.peerId.equals(peerId) ? mySelf : users.get(peerId);
    }

    /** Users in the room other than the local one. */
    public Map<String, RoomUser> getUsers() {
        return users;
    }

    /** The room's settings; null outside a room. */
    public JSONObject getRoomProperties() {
        return properties;
    }

    /** A user in the room plays; there are no cameras here, so the renderer stays dark. */
    public int playVideo(String peerId, SurfaceViewRenderer renderer, RendererCommon.ScalingType scalingType) {
        return connected && getUser(peerId) != null ? OK : ERR_NOT_CONNECTED;
    }

    public int unPlayVideo(String peerId) {
        return connected ? OK : ERR_NOT_CONNECTED;
    }

    /** Sets a user's property; the other devices are not told. */
    public int changeUserProperty(String peerId, String toWho, String key, Object value) {
        RoomUser user = connected ? getUser(peerId) : null;
        if (user == null) {
            return ERR_NOT_CONNECTED;
        }
        user.properties.put(key, value);
        if ("publishstate".equals(key) && value instanceof Integer) {
            user.publishState = (Integer) value;
        }
        return OK;
    }

    public int setVideoProfile(int width, int height) {
        return connected ? OK : ERR_NOT_CONNECTED;
    }
}
