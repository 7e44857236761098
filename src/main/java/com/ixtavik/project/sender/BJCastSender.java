/*
 * Sends this device's screen to a receiver found on the local network. A single process-wide
 * instance browses DNS-SD for receivers, resolves each hit into a BJCastRender kept in a map keyed
 * by device id, and reports it to the listener. createCtrlSession asks the native module for a
 * control session. The module then calls back through BJCastModuleCallback to open or close the
 * media channel, which moves the session between INIT, WAIT_MEDIAINFO_STAT and MEDIAOPENED_STAT.
 * Entering MEDIAOPENED_STAT builds a MediaSession and starts screen capture, whose frames return
 * through onVideoCaptured and are sent under videoSendLock. init must run first, because it sets
 * the context and NsdManager that the rest use.
 */
package com.ixtavik.project.sender;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.ixtavik.project.ctrl.BJCastModule;
import com.ixtavik.project.ctrl.BJCastModuleCallback;
import com.ixtavik.project.media.MediaSession;
import com.ixtavik.project.media.MediaStreamInfo;
import com.ixtavik.project.media.ScreenCaptureCallback;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class BJCastSender implements ScreenCaptureCallback, BJCastModuleCallback {
    /**
     * Found and lost services are handled only when their reported type equals this string
     * exactly.
     */
    private static final String BJCASTV2_SERVICE_TYPE = "_bjcast2._tcp.";
    private boolean DEBUG = false;
    private static final String TAG = "BJCastSender";
    private static BJCastSender instance;
    public static final int BJCAST_TRAN_TYPE_UDP = 0;
    public static final int BJCAST_TRAN_TYPE_TCP = 1;
    public static final int BJCAST_FPS_AUTO_FRAMERATE = 0;
    public static final int BJCAST_FPS_FIXED_FRAMERATE = 1;
    public static final int      BJCAST_RENDER_PLAYER_MODE_REALTIME     = 0;
    public static final int      BJCAST_RENDER_PLAYER_MODE_NORMAL       = 1;
    public static final int      BJCAST_RENDER_PLAYER_MODE_MEDIA        = 2;

    public static final String BJCAST_PROP_TRAN_TYPE = "tran_type";
    public static final String BJCAST_PROP_PLAYER_MODE = "player_mode";
    public static final String BJCAST_PROP_NAME = "name";
    private static final String BJCAST_PROP_LICENSE_KEY = "license_key";
    private Context context;
    private BJCastSenderListener callback;
    /**
     * Init replaces this default with the gop from the parameter object.
     */
    private int confGop = 10;  //default 10
    private int confFps = 30;
    /**
     * Set only through setResolution. getResolutionW and getResolutionH recognise just the four
     * listed strings and fall back to 1280*720 for anything else.
     */
    private String confResolution; //1920*1080 1280*720 960*720 800*600
    private int confBitrate;

    private int fpsMode = BJCAST_FPS_AUTO_FRAMERATE;

    /**
     * Screen capture session. It is started on entering MEDIAOPENED_STAT and stopped when a new
     * control session is created or the media channel closes.
     */
    private ScreenShareSession recoder;
    private MediaProjection mediaProjection = null;
    /**
     * Guards mediaSession so that a frame being sent in onVideoCaptured cannot overlap its destroy
     * in destroyCtrlSession or onCloseMediaChannel.
     */
    private ReentrantLock videoSendLock = new ReentrantLock();
    private boolean isSharing = false;

    /**
     * Native control session handle, where 0 means none. createCtrlSession treats 0 as failure,
     * and destroyCtrlSession and modifyCtrlSession check it before calling native code.
     */
    private long                         jniSessionHandle = 0;
    private String                       localIP         = "0.0.0.0";
    private String                       remoteReceiverIP;
    private int                          remoteReceiverCtrlPort;

    /**
     * Filled by onOpenMediaChannel and read when the media session is built, so these must be
     * stored before the state becomes MEDIAOPENED_STAT.
     */
    private String                       remoteMediaReceiverIP;
    private int                          remoteReceiverAudioPort;
    private int                          remoteReceiverVideoPort;

    /**
     * Control session lifecycle; every transition goes through setState.
     */
    enum SessionState {
        INIT("init"),
        WAIT_MEDIAINFO_STAT("WAIT_MEDIAINFO_STAT"),
        MEDIAOPENED_STAT("MEDIAOPENED_STAT"),
        ;
        private String desc = "";

        SessionState(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            return "SessionState{" +
                    "desc='" + desc + '\'' +
                    '}';
        }
    };

    /**
     * Holds the state that was current before the most recent transition.
     */
    private SessionState                 state = SessionState.INIT;
    private SessionState                 lastState = SessionState.INIT;

    /**
     * DiscoveryStoped marks a stop requested by uninit, and onDiscoveryStopped reads it to decide
     * whether to skip the restart.
     */
    enum DiscoveryState {
        DiscoveryNotStart("DiscoveryNotStart"),
        DiscoveryStartIng("DiscoveryStartIng"),
        DiscoveryStarted("DiscoveryStarted"),
        DiscoveryFailed("DiscoveryFailed"),
        DiscoveryStoped("DiscoveryStoped"),
        ;
        private String desc = "";

        DiscoveryState(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            return "DiscoveryState\u3001{" +
                    "desc='" + desc + '\'' +
                    '}';
        }
    };

    private DiscoveryState discoveryState = DiscoveryState.DiscoveryNotStart;

    /**
     * Renders found by NSD, keyed by device id. A second hit with the same id replaces the first,
     * and the map is emptied whenever discovery stops.
     */
    private ConcurrentHashMap<String, BJCastRender> renders = new ConcurrentHashMap<>();

    /**
     * Private, so the only instance is the one handed out by getInstance.
     */
    private BJCastSender() {
        isSharing = false;
        mediaSession = null;
        jniSessionHandle = 0;
        state = lastState = SessionState.INIT;
        localIP         = "0.0.0.0";
    }

    private NsdManager mNsdManager;
    /**
     * Drives discoveryState and the renders map from NSD events.
     */
    NsdManager.DiscoveryListener mDiscoveryListener = new NsdManager.DiscoveryListener() {
        @Override
        public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            Log.i(TAG, "onStartDiscoveryFailed: " + serviceType);
            // Passing through DiscoveryFailed leaves the state at DiscoveryNotStart, so uninit
            // will not try to stop a browse that never began.
            setDiscoveryState(DiscoveryState.DiscoveryFailed);
            setDiscoveryState(DiscoveryState.DiscoveryNotStart);
        }

        @Override
        public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            Log.i(TAG, "onStopDiscoveryFailed: " + serviceType);
            setDiscoveryState(DiscoveryState.DiscoveryNotStart);
        }

        @Override
        public void onDiscoveryStarted(String serviceType) {
            Log.i(TAG, "onDiscoveryStarted: " + serviceType);
            setDiscoveryState(DiscoveryState.DiscoveryStarted);
        }

        @Override
        public void onDiscoveryStopped(String serviceType) {
            Log.i(TAG, "onDiscoveryStopped: " + serviceType);
            // restart discovery unless it was stopped on purpose by uninit()
            boolean restart = discoveryState != DiscoveryState.DiscoveryStoped;
            setDiscoveryState(DiscoveryState.DiscoveryNotStart);
            synchronized (renders) {
                renders.clear();
            }
            // Any other stop, such as the one discoverRender triggers, starts a fresh browse, so
            // renders are found again into an empty map.
            if(restart) {
                // Fetched again from context, which init must already have set.
                mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
                mNsdManager.discoverServices(BJCASTV2_SERVICE_TYPE,
                        NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
            }
        }

        @Override
        public void onServiceFound(NsdServiceInfo serviceInfo) {
            Log.i(TAG, "onServiceFound: " + serviceInfo);
                // Only names containing BJCastReceiver are resolved; every other service is logged
                // and ignored.
                if(serviceInfo.getServiceType().equals(BJCASTV2_SERVICE_TYPE)){
                    if(serviceInfo.getServiceName().contains("BJCastReceiver")) {
                        startDiscoverResolveService(serviceInfo);
                    }
                }
        }

        @Override
        public void onServiceLost(NsdServiceInfo serviceInfo) {
            Log.i(TAG, "onServiceLost: " + serviceInfo);
            if(serviceInfo.getServiceType().equals(BJCASTV2_SERVICE_TYPE)){
                if(serviceInfo.getServiceName().contains("BJCastReceiver")) {
                    // A lost service is resolved again to rebuild its render and device id, which
                    // are then removed.
                    startLostResolveService(serviceInfo);
                }
            }
        }
    };

    /**
     * Resolves one found service and turns its name into a render. The name must split on "@" into
     * at least three parts: for "BJCastReceiver@Room@P1" the display name is "Room" and the
     * product id is "P1". Names with fewer parts are dropped without notice.
     */
    private void startDiscoverResolveService(NsdServiceInfo serviceInfo) {
        NsdManager.ResolveListener mResolveListener = new NsdManager.ResolveListener() {
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                switch (errorCode) {
                    // Another resolve is in progress, so this retries at once with a new listener.
                    // Other errors are only logged, and the service is skipped.
                    case NsdManager.FAILURE_ALREADY_ACTIVE:
                        startDiscoverResolveService(serviceInfo);
                        break;
                    case NsdManager.FAILURE_INTERNAL_ERROR:
                        Log.e(TAG, "FAILURE_INTERNAL_ERROR");
                        break;
                    case NsdManager.FAILURE_MAX_LIMIT:
                        Log.e(TAG, "FAILURE_MAX_LIMIT");
                        break;
                }
            }
            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                Log.i(TAG, "Service Resolved: " + serviceInfo);
                int port = serviceInfo.getPort();
                String ip = serviceInfo.getHost().getHostAddress();
                String[] info = serviceInfo.getServiceName().split("@");
                if(info.length >= 3) {
                    String productId = info[2];
                    String displayName = info[1];
                    Log.i(TAG, "onServiceResolved: ip:"+ip+" port:"+port);
                    final BJCastRender render = new BJCastRender(productId, displayName, ip, port, serviceInfo.getServiceType());
                    synchronized (renders) {
                        renders.put(render.getDeviceId(), render);
                    }
                    // The listener is told only after the render has been stored in the map.
                    if (callback != null) {
                        callback.onDiscoverRender(render);
                    }
                }
            }
        };
        mNsdManager.resolveService(serviceInfo, mResolveListener);
    }

    /**
     * Parses the name the same way as startDiscoverResolveService, but the listener hears
     * onLostRender before the render leaves the map.
     */
    private void startLostResolveService(NsdServiceInfo serviceInfo) {
        NsdManager.ResolveListener mResolveListener = new NsdManager.ResolveListener() {
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                switch (errorCode) {
                    case NsdManager.FAILURE_ALREADY_ACTIVE:
                        startLostResolveService(serviceInfo);
                        break;
                    case NsdManager.FAILURE_INTERNAL_ERROR:
                        Log.e(TAG, "FAILURE_INTERNAL_ERROR");
                        break;
                    case NsdManager.FAILURE_MAX_LIMIT:
                        Log.e(TAG, "FAILURE_MAX_LIMIT");
                        break;
                }
            }
            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                Log.i(TAG, "Service Resolved: " + serviceInfo);
                int port = serviceInfo.getPort();
                String ip = serviceInfo.getHost().getHostAddress();
                String[] info = serviceInfo.getServiceName().split("@");
                if(info.length >= 3) {
                    String productId = info[2];
                    String displayName = info[1];
                    Log.i(TAG, "onServiceResolved: ip:"+ip+" port:"+port);
                    final BJCastRender render = new BJCastRender(productId, displayName, ip, port, serviceInfo.getServiceType());
                    if (callback != null) {
                        callback.onLostRender(render);
                    }
                    synchronized (renders) {
                        renders.remove(render.getDeviceId());
                    }
                }
            }
        };
        mNsdManager.resolveService(serviceInfo, mResolveListener);
    }

    /**
     * Set true by createCtrlSession, whatever the native result, and cleared by
     * destroyCtrlSession.
     */
    public boolean haveShareSession() {
        return isSharing;
    }

    /**
     * Discovery state moves to DiscoveryStartIng even when autodiscover is off, and in that case
     * uninit will not stop discovery. The settings are applied to the singleton. Transport type
     * and player mode go straight to BJCastModule before the stack is initialised with the license
     * key. The method returns the result of BJCastModule init.
     */
    public boolean init(Context context, BJCastSenderListener callback, BJCastSenderPara bjCastSenderPara ) {
        this.context = context;
        this.callback = callback;
        mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        setDiscoveryState(DiscoveryState.DiscoveryStartIng);
        if(bjCastSenderPara.getAutodiscover()) {
            mNsdManager.discoverServices(BJCASTV2_SERVICE_TYPE,
                    NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
        }
        BJCastSender.getInstance().setResolution(bjCastSenderPara.getResolution());
        BJCastSender.getInstance().setConfBitrate(bjCastSenderPara.getBitrate());
        BJCastSender.getInstance().setPlayerMode(bjCastSenderPara.getPlayerMode());
        BJCastSender.getInstance().setTranType(bjCastSenderPara.getTranType());
        BJCastSender.getInstance().setConfGop(bjCastSenderPara.getGop());
        BJCastSender.getInstance().setConfFps(bjCastSenderPara.getFrameRate());
        Properties properties = new Properties();
        // Properties rejects null values, so the license key must be non-null here.
        properties.setProperty(BJCAST_PROP_LICENSE_KEY, bjCastSenderPara.getLicenseKey());
        return initBJCastStack(properties);
    }

    private boolean initBJCastStack(Properties properties){
        return BJCastModule.getInstance().init(context, this, properties);
    }
    private void unInitBJCastStack() {
        BJCastModule.getInstance().uninit();
    }
    /**
     * Marks the stop as deliberate before stopping, so onDiscoveryStopped does not restart the
     * browse. A discovery that is still starting, or was never started, is left alone.
     */
    public void uninit() {
        if(discoveryState == DiscoveryState.DiscoveryStarted){
            setDiscoveryState(DiscoveryState.DiscoveryStoped);
            mNsdManager.stopServiceDiscovery(mDiscoveryListener);
        }
        unInitBJCastStack();
    }

    /**
     * Lazily creates the instance with a check, then a class lock, then a second check, so
     * concurrent first calls create only one object.
     */
    public static BJCastSender getInstance(){
        if(instance == null){
            synchronized (BJCastSender.class){
                if(instance == null){
                    instance = new BJCastSender();
                }
            }
        }
        return instance;
    }

    /**
     * Stops any running capture, then asks the native module for a control session to the
     * receiver. On success the state goes to WAIT_MEDIAINFO_STAT, and nothing is captured until
     * the module calls onOpenMediaChannel. On failure the handle stays 0 and mp is stopped and
     * dropped, so mp must be non-null.
     */
    public void createCtrlSession(String remoteReceiverIP, int remoteReceiverCtrlPort, String productId, MediaProjection mp, String displayName){
        if(recoder != null){
            recoder.stop();
            recoder = null;
        }
        this.remoteReceiverIP = remoteReceiverIP;
        this.remoteReceiverCtrlPort = remoteReceiverCtrlPort;
        isSharing = true;
        this.mediaProjection = mp;

        jniSessionHandle = BJCastModule.getInstance().nativeCreateCtrlSession(remoteReceiverIP, remoteReceiverCtrlPort, productId, displayName);
        if(jniSessionHandle != 0) {
            setState(SessionState.WAIT_MEDIAINFO_STAT);
        }else {
            Log.e(TAG, "createCtrlSession: failed");
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    /**
     * Stops the current browse without marking it deliberate, so onDiscoveryStopped clears the
     * renders and starts a new browse.
     */
    public void discoverRender(String serviceType) {
        if(discoveryState == DiscoveryState.DiscoveryStarted){
            mNsdManager.stopServiceDiscovery(mDiscoveryListener);
        }
    }

    public void probe(String renderIp) {
        BJCastModule.getInstance().probe(renderIp);
    }
    /**
     * Tears down in order: the native session, then the media session under the lock, then capture
     * according to the state. In MEDIAOPENED_STAT, onCloseMediaChannel stops the recorder and
     * returns to INIT. In WAIT_MEDIAINFO_STAT no capture has started, so only the projection is
     * stopped. In INIT nothing more happens.
     */
    public void destroyCtrlSession() {
        isSharing = false;
        if(jniSessionHandle != 0) {
            BJCastModule.getInstance().nativeDestroyCtrlSession(jniSessionHandle);
            jniSessionHandle = 0;
        }
        if(mediaSession != null) {
            try {
                videoSendLock.lock();
                // Checked again under the lock because onVideoCaptured may be using the session on
                // another thread.
                if(mediaSession != null) {
                    mediaSession.destroy();
                    mediaSession = null;
                }
            } finally {
                videoSendLock.unlock();
            }
        }
        if(state == SessionState.MEDIAOPENED_STAT) {
            onCloseMediaChannel();
        }
        else if(state == SessionState.WAIT_MEDIAINFO_STAT) {
            if(mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
            setState(SessionState.INIT);
        }
    }

    /**
     * Forwarded only while a native session exists; otherwise the call is ignored.
     */
    public void modifyCtrlSession(int new_width_height_bit) {
        if(jniSessionHandle != 0) {
            BJCastModule.getInstance().modifyCtrlSession(jniSessionHandle, new_width_height_bit);
        }
    }

    /**
     * A call with the current state does nothing, so onSessionStateChaned runs once per real
     * transition.
     */
    public void setState(SessionState state) {
        if(this.state != state) {
            Log.i(TAG, "setState: from "+ this.state.toString() + " to "+state.toString());
            lastState = this.state;
            this.state = state;
            onSessionStateChaned(lastState, state);
        }
    }

    private MediaSession                 mediaSession = null;

    /**
     * Only entering MEDIAOPENED_STAT has an effect. Any old media session is destroyed, and a new
     * one is built from the address and ports that onOpenMediaChannel stored. Capture starts only
     * if create succeeds; otherwise just a log is written.
     */
    private void onSessionStateChaned(SessionState from, SessionState to) {
        if(to == SessionState.MEDIAOPENED_STAT) {
            if(mediaSession != null) {
                mediaSession.destroy();
                mediaSession = null;
            }
            MediaSession mediaSession_t = new MediaSession();
            MediaStreamInfo videoInfo = new MediaStreamInfo(90000, 0x7532, remoteMediaReceiverIP, remoteReceiverVideoPort, 96);
            MediaStreamInfo audioInfo = new MediaStreamInfo(48000, 0x7534, remoteMediaReceiverIP, remoteReceiverAudioPort, 37);
            byte[] info = new byte[2];
            info[0] = 0x12;
            info[1] = 0x10;
            audioInfo.setCodecInfo(info);
            // Must match the length of the info array set above.
            audioInfo.setCodecInfoSize(2);
            if(mediaSession_t.create(videoInfo, audioInfo)) {
                mediaSession = mediaSession_t;
                // The recorder reports frames back to this object through ScreenCaptureCallback.
                recoder = new ScreenShareSession(mediaProjection, this);
                recoder.start();
            } else {
                Log.e(TAG, "mediaSession.create failed");
            }
        }

    }

    @Override
    public void onVideoCaptured(byte[] data, int length, long timestamp) {
        // The check outside the lock skips locking when there is no session. The check under the
        // lock prevents a send on a session that another thread has just destroyed.
        if(mediaSession != null) {
            try {
                videoSendLock.lock();
                if(mediaSession != null) {
                    mediaSession.send(data, length, timestamp);
                }
            } finally {
                videoSendLock.unlock();
            }
        }

    }

    @Override
    public void onCaptureStop() {
        if(callback != null){
            callback.onCaptureStop();
        }

    }

    @Override
    public int onOpenMediaChannel(String ip, int videoPort,int audioPort) {

        remoteMediaReceiverIP = ip;
        remoteReceiverVideoPort = videoPort;
        remoteReceiverAudioPort = audioPort;
        Log.d(TAG, "openMediaChannel: ip:" + ip + " port:"+videoPort + " audioPort:"+audioPort);
        setState(SessionState.MEDIAOPENED_STAT);
        return 0;
    }

    @Override
    public int onOpenMediaChannel(String ip) {

        remoteMediaReceiverIP = ip;
        Log.d(TAG, "openMediaChannel: ip:");
        setState(SessionState.MEDIAOPENED_STAT);
        return 0;
    }

    @Override
    public void onCloseMediaChannel() {
        if(recoder != null){
            recoder.stop();
            recoder = null;
        }
        if(mediaSession != null) {
            try {
                videoSendLock.lock();
                if(mediaSession != null) {
                    mediaSession.destroy();
                    mediaSession = null;
                }
            } finally {
                videoSendLock.unlock();
            }

        }
        else if(state == SessionState.WAIT_MEDIAINFO_STAT){
            if(mediaProjection != null) {
                mediaProjection.stop();
                mediaProjection = null;
            }
        }
        setState(SessionState.INIT);
    }

    @Override
    public void onDiscoverRender(String ip, int port, String productId, int remotePort) {
        Log.i(TAG, "onDiscoverRender: ip:"+ip+" port:"+port+" mask:"+remotePort+" deviceName:"+productId);
        if(callback != null) {
            final BJCastRender render = new BJCastRender(ip, productId, ip, port, BJCASTV2_SERVICE_TYPE, remotePort);
            callback.onDiscoverRender(render);
        }
    }

    @Override
    public void onCreateCtrlSessionFailed(int errCode) {
        destroyCtrlSession();
        if(callback != null){
            callback.onCreateCtrlSessionFailed(errCode);
        }
    }

    /**
     * Only records and logs the change; it starts or stops nothing.
     */
    public void setDiscoveryState(DiscoveryState discoveryState){
        if(this.discoveryState != discoveryState) {
            Log.i(TAG, "setDiscoveryState: from :"+ this.discoveryState+" to:"+discoveryState);
            this.discoveryState = discoveryState;
        }

    }

    @Override
    public void onReqIFrame() {
        reqIFrame();
    }

    @Override
    public void onNotifyFullScreenStatus(int full) {
        if(callback != null) {
            callback.onNotifyFullScreenStatus(full);
        }
    }

    public int getConfGop() {
        return confGop;
    }

    public void setConfGop(int confGop) {
        this.confGop = confGop;
    }

    public int getConfBitrate() {
        return confBitrate;
    }

    public void setConfBitrate(int confBitrate) {
        this.confBitrate = confBitrate;
        Log.i(TAG, "setConfBitrate: "+confBitrate);
    }

    public int getConfFps() {
        return confFps;
    }

    public void setConfFps(int confFps) {
        this.confFps = confFps;
        Log.i(TAG, "setConfFps: "+confFps);
    }

    public String getConfResolution() {
        return confResolution;
    }

    private void setConfResolution(String confResolution) {
        this.confResolution = confResolution;
        Log.i(TAG, "setConfResolution: "+confResolution);
    }

    public void setResolution(Resolution resolution){
        setConfResolution(resolution.getDesc());
    }

    /**
     * Maps confResolution to a width. For example, "960*720" gives 960, while null, empty or any
     * unlisted string gives 1280. It must stay paired with getResolutionH, which matches the same
     * strings.
     */
    public int getResolutionW(){
        if(confResolution == null || confResolution.isEmpty() ){
            return 1280;
        }
        if(confResolution.equals("1920*1080")){
            return 1920;
        }else if(confResolution.equals("1280*720")){
            return 1280;
        }else if(confResolution.equals("960*720")){
            return 960;
        }else if(confResolution.equals("800*600")){
            return 800;
        }
        return 1280;
    }
    /**
     * Gives the height for the same strings, for example 600 for "800*600", with 720 as the
     * fallback.
     */
    public int getResolutionH(){
        if(confResolution == null || confResolution.isEmpty()){
            return 720;
        }
        if(confResolution.equals("1920*1080")){
            return 1080;
        }else if(confResolution.equals("1280*720")){
            return 720;
        }else if(confResolution.equals("960*720")){
            return 720;
        }else if(confResolution.equals("800*600")){
            return 600;
        }
        return 720;
    }

    /**
     * Applied to the native module at once; nothing is stored here.
     */
    public void setTranType(TranType tranType) {
        BJCastModule.getInstance().nativeSetTranType(tranType.getValue());
    }
    public void reqIFrame() {
        if(state == SessionState.MEDIAOPENED_STAT && recoder != null ) {
            recoder.reqIFrame();
        }
    }

    public void setPlayerMode(PlayMode playerMode) {
        BJCastModule.getInstance().nativeSetPlayerMode(playerMode.getValue());
    }

    public int getFpsMode() {
        return fpsMode;
    }

    public void setFpsMode(int fpsMode) {
        this.fpsMode = fpsMode;
        Log.i(TAG, "setFpsMode: "+fpsMode);
    }

    /**
     * 获取手机屏幕刷新率
     * */
    public float getSysRefreshRate() {
        // Stays 60 when init has not set a context, or when no window manager or default display
        // is available.
        float refreshRate = 60;
        if(context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                if (display != null) {
                    refreshRate = display.getRefreshRate();
                }
            }
        }
        return refreshRate;
    }

    public boolean isDEBUG() {
        return DEBUG;
    }

    public void setDEBUG(boolean DEBUG) {
        this.DEBUG = DEBUG;
    }
}
