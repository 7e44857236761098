/*
 * Connects JavaScript plugin actions to two recording paths: scored speech evaluation through
 * SpeechMain, and plain MP3 recording through Mp3AudioRecorder. An evaluation runs in this order:
 * execute stores the time limit and catalog, onStartEvaluator checks the microphone permission,
 * startSpeechMainRecorder picks the speech type and duration, and start initialises the engine or
 * begins recording at once. Results, volume and errors come back through mSpeechListener, which
 * posts them to the main looper before calling the JavaScript callbacks. A RecorderTimer, shared
 * as a field, ends an evaluation when its time runs out, and stopEvaluate stops every active
 * recorder.
 */
package cn.ralrobex.cordova.plugins;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jifeng.speech_auto_score.ISpeechInitListener;
import cn.jifeng.speech_auto_score.ISpeechListener;
import cn.jifeng.speech_auto_score.SpeechMain;
import cn.jifeng.speech_auto_score.model.SpeechContentDetail;
import cn.jifeng.speech_auto_score.model.SpeechDetail;
import cn.ralrobex.common.utils.RecordAudioPermissionDetect;
import cn.ralrobex.core.RecorderTimer;
import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.model.UMEvaluateRecordModel;
import cn.ralrobex.mooc.service.AppService;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.Mp3AudioRecorder;
import cn.ralrobex.mooc.view.LoadDialog;

import com.umeng.analytics.MobclickAgent;

import cordova.CallbackContext;
import cordova.CordovaArgs;

import java.io.File;

import okhttp.utils.NetWorkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.course.dto.CourseDTO;

import uilib.RemindAlertDialog;

/**
 * 新录音插件新版本，采用MP3格式录音
 */
public class NewRecorderPlugin extends BaseCordovaListener {
    /**
     * Catalog sent with the evaluation record; -1 means the caller gave none, and
     * startSpeechMainRecorder replaces it with 3 for exams or 2 otherwise.
     */
    private int mCatalog;
    /**
     * 录音组件版本
     */
    public int version = 2;
    /**
     * Chosen in startSpeechMainRecorder, then read by start for engine init and by wordsToJson to
     * decide whether exam sub-scores are added.
     */
    private SpeechMain.SpeechType speechType;
    private String content;
    /**
     * True only when argument 3 was an Integer, in which case time is an upper limit rather than a
     * value to replace with a per-type default.
     */
    private boolean isHaveMaxTime;
    private int time;
    /**
     * Timer for the running evaluation; it is replaced at each start and nulled by stopTimer.
     */
    private RecorderTimer recorderTimer;
    /**
     * Analytics record created when an evaluation starts and completed in onResponse; onResponse
     * skips its work while this is null.
     */
    private UMEvaluateRecordModel umEvaluateRecord;
    /**
     * Loading dialog shown while the speech engine initialises; it is shared by the three init
     * callbacks and cleared once init ends either way.
     */
    private LoadDialog dialog;

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "NewRecorderPlugin execute action:" + action + ",args=" + args.toString());
        // Unknown actions keep -1, match no case below, and go straight to super.execute.
        int FunID = -1;
        switch (action) {
            case "startEvaluator":
                FunID = 0;
                break;
            case "stopEvaluator":
                FunID = 1;
                break;
            case "startRecord":
                FunID = 2;
                break;
            case "stopRecord":
                FunID = 3;
                break;
            case "version":
                FunID = 4;
                break;
            case "checkPermission":
                FunID = 5;
                break;
        }
        switch (FunID) {
            case 0:
                try {
                    // Only an Integer is accepted, so a string such as "30" or a fractional number
                    // leaves no time limit.
                    if (!args.isNull(3) && args.get(3) instanceof Integer) {
                        time = args.getInt(3);
                        isHaveMaxTime = true;
                    } else {
                        time = 0;
                        isHaveMaxTime = false;
                    }

                    if (!args.isNull(2) && args.get(2) instanceof Integer) {
                        mCatalog = args.getInt(2);
                    } else {
                        mCatalog = -1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(cordova.getActivity(), e);
                    mCatalog = -1;
                }

                // A start request during a running evaluation does not start a new one: it stops
                // the current one and reports error -1 to JavaScript.
                if (SpeechMain.instance().isRecording()) {
                    stopEvaluate();
                    mSpeechListener.onFailed(-1, "");
                } else {
                    onStartEvaluator(args);
                }
                break;
            case 1:
                stopEvaluate();
                break;
            case 2:
                startRecord();
                break;
            case 3:
                // The result listener set in startRecord then sends stopRecord and recordFile.
                if (mAudioRecorder != null)
                    mAudioRecorder.stop();
                break;
            case 4:
                JSONObject jsonobj = new JSONObject();
                jsonobj.put("version", version);

                callbackContext.success(jsonobj);
                break;
            case 5:
                // Reports 1 at once when already granted; otherwise the answer arrives later
                // through onRequestPermissionResult.
                if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.RECORD_AUDIO)) {
                    callbackContext.success(1);
                } else {
                    isCurrentGetPermission = true;
                    DialogUtil.showMicrophoneApplyDialog(cordova.getActivity(), 11);
                }
                break;
        }
        // The value returned for every action, including unknown ones, comes from the base class.
        return super.execute(action, args, callbackContext);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant is reported; a denial sends no callback for checkPermission.
        if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.RECORD_AUDIO)) callSuccess("checkPermission", "1");
    }

    private void onStartEvaluator(CordovaArgs args) {
        try {
            // Argument 0 is the evaluation type and argument 1 the text to read.
            String type = args.getString(0);
            String str = args.getString(1);
            if (!TextUtils.isEmpty(str)) {
                // Non-breaking spaces become plain spaces, so the word split for exam timing
                // counts words around them.
                str = str.replaceAll("\u00a0", " ");
            }

            if (PermissionUtils.hasPermission(cordova.getActivity(), Manifest.permission.RECORD_AUDIO)) {
                startSpeechMainRecorder(type, str);
            } else {
                isCurrentGetPermission = true;
                DialogUtil.showMicrophoneApplyDialog(cordova.getActivity(), 11);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startSpeechMainRecorder(String type, String str) {
        content = str;

        // The rest of the setup runs inside this callback, so nothing is recorded until the
        // detector confirms the microphone can be used.
        RecordAudioPermissionDetect permissionDetect = new RecordAudioPermissionDetect(cordova.getActivity(), hasPermission -> {
            if (!hasPermission) {
                // Denial is reported twice: as a fail result for startEvaluator and as error -200
                // through onError, then the user sees a notice.
                stopEvaluate();
                //告诉js 没有录音权限
                callFail("startEvaluator", ResourceUtils.getString(MainApplication.getInstance(), R.string.warning_record_permission_close));
                mSpeechListener.onFailed(-200, "");

                //提示不能使用
                RemindAlertDialog remindAlertDialog = new RemindAlertDialog(cordova.getActivity(), 3);
                remindAlertDialog.setTitleText(cordova.getActivity().getResources().getString(R.string.hint))
                        .setContentText(cordova.getActivity().getResources().getString(R.string.permission_string_help_text))
                        .setConfirmText(cordova.getActivity().getResources().getString(R.string.know))
                        .setConfirmTextColor(cordova.getActivity().getResources().getColor(R.color.main_color))
                        .setConfirmClickListener(Dialog::dismiss)
                        .show();
                return;
            }

            // The start of the attempt is recorded through AppService before the engine runs;
            // onResponse later sends the same model again with its results.
            int userID = Session.session().getAccount().getUserID();
            umEvaluateRecord = new UMEvaluateRecordModel(userID, str, type);
            Intent intent = new Intent(MainApplication.getInstance(), AppService.class);
            intent.setAction(UMEvaluateRecordModel.class.getSimpleName());
            intent.putExtra(UMEvaluateRecordModel.class.getSimpleName(), umEvaluateRecord);
            AppService.doWork(MainApplication.getInstance(), intent);

            // "read_word" maps to WORD and "read_sentence" to SENT; any other type becomes PRED
            // unless it is "exam", handled next.
            speechType = "read_word".equals(type) ? SpeechMain.SpeechType.WORD
                    : "read_sentence".equals(type) ? SpeechMain.SpeechType.SENT
                    : SpeechMain.SpeechType.PRED;
            if ("exam".equals(type)) {
                speechType = SpeechMain.SpeechType.EXAM;
                if (mCatalog == -1) {
                    mCatalog = 3;
                }
            } else {
                if (mCatalog == -1) {
                    mCatalog = 2;
                } else if (1 == mCatalog) {
                    CourseDTO courseDTO = MainApplication.getInstance().courseDTO;
                    if (null != courseDTO) umEvaluateRecord.setCourseID(courseDTO.getCourseId());
                }
            }

            // Each type caps a caller limit and has its own default: WORD caps at 20 with default
            // 20, SENT caps at 92 with default 40, PRED caps at 190 with default 120. For example,
            // a sentence with limit 100 gets 92.
            if (speechType == SpeechMain.SpeechType.WORD) {
                if (isHaveMaxTime) {
                    if (time > 20) {
                        time = 20;
                    }
                } else {
                    time = 20;
                }
            } else if (speechType == SpeechMain.SpeechType.SENT) {
                if (isHaveMaxTime) {
                    if (time > 92) {
                        time = 92;
                    }
                } else {
                    time = 40;
                }
            } else if (speechType == SpeechMain.SpeechType.PRED) {
                if (isHaveMaxTime) {
                    if (time > 190) {
                        time = 190;
                    }
                } else {
                    time = 120;
                }
            } else {
                if (isHaveMaxTime) {
                    if (time > 190) {
                        time = 190;
                    }
                } else if (str != null) {
                    // 按最长一行的词数计时，上限190
                    String[] rows = str.split("\\|");
                    // For "a b c|d e" the rows have 3 and 2 words, so time becomes 3; runs of
                    // spaces produce empty entries that also count.
                    int maxWordCount = 0;
                    for (String row : rows) {
                        String[] words = row.split(" ");
                        if (words.length > maxWordCount) {
                            maxWordCount = words.length;
                        }
                    }
                    time = Math.min(maxWordCount, 190);
                }
            }

            // The catalog is set last because the defaulting above may have changed it.
            umEvaluateRecord.setCatalog(mCatalog);
            start();
        });
        permissionDetect.stopCheck();
        permissionDetect.startCheckRecordPermission();
    }

    /**
     * Handles a first-time engine init. On success it starts the timer and recording exactly as
     * start does once the engine is ready.
     */
    private final ISpeechInitListener speechInitListener = new ISpeechInitListener() {
        @Override
        public void onInitStart() {
            // Without a front activity the loading dialog is skipped, but init goes on.
            Activity currentActivity = MainApplication.getInstance().getFrontActivity();
            if (currentActivity == null) {
                return;
            }

            if (dialog == null) {
                dialog = DialogUtil.getLoadDialog(currentActivity);
                dialog.setCancelable(false);
            }

            dialog.startLoading(currentActivity.getResources().getString(R.string.loading_record_component));
        }

        @Override
        public void onInitSucceed() {
            // Marks the engine as ready so that later calls to start record directly instead of
            // initialising again.
            MainApplication.getInstance().isSpeechInit = true;
            if (dialog != null) {
                dialog.stopLoading("");
                dialog = null;
            }

            // Any earlier timer is cancelled first so that it cannot stop the session being
            // started.
            stopTimer();
            recorderTimer = new RecorderTimer(time);
            recorderTimer.setRecorderTimeCallback(() -> stopEvaluate());
            recorderTimer.startTimeCount();
            SpeechMain.instance().startRecord(content, speechType, mSpeechListener);
        }

        @Override
        public void onInitFailed() {
            if (dialog != null) {
                dialog.stopLoading(cordova.getActivity().getResources().getString(R.string.loading_record_component_fail));
                dialog = null;
            }
            // Init failure reaches JavaScript as error -1 with the failure text.
            mSpeechListener.onFailed(-1, MainApplication.getInstance().getString(R.string.loading_record_component_fail));
        }
    };

    /**
     * A network connection is required; without one, JavaScript gets an onError with code -1 and
     * nothing starts.
     */
    private void start() {
        if (NetWorkUtil.isNetWorkConnected(MainApplication.getInstance())) {
            if (MainApplication.getInstance().isSpeechInit) {
                stopTimer();
                recorderTimer = new RecorderTimer(time);
                recorderTimer.setRecorderTimeCallback(() -> stopEvaluate());
                recorderTimer.startTimeCount();
                SpeechMain.instance().startRecord(content, speechType, mSpeechListener);
            } else {
                // The second argument is true for every type except EXAM.
                SpeechMain.instance().init(cordova.getActivity(), SpeechMain.SpeechType.EXAM != speechType, speechInitListener);
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ErrorCode", -1);
                jsonObject.put("ErrorDescription", MainApplication.getInstance().getString(R.string.networkerror));
                callbackJsonObj(jsonObject, "onError");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Engine callbacks are moved to the main looper: each one builds a Handler on it and sends one
     * empty message, and the overridden dispatchMessage then calls the plugin callbacks.
     */
    private final ISpeechListener mSpeechListener = new ISpeechListener() {
        @Override
        public void onBegin() {
            new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    callSuccess("startEvaluator", "onBeginOfSpeech");
                }
            }.sendEmptyMessage(0);
        }

        @Override
        public void onVolume(float volume) {
            new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    callSuccess("startEvaluator", "" + volume);
                }
            }.sendEmptyMessage(0);
        }

        @Override
        public void onResult(SpeechDetail speechDetail, String currentPagePath) {
            Log.d("zzy2", "SpeechDetail onResult");
            // The timer is stopped at once on the calling thread so it cannot call stopEvaluate
            // after the result has arrived.
            stopTimer();
            new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    Log.i("zzy2","========local_encode_length_before======="+(new File(speechDetail.localRecPath)).length());

                    // Two success calls follow in order: first the file URL of the local
                    // recording, then the score JSON.
                    callSuccess("startEvaluator", "file://" + speechDetail.localRecPath);
                    // Double and single quotes are escaped with backslashes, so [{"score":80}] is
                    // sent as [{\"score\":80}].
                    String json = wordsToJson(speechDetail).replaceAll("\"","\\\\\"").replaceAll("'", "\\\\'");

                    callSuccess("startEvaluator",json);
                }
            }.sendEmptyMessage(0);
        }

        @Override
        public void onEnd() {
            stopTimer();
        }

        @Override
        public void onFailed(int ErrorCode, String ErrorDescription) {
            stopTimer();
            new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("ErrorCode", ErrorCode);
                        jsonObject.put("ErrorDescription", ErrorDescription);
                        callbackJsonObj(jsonObject, "onError");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }.sendEmptyMessage(0);
        }

        @Override
        public void onResponse(boolean success, String data) {
            // Works only when an evaluation has created the record; a parse error, such as a
            // failure reply with no errId, skips sending the record.
            if (null != umEvaluateRecord) {
                umEvaluateRecord.setSuccess(success);
                umEvaluateRecord.setResponse(true);
                try {
                    JSONObject rst = new JSONObject(data);
                    // A missing recordId is stored as an empty string.
                    umEvaluateRecord.recordId = rst.has("recordId") ? rst.getString("recordId") : "";
                    if (!success) {
                        umEvaluateRecord.setReturnCode(String.valueOf(rst.getInt("errId")));
                        umEvaluateRecord.setReturnInfo(rst.has("error") ? rst.getString("error") : "");
                    } else {
                        JSONObject result =
                                rst.has("result") ? rst.getJSONObject("result") : null;

                        // Score is taken from result.overall, else from result.conf, else 0; a
                        // missing duration gives 0.
                        int score = null != result && result.has("overall") ? result.getInt("overall") :
                                null != result && result.has("conf") ? result.getInt("conf") : 0;
                        long duration =
                                null != result && result.has("duration") ? result.getLong("duration") : 0;

                        umEvaluateRecord.setEvaluateTime(duration);
                        umEvaluateRecord.setScore(score);
                    }
                    // The raw reply is kept as extra info on both the success and the failure path
                    // before the record is sent.
                    umEvaluateRecord.setExtraInfo(data);
                    Intent intent = new Intent(MainApplication.getInstance(), AppService.class);
                    intent.setAction(UMEvaluateRecordModel.class.getSimpleName());
                    intent.putExtra(UMEvaluateRecordModel.class.getSimpleName(), umEvaluateRecord);
                    AppService.doWork(MainApplication.getInstance(), intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Stops the timer, the speech engine and any MP3 recorder together, so it serves the timer
     * callback, stopEvaluator, a repeated start and onDestroy.
     */
    private void stopEvaluate() {
        stopTimer();
        SpeechMain.instance().stopRecord();
        if (mAudioRecorder != null)
            mAudioRecorder.stop();
    }

    private Mp3AudioRecorder mAudioRecorder;

    /**
     * A recorder that is still running is stopped before a new one takes its place, so only one
     * MP3 recording is active.
     */
    public void startRecord() {
        if (mAudioRecorder != null)
            mAudioRecorder.stop();

        mAudioRecorder = new Mp3AudioRecorder();
        // The sound level is divided by 10 before it is sent as a "volume" callback.
        mAudioRecorder.setSoundSizeListener(volume -> callbackString(String.valueOf(volume / 10), "volume"));
        // When recording ends, "stopRecord" is sent first and then the file's absolute path as
        // "recordFile".
        mAudioRecorder.setResultListener(file -> {
            callbackString("", "stopRecord");
            callbackString(file.getAbsolutePath(), "recordFile");
        });

        mAudioRecorder.start();
        // "startRecord" is sent right after start is called on the recorder.
        callbackString("", "startRecord");
    }

    /**
     * Builds the score array sent to JavaScript. With content details there is one object per
     * entry, text mapped to score, for example [{"hello":90},{"world":75}], and repeated words
     * stay separate. Otherwise a single object holds the overall score, plus fluency, coherence,
     * pronunciation and speed for EXAM. A null result gives zeros.
     */
    private String wordsToJson(SpeechDetail rst) {
        JSONArray jsonArray = new JSONArray();
        if (null != rst && null != rst.speechContentDetails) {
            for (int i = 0; i < rst.speechContentDetails.size(); i++) {
                SpeechContentDetail speechContentDetail = rst.speechContentDetails.get(i);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(speechContentDetail.text, speechContentDetail.score);

                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("score", rst == null ? 0.0 : rst.score);
                if (speechType == SpeechMain.SpeechType.EXAM) {
                    jsonObject.put("fluency", rst == null ? 0 : rst.fluency);
                    jsonObject.put("coherence", rst == null ? 0 : rst.coherence);
                    jsonObject.put("pronunciation", rst == null ? 0 : rst.pronunciation);
                    jsonObject.put("speed", rst == null ? 0 : rst.speed);
                }

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * A null timer is skipped, so this can be called again after the timer has already been
     * cleared.
     */
    private void stopTimer() {
        if (null != recorderTimer) recorderTimer.cancel();
        recorderTimer = null;
    }

    /**
     * Stopping on destroy ends any evaluation or MP3 recording still running when the plugin goes
     * away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopEvaluate();
    }
}
