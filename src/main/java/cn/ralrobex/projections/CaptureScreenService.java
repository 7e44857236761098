/*
 * Turns a start command carrying capture consent into a MediaProjection. onStartCommand reads the
 * extras and goes foreground with a notification naming the target. It then builds the projection,
 * registers a stop callback and passes the projection to the listener. The activity must bind and
 * set the listener before it starts the service with the consent extras, because a projection made
 * while no listener is set is not delivered. onDestroy drops the listener and removes the
 * notification.
 */
package cn.ralrobex.projections;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import cn.ralrobex.mooc.R;

/**
 * Foreground service of type mediaProjection. From Android 10 the capture consent returned to
 * ProjectionActivity (extras "code" and "data") can only be turned into a MediaProjection while
 * such a service runs in the foreground. The projection is handed to the bound activity through
 * MyStartListener, which starts the session; the sender then owns the projection.
 */
public class CaptureScreenService extends Service {

    /**
     * Used as the channel on Android 8 and later. The fixed notification id means a repeated start
     * replaces the notification instead of adding another.
     */
    private static final String CHANNEL_ID = "yxy_projection_noti";
    private static final int NOTIFICATION_ID = 1001;

    private final MyBinder mBinder = new MyBinder();
    private MyStartListener mMyStartListener;

    public interface MyStartListener {
        void serviceStarted(MediaProjection mediaProjection);
    }

    public class MyBinder extends Binder {
        public CaptureScreenService getService() {
            return CaptureScreenService.this;
        }
    }

    public void setMyStartListener(MyStartListener myStartListener) {
        this.mMyStartListener = myStartListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent returns early. Returning START_NOT_STICKY here and below means the system
        // does not restart the service with a null intent after killing it.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        // A missing result code reads as 0.
        int resultCode = intent.getIntExtra("code", 0);
        Intent data = intent.getParcelableExtra("data");
        // ip and name only label the log line and the notification, with name used first.
        String ip = intent.getStringExtra("ip");
        String name = intent.getStringExtra("name");
        Log.d("zb", "CaptureScreenService启动 ip:" + ip + " name:" + name);

        // startForeground must come before getMediaProjection, or the system refuses the token.
        startForegroundNotification(name != null ? name : ip);

        // Without consent data the service stays in the foreground but makes no projection.
        if (data == null) {
            return START_NOT_STICKY;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // A missing manager also leaves the projection null, so nothing is delivered.
        MediaProjection mediaProjection = manager != null ? manager.getMediaProjection(resultCode, data) : null;
        if (mediaProjection != null) {
            // From Android 14 a projection without a callback may not make the capture's virtual display.
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    Log.d("zb", "MediaProjection stopped");
                }
            }, null);
        }
        if (mediaProjection != null && mMyStartListener != null) {
            mMyStartListener.serviceStarted(mediaProjection);
        }
        return START_NOT_STICKY;
    }

    private void startForegroundNotification(String target) {
        Intent activityIntent = new Intent(this, ProjectionActivity.class);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping the notification opens ProjectionActivity. NEW_TASK is needed to start an
        // activity from a service, and Android 12 requires PendingIntents to declare mutability,
        // hence FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = new Notification.Builder(this)
                .setContentIntent(contentIntent)
                .setTicker(getResources().getString(R.string.title_of_projection))
                .setContentTitle(getResources().getString(R.string.title_of_projection))
                .setContentText(target)
                .setSmallIcon(R.drawable.ic_launcher)
                .setOngoing(true);
        // Creating a channel that already exists changes nothing, so this can run on every start.
        // Low importance keeps the notification silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A foreground service notification needs a channel from Android 8.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    getResources().getString(R.string.title_of_projection), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.setShowBadge(false);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            builder.setChannelId(CHANNEL_ID);
        }
        Notification notification = builder.build();
        // Android 10 and later take the foreground service type explicitly, here media projection;
        // earlier versions get no type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the listener stops the service from keeping a reference to the bound activity
        // after it ends.
        mMyStartListener = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Leaves the foreground and removes the ongoing notification. The boolean form is used
            // below Android 7, where the flag overload does not exist.
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        super.onDestroy();
    }
}
