/*
 * Wraps account, verification-code, profile and IM endpoints: each method builds a URL and often a
 * Gson JSON body, then calls the shared ApiUtils singleton. Several calls, such as the SMS login
 * code, the phone change, the email codes and both logins, do not post their fields directly.
 * Instead, they serialise a map to JSON, pass that string through StringUtil.getCStr and post a
 * second JSON object holding the result under key y. Avatar upload is the one method that runs its
 * own thread and delivers results on the front activity's UI thread. The class keeps no state
 * between calls.
 */
package cn.ralrobex.mooc.api;

import android.os.Build;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.EncryptUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import services.course.utils.AppUtils;

public class UserApi {

    /**
     * Sends the captcha key and answer together with the phone number and region code.
     */
    public static Call getSmsVerifyCode(String phone, String regionCode, String verKey, String captcha, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/login/sendsms/v2";
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("regionCode", regionCode);
        params.put("verKey", verKey);
        params.put("captcha", captcha);
        String string = new Gson().toJson(params);
        Map<String, String> dd = new HashMap<>();
        // The plain JSON is not sent: only the getCStr result, put in a new map and serialised
        // again, forms the body.
        dd.put("y", StringUtil.getCStr(string));
        return ApiUtils.getInstance().post(url, new Gson().toJson(dd), callback);
    }

    /**
     * Takes the same fields as getSmsVerifyCode, but posts them as plain JSON without the getCStr
     * wrapping.
     */
    public static Call getSmsRegisterVerifyCode(String phone, String regionCode, String verKey, String captcha, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/register/sendsms";
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("regionCode", regionCode);
        params.put("verKey", verKey);
        params.put("captcha", captcha);
        String string = new Gson().toJson(params);
        return ApiUtils.getInstance().post(url, string, callback);
    }

    public static Call getVerifyCodeImage(ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/captcha";
        return ApiUtils.getInstance().get(url, null, callback);
    }

    public static Call login(String phone, String vCode, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/cellphonelogin/v2";
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        // A failure while hashing or building ut is only logged, and the request still goes out
        // with no ut key at all.
        try {
            // ut is derived from the phone and the MD5 of the code, while the code itself is also
            // sent unchanged under code.
            params.put("ut", StringUtil.getLoginString(phone, EncryptUtils.md5Encrypt(vCode)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("code", vCode);
        // loginType is fixed at "1" for this phone-code login.
        params.put("loginType", "1");
        params.put("registrationId", MainApplication.getInstance().registrationId);
        String string = new Gson().toJson(params);
        Map<String, String> dd = new HashMap<>();
        dd.put("y", StringUtil.getCStr(string));
        return ApiUtils.getInstance().post(url, new Gson().toJson(dd), callback);
    }

    public static Call registerByPhone(String loginName, String pwd, String phone, String code, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/register";
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("password", pwd);
        params.put("cellphone", phone);
        // orgId is a fixed literal, so every account created through this call carries the same
        // value.
        params.put("orgId", "9181");
        params.put("code", code);
        String string = new Gson().toJson(params);
        // The body is posted as plain JSON, with no getCStr wrapping.
        return ApiUtils.getInstance().post(url, string, callback);
    }

    public static Call getPhoneCountryCodeList(ApiUtils.ApiCallback callback) {
        return ApiUtils.getInstance().get(URLConstants.HOST_NEW + "/phoneregioncodes", null, callback);
    }

    /**
     * 获取更换手机验证码
     *
     * @param cellphone  新手机
     * @param regionCode 区号
     * @param verKey
     * @param captcha
     * @param callback
     * @return
     */
    public static Call getSmsCodeByChangePhone(String cellphone, String regionCode, String verKey, String captcha, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/user/sendbindingcode/v2";
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("regionCode", regionCode);
        params.put("verKey", verKey);
        params.put("captcha", captcha);
        String string = new Gson().toJson(params);
        Map<String, String> dd = new HashMap<>();
        dd.put("y", StringUtil.getCStr(string));
        return ApiUtils.getInstance().post(url, new Gson().toJson(dd), callback);

    }

    /**
     * 更换手机提交验证码
     *
     * @param cellphone  新手机
     * @param code
     * @param regionCode
     * @param callback
     * @return
     */
    public static Call changePhone(String cellphone, String code, String regionCode, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/user/verifybindingcode/v2";
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", cellphone);
        params.put("code", code);
        params.put("regionCode", regionCode);
        String string = new Gson().toJson(params);
        Map<String, String> dd = new HashMap<>();
        dd.put("y", StringUtil.getCStr(string));
        return ApiUtils.getInstance().post(url, new Gson().toJson(dd), callback);
    }

    /**
     * 获取邮箱验证码
     *
     * @param mail
     * @param verKey
     * @param captcha
     * @return
     */
    public static Call getEmailVerifyCode(String mail, String verKey, String captcha, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/users/sendmail/v2";
        Map<String, String> params = new HashMap<>();
        params.put("mail", mail);
        params.put("verKey", verKey);
        params.put("captcha", captcha);
        String string = new Gson().toJson(params);
        Map<String, String> dd = new HashMap<>();
        dd.put("y", StringUtil.getCStr(string));
        return ApiUtils.getInstance().post(url, new Gson().toJson(dd), callback);

    }

    /**
     * 邮箱验证码提交
     *
     * @param mail
     * @param code
     * @return
     */
    public static Call emailVerifyCodeCommit(String mail, String code, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/users/verifymailcode/v2";
        Map<String, String> params = new HashMap<>();
        params.put("mail", mail);
        params.put("code", code);
        String string = new Gson().toJson(params);
        Map<String, String> dd = new HashMap<>();
        dd.put("y", StringUtil.getCStr(string));
        return ApiUtils.getInstance().post(url, new Gson().toJson(dd), callback);
    }

    public static Call switchUserStatus(String token, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/users/switchrole";
        // The token goes to postWithToken instead of into a JSON body.
        return ApiUtils.getInstance().postWithToken(url, token, callback);
    }

    public static Call getUserInfo(long id, ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST_NEW + "/users/" + id;
        return ApiUtils.getInstance().get(url, null, callback);
    }

    public static Call updateUserAvatar(long id, String avatarUrl, ApiUtils.ApiCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        // userId is sent as a string, made by concatenating the long with an empty string.
        params.put("userId", id + "");
        params.put("avatarUrl", avatarUrl);
        Log.d("zb", "头像url长度：" + avatarUrl.length());
        String json = new Gson().toJson(params);
        // The request goes to BACKEND_SERVICE_HOST, not the HOST_NEW host used by getUserInfo.
        return ApiUtils.getInstance().post(URLConstants.BACKEND_SERVICE_HOST + "/user/updateAvatar", json, callback);
    }

    /**
     * 提交用户头像
     *
     * @param file
     * @param callback
     */
    public static void uploadHeadImg(final File file, final ApiUtils.ApiCallback callback) {
        // The upload runs on a new thread, so this method returns right after start() and the
        // callback fires later from the upload listener.
        new Thread(() -> {
            // 2 表示使用华为云存储，否则上传到七牛
            if(URLConstants.getObsType() == 2){
                UploadUtil.upload2HWC(file, 4, new UploadUtil.UploaderProgressInteger() {

                    @Override
                    public void onUploading(String path, double progress) {

                    }

                    @Override
                    public void onFailed(String path, int code) {
                        // Results are posted to the front activity's UI thread so the callback can
                        // update views; failure passes the path to fail.
                        MainApplication.getInstance().getFrontActivity().runOnUiThread(() -> callback.fail(path));
                    }

                    @Override
                    public void onSucceed(String path) {
                        // Success is reported with code 1, null data and the uploaded path as the
                        // third argument.
                        MainApplication.getInstance().getFrontActivity().runOnUiThread(() -> callback.success(1, null, path));
                    }
                });

            } else {
                // This branch creates an uploader instance, whereas the other branch calls
                // upload2HWC statically.
                UploadUtil uploader = new UploadUtil();
                uploader.upload2Qiniu(file, 4, new UploadUtil.UploaderProgressInteger() {

                    @Override
                    public void onUploading(String path, double progress) {
                    }

                    @Override
                    public void onFailed(String path, int code) {
                        MainApplication.getInstance().getFrontActivity().runOnUiThread(() -> callback.fail(path));
                    }

                    @Override
                    public void onSucceed(String path) {
                        // This branch reports success the same way as the other one, so callers
                        // need not know which storage was used.
                        MainApplication.getInstance().getFrontActivity().runOnUiThread(() -> callback.success(1, null, path));
                    }
                });
            }
        }).start();

    }

    /**
     * IM
     */

    public static Call getIMUserSign(String id, ApiUtils.ApiCallback callback) {
        // The String id is sent as loginName, not as a numeric user id.
        String url = String.format("%s/apns/signature?loginName=%s", URLConstants.BACKEND_SERVICE_HOST, id);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    public static Call getIMReadCount(int userId, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        String url = URLConstants.BACKEND_SERVICE_HOST + "/im/getUnreadImMsgNum";
        // Here userId travels in the params map given to get, while clearIMReadCount posts the
        // same map as a JSON body.
        return ApiUtils.getInstance().get(url, params, callback);
    }

    public static Call clearIMReadCount(int userId, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        String url = URLConstants.BACKEND_SERVICE_HOST + "/im/clearUnreadImMsg";
        return ApiUtils.getInstance().post(url, new Gson().toJson(params), callback);
    }

    public static Call sendIMMessage(int from, int to, int type, ApiUtils.ApiCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("from", String.valueOf(from));
        params.put("to", String.valueOf(to));
        params.put("type", String.valueOf(type));
        String url = URLConstants.BACKEND_SERVICE_HOST + "/im/saveImMsg";
        // from, to and type are all converted to strings before serialisation, so the JSON carries
        // string values, not numbers.
        return ApiUtils.getInstance().post(url, new Gson().toJson(params), callback);
    }

    /**
     * 登录
     *
     * @param loginName
     * @param password
     * @param callback
     * @return
     */
    public static Call enter(String loginName, String password, ApiUtils.ApiCallback callback) {
        // Password login uses HOST, unlike the phone login, which uses HOST_NEW.
        String url = URLConstants.HOST + "/user/enter/v2";
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("password", password);
        // Unlike login, ut here is built from the password as given, and the password is also
        // included under password before the whole map is wrapped.
        params.put("ut", StringUtil.getLoginString(loginName, password));
        params.put("device", Build.MODEL);
        params.put("appVersion", String.valueOf(AppUtils.version(MainApplication.getInstance())));
        // The network status comes from the core AppUtils, which is a different class from the
        // services AppUtils that supplies the app version on the line above.
        params.put("webEnv", String.valueOf(cn.ralrobex.core.utils.AppUtils.getNetStatus()));
        params.put("registrationId", MainApplication.getInstance().registrationId);
        String string = new Gson().toJson(params);
        Map<String, String> dd = new HashMap<>();
        dd.put("y", StringUtil.getCStr(string));
        return ApiUtils.getInstance().post(url, new Gson().toJson(dd), callback);
    }

    /**
     * 退出登录
     *
     * @param callback
     * @return
     */
    public static Call logout(ApiUtils.ApiCallback callback) {
        String url = URLConstants.HOST + "/logout";
        // Logout posts a null body.
        return ApiUtils.getInstance().post(url, null, callback);
    }

    /**
     * 获取智慧教室url
     *
     * @param id
     * @param callback
     * @return
     */
    public static Call getSmartClassRoom(int id, ApiUtils.ApiCallback callback) {
        // Menu id 42 is fixed in the path; only the user id varies.
        String url = URLConstants.HOST_NEW + "/users/" + id + "/menu/42";
        return ApiUtils.getInstance().get(url, null, callback);
    }


    /**
     * 查询用户是否有新版小组作业菜单
     *
     * @param callback
     * @return
     */
    public static Call getNewGroupHomework(int userId, ApiUtils.ApiCallback callback) {
        // menuId is fixed at 53 in the query; userId is the only variable part.
        String url = String.format("%s/users/menu/hasMenu/v2?menuId=53&userId=%s", URLConstants.HOST_NEW, userId);
        return ApiUtils.getInstance().get(url, null, callback);
    }
}
