/*
 * Bridges web-page calls to native file work: choosing local files, uploading them, downloading
 * remote files into the app's file directory, and a small string cache. JavaScript reaches it
 * through the two execute overloads, and results come back either through the CallbackContext or
 * as "javascript:" strings passed to sendJsMethod or evaluateJS. The selection starts at
 * selectFile, which launches SelectFileActivity; onActivityResult stores the chosen paths in
 * mSelectedFiles, and later upload, delete and clearSelectFiles calls act on that set. Downloads
 * are queued in mDownloadList and run through startDownload, and each finished download is
 * recorded in a per-account database so later lookups can find the local copy.
 */
package cn.ralrobex.cordova.plugins;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import cn.ralrobex.cordova.model.DownloadFile;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.CourseLearnImageActivity;
import cn.ralrobex.mooc.activity.SelectFileActivity;
import cn.ralrobex.mooc.util.Base64Util;
import cn.ralrobex.mooc.util.FileTools;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;
import cn.ralrobex.mooc.widget.MyToast;

import cordova.CallbackContext;
import cordova.CordovaArgs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Vector;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;

import xutils.DbUtils;
import xutils.HttpUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;
import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;

public class UFilePlugin extends BaseCordovaListener {
    private final UploadUtil mUploadUtil;
    /**
     * Replaced as a whole by onActivityResult; read by the upload thread and by the delete and
     * clearSelectFiles actions, and null until the first selection returns.
     */
    private HashSet<String> mSelectedFiles;// 所选择的文件
    /**
     * Templates for sendJsMethod; a value that lands inside single quotes here is not escaped, so
     * a quote in a path or message ends up in the generated script.
     */
    private final String JS_METHOD_UPLOAD_FILE_PROGRESS = "javascript:uploadFileProgress('%s', %s)";
    private final String JS_METHOD_UPLOAD_PROGRESS = "javascript:uploadProgress(%s)";
    private final String JS_METHOD_CLIENT_ERROR = "javascript:clientError(%s, '%s')";
    private final String JS_METHOD_ONUPLOAD_SUCCESS = "javascript:onUploadSuccessed('%s', '%s')";
    private final String JS_METHOD_DOWNLOAD = "javascript:download('%s', %s)";
    /**
     * Compared in validFileSize against the selection's total size in megabytes, and set only when
     * selectFile receives at least two arguments, so it starts at 0.
     */
    private int mTotalFileSize;// 上传文件大小限制
    /**
     * Running sum of every per-file percentage reported during an upload; the overall figure sent
     * to JS is this sum divided by the number of selected files.
     */
    private int mTotalPro;// 上传总进度

    /**
     * A Vector so the download callbacks and the action handlers can add and remove entries on
     * different threads; each entry describes one URL being fetched.
     */
    private final Vector<MyDownload> mDownloadList = new Vector<>();
    /**
     * While true, startDownload only tells JS that cancelling succeeded and starts nothing; the
     * download actions reset it before queueing.
     */
    private boolean cancelDownload = false;
    private int maxCount = 1;
    private final ACache aCache;

    private final DbUtils mDbUtils;

    /**
     * The database is named after the logged-in account's login name, so download records are kept
     * separately for each account, and a failure to create the table is only logged.
     */
    public UFilePlugin() {
        mUploadUtil = new UploadUtil();
        mDbUtils = DbUtils.create(MainApplication.getInstance()
                .getBaseContext(), Session.session().getAccount().getLoginName());
        try {
            mDbUtils.createTableIfNotExist(DownloadFile.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        aCache = ACache.getCache();
    }

    /**
     * Dispatches the actions whose arguments arrive as CordovaArgs; param1 is the first argument
     * as a string, or "" when it is absent or JSON null, and whatever happens in a case, the value
     * returned is the base class's.
     */
    @Override
    public boolean execute(String action, CordovaArgs args,
                           CallbackContext callbackContext) throws JSONException {
        String param1 = "";
        if (args != null && !args.isNull(0)) {
            param1 = args.getString(0);
        }
        Log.d("zzy2", "UFilePlugin execute action=" + action + ",args=" + args.toString());
        switch (action) {
            case "upload":
                // Uploading needs a non-empty selection from an earlier selectFile round;
                // otherwise the JS caller gets an error and no thread is started.
                if (mSelectedFiles == null || mSelectedFiles.size() == 0) {
                    callbackContext.error(ResourceUtils.getString(MainApplication.getInstance(), R.string.warning_file_not_select));
                    break;
                }
                // The flag is cleared first because a previous stopUpload left it set, and the
                // upload loop would otherwise return before the first file.
                mUploadUtil.cancel = false;
                uploadFile();
                break;
            case "stopUpload":
                // The upload loop checks this flag only between files, so a file already being
                // sent may still finish; nulling mUploadThread also makes the progress callbacks
                // stop forwarding progress to JS.
                mUploadUtil.cancel = true;
                if (mUploadThread != null && mUploadThread.isAlive()) {
                    mUploadThread.interrupt();
                    mUploadThread = null;
                }
                callbackContext.success();
                break;
            case "cancelDownload":
                JSONArray jsonArray = null;
                if (!args.isNull(0)) {
                    jsonArray = args.getJSONArray(0);
                }
                // With no URL list every queued download is cancelled, the list emptied, and
                // cancelDownload set so the next startDownload only reports cancellation.
                if (jsonArray == null || jsonArray.length() <= 0) {
                    for (MyDownload myDownload : mDownloadList) {
                        myDownload.cancel();
                    }
                    this.cancelDownload = true;
                    this.mDownloadList.clear();
                    break;
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    String url = jsonArray.getString(i);
                    for (MyDownload myDownload : mDownloadList) {
                        if (myDownload.url.equals(url)) {
                            myDownload.cancel();
                            // Breaking right after the removal matters, because the next step of
                            // the Vector's fail-fast iterator would otherwise throw
                            // ConcurrentModificationException; only the first entry with that URL
                            // is removed.
                            this.mDownloadList.remove(myDownload);
                            break;
                        }
                    }
                }
                break;
            // Removes one path from the selection and pushes the updated list to JS; when the path
            // is not selected, the callback is not answered at all.
            case "delete":
                // 删除选择的文件
                if (mSelectedFiles != null && mSelectedFiles.contains(param1)) {
                    mSelectedFiles.remove(param1);
                    sendOnSelectedFiles();
                    callbackContext.success();
                }
                break;
            case "fileDetail": {
                // 获取文件详情
                File file = new File(param1);
                // java.io.File does not require the path to exist; for a missing file length and
                // lastModified both come back as 0 rather than failing.
                JSONObject json = new JSONObject();
                try {
                    json.put("filename", file.getName());
                    json.put("filesize", file.length());
                    json.put("lastModified", file.lastModified());
                    json.put("filepath", file.getAbsolutePath());
                    callbackContext.success(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    callbackContext.error(e.getMessage());
                }
            }
            break;
            case "clearSelectFiles":
                // 清理选择的文件
                if (mSelectedFiles != null) {
                    // Only the set is emptied; JS is not sent a new selection list here.
                    mSelectedFiles.clear();
                }
                break;
            case "getDownloadFilePath":
                // Answers only when a download record exists and its file is still on disk;
                // otherwise the callback is left unanswered.
                DownloadFile downloadFile = checkDownloadFile(param1);
                if (downloadFile != null) {
                    callbackContext.success(downloadFile.getFilePath());
                }
                break;
            case "openFileInOtherApp":
                try {
                    if (param1 != null) {
                        if (param1.startsWith("cdvfile://umooc_cordova")) {
                            param1 = param1.replace("cdvfile://umooc_cordova", "");
                        }
                        if (param1.startsWith("file://")) {
                            param1 = param1.replace("file://", "");
                        }
                        try {
                            Intent intent = FileUtil.openFile(cordova.getActivity(), param1);
                            cordova.getActivity().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // The toast is posted to the UI thread because Cordova runs execute on
                            // its own bridge thread rather than the main thread.
                            cordova.getActivity().runOnUiThread(() -> MyToast.show(cordova.getActivity(), R.string.warning_file_could_not_open));
                        }
                        // For a non-null path the method returns true here, so success is never
                        // sent to the callback and super.execute is not reached on this path.
                        return true;
                    }
                    callbackContext.success();
                } catch (Exception e) {
                    cordova.getActivity().runOnUiThread(() -> MyToast.show(cordova.getActivity(), R.string.warning_file_could_not_open));
                    callbackContext.error(e.getMessage());
                }
                break;
            case "isExist":
                // Unlike getDownloadFilePath, a missing record or a deleted file produces an
                // explicit error with a localized message.
                String path = checkFileDownload(param1);
                if (path != null) {
                    callbackContext.success(path);
                } else {
                    callbackContext.error(ResourceUtils.getString(MainApplication.getInstance(), R.string.warning_resource_not_download));
                }
                break;
            case "imgPreview":
                Intent i = new Intent(cordova.getActivity(), CourseLearnImageActivity.class);
                i.putExtra("CourseLearnImageActivityImageString", param1);
                cordova.getActivity().startActivity(i);
                break;
            case "deleteFile":
                deleteFileDownload(param1);
                callbackContext.success();
                break;
            case "fileSize":
                if (param1.startsWith("file://")) {
                    param1 = param1.replace("file://", "");
                }
                File file = new File(param1);
                if (file.exists() && file.isFile()) {
                    long len = file.length();
                    callbackContext.success(len + "");
                } else {
                    callbackContext.error("file doesn\'t exist or is not a file");
                }
                break;
            case "imageWithBase64String":
                // The image is named by the current time in milliseconds, e.g. 1700000000000.jpg,
                // inside a Camera folder under the app's file directory that is created on first
                // use.
                String fileName = System.currentTimeMillis() + ".jpg";
                String dirStr = MainApplication.getInstance().fileDir + "Camera/";
                File dirFile = new File(dirStr);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                String saveFile = dirStr + fileName;
                // saveBitmap runs synchronously, so the path returned to JS points to a file that
                // has already been written when compression succeeded.
                saveBitmap(Base64Util.base64ToBitmap(param1.replace("data:image/png;base64", "")), saveFile, fileName);
                callbackContext.success(saveFile);
                break;
            default:
                break;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * Writes the bitmap as JPEG at quality 90, replacing any file of the same name, and adds it to
     * the system image store only if compression succeeded; the media-scanner broadcast that
     * follows is sent in every case, including after an IOException.
     */
    private void saveBitmap(Bitmap bitmap, String saveFile, String fileName) {
        File file = new File(saveFile);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The stream is flushed and closed only inside this branch, so it stays open when
            // compress returns false.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(cordova.getActivity().getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 通知图库更新
        MainApplication.getInstance()
                .sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFile)));

    }

    /**
     * Handles the actions whose arguments arrive as a raw JSONArray, and again returns whatever
     * the base class returns.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "UFilePlugin execute2 action=" + action + ",args=" + args.toString());
        switch (action) {
            case "selectFile":
                String type = "*";
                // The type and size limit are read only when at least two arguments are sent; the
                // string "null" or an empty type keeps the wildcard "*".
                if (args.length() > 1) {
                    String fileType = args.getString(0);
                    if (!"null".equals(fileType) && !"".equals(fileType)) {
                        type = fileType;
                    }
                    // 指定上传文件大小限制
                    mTotalFileSize = args.getInt(1);
                }
                if (args.length() > 2) {
                    maxCount = args.optInt(2, 1);
                }    // 指定上传文件个数
                // 200 is used when three or fewer arguments arrive; when a fourth exists but is
                // null or not numeric, optInt falls back to 100 instead.
                int fileSizeLimit = 200;
                if (args.length() > 3) {
                    fileSizeLimit = args.optInt(3, 100);
                }
                int isHiddenUpload = 0;
                if (args.length() > 3) {
                    isHiddenUpload = args.optInt(4, 0);
                }
                Intent intent = new Intent(webView.getContext(), SelectFileActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("maxCount", maxCount);
                intent.putExtra("isHiddenUpload", isHiddenUpload);
                intent.putExtra("fileSizeLimit", fileSizeLimit);
                // Registering this plugin routes the result of request code 10 back to
                // onActivityResult, which picks up the "selectFiles" extra.
                cordova.setActivityResultCallback(this);
                cordova.getActivity().startActivityForResult(intent, 10);
                break;
            case "download":
                cancelDownload = false;
                // The plugin's directory is sent back at once, before any transfer ends;
                // completion is reported later through evaluateJS and sendJsMethod.
                mTotalPro = 0;
                downloadFile(args);
                callbackContext.success(MainApplication.getInstance().fileDir);
                break;
            case "downloadV1":
                // Same queueing as download, but without resetting mTotalPro and without answering
                // the callback.
                cancelDownload = false;
                downloadFile(args);
                break;
            case "cache":
                // 缓存方式
                try {
                    // Each element needs a "url" key and a "data" string; if one element fails,
                    // the ones before it stay cached and the whole call reports failure.
                    for (int i = 0; i < args.length(); i++) {
                        JSONObject obj = args.getJSONObject(i);
                        String url = obj.getString("url");
                        String data = obj.getString("data");
                        aCache.put(url, data);
                    }
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(MainApplication.getInstance()
                            .getBaseContext().getResources()
                            .getString(R.string.cache_data_failed));
                }
                break;
            case "get":
                // Returns the string cached under that URL by an earlier "cache" call, or an error
                // when none is stored.
                String param = args.getString(0);
                if (param != null) {
                    String cache = aCache.getAsString(param);
                    if (cache != null) {
                        callbackContext.success(cache);
                    } else {
                        callbackContext.error(MainApplication.getInstance()
                                .getBaseContext().getResources()
                                .getString(R.string.cache_data_null));
                    }
                }
                break;
            default:
                break;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * Set by uploadFile and nulled by stopUpload; the progress callbacks test it for null to stop
     * forwarding progress after a stop.
     */
    private Thread mUploadThread;

    // 上传所选文件
    private void uploadFile() {
        // Runs all uploads one after another on a background thread, so execute returns at once
        // and every result reaches JS through sendJsMethod.
        mTotalPro = 0;
        mUploadThread = new Thread() {
            @Override
            public void run() {
                for (final String file : mSelectedFiles) {
                    if (StringUtil.isEmpty(file)) {
                        continue;
                    }
                    if (mUploadUtil.cancel) {
                        return;
                    }
                    // When the storage type is 2 the file goes through upload2HWC, and its outcome
                    // arrives only through onFailed and onSucceed; continue skips the other branch
                    // below.
                    if (URLConstants.getObsType() == 2) {
                        UploadUtil.upload2HWC(new File(file), 7, new UploadUtil.UploaderProgressInteger() {
                            @Override
                            public void onUploading(String key, double absolute) {
                                if (mUploadThread == null) {
                                    return;
                                }
                                // absolute is a fraction, so 0.5 becomes 50; with two selected
                                // files and one report of 50, mTotalPro is 50 and the overall
                                // progress sent is 25.
                                int percent = (int) (absolute * 100d);
                                mTotalPro += percent;
                                sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_PROGRESS, file, percent));
                                sendJsMethod(String.format(JS_METHOD_UPLOAD_PROGRESS, mTotalPro / mSelectedFiles.size()));
                            }

                            @Override
                            public void onFailed(String message, int code) {
                                sendJsMethod(String.format(JS_METHOD_CLIENT_ERROR, 1, ResourceUtils
                                        .getString(MainApplication.getInstance(),
                                                R.string.warning_file_upload_fail)));
                            }

                            @Override
                            public void onSucceed(String key) {
                                sendJsMethod(String.format(JS_METHOD_ONUPLOAD_SUCCESS, file, key));
                            }
                        });
                        continue;
                    }
                    // 实际调用方法，返回 key
                    String key = mUploadUtil.upload2Qiniu(new File(file), 2, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String key, double absolute) {
                            if (mUploadThread == null) {
                                return;
                            }
                            int percent = (int) (absolute * 100d);
                            mTotalPro += percent;
                            sendJsMethod(String.format(JS_METHOD_UPLOAD_FILE_PROGRESS, file, percent));
                            sendJsMethod(String.format(JS_METHOD_UPLOAD_PROGRESS, mTotalPro / mSelectedFiles.size()));
                        }

                        @Override
                        public void onFailed(String message, int code) {
                        }

                        @Override
                        public void onSucceed(String key) {
                        }
                    });
                    // The literal "error" is how upload2Qiniu reports failure; any other value is
                    // passed to JS as the uploaded file's key.
                    if ("error".equals(key)) {
                        sendJsMethod(String.format(JS_METHOD_CLIENT_ERROR, 1, ResourceUtils
                                .getString(MainApplication.getInstance(),
                                        R.string.warning_file_upload_fail)));
                    } else {
                        sendJsMethod(String.format(JS_METHOD_ONUPLOAD_SUCCESS, file, key));
                    }
                }
            }
        };
        mUploadThread.start();
    }

    /**
     * 下载文件
     */
    private void downloadFile(JSONArray args) {
        // Queues at most one download from args[0], with args[1] as an optional reload flag, and
        // then calls startDownload to start whatever is queued and not yet running.
        if (args == null || args.length() == 0) {
            return;
        }
        if (args.length() > 0) {
            boolean isDownloading = false;
            String url;
            String fileName = null;
            try {
                url = args.getString(0);
                boolean reload = false;
                if (args.length() > 1) {
                    reload = args.getBoolean(1);
                }
                // 由 ?name= 参数指定保存的文件名
                String startChar = "?name=";
                if (url.contains(startChar)) {
                    int index = url.lastIndexOf(startChar) + startChar.length();
                    String name = url.substring(index);
                    if (!StringUtil.isEmpty(name)) {
                        // 获取文件后缀名
                        int fIndex = url.lastIndexOf("?");
                        // The URL is stripped of its query here, so the record lookup and the
                        // download below both use the stripped URL.
                        url = url.substring(0, fIndex);
                        String suffix = url.substring(url.lastIndexOf("."), url.length()).toLowerCase();
                        fileName = name + suffix;
                    }
                } else {
                    fileName = url.substring(url.lastIndexOf("/") + 1);
                }
                // 如果重新加载资源就进行文件的下载
                if (!reload && checkDownloadFile(url) != null) {
                    // Unless reload is true, a URL whose recorded file still exists is not fetched
                    // again, and startDownload is not called either.
                    return;
                }
                // A URL already in the queue is not added twice; the running transfer for it
                // continues.
                for (MyDownload myDownload : mDownloadList) {
                    if (myDownload.url.equals(url)) {
                        isDownloading = true;
                        break;
                    }
                }
                if (isDownloading) {
                    return;
                }
                File fileDir = new File(MainApplication.getInstance().fileDir);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                String savePath = MainApplication.getInstance().fileDir + fileName;
                // A file name such as "../x" resolves outside the download directory, so nothing
                // is queued for it.
                if (!isInsideDir(MainApplication.getInstance().fileDir, savePath)) {
                    return;
                }
                MyDownload myDownload = new MyDownload();
                myDownload.url = url;
                myDownload.savePath = savePath;
                mDownloadList.add(myDownload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        startDownload();
    }

    /**
     * Resolves both paths to canonical form, which removes ".." and symbolic links, then walks up
     * the target's parents looking for the base; an IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            File base = new File(baseDir).getCanonicalFile();
            File target = new File(path).getCanonicalFile();
            for (File f = target.getParentFile(); f != null; f = f.getParentFile()) {
                if (f.equals(base)) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts every queued entry not yet running; the isDownLoading mark lets repeated calls start
     * only new entries, and each entry removes itself from the list when it succeeds or fails.
     */
    private void startDownload() {
        if (cancelDownload) {
            sendJsMethod("javascript:cancelDownloadSuccessed()");
            return;
        } else if (mDownloadList.isEmpty()) {
            // This is reported only when startDownload is reached with nothing queued; the success
            // and failure callbacks below do not call startDownload again.
            sendJsMethod("javascript:onDownloadAllSuccessed()");
            return;
        }
        for (final MyDownload myDownload : mDownloadList) {
            if (myDownload.isDownLoading) {
                continue;
            }
            myDownload.isDownLoading = true;
            myDownload.handler = myDownload.download(myDownload.url, myDownload.savePath, new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> arg0) {
                    // Each success records the remote URL and local path in the database, which is
                    // what checkDownloadFile, checkFileDownload and deleteFileDownload read later.
                    DownloadFile df = new DownloadFile();
                    df.setRemoteFilePath(myDownload.url);
                    df.setFilePath(myDownload.savePath);
                    saveDownloadFile(df);
                    evaluateJS("onDownloadSuccessed", myDownload.url,
                            myDownload.savePath);
                    mDownloadList.remove(myDownload);
                }

                @Override
                public void onFailure(HttpException arg0, String arg1) {
                    String error = ResourceUtils
                            .getString(MainApplication.getInstance(),
                                    R.string.warning_file_download_fail);
                    // An HTTP 404 is reported with the "file not found" message; every other
                    // failure gets the general download-failure message, and both are sent to
                    // clientError and onDownloadError.
                    if (arg0.getExceptionCode() == 404) {
                        error = ResourceUtils.getString(
                                MainApplication.getInstance(),
                                R.string.warning_file_not_found);
                    }
                    sendJsMethod(String.format(JS_METHOD_CLIENT_ERROR, 1,
                            error + " " + arg0.getMessage()));
                    evaluateJS("onDownloadError", myDownload.url, error);
                    mDownloadList.remove(myDownload);
                }

                @Override
                public void onLoading(long total, long current,
                                      boolean isUploading) {
                    // The float division keeps the fraction, e.g. current 512 of total 2048 gives
                    // 25.
                    int percent = (int) ((float) current / total * 100);
                    sendJsMethod(String.format(JS_METHOD_DOWNLOAD, myDownload.url, percent));
                }
            });
        }
    }

    /**
     * 判断下载文件是否存在
     */
    private DownloadFile checkDownloadFile(String url) {
        // Returns the first record for the URL only while its local file still exists; a record
        // whose file was removed counts as not downloaded, and database errors count as not found.
        try {
            DownloadFile df = mDbUtils.findFirst(Selector.from(DownloadFile.class)
                    .where("remoteFilePath", "=", url));
            if (df != null) {
                if (FileUtil.existFile(df.getFilePath())) {
                    return df;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as checkDownloadFile but returns just the local path, and a null URL returns
     * null without querying.
     */
    private String checkFileDownload(String url) {
        if (url == null) {
            return null;
        }
        try {
            DownloadFile df = mDbUtils.findFirst(Selector.from(DownloadFile.class)
                    .where("remoteFilePath", "=", url));
            if (df != null) {
                return (FileUtil.existFile(df.getFilePath())) ? df.getFilePath() : null;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除下载文件
     */
    private void deleteFileDownload(String url) {
        // Deletes the local file first and then its record; an unknown URL does nothing.
        if (url == null) {
            return;
        }
        try {
            DownloadFile df = mDbUtils.findFirst(Selector.from(DownloadFile.class)
                    .where("remoteFilePath", "=", url));
            if (df != null) {
                FileUtil.deleteFile(df.getFilePath());
                mDbUtils.delete(df);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存下载文件对象
     */
    private void saveDownloadFile(DownloadFile df) {
        // saveOrUpdate decides between insert and update by the entity's id, and a database error
        // is only logged.
        try {
            mDbUtils.saveOrUpdate(df);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //  传递已选择的文件
    private void sendOnSelectedFiles() {
        // Files whose path contains the app's package name are reported as they are; every other
        // file is copied into the tmp folder under the file directory first, and the copy's path
        // is what JS receives.
        if (mSelectedFiles == null) {
            return;
        }
        JSONArray fileArray = new JSONArray();
        long totalLength = 0;
        for (String path : mSelectedFiles) {
            File file = new File(path);
            totalLength += file.length();
            try {
                JSONObject obj = new JSONObject();
                if (path.contains(cordova.getActivity().getPackageName())) {
                    obj.put("filepath", path);
                    obj.put("filename", file.getName());
                    obj.put("length", file.length());
                    fileArray.put(obj);
                } else {
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileTools.getFileUri(cordova.getActivity(), path);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    if (uri != null) {
                        // 把Uri-->File进行缓存
                        String tmpPath = MainApplication.getInstance().fileDir + "tmp/" + file.getName();
                        // Percent signs are removed from the copy's path and from the reported
                        // name, so "a%20b.txt" is copied to "tmp/a20b.txt".
                        tmpPath = tmpPath.replaceAll("%", "");
                        FileTools.saveUriToFile(cordova.getActivity(), uri, tmpPath);
                        obj.put("filepath", tmpPath);
                        obj.put("filename", file.getName().replaceAll("%", ""));
                        obj.put("length", file.length());
                        fileArray.put(obj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String fileSize = FileUtil.getFileSize(totalLength);
        // 通知JS
        String fun = String.format("javascript:onSelectedFiles(%d, '%s', ",
                mSelectedFiles.size(), fileSize) + "'" + fileArray.toString().replace("'", "\\'") + "')";

        // The array is embedded in a single-quoted JS string, so its single quotes are escaped;
        // the total size includes every selected file, even one skipped because no Uri could be
        // made.
        Log.d("zb", fun);
        sendJsMethod(fun);
    }

    /**
     * 验证文件大小是否合文件大小标准
     */
    private boolean validFileSize() {
        // Bytes are divided by 1024 twice, e.g. 3145728 bytes is 3.0 MB, which fails a limit of 2;
        // with no selection there is nothing to check and the result is true.
        if (mSelectedFiles != null) {
            double currentFileSize = 0;
            for (String path : mSelectedFiles) {
                File file = new File(path);
                currentFileSize += file.length();
            }
            // 把 B 转成 MB
            currentFileSize = currentFileSize / 1024 / 1024;
            if (currentFileSize > mTotalFileSize) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request and result codes are not checked, so any returned intent replaces the
        // selection; a null intent, as when the picker is cancelled, keeps the previous selection.
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) {
            return;
        }
        mSelectedFiles = (HashSet<String>) intent
                .getSerializableExtra("selectFiles");
        if (!validFileSize()) {
            // An oversized selection is emptied, and the JS side is still notified below, so the
            // page receives a count of 0.
            mSelectedFiles.clear();
            MyToast.show(cordova.getActivity(), ResourceUtils
                    .getString(MainApplication.getInstance(),
                            R.string.warning_file_size_limit));
        }
        sendOnSelectedFiles();
    }

    /**
     * Each download entry is its own HTTP client; handler is set once startDownload begins the
     * transfer, so cancel does nothing for an entry that has not started yet.
     */
    static class MyDownload extends HttpUtils {
        HttpHandler<File> handler;
        String url;
        String savePath;
        boolean isDownLoading;

        public void cancel() {
            if (handler != null) {
                handler.cancel();
            }
        }
    }
}
