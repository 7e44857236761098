// Stand-in for the live classroom SDK's WebRTC renderer constants (org.tkwebrtc).
package org.tkwebrtc;

public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_BALANCED
    }
}
