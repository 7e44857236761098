/*
 * Uploads files to two storage services: Qiniu, through blocking instance methods, and OBS,
 * through static methods that run in the background. Each Qiniu method fetches an upload token
 * from the backend, hands the data to the shared UploadManager, and waits on a CountDownLatch that
 * the completion callback releases. Each OBS entry point fetches temporary credentials
 * asynchronously and then runs an UploadFile2HWC task. That task does a single put for streams and
 * small files and a recursive multipart upload for larger files, then asks the backend to
 * transcode audio or video before reporting the object address. RecordTypeMap turns type codes
 * into storage path prefixes, and hwcUploadMap, keyed by file name, lets stopUpload flag a running
 * multipart upload.
 */
package cn.ralrobex.mooc.util;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.ralrobex.core.hwc.HWCTokenModel;
import cn.ralrobex.core.hwc.HWCUpload;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;

import com.alibaba.fastjson.JSON;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadRequest;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.InitiateMultipartUploadRequest;
import com.obs.services.model.InitiateMultipartUploadResult;
import com.obs.services.model.PartEtag;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.UploadPartRequest;
import com.obs.services.model.UploadPartResult;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;

import uilib.utils.TopToast;

/**
 * The Qiniu methods are synchronized on the instance, so one UploadUtil runs one Qiniu upload at a
 * time and the fields signal, result and cancel belong to that upload; the OBS methods are static
 * and need no instance.
 */
public class UploadUtil {
    /**
     * Type codes 0 to 8 index RecordTypeMap; a code outside this range gives a null prefix, which
     * String.format writes as the literal text null in the key.
     */
    public static final int CHATTYPE = 0;
    public static final int COURSERECORD = 1;
    public static final int HOMERECORD = 2;
    public static final int VOTE = 3;
    public static final int HEADIMAGE = 4;
    public static final int COURSECOVER = 5;
    public static final int COMMON = 6; // 通用区
    public static final int H5 = 7; // h5 文件区
    public static final int MOBILE = 8; // mobile 文件区
    /**
     * Filled once in the static block; every key built from a type code starts with the prefix
     * registered here.
     */
    public static HashMap<Integer, String> RecordTypeMap = new HashMap<>();
    public static final String RECORDURL = "android/record/lei/";
    /**
     * Used with TimeUnit.MINUTES, so 60 * 5 = 300 minutes, which is five hours of waiting before a
     * Qiniu call stops and returns its current result.
     */
    private static final int TIMEOUT = 60 * 5;
    private final String getTokenUrl = URLConstants.BACKEND_SERVICE_HOST_NEW + "/files/getUptoken";
    /**
     * One manager per instance, reused by every Qiniu method except the static upload, which
     * builds its own.
     */
    private final UploadManager qnUploadManager = new UploadManager();
    /**
     * Filled only by the OBS multipart path and keyed by bare file name, so two multipart uploads
     * of files with the same name share one entry and the later put replaces the earlier.
     */
    public static Map<String, HWCUpload> hwcUploadMap = new HashMap<>();
    /**
     * Recreated with a count of one at the start of each Qiniu call; the completion callback
     * counts it down while the calling thread waits on it.
     */
    CountDownLatch signal;//用于通知线程执行完成
    /**
     * Written by the Qiniu completion callback and read by the caller after the wait; each call
     * starts it as error, so a timeout or a failure returns error.
     */
    private String result;

    static {
        RecordTypeMap.put(CHATTYPE, "android/record/lei/chat");
        RecordTypeMap.put(COURSERECORD, "android/record/lei/course");
        RecordTypeMap.put(HOMERECORD, "android/record/lei/homework");
        RecordTypeMap.put(VOTE, "umooc/vote/pic");
        RecordTypeMap.put(HEADIMAGE, "umooc/head");
        RecordTypeMap.put(COURSECOVER, "umooc/course");
        RecordTypeMap.put(COMMON, "common");
        RecordTypeMap.put(H5, "resources/android/h5");
        RecordTypeMap.put(MOBILE, "resources/android/mobile");
    }

    /**
     * Looks up the upload by file name only, so the directory part of filePath plays no role.
     * Qiniu uploads and OBS single puts never enter the map, so for them this does nothing. The
     * flag is read after each part finishes, so the part in flight still completes.
     */
    public static void stopUpload(String filePath){
        File file = new File(filePath);
        HWCUpload hwcUpload = hwcUploadMap.get(file.getName());
        if (hwcUpload != null) {
            hwcUpload.cancel = true;
        }
    }

    /**
     * Polled by the Qiniu SDK through the cancellation lambda given to UploadOptions. Each Qiniu
     * call resets it to false first, so it must be set after a call has started to cancel that
     * call.
     */
    public boolean cancel = false;
    /**
     * Blocks the calling thread until Qiniu reports completion or five hours pass. Returns the
     * stored key on success and error otherwise; the listener gets the same outcome plus progress.
     */
    public synchronized String upload2Qiniu(File file, int type, UploaderProgressInteger listener) {
        cancel = false;
        result = "error";
        signal = new CountDownLatch(1);
        String fileName = file.getName();
        String tmpFileNmae = file.getAbsolutePath();
        File tmpfile=  file;
        // Names with Chinese characters or spaces get a generated name with the same suffix, and
        // the file is renamed on disk for the upload. The name must contain a dot, because
        // lastIndexOf returns -1 otherwise and substring(-1) throws.
        if (StringUtil.containsChinese(fileName) || fileName.contains(" ")) {
            String fileSuffix = fileName.substring(fileName.lastIndexOf("."));
            fileName = StringUtil.getFileName() + fileSuffix; //重名名file
            tmpfile = new File( file.getParent() + "/" +fileName);
            file.renameTo(tmpfile);
        }
        String userId = Session.session().getAccount().getUserID() + "";
        // 上传服务器时，类型、用户ID和文件名组成key
        String key = String.format("%s/%s/%s", RecordTypeMap.get(type), userId, fileName);
        // For COURSERECORD, user ID 42 and a.amr, the key is android/record/lei/course/42/a.amr.
        // The server may answer with its own saveKey, which then replaces this key both for the
        // upload and in the result.
        Map<String, String> keyTokenMap = getToken(key);
        String uptoken  = keyTokenMap.get("token");
        String saveKey = keyTokenMap.get("key");
        // getToken returns an empty map on any request or parse error, so a null token means the
        // token request failed; -1 is the other value treated as refusal. The listener then gets
        // the initial error text with code -1.
        if(uptoken == null || "-1".equals(uptoken)) {
            if (listener != null) {
                listener.onFailed(result, -1);
            }
            return "error";
        }
        LogUtil.err(tmpfile.getAbsolutePath());
        // An empty saveKey means the server chose no key, so the locally built key is used.
        String finalKey = StringUtil.isEmpty(saveKey) ? key : saveKey;
        // The callback runs on a thread chosen by the SDK; it must reach countDown on every path,
        // or the caller waits for the full timeout.
        qnUploadManager.put(tmpfile, finalKey, uptoken, (k, info, res) -> {
            String resultKey = saveKey;
            if (info != null) {
                LogUtil.err(info.error);
            }
            // res可能为null，不要对其进行任何操作
            if (info != null && info.statusCode == 200) {
                // Suffix of the uploaded key from its last dot, or empty when the key has no dot.
                String tempSuffix = k.lastIndexOf(".") >= 0 ? k.substring(k.lastIndexOf(".")) : "";
                // With no server saveKey, the result falls back to the key the SDK reports.
                if(StringUtil.isEmpty(resultKey)){
                    resultKey = k;
                }
                // When FileUtil.isAudioFile accepts the key, it is reported with an .mp3 suffix,
                // so .../42/a.amr becomes .../42/a.mp3. String.replace swaps every occurrence of
                // the suffix text, not only the last one.
                if(FileUtil.isAudioFile(resultKey)
                        &&!StringUtil.isEmpty(tempSuffix)
                        &&!".mp3".equals(tempSuffix)){
                    resultKey = resultKey.replace(tempSuffix, ".mp3");
                }
                result = resultKey;
                if (listener != null)
                    listener.onSucceed(result);
            } else {
                // 如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                result = "error";
                // A null info skips the failure callback, but the latch is still released. A
                // missing error text in info is replaced by error.
                if (info != null && listener != null) {
                    listener.onFailed(info.error == null ? result : info.error ,info.statusCode);
                }
            }
            signal.countDown();
        }, new UploadOptions(null, null, false, (k, percent) -> {
            if (listener != null) {
                listener.onUploading(k, percent);
            }
        }, () -> cancel));
        try {
            // On timeout or interruption the method returns whatever result holds at that moment,
            // normally error. A callback that arrives later still changes the field and calls the
            // listener.
            signal.await(TIMEOUT, TimeUnit.MINUTES);//最多等五个小时，如果超时了，就进入失败状态
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Puts the renamed file back at its original path; when no rename happened, both paths are
        // the same file.
        tmpfile.renameTo(new File(tmpFileNmae));
        return result;
    }

    /**
     * Asks the backend which storage to use and reports the parsed number as type. Every failure
     * path reports type 1. An empty answer, a state other than 1, or a network failure reports
     * state -1. A JSON parse failure reports the server's state 1 and message.
     */
    public static void getUploadCloudType(final UploadTypeCallback callback) {
        String url = String.format("%s/obs/cloudId", URLConstants.BACKEND_SERVICE_HOST_NEW);
        ApiUtils.getInstance().get(url, null, new ApiUtils.ApiCallback() {
            @Override
            public void success(int state, String message, String result) {
                if (state == 1) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String cloudType = obj.optString("result");
                        if(StringUtil.isEmpty(cloudType)){
                            callback.onResult(-1, "error", 1);
                        }else {
                            callback.onResult(1, "", Integer.parseInt(cloudType));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onResult(state, message, 1);
                    }
                }else{
                    callback.onResult(-1, "error", 1);
                }
            }
            @Override
            public void fail(String msg) {
                callback.onResult(-1, "error", 1);
            }
        });
    }

    public interface UploadTypeCallback {
        void onResult(int state, String msg, int type);
    }

    /**
     * Fetches temporary OBS credentials as a raw JSON string taken from result; the caller parses
     * it into HWCTokenModel. A parse failure or a state other than 1 passes an empty token with
     * the server state. A network failure passes -1 with the error text.
     */
    public static void getHWCToken(final HWCTokenCallback callback) {
        String url = String.format("%s/obs/uploadToken",URLConstants.BACKEND_SERVICE_HOST_NEW);
        ApiUtils.getInstance().get(url, null, new ApiUtils.ApiCallback() {
            @Override
            public void success(int state, String message, String result) {
                if (state == 1) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        String token = obj.optString("result");
                        callback.onResult(state, message, token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onResult(state, message, "");
                    }
                }else{
                    callback.onResult(state, message, "");
                }
            }
            @Override
            public void fail(String msg) {
                callback.onResult(-1, msg, "");
            }
        });
    }

    /**
     * Blocking GET on the calling thread, with the key appended to the URL as given. The map holds
     * token and key, each an empty string when absent from the reply. Any exception yields an
     * empty map, so both later lookups return null.
     */
    private Map<String, String> getToken(String key){
        RequestParams params = new RequestParams(getTokenUrl + "?fileName=" + key);
        RequestCall httpGet = OldHttpUtils.getCall(params);
        try {
            String result = httpGet.execute().getData();
            JSONObject jsonObject = new JSONObject(result);
            Map<String, String> partMap =  new HashMap<>();
            String uptoken = jsonObject.optString("uptoken", "");
            String saveKey = jsonObject.optString("saveKey", "");
            partMap.put("token", uptoken);
            partMap.put("key", saveKey);
            return partMap;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    /**
     * onSucceed gets the stored key from the Qiniu paths and the full object address from the OBS
     * paths. onFailed gets a message and a code, -1 where no server code exists.
     */
    public interface UploaderProgressInteger {
        void onSucceed(String key);
        void onFailed(String msg, int code);
        void onUploading(String key, double percent);
    }

    /**
     * Same flow as the File overload but uploads bytes from memory, so nothing on disk is renamed.
     * Only the key name changes for Chinese or spaced names.
     */
    public synchronized String upload2Qiniu(byte[] file, String fileName, int type, UploaderProgressInteger listener) {
        cancel = false;
        result = "error";
        signal = new CountDownLatch(1);
        if (StringUtil.containsChinese(fileName) || fileName.contains(" ")) {
            String postfix = fileName.substring(fileName.lastIndexOf("."));
            fileName =  StringUtil.getFileName() + postfix; //重名名file
        }
        String userId = Session.session().getAccount().getUserID() + "";
        String key = String.format("%s/%s/%s", RecordTypeMap.get(type), userId, fileName);
        Map<String, String> keyTokenMap = getToken(key);
        String uptoken  = keyTokenMap.get("token");
        String saveKey = keyTokenMap.get("key");
        if(uptoken == null || "-1".equals(uptoken)) {
            if (listener != null) {
                listener.onFailed(result, -1);
            }
            return "error";
        }
        LogUtil.err(fileName);
        String finalKey = StringUtil.isEmpty(saveKey) ? key : saveKey;
        qnUploadManager.put(file, finalKey, uptoken, (k, info, res) -> {
            String resultKey = saveKey;
            if (info != null) {
                LogUtil.err(info.error);
            }
            // res可能为null，不要对其进行任何操作
            if (info != null && info.statusCode == 200) {
                // Suffix of the uploaded key, from its last dot onward.
                String tempSuffix = k.substring(k.lastIndexOf("."));
                if(StringUtil.isEmpty(resultKey)){
                    resultKey = k;
                }
                if(FileUtil.isAudioFile(resultKey)
                        &&!StringUtil.isEmpty(tempSuffix)
                        &&!".mp3".equals(tempSuffix)){
                    resultKey = resultKey.replace(tempSuffix, ".mp3");
                }
                result = resultKey;
                if (listener != null)
                    listener.onSucceed(result);
            } else {
                // 如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                result = "error";
                if (info != null && listener != null) {
                    listener.onFailed(info.error == null ? result : info.error, info.statusCode);
                }
            }
            signal.countDown();
        }, new UploadOptions(null, null, false, (k, percent) -> {
            if (listener != null) {
                listener.onUploading(k, percent);
            }
        }, () -> cancel));
        try {
            signal.await(TIMEOUT, TimeUnit.MINUTES);//最多等五个小时，如果超时了，就进入失败状态
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uploads under a key chosen entirely by the caller: no type prefix, no user ID, and no .mp3
     * rewrite of the result. The local file is still renamed for Chinese or spaced names and
     * restored afterwards, though the local name no longer affects the key.
     */
    public synchronized String upload2Qiniu(File file, String tagetName, UploaderProgressInteger listener) {
        cancel = false;
        result = "error";
        signal = new CountDownLatch(1);
        String fileName = file.getName();
        String tmpFileNmae = file.getAbsolutePath();
        File tmpfile=  file;
        if (StringUtil.containsChinese(fileName) || fileName.contains(" ")) {
            String fileSuffix = fileName.substring(fileName.lastIndexOf("."));
            fileName = StringUtil.getFileName() + fileSuffix; //重名名file
            tmpfile = new File( file.getParent() + "/" +fileName);
            file.renameTo(tmpfile);
        }
        // tagetName is used unchanged as the requested key; a server saveKey still overrides it
        // when present.
        String key = tagetName;
        Map<String, String> keyTokenMap = getToken(key);
        String uptoken  = keyTokenMap.get("token");
        String saveKey = keyTokenMap.get("key");
        if(uptoken == null || "-1".equals(uptoken)) {
            if (listener != null) {
                listener.onFailed(result, -1);
            }
            return "error";
        }
        LogUtil.err(tmpfile.getAbsolutePath());
        String finalKey = StringUtil.isEmpty(saveKey) ? key : saveKey;
        qnUploadManager.put(tmpfile, finalKey, uptoken, (k, info, res) -> {
            String resultKey = saveKey;
            if (info != null) {
                LogUtil.err(info.error);
            }
            // res可能为null，不要对其进行任何操作
            if (info != null && info.statusCode == 200) {
                String tempSuffix = k.lastIndexOf(".") >= 0 ? k.substring(k.lastIndexOf(".")) : "";
                if(StringUtil.isEmpty(resultKey)){
                    resultKey = k;
                }
                result = resultKey;
                if (listener != null)
                    listener.onSucceed(result);
            } else {
                // 如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                result = "error";
                if (info != null && listener != null) {
                    listener.onFailed(info.error == null ? result : info.error ,info.statusCode);
                }
            }
            signal.countDown();
        }, new UploadOptions(null, null, false, (k, percent) -> {
            if (listener != null) {
                listener.onUploading(k, percent);
            }
        }, () -> cancel));
        try {
            signal.await(TIMEOUT, TimeUnit.MINUTES);//最多等五个小时，如果超时了，就进入失败状态
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        tmpfile.renameTo(new File(tmpFileNmae));
        return result;
    }

    /**
     * Like the caller-keyed overload, but leaves the local file name untouched, so no rename or
     * restore happens around the upload.
     */
    public synchronized String uploadFile(File file, String tagetName,  UploaderProgressInteger listener) {
        cancel = false;
        result = "error";
        signal = new CountDownLatch(1);
        String key = tagetName;
        Map<String, String> keyTokenMap = getToken(key);
        String uptoken  = keyTokenMap.get("token");
        String saveKey = keyTokenMap.get("key");
        if(uptoken == null || "-1".equals(uptoken)) {
            if (listener != null) {
                listener.onFailed(result, -1);
            }
            return "error";
        }
        LogUtil.err(file.getAbsolutePath());
        String finalKey = StringUtil.isEmpty(saveKey) ? key : saveKey;
        qnUploadManager.put(file, finalKey, uptoken, (k, info, res) -> {
            String resultKey = saveKey;
            if (info != null) {
                LogUtil.err(info.error);
            }
            // res可能为null，不要对其进行任何操作
            if (info != null && info.statusCode == 200) {
                if(StringUtil.isEmpty(resultKey)){
                    resultKey = k;
                }
                result = resultKey;
                if (listener != null)
                    listener.onSucceed(result);
            } else {
                // 如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                result = "error";
                if (info != null && listener != null) {
                    listener.onFailed(info.error == null ? result : info.error ,info.statusCode);
                }
            }
            signal.countDown();
        }, new UploadOptions(null, null, false, (k, percent) -> {
            if (listener != null) {
                listener.onUploading(k, percent);
            }
        }, () -> cancel));
        try {
            signal.await(TIMEOUT, TimeUnit.MINUTES);//最多等五个小时，如果超时了，就进入失败状态
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns at once with a key and token the caller already has. It makes a new UploadManager
     * per call, reports no progress and offers no cancel. Any failure, including a null info,
     * reports an empty message and -1.
     */
    public static void upload(File file, String saveKey, String token, UploaderProgressInteger listener){
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file, saveKey, token, (k, info, res) -> {
            if(info != null && info.statusCode == 200) {
                if (listener != null) {
                    listener.onSucceed(k);
                }
            } else if (listener != null) {
                listener.onFailed("", -1);
            }
        }, null);
    }

    /**
     * Checks that the file exists, then fetches OBS credentials asynchronously and, once they are
     * parsed, starts an UploadFile2HWC task. The listener is called without a null check, so it
     * must not be null. The method returns before any upload starts.
     */
    public static void upload2HWC(final File file, final int type, final UploaderProgressInteger listener) {
        if (!file.exists()) {
            listener.onFailed("File doesnot exist", -1);
            return;
        } else {
            Log.d("zb", "正在开始上传华为云");
        }

        getHWCToken(new HWCTokenCallback() {
            @Override
            public void onResult(int state, String msg, String tokenStr) {
                // 正常状态1
                if (state != 1) {
                    listener.onFailed(msg, state);
                    return;
                }
                // 执行上传文件
                try {
                    // A parse error, or any exception thrown while starting the task, ends in
                    // onFailed with code -1.
                    if (tokenStr != null) {
                        HWCTokenModel tokenModel = JSON.parseObject(tokenStr, HWCTokenModel.class);
                        Log.d("zb", tokenModel.getBucket());
                        upload2HWCService(file, type, tokenModel, listener);
                    } else {
                        listener.onFailed("fail to get token", -1);
                    }
                } catch (Exception e) {
                    Log.d("zb", "解析token失败：" + e.getMessage());
                    listener.onFailed(e.getMessage(), -1);
                }
            }
        });
    }

    /**
     * Stream variant with no existence check. The stream is read later on the task's background
     * thread, so it must stay open until putObject has consumed it.
     */
    public static void upload2HWC(final InputStream inputStream, final String fileName, final int type, final UploaderProgressInteger listener) {
        getHWCToken(new HWCTokenCallback() {
            @Override
            public void onResult(int state, String msg, String tokenStr) {
                // 正常状态1
                if (state != 1) {
                    listener.onFailed(msg, state);
                    return;
                }
                // 执行上传文件
                try {
                    if (tokenStr != null) {
                        HWCTokenModel tokenModel = JSON.parseObject(tokenStr, HWCTokenModel.class);
                        Log.d("zb", tokenModel.getBucket());
                        uploadStream2HWCService(inputStream, fileName, type, tokenModel, listener);
                    } else {
                        listener.onFailed("fail to get token", -1);
                    }
                } catch (Exception e) {
                    Log.d("zb", "解析token失败：" + e.getMessage());
                    listener.onFailed(e.getMessage(), -1);
                }
            }
        });
    }

    /**
     * Only schedules the task; the actual transfer happens in doInBackground.
     */
    private static void upload2HWCService(File file, int type, HWCTokenModel tokenModel, final UploaderProgressInteger listener) {
        UploadFile2HWC uploadFile2HWC = new UploadFile2HWC(file, type, tokenModel, listener);
        uploadFile2HWC.execute();
    }

    private static void uploadStream2HWCService(InputStream inputStream, String streamfileName, int type, HWCTokenModel tokenModel, final UploaderProgressInteger listener) {
        UploadFile2HWC uploadFile2HWC = new UploadFile2HWC(inputStream, streamfileName, type, tokenModel, listener);
        uploadFile2HWC.execute();
    }


    /**
     * Reused both for the credential request and for the transcoding replies, where the token
     * argument is always empty.
     */
    private interface HWCTokenCallback {
        void onResult(int state, String msg, String token);
    }

    /**
     * Holds either a file, or a stream with a name, plus the credentials and listener.
     * doInBackground picks a single put or a multipart upload, and every outcome reaches the
     * listener through its callbacks.
     */
    private static class UploadFile2HWC extends AsyncTask<Void, Void, String> {

        private File file;
        private int type;
        private InputStream inputStream;
        private String streamfileName;
        private HWCTokenModel model;
        private UploaderProgressInteger progressCallback;

        public HWCTokenModel getModel() {
            return model;
        }

        /**
         * File constructor: inputStream stays null, which marks the file path throughout the task.
         */
        public UploadFile2HWC(File file, int type, HWCTokenModel model, final UploaderProgressInteger progressCallback) {
            this.file = file;
            this.type = type;
            this.model = model;
            this.progressCallback = progressCallback;
        }

        /**
         * Stream constructor: file stays null, so this task must take the single-put path, which
         * doInBackground ensures whenever inputStream is set.
         */
        public UploadFile2HWC(InputStream inputStream, String fileName, int type, HWCTokenModel model, final UploaderProgressInteger progressCallback) {
            this.inputStream = inputStream;
            this.streamfileName = fileName;
            this.type = type;
            this.model = model;
            this.progressCallback = progressCallback;
        }

        /**
         * Returns the text between the last slash and the last dot, for example c for a/b/c.mov,
         * or null when either is missing. The transcoding requests use it as the output name.
         */
        public String getFileName(String inFile) {
            String outFile = null;
            int p = inFile.lastIndexOf("/");
            int last = inFile.lastIndexOf(".");

            if (p != -1 && last != -1) {
                outFile = inFile.substring(p + 1, last);
            }
            return outFile;
        }

        /**
         * Asks the backend to transcode the object at path to MP4, naming the output after
         * getFileName. The callback receives the server code and an empty token, or -1 and the
         * error text on network failure.
         */
        public void transToMp4(String path, final HWCTokenCallback callback) {
            String fileName = getFileName(path);
            String url = String.format("%s/obs/transcoding/video?path=%s&mp4=1&outputFileName=%s",URLConstants.BACKEND_SERVICE_HOST_NEW,path,fileName);
            ApiUtils.getInstance().post(url, null, new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String message, String result) {
                    Log.d("zb", "转码的结果：" + result);
                    callback.onResult(code, message, "");
                }

                @Override
                public void fail(String msg) {
                    callback.onResult(-1, msg, "");
                }
            });

        }

        /**
         * Same request for audio, asking for MP3 output; unlike transToMp4, it does not log the
         * server reply.
         */
        public void transToMp3(String path, final HWCTokenCallback callback) {
            String fileName = getFileName(path);
            String url = String.format("%s/obs/transcoding/audio?path=%s&mp3=1&outputFileName=%s",URLConstants.BACKEND_SERVICE_HOST_NEW,path,fileName);
            ApiUtils.getInstance().post(url, null, new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String message, String result) {
                    callback.onResult(code, message, "");
                }

                @Override
                public void fail(String msg) {
                    callback.onResult(-1, msg, "");
                }
            });
        }


        /**
         * Links p_uploadPart to uploadFilePart. It reports progress in bytes over the whole file,
         * one finish call after the last part, and one cancel call when the flag is seen.
         */
        private interface HWCUploadProgressCallBack {
            void onHWCUploadProgress(long currentSize, long totalSize);

            void onHWCUploadFinish();

            void onHWCCancel();
        }

        private void cancelUploadPart(String bucket, String uploadID, String key, ObsClient obsClient) {
        }

        /**
         * Uploads the current part of the outer file field with a blocking call and records its
         * ETag. It then stops on cancel, recurses for the next part, or finishes after the last.
         * Recursion depth grows by one per part, and every part runs inside the caller's try block
         * on the same client.
         */
        private void p_uploadPart(final HWCTokenModel model, final HWCUpload hwcUpload, final ObsClient finalObsClient, final HWCUploadProgressCallBack callBack) {
            UploadPartRequest uploadPartRequest = new UploadPartRequest(model.getBucket(), hwcUpload.key);
            uploadPartRequest.setUploadId(hwcUpload.uploadID);
            uploadPartRequest.setPartNumber(hwcUpload.partNum);
            uploadPartRequest.setFile(file);
            // HWCUpload supplies the size and byte offset of the current part.
            uploadPartRequest.setPartSize(hwcUpload.getUploadSection());
            Log.d("zb", "分段大小：" + hwcUpload.getUploadSection());
            uploadPartRequest.setOffset(hwcUpload.getOffset());
            Log.d("zb", "起始位置：" + hwcUpload.getOffset());
            uploadPartRequest.setProgressListener(new ProgressListener() {
                @Override
                public void progressChanged(ProgressStatus progressStatus) {
                    long transferredBytes = progressStatus.getTransferredBytes();
                    // Adds the bytes already covered by earlier parts, so the callback sees
                    // progress over the whole file rather than over this part.
                    if (callBack != null)
                        callBack.onHWCUploadProgress(hwcUpload.getOffset() + transferredBytes, hwcUpload.fileSize);
                    if (progressStatus.getTransferPercentage() == 100) {
                        Log.d("zb", "第" + String.valueOf(hwcUpload.partNum) + "段上传完毕");
                    }
                }
            });
            Log.d("zb", "开始上传第" + String.valueOf(hwcUpload.partNum) + "段");
            UploadPartResult uploadPartResult = finalObsClient.uploadPart(uploadPartRequest);
            // Each part's ETag and number are kept on hwcUpload, because completeMultipartUpload
            // later needs the full list.
            hwcUpload.setETag(new PartEtag(uploadPartResult.getEtag(), uploadPartResult.getPartNumber()));
            // Cancellation is checked only between parts, so a part in flight always completes
            // first. The map entry is then removed, so stopUpload no longer finds it.
            if (hwcUpload.cancel) {
                Log.d("zb", "取消上传");
                callBack.onHWCCancel();
                cancelUploadPart(model.getBucket(), hwcUpload.uploadID, hwcUpload.key, finalObsClient);

                hwcUploadMap.remove(hwcUpload.file.getName());
            } else if (hwcUpload.partNum != hwcUpload.partSize) {
                hwcUpload.setPartNum(hwcUpload.partNum + 1);  //PartNum加1
                p_uploadPart(model, hwcUpload, finalObsClient, callBack);
            } else {
                Log.d("zb", "所有段落上传完毕");
                callBack.onHWCUploadFinish();
                // Removed only after onHWCUploadFinish returns, which covers the merge and the
                // start of transcoding.
                hwcUploadMap.remove(hwcUpload.file.getName());
            }
        }

        /**
         * Starts the multipart upload and registers it in hwcUploadMap so stopUpload can find it.
         * It drives every part through p_uploadPart synchronously inside the try, so the client
         * closes only after all parts and the merge.
         */
        private void uploadFilePart() {
                String key = getUploadHWCPath(file, type);
                String uploadPath = String.format("https://%s", model.getEndpoint());
                // Client built from the temporary credentials (access key, secret key and security
                // token) against the endpoint over HTTPS.
                final ObsClient finalObsClient = new ObsClient(model.getAk(), model.getSk(), model.getSecuritytoken(), uploadPath);
                try {
                InitiateMultipartUploadRequest initiateMultipartUploadRequest = new InitiateMultipartUploadRequest(model.getBucket(), key);
                InitiateMultipartUploadResult initiateMultipartUploadResult = finalObsClient.initiateMultipartUpload(initiateMultipartUploadRequest);
                String uploadID = initiateMultipartUploadResult.getUploadId();
                Log.d("zb", "	uploadID：" + uploadID);
                final HWCUpload hwcUpload = new HWCUpload(file, key, uploadID);
                hwcUploadMap.put(file.getName(), hwcUpload);
                p_uploadPart(model, hwcUpload, finalObsClient, new HWCUploadProgressCallBack() {
                    @Override
                    public void onHWCUploadProgress(long currentSize, long totalSize) {
                        // Fraction between 0 and 1, bytes so far over file size; 1.0f makes the
                        // division floating point although both sizes are long.
                        double progress = 1.0f * currentSize / totalSize;
                        Log.d("zb", "上传华为云进度：" + String.valueOf(progress));
                        progressCallback.onUploading(key, progress);
                    }

                    @Override
                    public void onHWCUploadFinish() {
                        Log.d("zb", "开始合并分段, 总共：" + String.valueOf(hwcUpload.partEtags.size()));
                        CompleteMultipartUploadRequest completeMultipartUploadRequest = new CompleteMultipartUploadRequest(model.getBucket(), key, uploadID, hwcUpload.partEtags);
                        // Merges the parts listed in partEtags. Status 200 moves on to
                        // transcoding; any other code is a failure.
                        CompleteMultipartUploadResult multRessult = finalObsClient.completeMultipartUpload(completeMultipartUploadRequest);
                        Log.d("zb", "multRessult：" + multRessult.toString());
                        int code = multRessult.getStatusCode();
                        if (code == 200) {
                            Log.d("zb", "开始转码...");
                            transcoding(key, model, progressCallback);
                        } else {
                            cancelUploadPart(model.getBucket(), uploadID, key, finalObsClient);
                            hwcUploadMap.remove(file.getName());
                            progressCallback.onFailed("fail to merge parts", code);
                        }
                    }

                    @Override
                    public void onHWCCancel() {
                        progressCallback.onFailed("cancel", -1);
                    }
                });

            } catch (ObsException e) {
                // Only ObsException is handled here. The listener gets the OBS message and
                // response code, and a registered upload is dropped from the map.
                Log.e("PutObject", "Response Code: " + e.getResponseCode());
                Log.e("PutObject", "Error Message: " + e.getErrorMessage());
                Log.e("PutObject", "Error Code: " + e.getErrorCode());
                Log.e("PutObject", "Request ID: " + e.getErrorRequestId());
                Log.e("PutObject", "Host ID: " + e.getErrorHostId());
                progressCallback.onFailed(e.getErrorMessage(), e.getResponseCode());
                HWCUpload hwcUpload = hwcUploadMap.get(file.getName());
                if (hwcUpload != null) {
                    cancelUploadPart(model.getBucket(), hwcUpload.uploadID, hwcUpload.key, finalObsClient);
                    hwcUploadMap.remove(file.getName());
                }
            } finally {
                // Close obs client. Or it might cause memory leak.
                try {
                    finalObsClient.close();
                } catch (IOException e) {
                    Log.e("zb", "关闭obsClient异常：" + e.getMessage());
                }
            }
        }

        /**
         * Chooses the follow-up by key suffix: audio goes to MP3 transcoding, video to MP4, and
         * anything else succeeds at once. The success value is the object address: https, the
         * bucket, a dot, the endpoint, then the key after a slash. State 0 from a transcoding
         * request also shows a toast before the failure callback.
         */
        private void transcoding(String key, HWCTokenModel model, final UploaderProgressInteger listener) {
            if(isAudio(key)){
                transToMp3(key, new HWCTokenCallback() {
                    @Override
                    public void onResult(int state, String msg, String tokenStr) {
                        // 正常状态1
                        if (state == 1) {
                            String endpoint = model.getEndpoint();
                            String bucket = model.getBucket();
                            String url = String.format("https://%s.%s/%s", bucket, endpoint, key);
                            Log.d("zb", "上传至华为云地址：" + url);
                            listener.onSucceed(url);
                        }else{
                            // Audio failures pass the server state to the listener; the video
                            // branch below passes -1 instead.
                            if(state==0){
                                TopToast.makeText(MainApplication.getInstance(), MainApplication.getInstance().getResources().getString(R.string.trans_error), Toast.LENGTH_LONG, 0).show();
                            }
                            listener.onFailed(msg, state);
                        }
                    }
                });
            }else {
                if(isVideo(key)) {
                    transToMp4(key, new HWCTokenCallback() {
                        @Override
                        public void onResult(int state, String msg, String tokenStr) {
                            // 正常状态1
                            if (state == 1) {
                                String endpoint = model.getEndpoint();
                                String bucket = model.getBucket();
                                String url = String.format("https://%s.%s/%s", bucket, endpoint, key);
                                Log.d("zb", "上传至华为云地址：" + url);
                                listener.onSucceed(url);
                            }else{
                                if(state==0){
                                    TopToast.makeText(MainApplication.getInstance(), MainApplication.getInstance().getResources().getString(R.string.trans_error), Toast.LENGTH_LONG, 0).show();
                                }
                                listener.onFailed(msg, -1);
                            }
                        }
                    });
                }else{
                    // Files that are neither audio nor video need no transcoding, so the address
                    // is reported directly.
                    String endpoint = model.getEndpoint();
                    String bucket = model.getBucket();
                    String url = String.format("https://%s.%s/%s", bucket, endpoint, key);
                    Log.d("zb", "上传至华为云地址：" + url);
                    listener.onSucceed(url);
                }

            }

        }
        /**
         * Single PUT of a stream or a small file, under the same kind of key as the multipart
         * path. A stream starts transcoding only after putObject returns without an exception,
         * which the succeeded flag records for the finally block.
         */
        private void uploadFileObj() {
                String key = getUploadHWCPath(file, type);
                String uploadPath = String.format("https://%s", model.getEndpoint());
                final ObsClient finalObsClient = new ObsClient(model.getAk(), model.getSk(), model.getSecuritytoken(), uploadPath);
                boolean succeeded = false;
                 try {
                    PutObjectRequest putObjectRequest = new PutObjectRequest(model.getBucket(), key);
                    if (inputStream != null) {
                        putObjectRequest.setInput(inputStream);
                    } else {
                        putObjectRequest.setFile(file);
                    }
                    putObjectRequest.setProgressListener(new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressStatus progressStatus) {
                            Log.d("zb", "上传进度:" + progressStatus.getTransferPercentage());
                            // For a file, transcoding starts from this listener once the transfer
                            // reaches 100%, before putObject returns.
                            if (progressStatus.getTransferPercentage() == 100 && inputStream == null) {
                                transcoding(key, model, progressCallback);
                            } else {
                                // Progress below 100% is reported as transferred over total bytes.
                                // For a file, the 100% event goes to transcoding instead of
                                // onUploading.
                                double progress = 1.0f * progressStatus.getTransferredBytes() / progressStatus.getTotalBytes();
                                progressCallback.onUploading(key, progress);
                            }
                        }
                    });
                    putObjectRequest.setProgressInterval(131072);
                    finalObsClient.putObject(putObjectRequest);
                    // Reached only when putObject returned normally; on ObsException this stays
                    // false, so finally skips transcoding.
                    succeeded = true;

                } catch (ObsException e) {
                    Log.e("PutObject", "Response Code: " + e.getResponseCode());
                    Log.e("PutObject", "Error Message: " + e.getErrorMessage());
                    Log.e("PutObject", "Error Code: " + e.getErrorCode());
                    Log.e("PutObject", "Request ID: " + e.getErrorRequestId());
                    Log.e("PutObject", "Host ID: " + e.getErrorHostId());
                    progressCallback.onFailed(e.getErrorMessage(), e.getResponseCode());
                } finally {

                    // Close obs client. Or it might cause memory leak.
                     if(inputStream!=null && succeeded){
                         transcoding(key, model, progressCallback);
                     }
                    try {
                        finalObsClient.close();
                    } catch (IOException e) {
                        Log.e("zb", "关闭obsClient异常：" + e.getMessage());
                    }

                }

        }

        @Override
        protected String doInBackground(Void... params) {
            // Streams always take the single put, as do files under 1024 * 1024 = 1,048,576 bytes;
            // larger files go multipart. A 500,000-byte file uses uploadFileObj, and a
            // 2,000,000-byte file uses uploadFilePart.
            if ((this.file != null&&this.file.length() < 1024 * 1024)||inputStream!=null) {
                uploadFileObj();
                Log.d("zb", "文件对象上传");
            } else {
                uploadFilePart();
                Log.d("zb", "文件分段上传");
            }

            // The task result is unused; outcomes reach the listener only through its callbacks.
            return null;
        }

        /**
         * Builds prefix/userId_stamp_name, using the stream name when a stream is set. For COMMON,
         * user 42 and a.mp4, the key is common/42_, then the 14-digit yyyyMMddHHmmss stamp of the
         * local time, then _a.mp4. Two uploads of one name get the same key only if they fall in
         * the same second.
         */
        private String getUploadHWCPath(File file, int type) {
            String tmpName;
            if(inputStream!=null&&streamfileName!=null){
                tmpName = streamfileName;
            } else {
                tmpName = file.getName();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            String userId = Session.session().getAccount().getUserID() + "";
            String key = String.format("%s/%s_%s_%s", RecordTypeMap.get(type), userId, format.format(new Date()), tmpName);
            Log.d("zb", "上传华为云空间地址：" + key);
            return key;
        }
    }

    /**
     * Case-insensitive suffix check against 14 video extensions. transcoding sends matches to MP4
     * conversion, but only after isAudio has not matched.
     */
    public static boolean isVideo(String tempFile){
        return tempFile.toLowerCase().endsWith(".mp4")||tempFile.toLowerCase().endsWith(".mkv")||
                tempFile.toLowerCase().endsWith(".avi")||tempFile.toLowerCase().endsWith(".navi")||
                tempFile.toLowerCase().endsWith(".dv-avi")||tempFile.toLowerCase().endsWith(".divx")||
                tempFile.toLowerCase().endsWith(".mov")||tempFile.toLowerCase().endsWith(".asf")||
                tempFile.toLowerCase().endsWith(".wmv")||tempFile.toLowerCase().endsWith(".mpg")||
                tempFile.toLowerCase().endsWith(".mpeg")||tempFile.toLowerCase().endsWith(".flv")||
                tempFile.toLowerCase().endsWith(".rm")||tempFile.toLowerCase().endsWith(".rmvb");
    }

    /**
     * Case-insensitive suffix check against 8 audio extensions. transcoding tests this before
     * isVideo, and matches go to MP3 conversion, mp3 files included.
     */
    public static boolean isAudio(String tempFile){
        return tempFile.toLowerCase().endsWith(".mp3")||tempFile.toLowerCase().endsWith(".wav")||
                tempFile.toLowerCase().endsWith(".wma")||tempFile.toLowerCase().endsWith(".m4a")||
                tempFile.toLowerCase().endsWith(".amr")||tempFile.toLowerCase().endsWith(".mpa")||
                tempFile.toLowerCase().endsWith(".ogg")||tempFile.toLowerCase().endsWith(".aac");
    }
}
