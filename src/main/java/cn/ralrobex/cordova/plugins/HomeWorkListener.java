/*
 * Connects a web page's spoken-homework actions to native audio recording, playback, file picking
 * and upload. execute turns each action name into a numeric code and dispatches it. Results go
 * back to the page as javascript: URLs (recordFile, uploadedRecordFile, clientError,
 * uploadFileProgress), posted to the web view, with any text escaped by escapeJs. The fields are
 * shared state: mSpokenFile holds the current recorded or picked file, mFromRecord records where
 * it came from, and the recorder, player, upload thread and uploader references let the later stop
 * and cancel actions reach running work. A picked file arrives through ExDialog under request code
 * 10 and is handled in onActivityResult.
 */
package cn.ralrobex.cordova.plugins;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.ExDialog;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.service.AppService;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.LogUtil;
import cn.ralrobex.mooc.util.Mp3AudioRecorder;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UploadUtil;
import cn.ralrobex.mooc.widget.MyDialog;
import cn.ralrobex.mooc.widget.MyToast;

import cordova.CallbackContext;
import cordova.CordovaArgs;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

import services.utils.DateUtil;

import uilib.common.PermisstionStorageDialogView;

public class HomeWorkListener extends BaseCordovaListener {

    /**
     * Replaced by each startRecord. The "already recording" guard in execute and stopRecord both
     * check it.
     */
    private Mp3AudioRecorder mAudioRecorder;
    /**
     * 发送录制/选择的口语作业路径
     */
    private final String SEND_RECORD_FILE_FORMAT = "javascript:recordFile('%s')";
    /**
     * 上传成功的口语作业路径
     */
    private final String SEND_UPLOADED_RECORD_FILE_FORMAT = "javascript:uploadedRecordFile('%s')";
    /**
     * 发送错误
     */
    private final String ERROR_FORMAT = "javascript:clientError(%s, '%s')";
    /**
     * 上传进度
     */
    private final String UPLOAD_PROGRESS_FORMAT = "javascript:uploadFileProgress('%s', %d)";
    /**
     * Path of the latest recorded or picked audio. It is deleted before a new recording,
     * overwritten by the recorder result or the picker result, and cleared when a picked file is
     * not audio.
     */
    private String mSpokenFile;
    /**
     * 是否来源于录制的作业
     */
    private boolean mFromRecord;
    /**
     * Set only on the non-type-2 upload branch. cancelUpload sets its cancel flag and drops the
     * reference.
     */
    private UploadUtil uploadUtil;
    /**
     * Thread running the latest upload. cancelUpload interrupts it if it is still alive.
     */
    private Thread mUploadThread;
    /**
     * Non-null from the moment playback is set up until completion, stop or an I/O error clears
     * it. While it is set, playAudioFile ignores new requests.
     */
    private MediaPlayer mPlayer;

    /**
     * Unknown actions keep code -1 and match no case. Every action still reaches super.execute,
     * whose value is returned. The argument is the first entry as a string, or "" when args is
     * null or that entry is JSON null.
     */
    @Override
    public boolean execute(String action, CordovaArgs args, final CallbackContext callbackContext) throws JSONException {
        String parms = "";
        if (args != null && !args.isNull(0)) {
            parms = args.getString(0);
        }
        int act = -1;
        switch (action) {
            case "startRecord":
                act = 2;
                break;
            case "stopRecord":
                act = 3;
                break;
            case "playRecord":
                act = 4;
                break;
            case "stopPlayRecord":
                act = 5;
                break;
            case "uploadSpokenFile":
                act = 1;
                break;
            case "selecteSpokenFile":
                act = 6;
                break;
            case "cancelUploadSpokenFile":
                act = 7;
                break;
            case "deleteFile":
                act = 0;
                break;
        }
        String finalParms = parms;
        switch (act) {
            case 0:
                deleteFile(finalParms);
                break;
            case 1:
                uploadSpokenFile(finalParms);
                break;
            case 2:
                // A second start while recording only shows a toast, so the running recorder and
                // its file stay in place.
                if (mAudioRecorder != null && mAudioRecorder.isRecording()) {
                    runUi((msg) -> {
                        MyToast.show(cordova.getActivity(), R.string.recording1);
                        return false;
                    });
                } else {
                    startRecord();
                }
                break;
            case 3:
                stopRecord();
                break;
            case 4:
                playAudioFile(finalParms);
                break;
            case 5:
                // Only a player that is playing is stopped. One that is still preparing is left
                // alone.
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.stop();
                    mPlayer = null;
                }
                break;
            case 6:
                // setActivityResultCallback routes the picker's result to onActivityResult here,
                // matched by request code 10.
                Intent intent = new Intent(webView.getContext(), ExDialog.class);
                cordova.setActivityResultCallback(this);
                cordova.getActivity().startActivityForResult(intent, 10);
                break;
            case 7:
                cancelUpload();
                break;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * 关闭录制
     */
    private void stopRecord() {
        // Does nothing when no recorder exists or it has already stopped.
        if (mAudioRecorder != null && mAudioRecorder.isRecording()) {
            mAudioRecorder.stop();
        }
    }

    /**
     * 开始录制
     */
    private void startRecord() {
        // Needs both storage and record-audio permission. Otherwise a permission dialog is shown
        // and the page gets error 100.
        if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.RECORD_AUDIO)) {
            File parentFile = new File(MainApplication.getInstance().fileDir, "spokenFile");
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // The previous path is deleted first, whether it was recorded or picked.
            if (!StringUtil.isEmpty(mSpokenFile)) {
                FileUtil.deleteFile(mSpokenFile);
            }
            mFromRecord = true;
            // The path has the form <fileDir>/spokenFile/<temp name>.mp3, using the name from
            // DateUtil.getTempFileName.
            mSpokenFile = String.format("%s/%s.mp3",
                    parentFile.getAbsolutePath(), DateUtil.getTempFileName());
            try {
                mAudioRecorder = new Mp3AudioRecorder();
                mAudioRecorder.start();
                // When recording ends, a length under one second only shows a warning toast. The
                // file path is still kept and sent to the page.
                mAudioRecorder.setResultListener(result -> {
                    // The file the recorder reports replaces the planned path before it is sent to
                    // the page.
                    mSpokenFile = result.getAbsolutePath();
                    webView.getView().post(() -> webView.loadUrl(String.format(SEND_RECORD_FILE_FORMAT, escapeJs(mSpokenFile))));
                    int second = mAudioRecorder.getTimeSecond();
                    if (second < 1) {
                        runUi((msg1) -> {
                            MyToast.show(cordova.getActivity(), R.string.warning_record_time_short);
                            return false;
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while creating or starting the recorder reaches the page as code 100
                // with the exception message.
                sendError(100, e.getMessage());
            }
            return;
        }

        PermisstionStorageDialogView permissionView =
                new PermisstionStorageDialogView(cordova.getActivity());
        permissionView.setHintText(R.string.permisstion_store_record_hint);
        MyDialog dialog = CommonUtils.getAttendanceDialog(cordova.getActivity(), -1, permissionView);
        // The dialog is shown through runUi. Its listener below either closes it or opens a help
        // page in WebActivity.
        runUi((msg) -> {
            dialog.show();
            return false;
        });
        permissionView.setOperationListener(new PermisstionStorageDialogView.IOperationListener() {
            @Override
            public void onCloseClick() {
                dialog.dismiss();
            }

            @Override
            public void onLookSettingClick() {
                cordova.getActivity().startActivity(WebActivity.intentWeb(cordova.getActivity(), String.format("%s/?p=4264", URLConstants.host("help", URLConstants.DOMAIN))));
            }
        });
        // The page gets the error at once, whatever the user then chooses in the dialog.
        sendError(100, ResourceUtils.getString(R.string.permisstion_store_hint));
    }

    /**
     * 上传口语作业
     */
    private void uploadSpokenFile(String file) {

        // Before uploading, an AppService intent logs whether the file was recorded or picked from
        // the phone, based on mFromRecord.
        Intent intent = new Intent(cordova.getActivity(), AppService.class);
        intent.setAction("ACTION_MobclickAgent");
        intent.putExtra("action", mFromRecord ? "SPOKEN_WORK_RECORD"
                : "SPOKEN_WORK_FROM_PHONE");
        AppService.doWork(cordova.getActivity(), intent);
        mUploadThread = new Thread() {
            @Override
            public void run() {
                // An empty path ends the thread without any callback to the page.
                if (StringUtil.isEmpty(file)) return;
                // Type 2 uses the static upload2HWC, so there is no instance to flag and
                // cancelUpload can only interrupt the thread. Other types create uploadUtil, whose
                // cancel flag cancelUpload can set.
                if (URLConstants.getObsType() == 2) {
                    UploadUtil.upload2HWC(new File(file), 7, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String fileName, double progress) {
                            // Fractional progress becomes a truncated percent, for example 0.456
                            // gives 45.
                            int p = (int) (progress * 100);
                            onUploadProgress(fileName, p);
                        }

                        @Override
                        public void onFailed(String msg, int errorType) {
                            // A null message becomes "" so the page receives an empty string.
                            if (msg == null) msg = "";
                            sendError(errorType, msg);
                        }

                        @Override
                        public void onSucceed(String url) {
                            webView.getView().post(() -> webView.loadUrl(String.format
                                    (SEND_UPLOADED_RECORD_FILE_FORMAT, escapeJs(url))));
                        }
                    });
                } else {
                    uploadUtil = new UploadUtil();
                    uploadUtil.upload2Qiniu(new File(file), 2, new UploadUtil.UploaderProgressInteger() {
                        @Override
                        public void onUploading(String fileName, double progress) {
                            int p = (int) (progress * 100);
                            onUploadProgress(fileName, p);
                        }

                        @Override
                        public void onFailed(String msg, int errorType) {
                            if (msg == null) msg = "";
                            sendError(errorType, msg);
                        }

                        @Override
                        public void onSucceed(String url) {
                            webView.getView().post(() -> webView.loadUrl(String.format
                                    (SEND_UPLOADED_RECORD_FILE_FORMAT, escapeJs(url))));
                        }
                    });
                }
            }
        };
        mUploadThread.start();
    }

    /**
     * Cancels silently: the page receives no message about the cancellation.
     */
    private void cancelUpload() {
        if (uploadUtil != null) {
            uploadUtil.cancel = true;
            uploadUtil = null;
        }
        if (mUploadThread != null) {
            if (mUploadThread.isAlive()) {
                mUploadThread.interrupt();
            }
            mUploadThread = null;
        }
    }

    private void sendError(int code, final String msg) {
        // The code is written as a bare number and the message inside quotes. For example, code
        // 100 with "it's" gives javascript:clientError(100, 'it\'s').
        webView.getView().post(() -> webView.loadUrl(String.format(ERROR_FORMAT, code, escapeJs(msg))));
    }

    private void onUploadProgress(String fileName, int progress) {
        webView.getView().post(() -> webView.loadUrl(String.format(UPLOAD_PROGRESS_FORMAT, escapeJs(fileName), progress)));
    }

    /**
     * 转义放入单引号JS字符串中的文本
     */
    private static String escapeJs(String s) {
        // Backslashes are doubled first so the backslashes added later are not doubled again, for
        // example a'b\c becomes a\'b\\c. A null input stays null, which String.format prints as
        // null.
        if (s == null) return null;
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * 删除文件
     *
     * @param filePath 文件路径
     */
    private void deleteFile(String filePath) {
        // Remote paths starting with "http" and empty paths are skipped, so only local files are
        // deleted.
        if (!StringUtil.isEmpty(filePath) && !filePath.startsWith("http")) {
            FileUtil.deleteFile(filePath);
        }
    }

    /**
     * 播放音频文件
     *
     * @param audioFile 音频文件路径
     */
    private void playAudioFile(String audioFile) {
        if (StringUtil.isEmpty(audioFile)) return;
        // Setup runs on a new thread. prepareAsync returns at once, and playback starts in the
        // prepared listener.
        new Thread() {
            public void run() {
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                    try {
                        // Paths starting with "http" are parsed as URIs. Anything else is treated
                        // as a local file path.
                        if (audioFile.startsWith("http")) {
                            mPlayer.setDataSource(cordova.getActivity(), Uri.parse(audioFile));
                        } else {
                            mPlayer.setDataSource(cordova.getActivity(), Uri.fromFile(new File(audioFile)));
                        }
                        mPlayer.prepareAsync();
                        // The finished player releases itself and clears the field only if it is
                        // still the current player.
                        mPlayer.setOnCompletionListener(player -> {
                            player.release();
                            if (mPlayer == player) {
                                mPlayer = null;
                            }
                        });
                        mPlayer.setOnPreparedListener(player -> {
                            // Playback is not started once the activity is finishing.
                            if (cordova.getActivity().isFinishing()) return;
                            if (mPlayer != null) {
                                mPlayer.start();
                            }
                        });
                    } catch (IOException e) {
                        // After a failed setDataSource the player is released and the field
                        // cleared, so a later request can try again.
                        e.printStackTrace();
                        mPlayer.release();
                        mPlayer = null;
                    }
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        LogUtil.err("onDestroy");
        // Stops any running recording and playback before the base cleanup.
        stopRecord();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
            mPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result without data, as from a cancelled picker, is ignored.
        if (intent == null) return;
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            mSpokenFile = intent.getStringExtra("path");
            LogUtil.err(mSpokenFile);
            // A non-audio pick shows a toast and clears the path. A valid pick sets mFromRecord to
            // false, so the upload logs it as from the phone, and is sent to the page just like a
            // recording.
            if (!FileUtil.isAudioFile(mSpokenFile)) {
                MyToast.show(cordova.getActivity(), R.string.warning_audio_file_is_not_valid);
                mSpokenFile = null;
            } else {
                mFromRecord = false;
                webView.getView().post(() -> webView.loadUrl(String.format(SEND_RECORD_FILE_FORMAT, escapeJs(mSpokenFile))));
            }
        }
    }

}
