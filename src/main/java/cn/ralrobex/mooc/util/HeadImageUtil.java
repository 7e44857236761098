/*
 * Uploads a local image file as the user's new avatar and saves the resulting URL for that user.
 * updateHeadImage stores the activity and icon in fields, shows a loading dialog and starts the
 * upload on a new thread. On success the callback prefixes the storage domain and calls update,
 * which sends the user id and URL to HeadImageManager. When the server confirms, update writes the
 * avatar into the session account and redraws the icon. update reads the activity and icon fields,
 * so it depends on updateHeadImage having run first on the same instance.
 */
package cn.ralrobex.mooc.util;

import android.app.Activity;
import android.widget.ImageView;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.manager.HeadImageManager;
import cn.ralrobex.mooc.message.utils.UserUtils;
import cn.ralrobex.mooc.view.LoadDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

public class HeadImageUtil {
    private Activity activity;
    private ImageView icon;

    /**
     * 修改头像功能实现
     */
    public void updateHeadImage(String path, Activity activity, ImageView icon) {
        // Kept in fields because update and its server callback need them later, after the upload
        // has finished.
        this.activity = activity;
        this.icon = icon;
        // The same dialog is passed to update, so whichever step ends the flow stops the spinner
        // that was started here.
        LoadDialog dialog = DialogUtil.getLoadDialog(activity);
        dialog.startLoading(ResourceUtils.getString(R.string.saving));
        LogUtil.err("正在保存===============");
        PictrueFileUrl(new File(path), (s, i) -> {
            // Index 1 means s holds the uploaded value, which becomes a full URL once the domain
            // is prefixed. Any other index means s holds an error message.
            if (i == 1) {
                update(URLConstants.getQiNiuDomain(activity) + s, dialog);
            } else {
                // Posted to the UI thread because this callback can run on the upload thread
                // started in PictrueFileUrl.
                activity.runOnUiThread(() -> dialog.stopLoading(ResourceUtils.getString(R.string.hint_save_fail)));
            }
        });
    }

    /**
     * 保存头像
     */
    public void update(String value, LoadDialog dialog) {

        // The user is read when the request is built, and this instance's role and sex are reused
        // later to draw the avatar.
        UserInfo userInfo = Session.session().getAccount().getUser();

        JSONObject object = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever fields were
        // added before it.
        try {
            object.put("userId", userInfo.getUserID());
            object.put("avatarUrl", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HeadImageManager(activity).updateHeadImage(object.toString(), new HeadImageManager.HeadImageManagerCallBack() {
            @Override
            public void updateSucceed(boolean flag) {
                dialog.stopLoading(ResourceUtils.getString(R.string.hint_save_success));
                // The account is fetched again and stored back through setAccount, so the session
                // holds the new avatar URL even if the icon is not refreshed below.
                Account account = Session.session().getAccount();
                account.getUser().setAvatar(value);
                Session.session().setAccount(account);
                // This skips only the image refresh when the activity has gone away. The session
                // update above has already happened.
                if (activity != null && !activity.isFinishing()) {
                    UserUtils.setUserAvatar(activity, userInfo.getRole(), userInfo.getSex(), icon, value);
                }

            }

            @Override
            public void updateFail() {
                dialog.stopLoading(ResourceUtils.getString(R.string.hint_save_fail));
            }
        });
    }

    /**
     * 将头像上传到存储服务（华为云或七牛），返回结果在接口传回给上层
     */
    private void PictrueFileUrl(File file, URLCallback callback) {
        LogUtil.err("upload:" + file.getAbsoluteFile());
        Thread threadDownload = new Thread() {
            public void run() {
                // An obs type of 2 selects upload2HWC, which reports through onSucceed. Any other
                // value selects upload2Qiniu, which also returns a value directly and reports
                // through onUploading.
                if (URLConstants.getObsType() == 2) {
                    UploadUtil.upload2HWC(file, 4, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onSucceed(final String uploadedValue) {
                            callback.getUrl(uploadedValue, 1);
                        }

                        @Override
                        public void onFailed(String errorMsg, int errorCode) {
                            callback.getUrl(errorMsg, 0);
                        }

                        @Override
                        public void onUploading(String progressMsg, double progress) {

                        }
                    });
                } else {
                    final String uploadedValue;
                    uploadedValue = new UploadUtil().upload2Qiniu(file, 4, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String progressMsg, double progress) {
                            // The cast truncates, so 0.99 gives 0 and is ignored, while 1.0 gives
                            // 1 and passes progressMsg on as the uploaded value with index 1.
                            int currentProgress = (int) progress;
                            if (currentProgress == 1) {
                                callback.getUrl(progressMsg, currentProgress);
                            }
                        }

                        @Override
                        public void onFailed(String errorMsg, int errorCode) {
                            callback.getUrl(errorMsg, 0);
                        }

                        @Override
                        public void onSucceed(String uploadedValue) {
                        }
                    });
                    // This return value is only logged. The caller is driven solely by the
                    // onUploading and onFailed callbacks.
                    LogUtil.err("uploadedUrl = " + uploadedValue);
                }
            }
        };
        // start returns at once, so updateHeadImage returns while the upload is still running.
        threadDownload.start();
    }

    /**
     * 回调接口，用于上传完成后传回服务器的返回结果
     */
    public interface URLCallback {
        /**
         * Index 1 means the upload finished; index 0 means the upload failed.
         */
        void getUrl(String value, int index);
    }
}
