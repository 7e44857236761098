/*
 * A deprecated singleton that runs the same window and room teardown as TKWindowService, but
 * reports to an OnVideoWindowListener. The start method reads the peer id and the size from
 * FloatWindow. close registers for notification 2 before leaving the room. When that notification
 * arrives, the session is reset, the observer removed and onClose called. setOnVideoWindowListener
 * also passes FloatWindow's minimize callback on to onFloatWindow.
 */
package com.zalnotra.video.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.classroomsdk.utils.NotificationCenter;
import com.zalnotra.room.RoomClient;
import com.zalnotra.room.RoomSession;
import com.zalnotra.video.view.FloatWindowManager;
import com.zalnotra.video.view.VideoWindowView;
import com.talkcloud.room.TKRoomManager;

@Deprecated
public class VideoApiImp implements VideoApi, NotificationCenter.NotificationCenterDelegate {

    private FloatWindowManager mFloatWindowManager;
    private Context context;
    private OnVideoWindowListener mVideoWindowListener;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile VideoApiImp mInstance = null;

    private VideoApiImp() {
        // A second construction, for example through reflection, throws once an instance exists.
        if (mInstance != null) {
            throw new RuntimeException("instance is exist!");
        }
    }

    public static VideoApiImp getInstance() {
        if (mInstance == null) {
            // The lock is RoomClient.class, so it is shared with any other code that locks on that
            // class.
            synchronized (RoomClient.class) {
                if (mInstance == null) {
                    mInstance = new VideoApiImp();
                }
            }
        }
        return mInstance;
    }


    @Override
    public void startVideoRoomWindowViewById(Activity picp) {
        String id = FloatWindow.getInstance().getTeacherPeerId();
        if (id == null || "".equals(id)) {
            // With no peer id, no window is shown. The room is left, and onClose arrives through
            // notification 2.
            NotificationCenter.getInstance().addObserver(this, 2);
            TKRoomManager.getInstance().leaveRoom();
            return;
        }
        int width = FloatWindow.getInstance().getVideoWidth();
        int height = FloatWindow.getInstance().getVideoHeight();

        if (mFloatWindowManager == null)
            mFloatWindowManager = new FloatWindowManager();
        // Kept so that release and close remove the window with the same Activity that added it.
        this.context = picp;
        mFloatWindowManager.addWindowView(picp, width, height);
        mFloatWindowManager.playVideo(id);
        // The window's close button goes through close(), so onClose reaches the listener only
        // after notification 2.
        mFloatWindowManager.setOnClickListener(new VideoWindowView.OnClickListener() {
            @Override
            public void onClose() {
                close();
            }
        });
    }

    @Override
    public void setOnVideoWindowListener(OnVideoWindowListener l) {
        this.mVideoWindowListener = l;
        // Replaces FloatWindow's listener on each call. l must be non-null, since the callback
        // calls onFloatWindow on it with no check.
        FloatWindow.getInstance().setListener(new FloatWindow.OnFloatWindowListener() {
            @Override
            public void onStartFloatWindow() {
                mVideoWindowListener.onFloatWindow();
            }
        });
    }

    /**
     * 释放对象
     */
    @Override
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
    @Override
    public void close() {
        Log.i("VideoApiImp", "close");
        if (mFloatWindowManager != null) {
            RoomSession.getInstance().resetInstance();
            // Registered before leaveRoom, so the id-2 notification sent while leaving is caught.
            NotificationCenter.getInstance().addObserver(this, 2);
            TKRoomManager.getInstance().leaveRoom();
            mFloatWindowManager.removeWindowView(context);
            mFloatWindowManager = null;
        }
    }


    @Override
    public void didReceivedNotification(int id, Object... args) {
        if (id == 2) {
            Log.i("VideoApiImp", "didReceived");
            RoomSession.getInstance().resetInstance();
            //退出房间，释放音视频
            NotificationCenter.getInstance().removeObserver(this);
            // The null check lets close work when no listener has been set.
            if (mVideoWindowListener != null) {
                mVideoWindowListener.onClose();
            }
        }
    }
}
