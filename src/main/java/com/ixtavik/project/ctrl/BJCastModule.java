/*
 * Bridges Java code and the native bjcast_sender library. Calls into the library go through
 * private native wrappers, while the public forwarding methods pass events to one static
 * BJCastModuleCallback. Each forwarding method reads the callback once; when it is null, the
 * method does nothing, and the int-returning ones return 0. The module is a lazily created
 * singleton, and the callback is shared by all callers.
 */
package com.ixtavik.project.ctrl;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class BJCastModule {

    static {
        // Runs at class initialization, so the native methods are bound before any instance
        // exists; if the library is missing, initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("bjcast_sender");
    }

    private static BJCastModule instance = null;
    /**
     * Static, so each init or setCallback call replaces the callback for every caller.
     */
    private static BJCastModuleCallback callback = null;

    public static BJCastModuleCallback getCallback() {
        return callback;
    }

    public static void setCallback(BJCastModuleCallback cb) {
        callback = cb;
    }

    private BJCastModule() {

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static BJCastModule getInstance() {
        if(instance == null) {
            synchronized (BJCastModule.class) {
                if(instance == null) {
                    instance = new BJCastModule();
                }
            }
        }

        return instance;
    }

    /**
     * Stores the callback first, then returns whatever nativeInit reports for the given
     * properties.
     */
    public boolean init(Context ctx, BJCastModuleCallback cb, Properties init_properties) {
        setCallback(cb);
        return nativeInit(init_properties);
    }

    public void uninit() {
        nativeUninit();
    }

    public void modifyCtrlSession(long peerId, int transType) {
        // A peerId of 0 is dropped here and never reaches native code.
        if (peerId == 0) {
            return;
        }

        nativeModifyCtrlSession(peerId, transType);
    }

    public void probe(String peerIp) {
        nativeProbe(peerIp);
    }

    /**
     * sid, width and height go in that order to the callback's three-argument overload, and its
     * result is returned.
     */
    public int openMediaChannel(String sid, int width, int height) {

        int channel_result = 0;

        // Copying the static field into a local means a concurrent setCallback cannot make cb null
        // between the check and the call.
        BJCastModuleCallback cb = getCallback();
        if(cb != null) {
            channel_result = cb.onOpenMediaChannel(sid, width, height);
        }

        return channel_result;
    }

    public int openMediaChannel(String ip) {

        int channel_result = 0;

        BJCastModuleCallback cb = getCallback();
        if(cb != null) {
            channel_result = cb.onOpenMediaChannel(ip);
        }

        return channel_result;
    }

    public void closeMediaChannel() {
        BJCastModuleCallback cb = getCallback();
        if(cb != null) {
            cb.onCloseMediaChannel();;
        }
    }

    /**
     * Forwards to the four-argument overload with port 0.
     */
    public void onDiscoverRender(String userName, int version, String peerIp) {
        Log.i("", "onDiscoverRender: ip:" +userName+" port:"+version);
        onDiscoverRender(userName, version, peerIp, 0);
    }

    public void onDiscoverRender(String userName, int version, String peerIp, int peerPort) {
        BJCastModuleCallback cb = getCallback();
        if(cb != null) {
            cb.onDiscoverRender(userName, version, peerIp, peerPort);
        }
    }

    public void createCtrlSessionFailed(int errCode) {
        Log.i("", "ctrlSessionCreateFailed: err:"+errCode);

        BJCastModuleCallback cb = getCallback();
        if(cb != null) {
            cb.onCreateCtrlSessionFailed(errCode);
        }
    }

    public void reqIFrame() {
        Log.v("", "reqIFrame:");
        BJCastModuleCallback cb = getCallback();
        if(cb != null) {
            cb.onReqIFrame();
        }
    }

    public void notifyFullScreenStatus(int bFullScreen) {
        Log.v("", "notifyFullScreenStatus:stauts =>"+bFullScreen);
        BJCastModuleCallback cb = getCallback();
        if(cb != null) {
            cb.onNotifyFullScreenStatus(bFullScreen);
        }
    }

    /**
     * Passes the buffer, its length and the timestamp to native code unchecked.
     */
    public void sendVideo(byte[] data, int size, long pts) {
        nativeSendVideo(data, size, pts);
    }

    /**
     * The private natives are reached only through the wrappers above; the public ones can be
     * called directly.
     */
    private native boolean nativeInit(Properties init_params);
    private native void nativeUninit();
    private native void nativeModifyCtrlSession(long client_id, int trans_type);
    private native void nativeProbe(String peer_ip);
    public native void nativeSetPlayerMode(int type);
    public native void nativeSetTranType(int type);
    private native void nativeSendVideo(byte[] data, int size, long pts);
    public native long nativeCreateCtrlSession(String ip, int port, String sid, String password);
    public native void nativeDestroyCtrlSession(long peerId);
}
