/*
 * Builds the cast sender's parameters from ConfHelper, initialises BJCastSender with itself as
 * listener, and registers a receiver for Wi-Fi state broadcasts. Each start command begins looping
 * playback of R.raw.slient and asks to be restarted if killed. Sender callbacks for a failed
 * session or a stopped capture become RefreshEvent posts on the application event bus. onUnbind
 * and onDestroy release the player and receiver, and onDestroy also uninitialises the sender.
 */
package cn.ralrobex.projections;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.event.RefreshEvent;

import com.ixtavik.project.sender.BJCastRender;
import com.ixtavik.project.sender.BJCastSender;
import com.ixtavik.project.sender.BJCastSenderListener;
import com.ixtavik.project.sender.BJCastSenderPara;

public class MediaService extends Service implements BJCastSenderListener {

    private MediaPlayer mediaPlayer;
    private WiFichangeReceiver receiver;
    private ScreenClientBinder mScreenClientBinder;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // 默认比特率都是2M
        ConfHelper.getInstance().setBitrateString("2M");
        String name = "sender";
        // The bitrate is stored before this builder runs, so getBitrate() below reads "2M" and
        // passes 2000000. The other options come from whatever ConfHelper holds.
        BJCastSenderPara senderPara = new BJCastSenderPara(
                name,
                ConfHelper.getInstance().getTranType(),
                ConfHelper.getInstance().getPlayerMode(),
                30,
                ConfHelper.getInstance().getBitrate(),
                ConfHelper.getInstance().getResolution(),
                true,
                "BJ_TEST_KEY");
        // The sender is initialised here, before ProjectionManager opens a control session on it.
        // This service is passed as both the context and the callback listener.
        BJCastSender.getInstance().init(this,this,senderPara);
        Log.d("zb",senderPara.toString());
        WiFiStateManager.getInstance().init(MainApplication.getInstance().getApplicationContext());
        receiver = new WiFichangeReceiver();
        mScreenClientBinder = new ScreenClientBinder(this);


        //创建IntentFilter，监听WiFi状态变化
        IntentFilter filter = new IntentFilter();
        //动态注册BroadcastReceiver
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        registerReceiver(receiver,filter);

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // MediaPlayer.create returns a prepared player that is not yet playing, so on a fresh
        // player the isPlaying check passes and looping playback starts.
        mediaPlayer = MediaPlayer.create(this, R.raw.slient);
        if (!mediaPlayer.isPlaying()){
            Log.d("zb","开始投屏");
            mediaPlayer.start();
            mediaPlayer.setLooping(true);
        }
        // START_STICKY has the system recreate the service after it is killed and call
        // onStartCommand again with a null intent.
        return START_STICKY;
    }



    @Override
    public void onDestroy() {
        // onUnbind may already have released the player, unregistered the receiver and nulled both
        // fields. The null checks keep this method from repeating that work.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (receiver != null) {
            this.unregisterReceiver(receiver);
            receiver = null;
        }
        BJCastSender.getInstance().uninit();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        //需要停止服务
        if (mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
        //停止监听wifi改变的服务
        this.unregisterReceiver(receiver);
        receiver = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDiscoverRender(BJCastRender render) {
        int mask = render.getMask() & 1;
    }

    /*
    提供render丢失的回调，render丢失通常表示设备离开或者掉线。
     */
    @Override
    public void onLostRender(BJCastRender render) {
        AppUtils.writeHttpLog("检测到接收端设备重启或者断开网络->onLostRender");
    }
    /*
    mErr == 0 投屏正常
     */
    @Override
    public void onCreateCtrlSessionFailed(int mErr) {
        Log.d("zb","投屏失败"+mErr);
        AppUtils.writeHttpLog(String.format("检测到投屏失败(err:%s)->onCreateCtrlSessionFailed",mErr));
        // Only nonzero codes post the stop event, and it carries the screen_fail_1 text as its
        // message.
        if (mErr != 0) {
            MainApplication.getInstance().getEventBus().post(new RefreshEvent("TYPE_STOP_MEDIA_PROJECTION",
                    getString(R.string.screen_fail_1)));
        }
    }
    @Override
    public void onCaptureStop() {
        // Posts the same event type with no message. ProjectionActivity.onRefreshEvent shows a
        // toast for this type only when a message is present.
        Log.d("zb","检测到投屏结束->onCaptureStop");
        AppUtils.writeHttpLog("检测到投屏结束->onCaptureStop");
        // 通知界面投屏已结束
        MainApplication.getInstance().getEventBus().post(new RefreshEvent("TYPE_STOP_MEDIA_PROJECTION"));
    }
    @Override
    public void onNotifyFullScreenStatus(int mStatus){

    }
}
