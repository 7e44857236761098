// Stand-in for the screen-casting sender SDK's capture resolutions (com.ixtavik.project.sender).
package com.ixtavik.project.sender;

public enum Resolution {
    RESOLUTION_1080P("1920*1080"),
    RESOLUTION_720P("1280*720");

    private final String desc;

    Resolution(String desc) {
        this.desc = desc;
    }

    /** "width*height", the form BJCastSender parses. */
    public String getDesc() {
        return desc;
    }
}
