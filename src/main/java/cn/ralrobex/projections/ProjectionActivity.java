/*
 * Casts the phone's screen to a receiver whose address and name arrive in a launch Uri and are
 * kept in static fields. onCreate starts MediaService and binds both it and CaptureScreenService
 * through one ServiceConnection. The main button either ends a running projection or asks for
 * screen-capture permission. On Android Q and later the grant goes to CaptureScreenService running
 * in the foreground, whose start callback hands the MediaProjection to ProjectionManager; below Q
 * it goes to ProjectionManager directly. ProjectionManager's flag drives the button, and while
 * projecting a floating window leads back here.
 */
package cn.ralrobex.projections;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.SplashActivity;
import cn.ralrobex.mooc.databinding.ActivityProjectionViewBinding;
import cn.ralrobex.mooc.event.RefreshEvent;
import cn.ralrobex.mooc.manager.MyActivityManager;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.ixtavik.project.sender.BJCastSender;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xutils.util.LogUtils;

public class ProjectionActivity extends BaseActivity {
    private static final String TAG = "MyService";

    private Intent startFloatIntent;
    private Intent service;

    private static final int REQUEST_CODE = 1;
    private MediaProjectionManager mMediaProjectionManager;
    private CaptureScreenService captureScreenService;
    private ActivityProjectionViewBinding binding;
    /**
     * These fields are static, so their values survive between launches. launch leaves them
     * unchanged when a query parameter or the whole Uri is null, which lets the floating window
     * reopen this screen with the last target.
     */
    public static String targetIP;
    public static String deviceName;
    /**
     * 提供投屏页面需要的Intent参数
     */
    public static void launch(Context context, Uri uri) {
        Intent intent = new Intent(context, ProjectionActivity.class);
        Log.d("zb","传递的URi"+uri);
        if (uri != null) {
            String ip = uri.getQueryParameter("ip");
            String name = uri.getQueryParameter("name");
            if (ip != null) {
                targetIP = ip;
            }
            if (name != null) {
                deviceName = name;
            }
            Log.d("zb","投屏ip："+ip+"投屏设备："+name);
        }
        context.startActivity(intent);
    }
    /**
     * Called once location permission is granted, because getSSID needs that permission to read
     * the real network name.
     */
    private void setWiFiName(){
        String wifiSSID = getSSID();
        binding.userWifiTextView.setText(StringUtil.isEmpty(wifiSSID) ?  "--" : wifiSSID);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before anything that could post an event. onRefreshEvent is the
        // subscriber, and onDestroy unregisters it.
        EventBus.getDefault().register(this);
        /**
         * 使用DataBinding加载布局
         */
        binding = DataBindingUtil.setContentView(this, R.layout.activity_projection_view);
        // 绑定界面的控件值
        binding.targetIpTextView.setText(targetIP);
        binding.targetNameTextView.setText(deviceName);
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        binding.projectionBtn.setOnClickListener(view -> {
            // The view's tag holds the time of the last accepted click. If a click was accepted at
            // 10000 ms, one at 11500 ms is refused (1500 < 2000) and one at 12500 ms proceeds.
            // With no tag, time stays 0 and the click passes.
            long time = 0;
            if (view.getTag() != null) {
                time = (long) view.getTag();
            }
            long now = new Date().getTime();
            if (time > 0 && (now - time) < 2000) {
                Toast.makeText(this, getString(R.string.not_allow_double_tap), Toast.LENGTH_SHORT).show();
                return;
            }
            view.setTag(now);

            // 方法执行完毕需要在UI线程刷新
            runOnUiThread(() -> {
                // Click listeners already run on the UI thread, so this block runs immediately.
                // Stopping ends the control session, clears the flag and, through checkPro(2),
                // resets the button and removes the floating window. Starting only opens the
                // capture prompt; the session itself opens later, from onActivityResult.
                if (ProjectionManager.getInstance().isProjecting()){
                    // 说明现在正在投屏中，需要停止投屏
                    BJCastSender.getInstance().destroyCtrlSession();
                    ProjectionManager.getInstance().setProjecting(false);
                    checkPro(2);
                }else {
                    // 开始投屏
                    startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE);
                }
            });
        });
        // Request code 11 is the one onRequestPermissionsResult checks before filling in the Wi-Fi
        // name once location is granted.
        if (PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)){
            setWiFiName();
        }else {
            DialogUtil.showLocationApplyDialog(this, 11);
        }

        initView();
        // The service is started before it is bound, so it keeps running on its own after the
        // connection is unbound.
        startShareService();
        bindShareService();
    }
    private ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
            // 防止移动到边界
            if (FloatWindow.get() != null) {
                // Keeps the floating window on screen by clamping x to [20, width - 140] and y to
                // [20, height - 140]. On a 1080-pixel-wide screen, a drag to x = 1000 is pulled
                // back to 940.
                int screenWidth = ScreenUtil.getScreenWidth(ProjectionActivity.this) - 140;
                int screenHeight = ScreenUtil.getScreenHeight(ProjectionActivity.this) - 140;
                if (x > screenWidth) {
                    FloatWindow.get().updateX(screenWidth);
                }
                if (x < 20) {
                    FloatWindow.get().updateX(20);
                }
                if (y > screenHeight) {
                    FloatWindow.get().updateY(screenHeight);
                }
                if (y < 20) {
                    FloatWindow.get().updateY(20);
                }
            }
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");
        }
    };

    private PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            Log.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            Log.d(TAG, "onFail");
        }
    };
    /**
     * The window is built only when none exists, so repeated startFloat calls reuse it. It starts
     * near the top right: on a 1080-pixel-wide screen, x = 1080 - 160 = 920 and y = 200.
     */
    private void buildFloat(){
        if (FloatWindow.get() == null){
            View floatPlayerView = ViewUtil.inflate(this, null, R.layout.view_projection_float);
            // 右上角的位置
            int width = ScreenUtil.getScreenWidth(this);
            int toLeft = width-160 ;
            FloatWindow.with(MainApplication.getInstance())
                    .setView(floatPlayerView)
                    .setX(toLeft)
                    .setY(200)
                    .setDesktopShow(true)
                    .setMoveType(2)
                    .setViewStateListener(mViewStateListener)
                    .setPermissionListener(mPermissionListener)
                    .setFilter(false,SplashActivity.class)
                    .build();
            floatPlayerView.setOnClickListener(v -> {
                Log.d("zb","这个悬浮框正在点击");
                // Clicking the window does nothing while this screen is in front. Otherwise it
                // relaunches this screen with a null Uri, which keeps the stored target IP and
                // name.
                if (MyActivityManager.getInstance().getCurrentActivity() instanceof ProjectionActivity){
                    return;
                }else {
                    launch(this, null);
                }

            });
        }
    }


    private void startFloat(){
        buildFloat();
        Log.d("zb","App全局悬浮小框框-已有权限");
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            Log.d("zb","App全局悬浮小框框-开始显示");
        }
    }
    /**
     * Both hides and destroys the window. checkPro(2) reaches this method whenever a projection
     * ends.
     */
    private void stopFloat(){
        if (FloatWindow.get() != null) {
            // 隐藏掉它
            FloatWindow.get().hide();
            FloatWindow.destroy();
        }
    }
    /*
    检查悬浮框是否有权限,没权限需要申请的权限
     */
    private boolean checkOverlayPermission(){
        // Before Android M, overlay permission is granted at install, so the method returns true.
        // From M on, a missing permission opens a dialog under request code 13, and
        // onActivityResult shows the window once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Log.d("zb","没有悬浮框权限，申请...");
                // 悬浮框权限的申请
                DialogUtil.showOverlayApplyDialog(this, 13);
                return false;
            }else {
                Log.d("zb","有悬浮框权限");
                return true;
            }
        } else {
            Log.d("zb","默认有悬浮框的权限");
            return true;
        }
    }
    /**
     * Button text and colour follow ProjectionManager's flag. Flag 1 shows the floating window if
     * overlay permission allows it, flag 2 removes it, and any other value, such as 0 from
     * initView, only refreshes the button.
     */
    public void checkPro(int flag){
        // 判断是否在投屏了
        if (ProjectionManager.getInstance().isProjecting()){
            binding.projectionBtn.setText(R.string.stop);
            binding.projectionBtn.setBackgroundResource(R.drawable.btn_oval_gray_56);
        }else {
            binding.projectionBtn.setText(R.string.title_of_projection);
            binding.projectionBtn.setBackgroundResource(R.drawable.btn_oval_red_56);
        }

        //flag == 1 悬浮框显示
        //flag == 2 悬浮框隐藏
        if (flag == 1) {
            //检查权限是否开启
            if (checkOverlayPermission()) {
                startFloat();
            }
        }else if (flag == 2){
            stopFloat();
        }
    }
    
    private void initView() {
        // 设置界面名字
        binding.titleView.setTitle(R.string.title_of_projection);
        // 设置WiFi名称
        String wifiSSID = getSSID();
        binding.userWifiTextView.setText(StringUtil.isEmpty(wifiSSID) ?  "--" : wifiSSID);
        // 设置设备型号
        binding.userNameTextView.setText(Build.MODEL);
        // 设置按钮显示颜色
        checkPro(0);
    }

    /**
     * One connection serves both bindings. MediaService's onBind returns null, so only the
     * CaptureScreenService.MyBinder branch can install the start listener. This same object is
     * later handed to ProjectionManager, which unbinds with it in stopProjection.
     */
    private ServiceConnection svcConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (iBinder instanceof CaptureScreenService.MyBinder) {
                ProjectionActivity.this.captureScreenService = ((CaptureScreenService.MyBinder) iBinder).getService();
                captureScreenService.setMyStartListener(new CaptureScreenService.MyStartListener() {
                    @Override
                    public void serviceStarted(MediaProjection mediaProjection) {
                        Log.d("zb","service的回调过来了"+"targetIP:"+targetIP+"name:"+deviceName+"service:"+service);
                        // On Q and later this callback delivers the projection from the foreground
                        // service. service is the Intent set in onActivityResult, which lets
                        // ProjectionManager stop that service later.
                        ProjectionManager.getInstance().startProgect(service, ProjectionActivity.this, svcConnection,
                                mediaProjection, targetIP, deviceName);
                        checkPro(1);
                    }
                });
            }
            LogUtils.i("onServiceConnected: componentName:" + componentName.getShortClassName());
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (ProjectionActivity.this.captureScreenService != null) {
                ProjectionActivity.this.captureScreenService = null;
            }
            LogUtils.i("onServiceDisconnected: componentName:" + componentName.getShortClassName());
        }
    };

    /**
     * 启动主服务
     */
    private void startShareService() {
        Intent intent = new Intent(this, MediaService.class);
        startService(intent);
    }

    /**
     * 绑定主服务
     */
    private void bindShareService() {
        // BIND_AUTO_CREATE creates CaptureScreenService if it is not running, so the service is
        // bound before any capture grant is handed to it.
        bindService(new Intent(this, MediaService.class), svcConnection,
                Context.BIND_AUTO_CREATE);
        bindService(new Intent(this, CaptureScreenService.class), svcConnection,
                Context.BIND_AUTO_CREATE);
    }

    public String getSSID() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ssid = "";
        if (wm != null) {
            WifiInfo winfo = wm.getConnectionInfo();
            Log.d("zb",String.valueOf(winfo));
            if (winfo != null) {
                ssid = winfo.getSSID();
                Log.d("zb","-----1:"+ssid);
                // 去掉SSID两端的引号
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
            }
        }
        // Android reports "<unknown ssid>" when the name cannot be read, for example without
        // location permission. The active network's extra info is tried instead and may be null.
        // Callers pass the result to StringUtil.isEmpty and show "--" when it reports empty.
        if ("<unknown ssid>".equalsIgnoreCase(ssid)) { //  获取不到WiFi名称时
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            // 方法已经不建议使用，但是目前还是可用
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            ssid = networkInfo != null ? networkInfo.getExtraInfo() : null;
            Log.d("zb","-----2:"+ssid);
        }

        return ssid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("zb","requestCode:"+requestCode+"data:"+data);
        // Request code 1 is the capture prompt opened by the button. When data is null, nothing
        // starts and the flag stays false.
        if (requestCode == REQUEST_CODE && data != null) {
            Log.d("zb","开始投屏");
            // From Android Q on, the grant goes to CaptureScreenService started in the foreground,
            // and the projection comes back through the MyStartListener set in svcConnection.
            // service is kept so ProjectionManager can stop that service later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                service = new Intent(this, CaptureScreenService.class);
                service.putExtra("code", resultCode);
                service.putExtra("data", data);
                service.putExtra("ip",targetIP);
                service.putExtra("name",deviceName);
                startForegroundService(service);
            }else {
                // Below Q the projection is created here. service keeps its earlier value, which
                // is null unless set before, and in that case stopProjection skips stopping
                // CaptureScreenService.
                MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
                ProjectionManager.getInstance().startProgect(service, ProjectionActivity.this, svcConnection,
                        mediaProjection, targetIP, deviceName);
                checkPro(1);
            }
        }else if (requestCode == 13) {
            if (Settings.canDrawOverlays(this)) {
                //类似于申请权限的回调
                startFloat();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        Log.d("zb2","权限的回调方法requestCode:"+requestCode+"grant:"+(grantResult.length > 0 ? String.valueOf(grantResult[0]) : "none"));
        // Only a granted code 11 refreshes the Wi-Fi name. Otherwise the loop stops at the first
        // denial and shows a toast only for code 11, so other codes produce no message.
        if (requestCode == 11 && grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            setWiFiName();
        } else {
            for (int result : grantResult) {
                if (result == PackageManager.PERMISSION_DENIED) { // 有权限被拒绝
                    if (requestCode == 11) {
                        // 位置权限授权失败
                        MyToast.show(this, R.string.permission_location_wifi_fail);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // While projecting, the services, bindings and floating window are left in place so
        // casting continues after this screen closes. Otherwise stopProjection runs, and it stops
        // the services and unbinds only if an earlier startProgect recorded an activity.
        if (!ProjectionManager.getInstance().isProjecting()){
            // 说明没在投屏状态
            ProjectionManager.getInstance().stopProjection();
            Log.d("zb","投屏相关销毁了");
        }

        Log.d("zb","ProjectionActivity-onDestory");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A stop event ends the session only while projecting and shows the
     * message as a toast when one is present. checkPro(2) then runs for every event type,
     * refreshing the button and removing the floating window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        Log.d("zb","Pro->onRefreshEvent");
        if ("TYPE_STOP_MEDIA_PROJECTION".equals(event.type)) {
            if (ProjectionManager.getInstance().isProjecting()) {
                if (event.msg != null) {
                    Toast.makeText(this, event.msg, Toast.LENGTH_LONG).show();
                }
                BJCastSender.getInstance().destroyCtrlSession();
                ProjectionManager.getInstance().setProjecting(false);
            }

        }
        checkPro(2);
    }

}
