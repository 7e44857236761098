/*
 * Sends account-related HTTP requests through the ApiUtils singleton, with URLs built from
 * URLConstants hosts. Login, user update, password change and emulator reporting serialise their
 * parameters to JSON, pass the result through StringUtil.getCStr, and send it as the single field
 * "y" of an outer JSON body. After a login response, parseAccountInfo stores the account in the
 * session and runs emulator detection. A detected emulator is reported to the server and the app
 * exits; otherwise checkVM asks the server whether to exit. The remaining methods are single
 * requests whose outcome goes straight to the caller's callback.
 */
package cn.ralrobex.mooc.api;

import android.os.Build;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.EmulatorDetector;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.widget.MyToast;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.course.utils.AppUtils;
import services.utils.EncryptUtils;

/**
 * 用户认证有关的api
 */

public class AccountApi {

    /**
     * The trimmed name and the password are written into the session account before the request is
     * sent, so the session holds them whether or not the login succeeds. The request itself
     * carries the username as given.
     */
    public static void login(final String username, final String password, ApiUtils.ApiCallback callback) {
        Account info = Session.session().getAccount();
        info.setLoginName(username.trim());
        info.setPassword(password);
        String url = String.format("%s/login/v2", URLConstants.HOST);
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", username);
        params.put("password", password);
        params.put("ut", StringUtil.getLoginString(username, password));
        params.put("device", android.os.Build.MODEL);
        params.put("appVersion", AppUtils.version(MainApplication.getInstance()));
        params.put("webEnv", cn.ralrobex.core.utils.AppUtils.getNetStatus());

        params.put("registrationId", MainApplication.getInstance().registrationId);
        Log.d("zb", "当前正在登录使用的registrationId：" + MainApplication.getInstance().registrationId);

        // The uversion value is fixed at 2 for every login request.
        params.put("uversion", 2);
        Map<String, String> par = new HashMap<>();
        // The whole parameter map becomes JSON, is transformed by getCStr and is nested under "y".
        // The outer map is then serialised again to form the request body.
        par.put("y", StringUtil.getCStr(new Gson().toJson(params)));
        Log.d("zb", new Gson().toJson(par));
        ApiUtils.getInstance().post(url, new Gson().toJson(par), callback);
    }

    /**
     * 登录
     *
     * @param userName 用户名
     * @param password 密码
     * @param callback 回调
     */
    public static void performLogin(String userName, String password, ApiUtils.ApiCallback callback) {
        // Plain delegate to login with the same arguments.
        login(userName, password, callback);
    }


    /**
     * 解析账户，并持久化对象数据
     *
     * @param data 待解析的json数据
     */
    public static void parseAccountInfo(String data, Account account, boolean isViaOrg) {
        try {
            // If parseJson throws, the exception is only printed. The session then keeps its
            // previous account and no emulator check runs.
            Account info = Account.parseJson(data);
            // When the response has no login name, the passed account's login name is copied into
            // the new account and into both the user's login name and user name.
            if (StringUtil.isEmpty(info.getLoginName())) {
                info.setLoginName(account.getLoginName());
                info.getUser().setLoginName(account.getLoginName());
                info.getUser().setUserName(account.getLoginName());
            }
            // Only for a student whose login went through an organisation: the passed account's
            // user is attached as that student's teacher.
            if (info.getUser().isStudent() && isViaOrg) {
                info.getUser().teacher = account.getUser();
            }
            Session.session().setAccount(info);
            // Runs after the session account is replaced, using the new account's user ID.
            URLConstants.configHomework(info.getUserID());
            detectEmulatorSimple(info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //检测模拟器
    private static void detectEmulatorSimple(Account info) {
        // The result arrives through the listener. An emulator is reported with the detector's
        // text; otherwise checkVM runs with the organisation id, or 0 when the account has no
        // organisation.
        EmulatorDetector.with(MainApplication.getInstance())
                .detectSimple(new EmulatorDetector.OnEmulatorDetectorListener() {
                    @Override
                    public void onResult(boolean isEmulator, String text) {
                        Log.d("zb", "正在检测");

                        if (isEmulator) {
                            Log.d("zb1", text);
                            saveUserVM(info.getUserID(), text);
                        } else {
                            checkVM(info.getOrg() != null ? info.getOrg().getId() : 0, info.getUserID());
                        }

                    }
                });
    }

    /**
     * Both the success and the failure callbacks lead to checkVMAndExit, so once an emulator is
     * detected the app exits whatever the server replies.
     */
    public static void saveUserVM(int userId, String mobileInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("mobileInfo", mobileInfo);
        String url = String.format("%s/user/sci", URLConstants.BACKEND_SERVICE_HOST_NEW);
        Map<String, String> par = new HashMap<>();
        par.put("y", StringUtil.getCStr(new Gson().toJson(map)));
        ApiUtils.getInstance().post(url, new Gson().toJson(par), new ApiUtils.ApiCallback() {

            @Override
            public void success(int code, String message, String data) {
                checkVMAndExit();
            }

            @Override
            public void fail(String message) {
                checkVMAndExit();
            }
        });
    }

    public static void checkVM(int organiazationId, int userId) {
        String device = EmulatorDetector.getCurDeviceInfo(organiazationId, userId);
        Log.d("zb", device);
        String url = String.format("%s/user/c", URLConstants.BACKEND_SERVICE_HOST_NEW);
        Map<String, String> par = new HashMap<>();
        par.put("y", StringUtil.getCStr(device));
        // The app exits only when the code is 1 and the data JSON has result true. optBoolean
        // yields false when the key is missing, parse errors are caught, and a failed request is
        // ignored, so in all those cases the app keeps running.
        ApiUtils.getInstance().post(url, new Gson().toJson(par), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                try {
                    if (code == 1) {
                        JSONObject object = new JSONObject(data);
                        if (object.optBoolean("result")) {
                            checkVMAndExit();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    /**
     * Shows the toast on the front activity's UI thread, so getFrontActivity must return an
     * activity here. A Timer then calls System.exit(0) after 1500 ms, leaving time for the toast
     * to appear.
     */
    private static void checkVMAndExit() {
        MainApplication.getInstance().getFrontActivity().runOnUiThread(() -> {
            MyToast.show(MainApplication.getInstance(), R.string.not_run_on_virtualmachine);
            TimerTask task = new TimerTask() {
                public void run() {
                    System.exit(0);
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 1500);

        });
    }

    /**
     * The WeChat code and device fields are sent as plain JSON without the "y" wrapping, tagged
     * with app type moocpeople.
     */
    public static void loginWeChat(String code, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/wechatLogin", URLConstants.HOST);
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("device", Build.MODEL);
        params.put("appVersion", AppUtils.version(MainApplication.getInstance()));
        params.put("webEnv", cn.ralrobex.core.utils.AppUtils.getNetStatus());
        params.put("registrationId", MainApplication.getInstance().registrationId);
        params.put("appType", "moocpeople");
        ApiUtils.getInstance().post(url, new Gson().toJson(params), callback);
    }

    /**
     * The password is hashed with EncryptUtils.md5Encrypt before sending. The body is plain JSON
     * without the "y" wrapping.
     */
    public static void loginBindWeChat(String name, String psw, String unionId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/wechatBind", URLConstants.HOST);
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", name);
        params.put("password", EncryptUtils.md5Encrypt(psw));
        params.put("unionId", unionId);
        params.put("device", Build.MODEL);
        params.put("appVersion", AppUtils.version(MainApplication.getInstance()));
        params.put("webEnv", cn.ralrobex.core.utils.AppUtils.getNetStatus());
        params.put("registrationId", MainApplication.getInstance().registrationId);
        ApiUtils.getInstance().post(url, new Gson().toJson(params), callback);
    }


    public static void unBindWeChat(int userId, ApiUtils.ApiCallback callback) {
        // The user id is a path segment; this is a GET request with no query map.
        String url = String.format("%s/wechatUnbindForPersonal/%s", URLConstants.HOST, userId);
        ApiUtils.getInstance().get(url, null, callback);
    }

    public static void bindWeChat(String code, int userId, ApiUtils.ApiCallback callback) {
        // The code and the user id become path segments, and the app type goes in the query
        // string.
        String url = String.format("%s/wechatBindForPersonal/%s/%s?appType=moocpeople", URLConstants.HOST, code, userId);
        ApiUtils.getInstance().get(url, null, callback);
    }


    /**
     * The caller's map is wrapped under "y" the same way as the login parameters.
     */
    public static void updateUserInfo(Map<String, String> paraMap, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/user/updateUser/v2", URLConstants.HOST);
        Map<String, String> par = new HashMap<>();
        par.put("y", StringUtil.getCStr(new Gson().toJson(paraMap)));
        ApiUtils.getInstance().post(url, new Gson().toJson(par), callback);
    }

    /**
     * The old and new passwords and the user id are sent together, wrapped under "y".
     */
    public static void updatePassword(int userId, String oldPassword, String newPassword, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/user/updateUserPassword/v2", URLConstants.HOST);
        Map<String, Object> params = new HashMap<>();
        params.put("oldPwd", oldPassword);
        params.put("newPwd", newPassword);
        params.put("userID", userId);

        Map<String, String> par = new HashMap<>();
        par.put("y", StringUtil.getCStr(new Gson().toJson(params)));
        ApiUtils.getInstance().post(url, new Gson().toJson(par), callback);
    }

    /**
     * 课程列表
     */
    public static Call getCourse(int pageNum, ApiUtils.ApiCallback callback) {
        // The type is fixed at "2" and pn carries the page number. The returned OkHttp Call lets
        // the caller cancel the request.
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("pn", String.valueOf(pageNum));
        return ApiUtils.getInstance().get(URLConstants.host("courseapi", URLConstants.DOMAIN) + "/courses/students", params, callback);
    }
}
