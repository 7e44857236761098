/*
 * An Android Service that shows a floating video window for the peer id held by FloatWindow each
 * time it is started. It tears down the room session and the window on close, release or
 * destruction. When no peer id is set, it leaves the room at once and waits for notification 2
 * instead. close also registers for notification 2 before leaving the room. When that notification
 * arrives, the service resets the session, unregisters and tells the listener set through
 * MyBinder.
 */
package com.zalnotra.video.api;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.classroomsdk.utils.NotificationCenter;
import com.classroomsdk.utils.TKLog;
import com.zalnotra.room.RoomSession;
import com.zalnotra.video.view.FloatWindowManager;
import com.zalnotra.video.view.VideoWindowView;
import com.talkcloud.room.TKRoomManager;

public class TKWindowService extends Service implements NotificationCenter.NotificationCenterDelegate {

    private FloatWindowManager mFloatWindowManager;
    /**
     * Starts as the service itself and is replaced by the argument to
     * startVideoRoomWindowViewById. removeWindowView then uses the same context the window was
     * added with.
     */
    private Context context = this;
    private TKWindowListener listener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command runs setup again, calling addWindowView on the existing manager if
        // there is one.
        startVideoRoomWindowViewById(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TKLog.d("goyw", "onDestroy");
        // Does nothing if close has already cleared the manager.
        release();
    }

    public void startVideoRoomWindowViewById(Context picp) {
        String id = FloatWindow.getInstance().getTeacherPeerId();
        if (id == null || "".equals(id)) {
            // Registered before leaveRoom, so a notification with id 2 sent while leaving reaches
            // didReceivedNotification.
            NotificationCenter.getInstance().addObserver(this, 2);
            TKRoomManager.getInstance().leaveRoom();
            return;
        }
        int width = FloatWindow.getInstance().getVideoWidth();
        int height = FloatWindow.getInstance().getVideoHeight();

        if (mFloatWindowManager == null)
            mFloatWindowManager = new FloatWindowManager();
        this.context = picp;
        mFloatWindowManager.addWindowView(picp, width, height);
        mFloatWindowManager.playVideo(id);
        mFloatWindowManager.setOnClickListener(new VideoWindowView.OnClickListener() {
            @Override
            public void onClose() {
                close();
            }
        });
    }


    /**
     * 释放对象
     */
    public void release() {
        Log.i("VideoApiImp", "release");
        // Whichever of release and close runs first clears the manager, and the other then does
        // nothing.
        if (mFloatWindowManager != null) {
            RoomSession.getInstance().resetInstance();
            TKRoomManager.getInstance().leaveRoom();
            mFloatWindowManager.removeWindowView(context);
            mFloatWindowManager = null;
        }

    }

    /**
     * 关闭小窗视频
     */
    public void close() {
        Log.i("VideoApiImp", "close");
        if (mFloatWindowManager != null) {
            RoomSession.getInstance().resetInstance();
            // Unlike release, close registers for notification 2, so only this path ends up
            // calling the listener.
            NotificationCenter.getInstance().addObserver(this, 2);
            TKRoomManager.getInstance().leaveRoom();
            mFloatWindowManager.removeWindowView(context);
            mFloatWindowManager = null;
        }
    }

    /**
     * onBind returns a new MyBinder each time. setListener keeps a single listener on the service,
     * and a later call replaces it.
     */
    public class MyBinder extends Binder {

        /**
         * 获取当前Service的实例
         */
        public TKWindowService getService() {
            return TKWindowService.this;
        }

        public void setListener(TKWindowListener listener) {
            TKWindowService.this.listener = listener;
        }
    }


    @Override
    public void didReceivedNotification(int id, Object... args) {
        if (id == 2) {
            Log.i("VideoApiImp", "didReceived");
            RoomSession.getInstance().resetInstance();
            //退出房间，释放音视频
            NotificationCenter.getInstance().removeObserver(this);
            if(listener!=null){
                listener.close();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        TKLog.d("goyw", "onBind");
        return new MyBinder();
    }
}
