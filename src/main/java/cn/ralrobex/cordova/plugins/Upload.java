/*
 * Uploads one local image for the web page on a background thread and answers through the Cordova
 * callback. "uploadImg" reads filename and imgUrl from the first argument, turns imgUrl into a
 * File through its Uri path, and calls UploadUtil.uploadFile synchronously inside the thread. A
 * returned "error" becomes error(1); any other result is prefixed with the QiNiu domain and sent
 * as success. onDestroy raises the util's cancel flag and interrupts the thread.
 */
package cn.ralrobex.cordova.plugins;

import android.net.Uri;

import cn.ralrobex.mooc.util.LogUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;

import cordova.CallbackContext;
import cordova.CordovaArgs;
import cordova.CordovaPlugin;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class Upload extends CordovaPlugin {
    private UploadUtil uploadUtil;
    private Thread thread;

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        if ("uploadImg".equals(action)) {
            // getString throws JSONException if filename or imgUrl is absent, and that exception
            // leaves execute before any thread starts.
            JSONObject obj = args.getJSONObject(0);
            String filename = obj.getString("filename");
            String imgUrl = obj.getString("imgUrl");
            // Each call replaces the util and thread fields, so onDestroy can reach only the most
            // recent upload.
            uploadUtil = new UploadUtil();
            thread = new Thread(() -> {
                String url = uploadUtil.uploadFile(new File(Uri.parse(imgUrl).getPath())
                        , filename
                        , new UploadUtil.UploaderProgressInteger() {
                            @Override
                            public void onFailed(String key, int code) {
                            }

                            @Override
                            public void onUploading(String key, double progress) {
                                // Progress is only logged; the page hears nothing until the upload
                                // returns.
                                LogUtil.err(key + ":" + progress);
                            }

                            @Override
                            public void onSucceed(String key) {
                            }
                        });
                // "error" is the only failure value checked; anything else is treated as the
                // uploaded path.
                if ("error".equals(url)) {
                    callbackContext.error(1);
                } else {
                    callbackContext.success(URLConstants.getQiNiuDomain(cordova.getActivity())
                            + url);
                }
            });
            thread.start();
            // Returning true right away keeps the callback open for the thread's later success or
            // error.
            return true;
        }
        return super.execute(action, args, callbackContext);
    }

    @Override
    public void onDestroy() {
        if (uploadUtil != null) {
            // Sets the cancel flag on the util before dropping the reference.
            uploadUtil.cancel = true;
            uploadUtil = null;
        }
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        super.onDestroy();
    }
}
