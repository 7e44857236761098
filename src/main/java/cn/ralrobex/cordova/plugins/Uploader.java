/*
 * Uploads files chosen by the page and reports each upload's progress, success, failure or
 * cancellation to the page, keyed by the local file path. "upload" takes a path and a name. When
 * URLConstants.getObsType() returns 2, the file goes through UploadUtil.upload2HWC; otherwise a
 * token is fetched from UploadApi and the file is put through Qiniu's UploadManager. "stop" and
 * "cancel" mark the path in cancelMap, which the Qiniu cancellation signal polls, and also call
 * UploadUtil.stopUpload. Qiniu callbacks are posted to mainThreadHandler before they reach the
 * page.
 */
package cn.ralrobex.cordova.plugins;

import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.UploadApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import cordova.CallbackContext;
import cordova.CordovaArgs;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Uploader extends BaseCordovaListener {
    private UploadManager uploadManager = new UploadManager();
    /**
     * Maps a file path to true once cancellation was requested; the Qiniu cancel signal reads it,
     * and a confirmed cancel removes the entry.
     */
    private HashMap<String, Boolean> cancelMap = new HashMap<>();

    /**
     * The field initializers already create both objects; these checks only recreate them if they
     * are null here.
     */
    @Override
    protected void pluginInitialize() {
        super.pluginInitialize();
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        if (cancelMap == null) {
            cancelMap = new HashMap<>();
        }
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.d("zb", "Uploader execute action:" + action + ",args=" + args.toString());

        if (("upload").equals(action)) {
            // Both arguments are read with getString, so a missing index throws before any upload
            // starts.
            String filePath = args.getString(0);
            String fileName = args.getString(1);
            if (URLConstants.getObsType() == 2) {
                // On this path every progress, failure and success event carries filePath;
                // failures are always reported with code "-1", and success passes the key given to
                // onSucceed.
                UploadUtil.upload2HWC(new File(filePath), 7, new UploadUtil.UploaderProgressInteger() {
                    @Override
                    public void onUploading(String key, double progress) {
                        evaluateJS("onUploadProgress",
                                filePath,
                                String.valueOf(progress));
                    }

                    @Override
                    public void onFailed(String key, int code) {
                        evaluateJS("onUploadFail",
                                filePath,
                                "-1");
                    }

                    @Override
                    public void onSucceed(String key) {
                        evaluateJS("onUploadSuccess",
                                filePath,
                                key);
                    }
                });
            } else {
                getFileToken(filePath, fileName);
            }
        } else if ("stop".equalsIgnoreCase(action) || "cancel".equalsIgnoreCase(action)) {
            // Action names are matched ignoring case, and the first argument must be the same path
            // that was passed to "upload".
            cancelUpload(args.getString(0));
        }
        // Every action, including "upload", also reaches super.execute, which decides the return
        // value.
        return super.execute(action, args, callbackContext);
    }

    /**
     * 中止上传
     *
     * @param path
     */
    private void cancelUpload(String path) {
        // The path is flagged for Qiniu uploads and also handed to UploadUtil.stopUpload.
        if (cancelMap != null) {
            cancelMap.put(path, true);
            UploadUtil.stopUpload(path);
        }
    }

    /**
     * 获取文件上传七牛token
     *
     * @param file
     */
    private void getFileToken(String file, String fileName) {
        // The token response is JSON with "uptoken" and "saveKey"; an empty saveKey falls back to
        // the file name sent by the page. A parse error is only printed, so the page receives no
        // event for it.
        UploadApi.getToken(fileName, new ApiUtils.ApiCallback() {
            @Override
            public void success(int statusCode, String msg, String obj) {
                try {
                    JSONObject json = new JSONObject(obj);
                    String token = json.optString("uptoken");
                    String key = json.optString("saveKey");
                    if (StringUtil.isEmpty(key)) {
                        key = fileName;
                    }
                    uploadToQiNiu(file, key, token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String error) {
                evaluateJS("onUploadFail",
                        file,
                        "-1");
            }
        });
    }

    /**
     * 上传文件至七牛
     */
    private void uploadToQiNiu(String file, String key, String token) {
        // Qiniu reports completion with key1, info and response. A null info or a non-OK,
        // non-cancelled info is sent to the page as a "-1" failure.
        uploadManager.put(file, key, token, (key1, info, response) -> mainThreadHandler.post(() -> {
            if (info != null) {
                if (info.isOK()) {
                    // The page receives the QiNiu domain with the key the server stored the file
                    // under appended.
                    String url = String.format(URLConstants.getQiNiuDomain(MainApplication.getInstance()) + "%s", key1);
                    evaluateJS("onUploadSuccess",
                            file,
                            url);
                } else if (info.isCancelled()) {
                    // Removing the flag lets the same path be uploaded again later without being
                    // cancelled at once.
                    cancelMap.remove(file);
                    callbackString(file, "onUploadCancel");
                } else {
                    evaluateJS("onUploadFail",
                            file,
                            "-1");
                }
            } else {
                evaluateJS("onUploadFail",
                        file,
                        "-1");
            }
        }), new UploadOptions(null, null,
                false, (s, v) -> mainThreadHandler.post(() -> {
            evaluateJS("onUploadProgress",
                    file,
                    String.valueOf(v));
        }), () -> (cancelMap != null && cancelMap.get(file) != null) ? cancelMap.get(file) : false));
    }
}
