/*
 * Holds one peer's network figures. The upload rate, packet count and loss are kept as text, and
 * the remaining figures as longs. The constructor fills in the peer and nickname, sets the three
 * text figures to "0", and leaves the long fields at 0. There are no setters, so nothing in this
 * class changes the figures after construction.
 */
package com.zalnotra.entity;

/**
 * One user's network figures: send (up) and receive (down) rate in bits per second, packets
 * sent/received and lost, and delay in ms.
 */
public class UpAndDownNetWorkBean {

    private String peerId;
    private String nickName;
    /**
     * The upload figures are Strings, while the download figures below are longs. Readers must
     * handle both kinds.
     */
    private String upBitsPerSecond;
    private String upTotalPackets;
    private String upPacketsLost;
    private long upCurrentDelay;
    private long downBitsPerSecond;
    private long downTotalPackets;
    private long downPacketsLost;
    private long downCurrentDelay;

    /** A user with nothing counted yet. */
    public UpAndDownNetWorkBean(String peerId, String nickName) {
        this.peerId = peerId;
        this.nickName = nickName;
        // These start as "0" rather than null, so formatting that parses them as numbers works
        // before any real value exists.
        this.upBitsPerSecond = "0";
        this.upTotalPackets = "0";
        this.upPacketsLost = "0";
    }

    public String getPeerId() {
        return peerId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUpBitsPerSecond() {
        return upBitsPerSecond;
    }

    public String getUpTotalPackets() {
        return upTotalPackets;
    }

    public String getUpPacketsLost() {
        return upPacketsLost;
    }

    /**
     * This returns upCurrentDelay.
     */
    public long getUpTurrentDelay() {
        return upCurrentDelay;
    }

    public long getDownBitsPerSecond() {
        return downBitsPerSecond;
    }

    public long getDownTotalPackets() {
        return downTotalPackets;
    }

    public long getDownPacketsLost() {
        return downPacketsLost;
    }

    public long getDownCurrentDelay() {
        return downCurrentDelay;
    }
}
