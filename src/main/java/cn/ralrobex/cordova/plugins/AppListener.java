/*
 * Bridges JavaScript calls from a Cordova web view to native Android features: navigation, WeChat
 * and QQ sharing, clipboard, network state, camera-gated QR scanning and face verification, file
 * uploads, and broadcasts to other screens. execute switches on the action string and stores the
 * latest CallbackContext in mCallbackContext, so later asynchronous results such as upload
 * outcomes reach JavaScript. Most actions then also pass to the base class's execute. initialize
 * registers with EventBus so scan results arrive through receiveEventBus, and pluginInitialize
 * registers a phone-state receiver that calls global page functions; onDestroy undoes both. The
 * camera flows share isFaceVerify and isCurrentGetPermission so that onRequestPermissionResult
 * knows which flow to resume.
 */
package cn.ralrobex.cordova.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.ScanQRCodeActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.activity.course.student.StudentClassRoomActivity;
import cn.ralrobex.mooc.classes.activity.ClassesActivity;
import cn.ralrobex.mooc.contact.ContactLoader;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.service.AppService;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.EscapeUtil;
import cn.ralrobex.mooc.util.ImageUtil;
import cn.ralrobex.mooc.util.LogUtil;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyDialog;
import cn.ralrobex.mooc.widget.MyToast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import cordova.CallbackContext;
import cordova.CordovaInterface;
import cordova.CordovaWebView;
import cordova.PluginResult;

import java.io.File;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

import uilib.utils.ClickUtil;
import uilib.utils.LanguageUtil;

import zbar.FaceVerifyActivity;

public class AppListener extends BaseCordovaListener {
    /**
     * Created lazily by showProgressDialog and dismissed by the upload callbacks in
     * onActivityResult.
     */
    protected MyDialog progressDialog;
    /**
     * Read once, when the plugin object is constructed, and is the empty string if no account is
     * logged in at that moment; copyLinks appends this value to every link it copies.
     */
    private final String token = Session.session().getAccount() == null ? "" : Session.session().getAccount().getToken();

    /**
     * Overwritten on every execute call, so an upload result delivered in onActivityResult goes to
     * the callback of whichever action ran last.
     */
    private CallbackContext mCallbackContext;

    /**
     * Serves both as an action name and as the SharedPreferences key where goToResourceDet stores
     * the image path that goToResourceDetParams later reads back.
     */
    public static final String ACTION_GOTO_RESOURCE_DET = "goToResourceDet";
    /**
     * Set only by shareToQQ; onActivityResult forwards results that are not uploads to it only
     * once it is non-null.
     */
    private Tencent mTencent;
    private IWXAPI wxapi;
    /**
     * True when the camera permission request came from faceRecognition and false when it came
     * from qrCode; onRequestPermissionResult reads it to decide which flow to restart.
     */
    private boolean isFaceVerify = false;

    /**
     * Builds the dialog only on the first call and reuses it afterwards; the title view is hidden
     * on every show, so only the loading layout is visible.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new MyDialog(cordova.getActivity(), R.style.myDialogTheme, ViewUtil.inflate(cordova.getActivity(), null, R.layout.commen_load_layout));
        }
        TextView load_title = (TextView) progressDialog.findViewById(R.id.load_title);
        load_title.setVisibility(View.GONE);
        progressDialog.show();
    }

    private BroadcastReceiver telephonyReceiver;
    /**
     * Guards the unregister call in onDestroy, which runs only if registration actually happened.
     */
    private boolean isRegisterReceiver = false;
    @Override
    protected void pluginInitialize() {
        super.pluginInitialize();
        // Registration happens here, after the base initialization, because the receiver is
        // attached to the web view's context.
        initTelephonyReceiver();
        Log.d("zb","初始化电话状态切换");
    }
    //来电状态切换池
    private void initTelephonyReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PHONE_STATE");
        telephonyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction().equals("android.intent.action.PHONE_STATE")) {
                    // Broadcasts without a "state" extra trigger no page call.
                    if(intent.hasExtra("state")){
                        String state = intent.getStringExtra("state");
                        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {//铃声响起，检测到来电
                            webView.evaluateJavascript("javascript:iOSCallStateIncoming()",null);
                            Log.d("zb","正在回调javascript:iOSCallStateIncoming()");
                        }else if(state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){//摘机  拨打电话
                            webView.evaluateJavascript("javascript:iOSCallStateConnected()",null);
                            Log.d("zb","正在回调javascript:iOSCallStateConnected()");
                        }else if(state.equals(TelephonyManager.EXTRA_STATE_IDLE)){//空闲  挂机
                            webView.evaluateJavascript("javascript:iOSCallStateDisconnected()",null);
                            Log.d("zb","正在回调javascript:iOSCallStateDisconnected()");
                        }
                    }
                }
            }
        };
        // Registered on the web view's context and unregistered on that same context in onDestroy,
        // so the two calls must use the same object.
        webView.getContext().registerReceiver(telephonyReceiver, intentFilter);
        isRegisterReceiver = true;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Saved before the switch so that asynchronous paths such as the upload in
        // onActivityResult can still answer this call later.
        this.mCallbackContext = callbackContext;
        switch (action) {
            case "back":
                Log.d("zb2","来自JS的返回事件1");
                goBack();
                break;
            case "forward":
                goForward();
                break;
            case "finish":
                // Runs on the view's thread. The page is blanked before the activity finishes, and
                // an activity that is a MainActivity is never closed by this action.
                webView.getView().post(() -> {
                    if (!(cordova.getActivity() instanceof MainActivity)) {
                        evaluateJS("clearTimeout");
                        webView.loadUrl("about:blank");
                        cordova.getActivity().finish();
                    }
                });
                break;
            case "backurl":
                String url = args.getString(0);
                break;
            case "onback":
                // A non-empty URL is loaded and the method returns true at once, skipping
                // super.execute; an empty value falls through to the base class.
                String action1 = args.getString(0);
                if(!StringUtil.isEmpty(action1)){
                    webView.loadUrl(action1);
                    return true;
                }
                break;
            case "Mobclick": {
                String param = args.getString(0);
                // Hands the event name to AppService as the "action" extra under the
                // ACTION_MobclickAgent intent action; no result is sent back to the page.
                Intent intent = new Intent(cordova.getActivity(), AppService.class);
                intent.setAction("ACTION_MobclickAgent");
                intent.putExtra("action", param);
                AppService.doWork(cordova.getActivity(), intent);
                break;
            }
            case "clearCache":
                webView.getView().post(() -> {
                    webView.clearCache(true);
                });
                break;
            case "joinClass":
                // Broadcasts tags_changed_action and reloads contacts for the current user, so
                // this action expects an account to be logged in.
                webView.getView().post(() -> {
                    cordova.getActivity().sendBroadcast(new Intent("tags_changed_action"));
                    //重新获取好友信息
                    ContactLoader.getLoader(cordova.getActivity().getBaseContext()).requestContacts(Session.session().getAccount().getUserID());
                });
                break;
            case "login":
                this.login(args);
                break;
            case "skipLogin":
                cordova.getActivity().runOnUiThread(() -> {
                    Intent loginIntent = new Intent(cordova.getActivity(), LoginActivity.class);
                    cordova.getActivity().startActivity(loginIntent);
                });
                break;
            case "debug":
                callbackContext.success(0);
                break;
            case "getVersion":
                try {
                    // Makes sure the factory is set up before its context is used. The versionCode
                    // is returned as a string, for example "57"; if anything fails, the stack
                    // trace is printed and no result is sent.
                    ManagerFactory.checkManagerFactory(cordova.getActivity());
                    Context context = ManagerFactory.managerFactory().getContext();
                    int version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    callbackContext.success("" + version);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "isFirstIn":
                // Sends "true" or "false" as a string; see isFirstIn for when each one is
                // returned.
                callbackContext.success("" + isFirstIn(args));
                break;
            case "copyLinks":
                ClipboardManager cm = (ClipboardManager) cordova.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                String uri = args.getString(0);
                String mUri;
                if (uri.startsWith("http")) {
                    mUri = uri + (uri.contains("?") ? "&token=" : "?token=") + token;
                } else {
                    mUri = URLConstants.BACKEND_SERVICE_HOST + uri + (uri.contains("?") ? "&token=" : "?token=") + token;
                }
                cm.setText(mUri);
                // The toast is shown through runUi so it runs on the UI thread; the handler
                // returns false.
                runUi(msg -> {
                    MyToast.show(cordova.getActivity(), R.string.hint_copy_to_clipboard);
                    return false;
                });
                break;
            case "shareToQQ":
                shareToQQ(args);
                break;
            case "shareToWechat":
                //分享到微信会话界面
                this.shareToWechat(true, args);
                break;
            case "shareToFri":
                //分享到微信朋友圈界面
                this.shareToWechat(false, args);
                break;
            case "goToClassList":
                Intent intent = new Intent(cordova.getActivity(), ClassesActivity.class);
                // CLEAR_TOP brings an existing ClassesActivity forward and closes the activities
                // above it. The same tag broadcast and contact reload as joinClass then follow.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                cordova.getActivity().startActivity(intent);
                webView.getView().post(() -> {
                    cordova.getActivity().sendBroadcast(new Intent("tags_changed_action"));
                    //重新获取好友信息
                    ContactLoader.getLoader(cordova.getActivity().getBaseContext()).requestContacts(Session.session().getAccount().getUserID());
                });
                break;
            case "connectWiFi":
                // Reports success only when Wi-Fi is connected. A mobile-only connection gets an
                // error with an empty message.
                if (NetWorkUtil.isWifiConnected(cordova.getActivity())) {
                    callbackContext.success();
                } else {
                    callbackContext.error("");
                }
                break;
            case "goToResourceDet":
                String resourceId = args.getString(0);
                String imgPath = args.getString(1);
                // The image path is saved even when resourceId is empty. resourceId is appended to
                // the backend host as a path, and the page opens without a header.
                SharedPreferencesUtils.saveMsg(cordova.getActivity(), ACTION_GOTO_RESOURCE_DET, imgPath);//缓存当前分享一下的图片地址
                if (!StringUtil.isEmpty(resourceId)) {
                    Intent goToResourceDetIntent = new Intent(cordova.getActivity(), WebActivity.class);
                    goToResourceDetIntent.putExtra("header", false);
                    goToResourceDetIntent.putExtra("weburl", URLConstants.BACKEND_SERVICE_HOST + resourceId);
                    cordova.getActivity().startActivity(goToResourceDetIntent);
                }
                break;
            case "goToResourceDetParams":
                String params = SharedPreferencesUtils.getMsg(cordova.getActivity(), ACTION_GOTO_RESOURCE_DET, "");
                callbackContext.success(params);
                break;
            case "refreshResourceLists":
                Intent refreshIntent = new Intent("recource_changed");
                cordova.getActivity().sendBroadcast(refreshIntent);
                break;
            case "openNewWindow":
                Log.d("zb","openNewWindow:"+args.toString());
                // Expects args[0] as an object with "url" and an optional "ignore_back", which
                // defaults to true. An optional args[1] boolean is inverted into the header flag:
                // [{url:"u"}, true] opens the page without a header.
                if (args != null && args.length() > 0) {
                    JSONObject jsonObject = args.getJSONObject(0);
                    String newUrl = jsonObject.getString("url");
                    boolean isHeader = true;
                    if (args.length() > 1) {
                        isHeader = !args.getBoolean(1);
                    }
                    Intent newIntent = WebActivity.intentWeb(cordova.getActivity(), newUrl);
                    boolean ignore_back = true;
                    if (jsonObject.has("ignore_back")) {
                        ignore_back = jsonObject.getBoolean("ignore_back");
                    }
                    newIntent.putExtra("ignore_back", ignore_back);
                    newIntent.putExtra("header", isHeader);
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    cordova.getActivity().startActivity(newIntent);
                }
                break;
            case "openUrl":
                String newUrl = args.getString(0);
                if (args.length() > 1) {
                    if (args.getBoolean(1)) {
                        if (newUrl.startsWith("www.")) {
                            newUrl = "http://" + newUrl;
                        }
                        Uri uri1 = Uri.parse(newUrl);
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
                        cordova.getActivity().startActivity(intent1);
                    }
                } else {
                    Intent intent1 = WebActivity.intentWeb(cordova.getActivity(), newUrl);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    cordova.getActivity().startActivity(intent1);
                }
                break;
            case "networkState":
                // Sends 1 for Wi-Fi, 2 for mobile data, and -1 when neither is connected; Wi-Fi is
                // checked first, so it wins when both are reported.
                int type = -1;
                if (NetWorkUtil.isWifiConnected(cordova.getActivity())) {
                    type = 1;
                } else if (NetWorkUtil.isMobileConnected(cordova.getActivity())) {
                    type = 2;
                }
                callbackContext.success(type);
                break;
            case "scanQRCode":
                // Proceeds only when isFastClick returns true. This branch asks for the camera
                // with request code 0, while qrCode and faceRecognition use 11.
                if (ClickUtil.isFastClick()) {
                    if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.CAMERA)) {
                        qrCode();
                    } else {
                        isCurrentGetPermission = true;
                        DialogUtil.showCameraApplyDialog(cordova.getActivity(), 0);
                    }
                }
                break;
            case "xnService":
                if (cordova.getActivity() != null && !cordova.getActivity().isFinishing()) {
                    ActivityRouter.smartService(cordova.getActivity());
                }
                break;
            case "faceRecognition":
                // Returns true here, so super.execute is not called for this action.
                faceRecognition();
                return true;
            case "multiWindowMode":
                Log.d("zb","正在获取是否有多开");
                // The result is the sum of two 0/1 flags, from 0 to 2; for example, multi-window
                // mode without picture-in-picture gives 1. Below Android N no result is sent at
                // all.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int num1 = fetchMultiWindowMode() + fetchPictureInPicture();
                    Log.d("zb","已经获取到是否有多开:"+num1);
                    callbackContext.success(num1);
                }
                break;
            case "openActivityList":
                // optInt yields 0 when args[0] is missing. Students go straight to the classroom.
                // For teachers, a true args[1] replaces the course with a CourseModelTea that has
                // permission group 1, and stores it app-wide as baseCourse before routing.
                int activityID = args.optInt(0);
                CourseModel course = new CourseModel();
                course.id = activityID;
                Session session = Session.session();

                if(session.getAccount().isStu()){
                    StudentClassRoomActivity.launch(cordova.getActivity(), course);
                }else{
                    boolean isFromCommit = args.optBoolean(1,false);
                    if(isFromCommit){
                        CourseModelTea course2 = new CourseModelTea();
                        course2.setPermissionGroupId(1);
                        course2.id = activityID;
                        MainApplication.getInstance().baseCourse = course2;
                        course = course2;
                    }
                    ActivityRouter.teacherCourseAppDetail(cordova.getActivity(), course, "activity_click", "UNotificationNameCourseActivitiesChange");
                }
                break;
            case "getConfigInfo":
                // The value is null if building the JSON threw an exception.
                callbackContext.success(getConfigInfoJson());
                break;
            case "onResume":
                webView.evaluateJavascript("javascript:window.onResume()",null);
                break;
            case "forbidScreenRecord":
                // A value of 1 sets FLAG_SECURE, which blocks screenshots and screen recording of
                // this window; any other value clears it. Window flags are changed on the UI
                // thread.
                int isForbid = args.getInt(0);
                cordova.getActivity().runOnUiThread(()->{
                    if (isForbid == 1) {
                        cordova.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        cordova.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                });
                break;
            case "forbidBackWithGesture":
                Log.d("zb","前端正在调用");
                break;
            case "enableScroll":
                JSONObject jsonObject = args.getJSONObject(0);
                String page = jsonObject.getString("page");
                String enable = jsonObject.getString("enable");
                // Only the four listed page and enable combinations send a broadcast; any other
                // page name or enable value does nothing.
                if("0".equals(enable) && "HomeFragment".equals(page)) {
                    Intent intent1 = new Intent("home_stop_scroll");
                    cordova.getActivity().sendBroadcast(intent1);
                }
                else if("1".equals(enable) && "HomeFragment".equals(page)) {
                    Intent intent1 = new Intent("home_enable_scroll");
                    cordova.getActivity().sendBroadcast(intent1);
                }
                else if("0".equals(enable) && "CourseFragment".equals(page)) {
                    Intent intent1 = new Intent("course_stop_scroll");
                    cordova.getActivity().sendBroadcast(intent1);
                }
                else if("1".equals(enable) && "CourseFragment".equals(page)) {
                    Intent intent1 = new Intent("course_enable_scroll");
                    cordova.getActivity().sendBroadcast(intent1);
                }
                break;
            case "showMenu":
                // Reuses the jsonObject variable declared in the enableScroll case, because every
                // case of the switch shares one scope. "0" broadcasts "show" and "1" broadcasts
                // "unshow".
                jsonObject = args.getJSONObject(0);
                String show = jsonObject.getString("show");
                if("0".equals(show)) {
                    Intent intent1 = new Intent("show");
                    cordova.getActivity().sendBroadcast(intent1);
                }
                else if("1".equals(show)) {
                    Intent intent1 = new Intent("unshow");
                    cordova.getActivity().sendBroadcast(intent1);
                }
                break;
            default:
                break;
        }
        // Reached by every action except a non-empty onback and faceRecognition, so the base class
        // also sees them, and its return value becomes the result.
        return super.execute(action, args, callbackContext);
    }

    //获取application中的版本等信息
    private JSONObject getConfigInfoJson(){
        try {
            JSONObject object = new JSONObject();
            object.put("platform", "android");
            object.put("language", LanguageUtil.getSavedLanguage(cordova.getActivity()));
            object.put("appVersion", AppUtils.versionName(cordova.getActivity()));
            object.put("appVersionCode", AppUtils.versionCode(cordova.getActivity()));
            object.put("domain", URLConstants.DOMAIN);
            object.put("registrationId", MainApplication.getInstance().registrationId);
            object.put("appType", "people");
            Log.d("zb","获取androidID");
            String deviceId = Settings.System.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            object.put("deviceID",deviceId);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 1 or 0 so the caller can add this value to fetchPictureInPicture's result. Both
     * methods use API 24 calls, which the caller guards with a version check.
     */
    private Integer fetchMultiWindowMode(){
        return cordova.getActivity().isInMultiWindowMode()?1:0;
    }
    private Integer fetchPictureInPicture(){
        return cordova.getActivity().isInPictureInPictureMode()?1:0;
    }

    /**
     * When the camera is granted, this plugin is set as the activity-result callback before
     * launching, so the verification result comes back through onActivityResult. Otherwise the
     * face flow is recorded and request code 11 is used.
     */
    private void faceRecognition() {
        if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.CAMERA)) {
            cordova.setActivityResultCallback(this);
            FaceVerifyActivity.launch(cordova.getActivity());
        } else {
            isFaceVerify = true;
            isCurrentGetPermission = true;
            DialogUtil.showCameraApplyDialog(cordova.getActivity(), 11);
        }
    }

    /**
     * The scanner is started with startActivity rather than for a result, and the "fromH5" extra
     * marks it as opened from the page. Without permission, isFaceVerify is cleared so the grant
     * resumes this flow.
     */
    private void qrCode() {
        if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.CAMERA)) {
            Intent intent = ScanQRCodeActivity.getIntent(cordova.getActivity());
            intent.putExtra("fromH5", true);
            cordova.setActivityResultCallback(this);
            cordova.getActivity().startActivity(intent);
        } else {
            isFaceVerify = false;
            isCurrentGetPermission = true;
            DialogUtil.showCameraApplyDialog(cordova.getActivity(), 11);
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied grant stops with a toast only for request code 11, which also leaves
        // isCurrentGetPermission set. For other request codes, denials are not checked and the
        // flow is retried. Example: a face flow that is granted calls faceRecognition again, which
        // now finds the permission and launches verification.
        for (int per : grantResults) {
            if (per == PackageManager.PERMISSION_DENIED&&requestCode == 11) {
                MyToast.show(cordova.getActivity(), R.string.permission_camera_fail);
                return;
            }
        }
        if (isFaceVerify) {
            faceRecognition();
        } else {
            qrCode();
        }
        isCurrentGetPermission = false;
    }

    //分享到微信的发放方法
    private void shareToWechat(boolean flag, JSONArray args) {
        boolean isSession = flag;
        cordova.getThreadPool().execute(() -> {
            String webUrl1 = null, name1 = null, content1 = null;
            try {
                webUrl1 = args.getString(0);
                webUrl1 = URLConstants.BACKEND_SERVICE_HOST + webUrl1;
                name1 = args.getString(1);
                content1 = args.getString(2);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            wxapi = MainApplication.getInstance().getWxapi();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl1;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            // The title is the sender name followed by the localized class-invitation text.
            msg.title = name1 + cordova.getActivity().getString(R.string.the_teacher_invited_you_to_join_the_class);
            msg.description = content1;

            Bitmap thumb = BitmapFactory.decodeResource(cordova.getActivity().getResources(), R.drawable.share_icon);
            msg.thumbData = ImageUtil.compressBitmap(thumb);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.transaction = "666";//用不到的字段
            req.scene = isSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            // The handlers registered here only log, so no share result ever reaches the page.
            wxapi.handleIntent(cordova.getActivity().getIntent(), new IWXAPIEventHandler() {
                @Override
                public void onReq(BaseReq baseReq) {
                    LogUtil.err("onReq");
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    LogUtil.err("onResp");
                }
            });
            wxapi.sendReq(req);
        });

    }

    //分享到QQ的方法
    private void shareToQQ(JSONArray args) {
        mTencent = MainApplication.getInstance().getTencent();
        String webUrl = null, name = null, content = null;
        try {
            webUrl = args.getString(0);
            webUrl = URLConstants.BACKEND_SERVICE_HOST + webUrl;
            name = args.getString(1);
            content = args.getString(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle params = new Bundle();
        params.putString("targetUrl", webUrl);
        params.putString("title", name + cordova.getActivity().getString(R.string.the_teacher_invited_you_to_join_the_class));
        params.putString("imageUrl", "https://cdn.example/share_icon.png");
        params.putString("summary", content);
        params.putString("appName", cordova.getActivity().getString(R.string.back_umooc));
        params.putString("appid", cordova.getActivity().getString(com.zalnotra.R.string.app_name) + mTencent.getAppId());
        cordova.getActivity().runOnUiThread(() -> {
            mTencent.shareToQQ(cordova.getActivity(), params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                }

                @Override
                public void onError(UiError uiError) {
                }

                @Override
                public void onCancel() {
                }
            });
        });

    }

    /**
     * Uses preferences named after this class's simple name. Returns false only when both the URL
     * and the version match the stored pair; otherwise it stores the new pair and returns true.
     * Example: ("u",3) returns true the first time and false on repeats, while ("u",4) returns
     * true again. A JSON error returns true without storing anything.
     */
    private boolean isFirstIn(JSONArray args) {
        try {
            SharedPreferences sharePref = MainApplication.getInstance().getSharePref(getClass().getSimpleName());
            String localUrl = sharePref.getString("url", "");
            int localVersion = sharePref.getInt("version", -1);

            String url = args.getString(0);
            int version = args.getInt(1);

            if (url.equals(localUrl) && version == localVersion) {
                return false;
            }
            sharePref.edit()
                    .putString("url", url)
                    .putInt("version", version)
                    .apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void goBack() {
        if (webView == null) {
            cordova.getActivity().finish();
            return;
        }
        webView.getView().post(() -> {
            if (webView.getEngine() != null && webView.getEngine().canGoBack()) {
                webView.getEngine().goBack();
            } else {
                cordova.getActivity().finish();
            }
        });
    }

    /**
     * With no arguments, the activity finishes without setting a result. Otherwise both strings
     * are unescaped and returned to the calling activity with result code 10 before finishing. A
     * missing password makes getString throw, and the activity then finishes with no result set.
     */
    private void login(JSONArray args) {
        if (args == null || args.length() <= 0) {
            cordova.getActivity().finish();
            return;
        }
        try {
            String username = args.getString(0);
            String password = args.getString(1);
            username = EscapeUtil.unescape(username);
            password = EscapeUtil.unescape(password);
            Intent intent = new Intent();
            intent.putExtra("loginname", username);
            intent.putExtra("password", password);
            cordova.getActivity().setResult(10, intent);
            cordova.getActivity().finish();
        } catch (JSONException e) {
            e.printStackTrace();
            cordova.getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK uploads. The path comes from the "file" extra, the
        // upload runs on a new thread, and URLConstants.getObsType() == 2 selects upload2HWC while
        // any other value selects upload2Qiniu. Every result sets keepCallback so the page
        // callback stays usable. Other results go to mTencent when it is set.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String path = null;
            if (data.hasExtra("file")) {
                path = data.getStringExtra("file");
            }
            if (!StringUtil.isEmpty(path)) {
                showProgressDialog();
                String file = path;
                new Thread(){
                    @Override
                    public void run() {
                        if(URLConstants.getObsType() == 2){
                            UploadUtil.upload2HWC(new File(file), 7, new UploadUtil.UploaderProgressInteger() {
                                @Override
                                public void onFailed(final String s, int code) {
                                    // The upload callbacks arrive off the main thread, so they
                                    // switch to the UI thread to dismiss the dialog and answer the
                                    // page.
                                    cordova.getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        PluginResult result = new PluginResult(PluginResult.Status.ERROR, s);
                                        result.setKeepCallback(true);
                                        mCallbackContext.sendPluginResult(result);
                                    });
                                }

                                @Override
                                public void onSucceed(final String s) {
                                    cordova.getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        PluginResult result = new PluginResult(PluginResult.Status.OK, s);
                                        result.setKeepCallback(true);
                                        mCallbackContext.sendPluginResult(result);
                                    });
                                }

                                @Override
                                public void onUploading(String s, double v) {

                                }
                            });
                        }else {
                            new UploadUtil().upload2Qiniu(new File(file), 6, new UploadUtil.UploaderProgressInteger() {
                                @Override
                                public void onFailed(final String s, int code) {
                                    cordova.getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        PluginResult result = new PluginResult(PluginResult.Status.ERROR, s);
                                        result.setKeepCallback(true);
                                        mCallbackContext.sendPluginResult(result);
                                    });
                                }
                                @Override
                                public void onSucceed(final String s) {
                                    cordova.getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                        PluginResult result = new PluginResult(PluginResult.Status.OK, s);
                                        result.setKeepCallback(true);
                                        mCallbackContext.sendPluginResult(result);
                                    });
                                }

                                @Override
                                public void onUploading(String s, double v) {
                                }
                            });
                        }
                    }
                }.start();
            } else {
                // An empty or missing path is reported as an ERROR with the message "back".
                PluginResult result = new PluginResult(PluginResult.Status.ERROR, "back");
                result.setKeepCallback(true);
                mCallbackContext.sendPluginResult(result);
            }
        } else if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(QrCodeEvent qrCodeEvent) {
        if (qrCodeEvent != null) {
            // 扫码内容作为 JS 字符串字面量传入，需转义
            sendJsMethod(String.format("javascript:onQRSuccess(%s)",
                    JSONObject.quote(qrCodeEvent.getData() == null ? "" : qrCodeEvent.getData())));
        }
    }

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // Registered here and unregistered in onDestroy, so each plugin instance stays subscribed
        // exactly for its lifetime.
        EventBus.getDefault().register(this);
        super.initialize(cordova, webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The flag is reset afterwards, so a second onDestroy call does not unregister the
        // receiver again.
        if(isRegisterReceiver)
            webView.getContext().unregisterReceiver(telephonyReceiver);
        isRegisterReceiver = false;
    }

    /**
     * Carries the scanned text to receiveEventBus; data may be null.
     */
    public static class QrCodeEvent extends BaseEvent {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
