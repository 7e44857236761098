/*
 * A process-wide holder for the joined room's settings. setRoomInformation fills it from the
 * room's properties JSON, and the getters hand the settings to the room screens. Any value the
 * JSON does not supply keeps what the field already held.
 */
package com.zalnotra.room;

import org.json.JSONObject;

/**
 * Settings of the joined room, taken from its properties when the room is joined.
 */
public class RoomInfo {

    /**
     * Created lazily. getInstance is synchronized, so only one instance is made.
     */
    private static RoomInfo mInstance;

    /**
     * These are the defaults before any room is joined: room type 0, up to 6 videos, 320x240 at
     * 4:3, and empty image, colour, icon and stream values.
     */
    private int roomType = 0;
    private int maxVideo = 6;
    private int wid_ratio = 4;
    private int hid_ratio = 3;
    private int videoWidth = 320;
    private int videoHeight = 240;
    private String backgroundimg = "";
    private String backgroundcolor = "";
    private String shadeicon = "";
    private String liveRtmp = "";

    public static synchronized RoomInfo getInstance() {
        if (mInstance == null) {
            mInstance = new RoomInfo();
        }
        return mInstance;
    }

    /** Reads the room's properties; missing values keep their defaults. */
    public void setRoomInformation(JSONObject properties) {
        if (properties == null) {
            return;
        }
        // The current value is the fallback. If a later room omits a key, it inherits the previous
        // room's value instead of the default.
        roomType = properties.optInt("roomtype", roomType);
        maxVideo = properties.optInt("maxvideo", maxVideo);
        // A missing key gives 0, so the size changes only when both dimensions are positive.
        int width = properties.optInt("videowidth", 0);
        int height = properties.optInt("videoheight", 0);
        if (width > 0 && height > 0) {
            videoWidth = width;
            videoHeight = height;
            // For 1280x720, 1280*9 = 11520 and 720*16 = 11520, so the ratio is 16:9. For 640x480,
            // 5760 differs from 7680, so the ratio is 4:3. Any size that is not exactly 16:9, such
            // as 1000x1000, is also treated as 4:3.
            if (width * 9 == height * 16) {
                wid_ratio = 16;
                hid_ratio = 9;
            } else {
                wid_ratio = 4;
                hid_ratio = 3;
            }
        }
        // Like the ints above, a missing key keeps the value already held.
        backgroundimg = properties.optString("backgroundimg", backgroundimg);
        backgroundcolor = properties.optString("backgroundcolor", backgroundcolor);
        shadeicon = properties.optString("shadeicon", shadeicon);
        liveRtmp = properties.optString("livertmp", liveRtmp);
    }

    public int getRoomType() {
        return roomType;
    }

    public int getMaxVideo() {
        return maxVideo;
    }

    public int getWid_ratio() {
        return wid_ratio;
    }

    public int getHid_ratio() {
        return hid_ratio;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getBackgroundimg() {
        return backgroundimg;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public String getShadeicon() {
        return shadeicon;
    }

    public String getLiveRtmp() {
        return liveRtmp;
    }
}
