/*
 * Holds the settings that BJCastSender.init reads: transport type, player mode, frame rate,
 * bitrate, gop, resolution, whether to browse for receivers, and the license key. The three
 * constructors differ only in gop and key. The first uses gop 5, the second takes gop, and the
 * third takes the key and uses gop 10. The first two store an empty key.
 */
package com.ixtavik.project.sender;

public class BJCastSenderPara {
    private String name;
    private TranType tranType;
    private PlayMode playerMode;
    private int frameRate;
    private int bitrate;
    private Resolution resolution;
    /**
     * Boxed, so it must be non-null, because init unboxes it.
     */
    private Boolean autodiscover;
    /**
     * Set only by a constructor. Init puts it into Properties, which rejects null.
     */
    private String licenseKey;

    /**
     * Replaces BJCastSender's own default gop of 10 when passed through init.
     */
    private int gop;

    public BJCastSenderPara(String name, TranType tranType, PlayMode playerMode, int frameRate, int bitrate, Resolution resolution, Boolean autodiscover) {
        this.name = name;
        this.tranType = tranType;
        this.playerMode = playerMode;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.resolution = resolution;
        this.autodiscover = autodiscover;
        this.licenseKey = "";
        this.gop = 5;
    }


    public BJCastSenderPara(String name, TranType tranType, PlayMode playerMode, int frameRate, int bitrate, Resolution resolution, Boolean autodiscover, int gop) {
        this.name = name;
        this.tranType = tranType;
        this.playerMode = playerMode;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.resolution = resolution;
        this.autodiscover = autodiscover;
        this.licenseKey = "";
        this.gop = gop;
    }

    public BJCastSenderPara(String name, TranType tranType, PlayMode playerMode, int frameRate, int bitrate, Resolution resolution, Boolean autodiscover, String licenseKey) {
        this.name = name;
        this.tranType = tranType;
        this.playerMode = playerMode;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.resolution = resolution;
        this.autodiscover = autodiscover;
        this.licenseKey = licenseKey;
        this.gop = 10;
    }

    /**
     * Like resolution and licenseKey, this has no setter and is fixed after construction.
     */
    public Boolean getAutodiscover() {
        return autodiscover;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TranType getTranType() {
        return tranType;
    }

    public void setTranType(TranType tranType) {
        this.tranType = tranType;
    }

    public PlayMode getPlayerMode() {
        return playerMode;
    }

    public void setPlayerMode(PlayMode playerMode) {
        this.playerMode = playerMode;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    /**
     * The license key is left out of this text.
     */
    @Override
    public String toString() {
        return "BJCastSenderPara{" +
                "name='" + name + '\'' +
                ", tranType=" + tranType +
                ", playerMode=" + playerMode +
                ", frameRate=" + frameRate +
                ", bitrate=" + bitrate +
                ", resolution=" + resolution +
                ", autodiscover=" + autodiscover +
                ", gop=" + gop +
                '}';
    }

    public String getLicenseKey() {
        return licenseKey;
    }
}
