/*
 * Lets a web page start a live room or a playback through the LannoNia SDK and ask whether a live
 * session is already running. For live sessions, execute stores the arguments and returns early
 * while a permission dialog is open. onRequestPermissionResult then either asks for the remaining
 * permission or starts the session from the stored arguments. startLive reads sdkType and hands
 * non-zero types to liveTk, which builds a string map from the session account and the page's
 * parameters. Joining a room shows a static loading dialog, which the static room callback
 * dismisses.
 */
package cn.ralrobex.cordova.plugins;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.entity.LannoNiaParam;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.widget.MyToast;

import com.google.gson.Gson;
import com.lannonia.LannoNia;

import cordova.CallbackContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

import takephoto.takephoto.uitl.TUtils;

/**
 * Cordova plugin that starts LannoNia live rooms or playback. Live sessions first check microphone
 * permission, then camera permission.
 */
public class LivePlugin extends BaseCordovaListener {
    /**
     * Static so the LannoNia room callbacks can dismiss it after entering, failing or leaving. Each
     * dismissal also clears it.
     */
    public static ProgressDialog wailLoadDialog;

    /**
     * Arguments of the last execute, kept so the permission callback can start the session with
     * the same first argument.
     */
    private JSONArray mJSONArray;
    /**
     * This flag and the next one record which permission dialog was shown last.
     * onRequestPermissionResult uses them to chain to the other permission.
     */
    private boolean isRequestAudioPermission;
    private boolean isRequestCameraPermission;

    public static ProgressDialog showWailLoadDialog(Activity activity) {
        wailLoadDialog = TUtils.showProgressDialog(activity, activity.getResources().getString(R.string.loading));
        return wailLoadDialog;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.d("zb2", "LivePlugin execute action:" + action + ",args=" + args);
        // Stored before dispatch so every action updates it.
        mJSONArray = args;

        switch (action) {
            case "startPlay":
                // The first argument must be a JSON object string, otherwise JSONException leaves
                // execute. A missing liveType counts as 0, meaning live.
                int liveType = new JSONObject(mJSONArray.optString(0)).optInt("liveType", 0);
                //直播判断有无权限
                //回放不需要判断有无权限
                if (liveType != 1) {
                    //先判断麦克风
                    isRequestAudioPermission = false;
                    isRequestCameraPermission = false;
                    // Request codes are 12 for the microphone and 11 for the camera. Returning
                    // true here skips super.execute. The inherited isCurrentGetPermission flag is
                    // set while a dialog is pending.
                    if (!PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.RECORD_AUDIO)) {
                        isRequestAudioPermission = true;
                        DialogUtil.showMicrophoneApplyDialog(cordova.getActivity(), 12);
                        isCurrentGetPermission = true;
                        return true;
                    }
                    //再判断相机
                    if (!PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.CAMERA)) {
                        isRequestCameraPermission = true;
                        DialogUtil.showCameraApplyDialog(cordova.getActivity(), 11);
                        isCurrentGetPermission = true;
                        return true;
                    }
                }
                // Reached for playback (liveType 1) or once both permissions are granted.
                startLive(mJSONArray.optString(0));
                break;
            case "useLiveStatus":
                // Replies with a JSON string such as {"useLiveStatus":"1"}.
                Map<String, String> map = new HashMap<>();
                // LannoNia being live gives "0". "1" means a new live session may start.
                map.put("useLiveStatus", LannoNia.isLive() ? "0" : "1");//1-可以调用直播 ，0-正在直播
                callbackContext.success(com.alibaba.fastjson.JSON.toJSONString(map));
                break;
        }
        return super.execute(action, args, callbackContext);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores requestCode and grantResults and checks the actual permissions again. Example
        // with both missing: execute asks for the microphone, this call then asks for the camera
        // and clears both flags, and the next call falls through to the final check.
        if (isRequestCameraPermission
                && !PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.RECORD_AUDIO)) {
            isRequestCameraPermission = false;
            isRequestAudioPermission = false;
            isCurrentGetPermission = true;
            DialogUtil.showMicrophoneApplyDialog(cordova.getActivity(), 12);
            return;
        }
        if (isRequestAudioPermission
                && !PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.CAMERA)) {
            isRequestCameraPermission = false;
            isRequestAudioPermission = false;
            isCurrentGetPermission = true;
            DialogUtil.showCameraApplyDialog(cordova.getActivity(), 11);
            return;
        }
        // From here the final check starts the session if both permissions are granted, otherwise
        // it shows a failure toast.
        isCurrentGetPermission = false;
        //所有权限已获取成功
        if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.RECORD_AUDIO)
                && PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.CAMERA)) {
            startLive(mJSONArray.optString(0));
            return;
        }
        MyToast.show(cordova.getActivity(), R.string.permission_camera_microphone_fail);
    }

    private void startLive(String liveParam) {
        Log.d("zb2", "LivePlugin startLive " + liveParam);
        // An empty parameter does nothing. Parse errors are printed and swallowed.
        if (StringUtil.isEmpty(liveParam)) return;
        try {
            JSONObject jsonObject = new JSONObject(liveParam);
            // A missing sdkType counts as 0, which takes the empty case and starts nothing.
            int sdkType = jsonObject.optInt("sdkType");
            switch (sdkType) {
                case 0://斑马
                    break;
                default://tk
                    liveTk(liveParam);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without starting anything when no account is signed in. Most map values are strings.
     */
    private void liveTk(String liveParam) {
        //解析data
        LannoNiaParam lannoNiaParam = new Gson().fromJson(liveParam, LannoNiaParam.class);
        Map map = new HashMap<>();
        Account account = Session.session().getAccount();
        if (account == null) return;
        map.put("userid", String.valueOf(account.getUserID()));//当前用户id String
        // A userrole of -1 means none was given, so students join as 2 (viewer) and everyone else
        // as 0 (host).
        if (lannoNiaParam.userrole == -1) {
            //如果后台没有那么身份根据是否是学生判断
            map.put("userrole", String.valueOf(account.isStu() ? 2 : 0));//0-主播，2-观看者 String
        } else {
            //指定的身份
            map.put("userrole", String.valueOf(lannoNiaParam.userrole));//0-主播，2-观看者 String
        }
        map.put("nickname", account.getUser().getName());//String 用户昵称
        map.put("host", lannoNiaParam.host);//直播地址
        map.put("serial", lannoNiaParam.serial);  //房间号
        map.put("clientType", String.valueOf(2));
        map.put("isFloatWindow", String.valueOf(1));//是否支持边听边做(1支持0不支持)
        // Playback: recordtype 1 passes recordpath alone. Otherwise path joins host, port and
        // recordpath, for example host h, port 8080 and /r give h:8080/r. The port entry there is
        // the integer 443 rather than a string.
        if (lannoNiaParam.liveType == 1) {
            if (lannoNiaParam.recordtype == 1) {
                //传云端房间号
                LannoNia.playBackRoom(cordova.getActivity(), lannoNiaParam.recordpath);
            } else {
                //传tk参数
                map.put("path", lannoNiaParam.host + ":" + lannoNiaParam.port + lannoNiaParam.recordpath);//房间路径
                map.put("recordpath", lannoNiaParam.recordpath);//String 录制房间
                map.put("recordtitle", lannoNiaParam.recordtitle);//String 录制标题
                map.put("domain", tkDomain());//String 域名
                map.put("port", 443);//端口
                LannoNia.playBackRoom(cordova.getActivity(), map);
            }
        } else {
            // A live join adds the page's port as a string and the password.
            map.put("port", String.valueOf(lannoNiaParam.port));//当前端口
            map.put("password", lannoNiaParam.password);//String 密码
            Log.d("zb", String.valueOf(map));
            //调TK直播
            //正在直播时直接返回
            if (LannoNia.isLive()) {
                return;
            }
            // Passes the service binder on to LannoNia. Disconnection is not handled.
            ServiceConnection con = new ServiceConnection() {//服务连接
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    LannoNia.onServiceConnected(cordova.getActivity(), iBinder);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {

                }
            };
            Log.d("zb", String.valueOf(map));
            // The callback is a static field on LannoNia, so each join replaces the previous one.
            LannoNia.callback = new LannoNia.RoomCallback() {
                @Override
                public void didEnterRoom() {
                    //進入房間回調
                    Log.d("zb", "进入房间回调");
                    // Each of the three room callbacks dismisses the loading dialog and clears the
                    // static field, so later callbacks see null and skip it.
                    if (wailLoadDialog != null) {
                        wailLoadDialog.dismiss();
                        wailLoadDialog = null;
                    }
                }

                @Override
                public void failEnterRoom() {
                    //進入房間失敗
                    Log.d("zb", "进入房间失败！");
                    if (wailLoadDialog != null) {
                        Log.d("zb", "移除加载框!");
                        wailLoadDialog.dismiss();
                        wailLoadDialog = null;
                    }
                }

                @Override
                public void leaveRoom() {
                    //離開房間
                    Log.d("zb", "离开房间");
                    if (wailLoadDialog != null) {
                        Log.d("zb", "移除加载框!");
                        wailLoadDialog.dismiss();
                        wailLoadDialog = null;
                    }
                }

                @Override
                public void begainEnterRoom(Activity ref) {
                }
            };
            //进度加载框
            showWailLoadDialog(cordova.getActivity());
            LannoNia.bindTKWindowService(cordova.getActivity(), con);
            LannoNia.joinRoom(cordova.getActivity(), map, con);
        }
    }

    /**
     * Maps URLConstants.DOMAIN to a LannoNia domain name. Unknown domains fall back to the first
     * case's value.
     */
    private String tkDomain() {
        String domain = URLConstants.DOMAIN;
        String tkDomain = "bjwhzx";
        // Several domains can share one value, as the first two cases do.
        switch (domain) {
            case "ulearning.cn":
            case "tongshike.cn":
                tkDomain = "bjwhzx";
                break;
            case "ulearning.app":
                tkDomain = "whapp";
                break;
            case "ulearningsa.net":
                tkDomain = "whnet";
                break;
            case "ulearning.asia":
                tkDomain = "whasia";
                break;
            case "ulearning.pro":
                tkDomain = "whpro";
                break;
        }
        return tkDomain;
    }

    /**
     * Maps URLConstants.DOMAIN to a numeric id string. Unknown domains get the first case's value,
     * and two pairs of domains share a value.
     */
    private String companyId() {
        String domain = URLConstants.DOMAIN;
        String companyId = "116210";
        switch (domain) {
            case "ulearning.cn":
            case "tongshike.cn":
                companyId = "116210";
                break;
            case "ulearning.pro":
                companyId = "116212";
                break;
            case "ulearning.asia":
            case "ulearningsa.net":
                companyId = "116211";
                break;
            case "ulearning.app":
                companyId = "116214";
                break;
        }
        return companyId;
    }
}
