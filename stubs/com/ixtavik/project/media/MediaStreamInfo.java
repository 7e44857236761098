// Stand-in for the screen-casting sender SDK's stream description (com.ixtavik.project.media): where and how one RTP stream is sent.
package com.ixtavik.project.media;

public class MediaStreamInfo {

    private final int clock;
    private final int id;
    private final String ip;
    private final int port;
    private final int pt;
    private byte[] codecInfo;
    private int codecInfoSize;

    /**
     * @param clock RTP clock rate in Hz
     * @param id    stream id (SSRC)
     * @param pt    RTP payload type
     */
    public MediaStreamInfo(int clock, int id, String ip, int port, int pt) {
        this.clock = clock;
        this.id = id;
        this.ip = ip;
        this.port = port;
        this.pt = pt;
    }

    public void setCodecInfo(byte[] codecInfo) {
        this.codecInfo = codecInfo;
    }

    public void setCodecInfoSize(int codecInfoSize) {
        this.codecInfoSize = codecInfoSize;
    }
}
