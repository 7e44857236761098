/*
 * Static helpers that act on the current session account. One logs the account into the Ntalker
 * customer-service SDK. Another shows the new-version dialog: it either opens an APK already
 * downloaded for that version or downloads it with a progress dialog and then starts the
 * installer. The last fetches the user's push tags from the backend, stores them on the account,
 * registers them with JPush and reports any JPush failure to Umeng.
 */
package cn.ralrobex.core.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.inf.outer.NtalkerCoreCallback;
import cn.ralrobex.common.utils.PreferencesUtils;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.model.VersionInfo;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.LogUtil;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONArray;
import org.json.JSONException;

import services.core.Session;
import services.resource.DownloadModel;

import uilib.update.NewVersionDialog;
import uilib.update.UpdateDialog;

/**
 * desc : 再封装一层，方便管理初始化
 */
public class CoreHelper {

    /**
     * 登陆商易智能   ntalk 客服系统
     */
    public static void loginNtalk() {
        // Runs only when an account with a login name exists; the name comes from the account's
        // user object, and the numeric user ID is turned into a string for the SDK.
        if (Session.session().getAccount() != null && Session.session().getAccount().getLoginName() != null) {
            String userName = Session.session().getAccount().getUser().getName();
            String userId = Session.session().getAccount().getUserID() + "";
            // The callback only logs the outcome to logcat; a failed login is not retried.
            Ntalker.getInstance().login(userId, userName, new NtalkerCoreCallback() {
                @Override
                public void successed() {
                    Log.i("Ntalker_successed", "=======");
                }

                @Override
                public void failed(int errorcode) {
                    Log.i("Ntalker_failed", "errorcode:" + errorcode);
                }
            });
        }
    }

    /**
     * 显示版本更新对话框
     */
    public static void showUpdateDialog(final Context context, VersionInfo versionInfo) {
        final NewVersionDialog dialog = new NewVersionDialog(context, R.style.myDialogTheme);
        dialog.setUpdateDesc(versionInfo.getDesc());
        // A force flag of 1 makes this a forced update; any other value leaves it optional.
        boolean isForce = versionInfo.getIsForce() == 1;
        dialog.setForceUpdate(isForce);
        dialog.setOnClickListener(new NewVersionDialog.OnClickListener() {
            @Override
            public void onCancel() {
                dialog.cancel();
                // Declining records the offered version code under the dont_update key.
                PreferencesUtils.save(context, "dont_update", versionInfo.getVersionCode());
            }

            @Override
            public void onUpdate() {
                dialog.cancel();
                //点击更新直接下载文件
                final String versionName = versionInfo.getVersionName();
                // The version key holds the code of the last fully downloaded APK, written in
                // onSucceeded. If it matches and the file for this version name is still on disk,
                // the installer opens at once without downloading.
                if (versionInfo.getVersionCode() == SharedPreferencesUtils.getApplicationIntValue(context, "version")) {
                    File dir = new File(MainApplication.getInstance().fileDir);
                    File destFile = new File(dir, String.format("umooc_%s.apk", versionName));
                    if (destFile.exists()) {
                        context.startActivity(FileUtil.getApkFileIntent(context, destFile.getAbsolutePath()));
                        return;
                    }
                }
                // Otherwise a progress dialog is shown and the APK is downloaded into fileDir as
                // umooc_<versionName>.apk.
                final UpdateDialog updateDialog = new UpdateDialog(context, R.style.myDialogTheme);
                updateDialog.show();
                File dir = new File(MainApplication.getInstance().fileDir);
                File destFile = new File(dir, String.format("umooc_%s.apk", versionName));

                final DownloadModel downloadModel = new DownloadModel(versionInfo.getUrl(), destFile.getAbsolutePath());
                OldHttpUtils.downloadCall(downloadModel.downloadUrl, downloadModel.localFile).syncExecute(new RequestCall.RequestCallback() {
                    @Override
                    public void onFailed(RequestException exception) {
                        // The context is cast to Activity, so it must be one; if that activity is
                        // finishing, the dialog and file are left alone.
                        Activity activity = (Activity) context;
                        if (activity.isFinishing()) {
                            return;
                        }
                        updateDialog.dismiss();
                        // A failed download deletes the file so no partial APK is left in fileDir.
                        FileUtil.deleteFile(downloadModel.localFile);
                        MyToast.show(context, R.string.warning_update_fail);
                    }

                    @Override
                    public void onSucceeded(RequestCall.ResponseResult result) {
                        Activity activity = (Activity) context;
                        if (activity.isFinishing()) {
                            return;
                        }
                        // The version code is saved only after a successful download, which lets
                        // the next update tap reuse this file.
                        SharedPreferencesUtils.putApplicationIntValue(context, "version", versionInfo.getVersionCode());
                        updateDialog.dismiss();
                        Intent install = FileUtil.getApkFileIntent(context, downloadModel.localFile);
                        context.startActivity(install);
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        // A zero total is skipped to avoid a NaN or infinite percentage; otherwise
                        // 3 MB of 12 MB shows 25.
                        if (total == 0) {
                            return;
                        }
                        updateDialog.setUpdateProgress((int) ((current / (float) total) * 100));
                    }
                });
            }

        });
        dialog.show();
    }

    /**
     * 极光集成
     */
    public static void setPushTags(final Context context) {
        // Nothing happens without a logged-in account.
        if (Session.session().getAccount() == null) return;
        String pushIDUrlFormat = "%s/apns/tags/%s?role=9";
        String pushIDUrl = String.format(pushIDUrlFormat, URLConstants.BACKEND_SERVICE_HOST, Session.session().getAccount().getUserID());
        // Any earlier call for the same URL, built from the backend host and user ID, goes to
        // cancelRequestCall before the new GET starts.
        OldHttpUtils.cancelRequestCall(pushIDUrl);
        OldHttpUtils.getCall(pushIDUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                JSONArray jsonArray = null;
                try {
                    // If the body can't be read or parsed, jsonArray stays null and everything
                    // below is skipped.
                    jsonArray = new JSONArray(result.getData());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                if (jsonArray != null) {
                    // A LinkedHashSet drops duplicate tags while keeping the server's order; an
                    // entry that can't be read as a string is skipped.
                    Set<String> tagSet = new LinkedHashSet<>();
                    for (int i = 0, size = jsonArray.length(); i < size; i++) {
                        try {
                            tagSet.add(jsonArray.getString(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The tags are stored on the account before JPush is called, so they are kept
                    // even if registration fails.
                    Session.session().getAccount().setPushIDs(tagSet);
                    try {
                        // Logging the tags is wrapped in its own try so that a failure here can't
                        // stop registration.
                        String tag = JSON.toJSONString(tagSet);
                        AppUtils.writeHttpLog(tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    int userID = Session.session().getAccount().getUserID();
                    Log.d("zb", "获取到的registrationId:" + MainApplication.getInstance().registrationId);
                    AppUtils.writeHttpLog("是否获取到了registrationId:"+MainApplication.getInstance().registrationId);
                    // JPush reports the result through this callback with a response code, and 0
                    // is treated as success.
                    JPushInterface.setTags(context, tagSet, (responseCode, alias, tags) -> {

                        // Any non-zero code is sent to Umeng as an error with the registration ID,
                        // user ID and code; the user ID falls back to -1 if the account can't be
                        // read.
                        if (responseCode != 0) {
                            int userID1 = -1;
                            try {
                                userID1 = Session.session().getAccount().getUserID();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String rid = MainApplication.getInstance().registrationId;
                            String errorText = String.format("registrationID=%s %s JPush errorCode=%s", rid, userID1, responseCode);
                            MobclickAgent.reportError(context, new Exception(errorText));
                        }

                        String logs;
                        switch (responseCode) {
                            case 0:
                                Log.d("zb", "极光注册成功");
                                logs = "Set tag and alias success";
                                break;

                            // Code 6002 is handled as a timeout: alias and tags are sent again at
                            // once through setAliasAndTags, with no callback.
                            case 6002:
                                JPushInterface.setAliasAndTags(context, alias, tags, null);
                                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                                break;

                            default:
                                logs = "Failed with errorCode = " + responseCode;
                                break;
                        }

                        // Every outcome goes to the error log, to writeHttpLog and to logcat.
                        LogUtil.err(logs);
                        AppUtils.writeHttpLog(logs);
                        Log.d("zb", "极光注册"+logs);

                    });
                }
            }

            // A failed tag request is ignored, so no tags are stored or set.
            @Override
            public void onFailed(RequestException exception) {

            }
        });
    }
}
