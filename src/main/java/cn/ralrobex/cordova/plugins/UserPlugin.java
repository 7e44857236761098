/*
 * Handles actions sent from the web page through Cordova: each action string selects a branch in
 * execute, and every call then falls through to the base listener's execute, whose return value
 * goes back to Cordova. Login and password recovery hand the credentials back to the opening
 * screen with result code 10 and close the hosting activity. loginSuccess instead parses account
 * data and posts an event before closing. Book activation is asynchronous: the callback is kept in
 * a field, the textbook is fetched, an activation screen is opened with request code 13, and
 * onActivityResult answers the page when that request returns.
 */
package cn.ralrobex.cordova.plugins;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import cn.ralrobex.common.utils.PreferencesUtils;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.ActiveCoursewareActivity;
import cn.ralrobex.mooc.activity.LogoutActivity;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.util.EscapeUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.widget.MyToast;

import cordova.CallbackContext;

import org.afinal.simplecache.ACache;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.course.dto.TextBookDto;

public class UserPlugin extends BaseCordovaListener {

    /**
     * Callback from the latest activeBook call, kept so the network failure handler and
     * onActivityResult can answer the page later; each new activeBook call replaces it.
     */
    private CallbackContext mCallbackContext;

    /**
     * No branch returns early, so after its side effects every action, unknown ones included, is
     * also passed to the base listener, and that result decides whether Cordova treats the action
     * as handled.
     */
    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        Log.d("zb", "UserPlugin execute action:" + action);
        switch (action) {
            case "forward":
                goForward();
                break;
            case "login":
                login(args);
                break;
            case "findpwd":
                findPwd(args);
                break;
            case "getUser":
                Log.d("zb", "获取user");
                // With no account in the session the page receives an empty object; if reading the
                // account throws, null is passed to success.
                callbackContext.success(getUserJSONObj());
                break;
            case "back":
                Log.d("zb2", "来自JS的返回事件2");
                goBack();
                break;
            case "logout":
                Log.d("zb", "正在调用logout");
                MyToast.show(cordova.getActivity(), R.string.logout_account_success);
                // Logout clears the stored "tea_token" preference and overwrites the cached "user"
                // entry with an empty string before the app-wide logout; the page's callback is
                // never answered for this action.
                PreferencesUtils.clear(cordova.getActivity(), "tea_token");
                ACache.get(cordova.getActivity()).put("user", "");
                AppUtils.logout();
                break;
            case "loggedOnOtherDevices":
                Log.d("zb2", "H5 说其他登录");
                LogoutActivity.launch(cordova.getActivity());
                callbackContext.success();
                break;
            case "activeBook":
                // The callback and the result receiver must be registered before the request
                // starts, since the failure handler and onActivityResult both read
                // mCallbackContext.
                mCallbackContext = callbackContext;
                cordova.setActivityResultCallback(this);
                // args.getString(0) throws JSONException when no textbook id is passed, and that
                // exception leaves execute.
                activeBook(args.getString(0));
                break;
            case "loginSuccess":
                Log.d("zb", "H5登录成功回传信息");
                // The account object is created once and reused, so repeated loginSuccess calls
                // parse into the same instance.
                if (mAccount == null) {
                    mAccount = new Account();
                }
                AccountApi.parseAccountInfo(args.getString(0), mAccount, false);
                //友盟的记录用户登录信息事件
                UmengRecordUtil.startRecord("LOGIN_SUCCESS");
                // Subscribers to String events receive "login_h5_success", then the hosting
                // activity is closed.
                EventBus.getDefault().post("login_h5_success");
                cordova.getActivity().finish();
                break;
            case "saveUserEmail":
                String userEmail = args.getString(0);
                Log.d("zb", userEmail);
                // Blank emails are skipped, so nothing changes and no "h5_bind_email_success"
                // event is posted; the callback is not answered in either case.
                if (userEmail != null && !StringUtil.isEmpty(userEmail)) {
                    Log.d("zb", "邮箱信息");
                    Account account = Session.session().getAccount();
                    account.getUser().setEmail(userEmail);
                    EventBus.getDefault().post("h5_bind_email_success");
                }
                break;
            default:
                break;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * Only the loginSuccess branch creates and fills this account.
     */
    private Account mAccount;

    /**
     * Looks up the textbook by id asynchronously; success opens the activation screen, failure
     * sends the error message to the stored callback.
     */
    private void activeBook(String textbookId) {
        TextBookApi.getTextBookInfo(textbookId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String data) {
                // Request code 13 is what onActivityResult matches to complete the page's
                // callback; if the data fails to parse, getDto returns null and that null is
                // passed as the book.
                ActiveCoursewareActivity.launch(cordova.getActivity(), getDto(data), 13);
            }

            @Override
            public void fail(String errorMsg) {
                Log.d("zb", "查询课件失败！");
                mCallbackContext.error(errorMsg);
            }
        });
    }

    /**
     * Maps the textbook JSON onto a TextBookDto, storing textbookId as the course id; optInt and
     * optString give 0 or an empty string for missing keys, so only an unparseable string leads to
     * null.
     */
    private TextBookDto getDto(String data) {
        try {
            JSONObject json = new JSONObject(data);
            TextBookDto dto = new TextBookDto();
            dto.setCourseId(json.optInt("textbookId"));
            dto.setName(json.optString("name"));
            dto.setCover(json.optString("cover"));
            dto.setType(json.optInt("courseType"));
            dto.setDescription(json.optString("description"));
            return dto;
        } catch (JSONException e) {
            Log.d("zb", e.toString());
            return null;
        }
    }

    /**
     * Builds the user object for the page from the session account, after
     * ManagerFactory.checkManagerFactory is called with the activity.
     */
    private JSONObject getUserJSONObj() {
        try {
            JSONObject objectLesson = new JSONObject();
            ManagerFactory.checkManagerFactory(cordova.getActivity());
            Account account = Session.session().getAccount();
            if (null != account) {
                objectLesson.put("userID", account.getUserID());
                objectLesson.put("loginName", account.getLoginName());
                objectLesson.put("name", account.getUser().getName());
                objectLesson.put("telphone",
                        account.getUser().getTelphone());
                objectLesson.put("email", account.getUser().getEmail());
                objectLesson.put("token", account.getToken());
                objectLesson.put("role", account.getUser()
                        .getRole());
                // sex is sent as a boolean: true only when the stored value is 1, false for any
                // other value such as 0 or 2.
                objectLesson.put("sex", account.getUser().getSex() == 1);
                objectLesson.put("avatar", account.getUser().getAvatar());
                objectLesson.put("registerMode", account.getUser().registerMode);
                objectLesson.put("classroomAuthority", account.getUser().permission);
                Log.d("zb", "获取androidID");
                objectLesson.put("deviceID", Settings.System.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
            }
            // Reached with no keys set when the session has no account.
            return objectLesson;
        } catch (Exception e) {
            Log.d("zb", "获取信息失败");
            e.printStackTrace();
        }
        Log.d("zb", "获取信息为空");
        // Only reached after an exception, so callers get null rather than a partly filled object.
        return null;
    }


    /**
     * 找回密码完成，获取账号密码，传递给登录页面
     */
    private void findPwd(JSONArray args) {
        // Expects the login name at index 0 and the password at index 1, both unescaped; with only
        // one argument getString(1) throws and the activity closes without setting a result.
        if (args != null && args.length() > 0) {
            String loginName, password;
            try {
                loginName = EscapeUtil.unescape(args.getString(0));
                password = EscapeUtil.unescape(args.getString(1));
            } catch (JSONException e) {
                e.printStackTrace();
                cordova.getActivity().finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("loginname", loginName);
            intent.putExtra("password", password);
            // Result code 10 with extras "loginname" and "password" is what the opening screen
            // receives; login sends the same code.
            cordova.getActivity().setResult(10, intent);
            cordova.getActivity().finish();
        } else {
            // With no arguments the activity closes without setting a result.
            cordova.getActivity().finish();
        }
    }

    /**
     * 登录成功，获取账号密码，传递给登录页面
     */
    private void login(JSONArray args) {
        // Same argument layout and result as findPwd: name at index 0, password at index 1, both
        // unescaped and returned with result code 10.
        if (args != null && args.length() > 0) {
            String loginName, password;
            try {
                loginName = EscapeUtil.unescape(args.getString(0));
                password = EscapeUtil.unescape(args.getString(1));
            } catch (JSONException e) {
                e.printStackTrace();
                cordova.getActivity().finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("loginname", loginName);
            intent.putExtra("password", password);
            cordova.getActivity().setResult(10, intent);
            cordova.getActivity().finish();
        } else {
            cordova.getActivity().finish();
        }
    }

    /**
     * Request codes other than 13 are ignored; the result code is not examined, so the page's
     * callback gets success whenever request 13 returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 13) {
            Log.d("zb", "激活成功回调JS");
            if (mCallbackContext != null) {
                mCallbackContext.success();
            }
        }
    }
}
