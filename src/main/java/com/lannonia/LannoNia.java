/*
 * Wraps the room SDK behind static calls that start it, join a live room or a playback, and close
 * the room again. init sets up the SDK and registers two listeners. Their results update the
 * shared isLive flag and are passed on to the static RoomCallback. They also add and remove the
 * TKCallback observer for notification 6. joinRoom stores the activity, parameter map and service
 * connection in static fields, which closeLive and the floating-window close listener later reuse.
 * So init must run first, since it creates tkCallback, and closeLive relies on values stored by an
 * earlier joinRoom.
 */
package com.lannonia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.classroomsdk.utils.NotificationCenter;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.interfaces.JoinmeetingCallBack;
import com.zalnotra.interfaces.MeetingNotify;
import com.zalnotra.room.RoomClient;
import com.zalnotra.tools.FunctionSetManage;
import com.zalnotra.tools.ScreenScale;
import com.zalnotra.video.api.TKWindowListener;
import com.zalnotra.video.api.TKWindowService;
import com.talkcloud.room.TKRoomManager;

import java.util.HashMap;
import java.util.Map;

public class LannoNia{

    /**
     * Set true only in joinRoomComplete. Set false on failed entry, on onLeftRoomComplete and by
     * closeLive.
     */
    private static boolean isLive = false;
    /**
     * May stay null; every call through it is null-checked, so events are then only logged.
     */
    public static RoomCallback callback;

    /**
     * 初始化
     */
    public static void init(final Application context, HashMap<String, Object> initParam) {
        TKRoomManager.init(context, "YOUR_APP_KEY", initParam);
        TKLog.enableLog(true);
        ScreenScale.init(context);
        // The observer is created before the listeners are registered, because joinRoomComplete
        // adds this instance and onLeftRoomComplete removes it. Calling init again replaces the
        // field, so a later removal targets the new instance.
        tkCallback = new TKCallback();
        // The first listener receives room events and the second receives the integer result of a
        // join attempt.
        RoomClient.getInstance().regiestInterface(new MeetingNotify() {
            @Override
            public void onWarning(int i) {
                Log.d("zb2", "onWarning=" + i);
            }

            @Override
            public void onCameraDidOpenError() {

            }

            @Override
            public void onClassDismiss() {
                Log.d("zb2", "onClassDismiss=");
            }

            @Override
            public void onClassBegin() {

            }

            @Override
            public void onKickOut(int i, String s) {
                Log.d("zb2", "onKickOut=" + i + ",s=" + s);
            }

            @Override
            public void onEnterRoomFailed(final int reason, final String des) {
                if (callback!=null){
                    callback.failEnterRoom();
                }
                isLive = false;
                Log.d("zb","onEnterRoomFailed="+reason+",s="+des);
            }

            @Override
            public void onLeftRoomComplete() {
                if (callback!=null){
                    callback.leaveRoom();
                }
                Log.d("zb","onLeftRoomComplete=");
                isLive = false;
                // Removing the observer on leave stops TKCallback from acting on notification 6
                // after the room is gone.
                NotificationCenter.getInstance().removeObserver(tkCallback);
            }

            @Override
            public void joinRoomComplete() {
                if (callback!=null){
                    callback.didEnterRoom();
                }
                isLive = true;
                Log.d("zb","joinRoomComplete...");

                // The observer is registered only after entry succeeds, and only for notification
                // id 6.
                NotificationCenter.getInstance().addObserver(tkCallback, 6);
            }
        },new JoinmeetingCallBack(){

            @Override
            public void callBack(int code) {
                Log.d("zb2", "JoinmeetingCallBack..." + code);
                // Each group of codes shows one string resource and then reports failure. For
                // example, 4020 shows tk_join_err4 and calls failEnterRoom. Code 100 reports
                // failure without a toast. Any unlisted code falls to default and does nothing, so
                // neither the callback nor isLive changes.
                switch (code) {
                    case 1:
                    case 3:
                    case 11:
                    case 1502:
                        // context is the Application given to init, captured as final so the
                        // anonymous listener can use it for the toast and resources.
                        Toast.makeText(context, context.getResources().getString(R.string.tk_join_err7), Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.failEnterRoom();
                        }
                        break;
                    case 3001:
                    case 3003:
                    case 4020:
                    case 4007:
                        Toast.makeText(context, context.getResources().getString(R.string.tk_join_err4), Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.failEnterRoom();
                        }
                        break;
                    case 4110:
                    case 4012:
                    case 4008:
                        Toast.makeText(context, context.getResources().getString(R.string.tk_join_err3), Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.failEnterRoom();
                        }
                        break;
                    case 4112:
                    case 4113:
                    case 4109:
                        Toast.makeText(context, context.getResources().getString(R.string.tk_join_err6), Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.failEnterRoom();
                        }
                        break;
                    case 100:
                        if (callback!=null){
                            callback.failEnterRoom();
                        }
                        break;
                    case 101:
                        Toast.makeText(context, context.getResources().getString(R.string.tk_join_err2), Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.failEnterRoom();
                        }
                        break;
                    case 4103:
                        Toast.makeText(context, context.getResources().getString(R.string.tk_join_err5), Toast.LENGTH_SHORT).show();
                        if (callback!=null){
                            callback.failEnterRoom();
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * mActivity, liveMap and connection are written only by joinRoom and are read by closeLive and
     * the float-window close listener.
     */
    public static Activity mActivity;
    public static Map<String, Object> liveMap;
    public static ServiceConnection connection;
    /**
     * Holds the boolean returned by bindService; closeLive resets it to false.
     */
    public static boolean isBind = false;
    private static TKCallback tkCallback;

    public static void closeLive() {
        // The room is left, and the service stopped and unbound, only while live, using the
        // activity and connection stored by the last joinRoom; the flags are reset either way.
        if (LannoNia.isLive()) {
            TKRoomManager.getInstance().leaveRoom();
            Intent i = new Intent(mActivity, TKWindowService.class);
            mActivity.stopService(i);
            mActivity.unbindService(connection);
        }
        isLive = false;
        isBind = false;
    }

    public static void bindTKWindowService(Activity activity, ServiceConnection connection) {
        //启动后台服务
        Intent intent = new Intent(activity, TKWindowService.class);
        // The Intent targets TKWindowService, and BIND_AUTO_CREATE creates the service if it is
        // not running.
        isBind = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    //监听事件
    public static void onServiceConnected(final Activity activity,IBinder iBinder) {
        ((TKWindowService.MyBinder) iBinder).setListener(new TKWindowListener() {
            //关闭浮窗的时候调用改方法
            @Override
            public void close() {
                if (callback!=null){
                    callback.begainEnterRoom(activity);
                }
                Log.d("zb","现在是什么操作");
                // The room is re-joined with the map and connection stored by the last joinRoom,
                // but with the activity passed to onServiceConnected. begainEnterRoom is signalled
                // first.
                joinRoom(activity,liveMap,connection);
            }
        });
    }


    /**
     * The three arguments are stored statically before any setup, so that a later closeLive or
     * window close can reuse them. The FunctionSetManage settings are applied before
     * RoomClient.joinRoom is called. The join outcome comes back through the listeners registered
     * in init.
     */
    public static void joinRoom(Activity activity, Map<String, Object> liveMap, ServiceConnection connection) {
        mActivity = activity;
        LannoNia.liveMap = liveMap;
        LannoNia.connection = connection;
        //必须要设置的参数
        FunctionSetManage.getInstance().setAppName(R.string.app_name);
        FunctionSetManage.getInstance().setAppLogo((R.drawable.ic_launcher));
        FunctionSetManage.getInstance().setCarshEnterprise("YOUR_CRASH_ENTERPRISE");
        FunctionSetManage.getInstance().setIsSkipDeviceTesting(activity, true);//是否跳过设备测试 true跳过、 false不跳过
        FunctionSetManage.getInstance().setIsGuide(activity, true);//是否需要引导页 true显示、false不显示

        RoomClient.getInstance().joinRoom(activity, liveMap);
    }

    public static boolean isLive() {
        return isLive;
    }

    /**
     * A map is passed to joinPlayBackRoom. Neither overload touches isLive or callback.
     */
    public static void playBackRoom(Activity activity, Map<String, Object> playBackMap) {
        /**回放*/
        RoomClient.getInstance().joinPlayBackRoom(activity, playBackMap);
    }
    /**
     * This overload sends a path string to joinPlayMp4Back instead of a map.
     */
    public static void playBackRoom(Activity activity, String path) {
        /**回放*/
        RoomClient.getInstance().joinPlayMp4Back(activity, path);
    }




    /**
     * didEnterRoom fires on joinRoomComplete and leaveRoom on onLeftRoomComplete. failEnterRoom
     * fires on onEnterRoomFailed or a handled join code. begainEnterRoom fires before a re-join
     * triggered by the floating window closing.
     */
    public interface RoomCallback{
        void didEnterRoom();

        void leaveRoom();

        void failEnterRoom();

        void begainEnterRoom(Activity activity);
    }
}
