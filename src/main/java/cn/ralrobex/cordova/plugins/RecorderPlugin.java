/*
 * Bridges a Cordova web page to two recorders: the SpeechMain scoring engine, started by
 * startEvaluator, and a plain Mp3AudioRecorder, started by startRecord. Each reports back through
 * the callbackString and callbackJsonObj helpers under event names such as onBeginOfSpeech,
 * onVolumeChanged, onResult, onError, volume and recordFile. An evaluation runs in a fixed order:
 * check the network, build and send a UMEvaluateRecordModel, pick a speech type and time limit,
 * then either start at once or initialize the engine first. A RecorderTimer bounds each session
 * and calls stopAllRecord when it expires. record_state keeps a second evaluation from starting
 * until the listener reports a result or a failure.
 */
package cn.ralrobex.cordova.plugins;

import android.Manifest;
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
import cn.ralrobex.core.RecorderTimer;
import cn.ralrobex.core.utils.PermissionUtils;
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

import okhttp.utils.NetWorkUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.course.dto.CourseDTO;

/**
 * the recorder plugin of mooc
 */
public class RecorderPlugin extends BaseCordovaListener {
    /**
     * True only when the page passed an integer as argument 3; it decides whether time is a cap to
     * clamp or gets a per-type default.
     */
    private boolean isHaveMaxTime;
    /**
     * Returned to the page by the "version" action.
     */
    public int version = 2;
    /**
     * Loading dialog shown while the engine initializes; it is set back to null after success or
     * failure, so the next init builds a new one.
     */
    private LoadDialog dialog;

    /**
     * Lifecycle: END, then INIT on start, START on onBegin, RECODING on each volume update, and
     * back to END in onResult or onFailed.
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_START = 1;
    private static final int STATE_RECODING = 2;
    private static final int STATE_END = 3;

    /**
     * Only STATE_END allows startEvaluator to proceed.
     */
    private int record_state = STATE_END;
    /**
     * Catalog sent with the record; -1 means not given and is replaced with a default in
     * startSpeechMainRecorder.
     */
    private int mCatalog;

    /**
     * At most one timer runs, because every start path calls stopTimer before creating a new one.
     */
    private RecorderTimer recorderTimer;
    /**
     * Time limit passed to RecorderTimer; it starts as the page's value or 0 and is clamped or
     * defaulted per speech type.
     */
    private int time;

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "RecorderPlugin execute action:" + action + ",args=" + args.toString());
        switch (action) {
            case "startEvaluator":
                // Rejects overlapping evaluations, for example a second startEvaluator sent before
                // onResult of the first has arrived.
                if (STATE_END != record_state) {
                    callbackContext.error("录音状态异常:" + record_state);
                    break;
                }

                try {
                    // Argument 3 counts only if it is an Integer; a string or double is treated as
                    // missing.
                    if (args.isNull(3) || !(args.get(3) instanceof Integer)) {
                        time = 0;
                        isHaveMaxTime = false;
                    } else {
                        time = args.getInt(3);
                        isHaveMaxTime = true;
                    }

                    if (args.isNull(2) || !(args.get(2) instanceof Integer)) {
                        mCatalog = -1;
                    } else {
                        mCatalog = args.getInt(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MobclickAgent.reportError(cordova_2.getActivity(), e);
                    mCatalog = -1;
                }
                // If the engine is still busy, the run is stopped and an onError with code -1 is
                // sent, which also sets the state back to END; no new evaluation starts on this
                // call.
                if (SpeechMain.instance().isRecording()) {
                    stopAllRecord();
                    mSpeechListener.onFailed(-1, "");
                    break;
                }

                onStartEvaluator(args);
                break;
            // These action names are all aliases for the same stop.
            case "stopEvaluator":
            case "stopEvastopEvaluateluator":
            case "stopRecord":
                stopAllRecord();
                break;
            // Plain MP3 capture with no scoring; it does not check or change record_state.
            case "startRecord":
                startRecord();
                break;
            case "version":
                JSONObject object = new JSONObject();
                {
                    object.put("version", version);
                    callbackContext.success(object);
                }
                break;
            // With permission already granted it answers success(1) at once; otherwise it keeps
            // the callback so that onRequestPermissionResult can answer it.
            case "checkPermission":
                if (PermissionUtils.hasPermission(cordova_2.getActivity(), Manifest.permission
                        .RECORD_AUDIO)) {
                    callbackContext.success(1);
                } else {
                    this.callbackContext = callbackContext;
                    isCurrentGetPermission = true;
                    DialogUtil.showMicrophoneApplyDialog(cordova_2.getActivity(), 11);
                }
                // Returns without calling super, so the callback is answered only here or in
                // onRequestPermissionResult.
                return true;
        }
        // All other actions, including the ones handled above that break out of the switch, are
        // also passed to the base listener.
        return super.execute(action, args, callbackContext);
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (callbackContext != null) {
            if (PermissionUtils.hasPermission(cordova_2.getActivity(), Manifest.permission
                    .RECORD_AUDIO)) {
                callbackContext.success(1);
            } else {
                callbackContext.error(1);
            }
        }
        isCurrentGetPermission = false;
    }

    private CallbackContext callbackContext;
    /**
     * Argument 0 is the category and argument 1 is the text to score; without permission it only
     * shows the request dialog, so the page must call startEvaluator again after the grant.
     */
    private void onStartEvaluator(CordovaArgs args){
        try {
            String category = args.getString(0);
            String content = args.getString(1);
            if (!TextUtils.isEmpty(content)) {
                // Replaces no-break spaces with normal spaces, so that word splitting on " " in
                // the exam branch sees them as separators.
                content = content.replaceAll("\u00A0", " ");
            }
            if (PermissionUtils.hasPermission(cordova_2.getActivity(), Manifest.permission
                    .RECORD_AUDIO)) {
                startSpeechMainRecorder(category, content);
            } else {
                isCurrentGetPermission = true;
                DialogUtil.showMicrophoneApplyDialog(cordova_2.getActivity(), 12);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recorder for startRecord; it is replaced on each start and stopped by stopAllRecord.
     */
    private Mp3AudioRecorder mAudioRecorder;
    /**
     * 开始录音引擎
     */
    private void startSpeechMainRecorder(String category, String content) {
        // With no network an onError with code -1 is sent and record_state stays END, so the page
        // may retry.
        if (!NetWorkUtil.isNetWorkConnected(MainApplication.getInstance())) {
            try {
                JSONObject errorJson = new JSONObject();
                errorJson.put("ErrorCode", -1);
                errorJson.put("ErrorDescription", MainApplication.getInstance().getString(R.string.networkerror));
                callbackJsonObj(errorJson, "onError");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        Log.d("zzy2", "开始测评单词 category:" + category + ",content=" + content);
        // From here on, startEvaluator is rejected until onResult or onFailed sets END.
        record_state = STATE_INIT;
        this.content = content;
        int userId = Session.session().getAccount().getUserID();
        // A record of the attempt is sent to AppService before recording starts; onResponse later
        // fills in the outcome and sends the same object again.
        umEvaluateRecord = new UMEvaluateRecordModel(userId, content, category);
        Intent intent = new Intent(MainApplication.getInstance(), AppService.class);
        intent.setAction(UMEvaluateRecordModel.class.getSimpleName());
        intent.putExtra(UMEvaluateRecordModel.class.getSimpleName(), umEvaluateRecord);
        AppService.doWork(MainApplication.getInstance(), intent);
        // "read_word" maps to WORD, "read_sentence" to SENT, "exam" to EXAM below, and any other
        // category to PRED.
        speechType = "read_word".equals(category) ? SpeechMain.SpeechType.WORD :
                (("read_sentence".equals(category)) ? SpeechMain.SpeechType.SENT : SpeechMain.SpeechType.PRED);
        // The default catalog is 3 for exam and 2 otherwise; a catalog of 1 also attaches the
        // current course id when a course is set.
        if ("exam".equals(category)) {
            speechType = SpeechMain.SpeechType.EXAM;
            if (mCatalog == -1) {
                mCatalog = 3;
            }
        } else {
            if (mCatalog == -1) {
                mCatalog = 2;
            } else if (1 == mCatalog) {
                CourseDTO courseDTO = MainApplication.getInstance().courseDTO;
                if (courseDTO != null) {
                    umEvaluateRecord.setCourseID(courseDTO.getCourseId());
                }
            }
        }

        // With a given limit, time is capped per type (WORD 20, SENT 92, PRED and EXAM 190);
        // without one, WORD gets 20, SENT 40, PRED 120. For example, SENT with 120 becomes 92.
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
        } else { // 测试
            if (isHaveMaxTime) {
                if (time > 190) {
                    time = 190;
                }
            } else {
                // With no limit given, EXAM uses the word count of the longest "|"-separated
                // sentence, up to 190: "a b|c d e" gives 3. If content is null, time stays 0.
                if (content != null) {
                    String[] contentArr = content.split("\\|");
                    int maxLength = 0;
                    for (String sentence : contentArr) {
                        String[] wordArr = sentence.split(" ");
                        if (wordArr.length > maxLength) {
                            maxLength = wordArr.length;
                        }
                    }
                    time = Math.min(maxLength, 190);
                }
            }
        }

        // Set after the record was already sent to AppService, so only the copy sent from
        // onResponse carries the catalog.
        umEvaluateRecord.setCatalog(mCatalog);

        // The engine is initialized once per application. The init path starts its
        // RecorderTimer in onInitSucceed.
        if (MainApplication.getInstance().isSpeechInit) {
            // Same timer-then-start order as onInitSucceed; the timer starts before the engine, so
            // it also counts engine start-up time.
            stopTimer();
            recorderTimer = new RecorderTimer(time);
            recorderTimer.setRecorderTimeCallback(() -> stopAllRecord());
            recorderTimer.startTimeCount();
            SpeechMain.instance().startRecord(content, speechType, mSpeechListener);
        } else {
            // The second argument is false only for EXAM; recording starts later, from
            // onInitSucceed.
            SpeechMain.instance().init(cordova_2.getActivity(),
                    SpeechMain.SpeechType.EXAM != speechType, speechInitListener);
        }
    }

    /**
     * Used by the stop actions, the timer callback, a busy engine and onDestroy; it stops both
     * recorders without changing record_state, which is reset by the speech listener's callbacks.
     */
    private void stopAllRecord() {
        stopTimer();
        if (SpeechMain.instance().isRecording()) {
            SpeechMain.instance().stopRecord();
        }
        if (null != mAudioRecorder) {
            mAudioRecorder.stop();
        }
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // Stopping the previous recorder first keeps only one MP3 capture alive.
        if (null != mAudioRecorder) {
            mAudioRecorder.stop();
        }

        mAudioRecorder = new Mp3AudioRecorder();
        // Volume is sent to the page divided by 10 under the "volume" event.
        mAudioRecorder.setSoundSizeListener(soundSize -> callbackString(String.valueOf(soundSize / 10), "volume"));
        mAudioRecorder.setResultListener(file -> {
            // When the recorder finishes, "stopRecord" is sent before "recordFile" with the
            // absolute file path.
            callbackString("", "stopRecord");
            callbackString(file.getAbsolutePath(), "recordFile");
        });
        mAudioRecorder.start();
        callbackString("", "startRecord");
    }

    private void stopTimer() {
        // Cancels and forgets the timer; it is safe to call when no timer exists.
        if (recorderTimer != null) {
            recorderTimer.cancel();
        }
        recorderTimer = null;
    }

    /**
     * Used only on the first evaluation, while MainApplication has not yet marked the engine as
     * initialized.
     */
    private final ISpeechInitListener speechInitListener = new ISpeechInitListener() {

        @Override
        public void onInitStart() {
            if (dialog == null) {
                dialog = DialogUtil.getLoadDialog(cordova_2.getActivity());
                dialog.setCancelable(false);
            }
            dialog.startLoading(cordova_2.getActivity().getResources().getString(R.string.loading_record_component));
        }

        @Override
        public void onInitSucceed() {
            // The flag is app-wide, so later evaluations skip init and start directly.
            MainApplication.getInstance().isSpeechInit = true;
            if (dialog != null) {
                dialog.stopLoading("");
                dialog = null;
            }
            stopTimer();
            recorderTimer = new RecorderTimer(time);
            recorderTimer.setRecorderTimeCallback(() -> stopAllRecord());
            recorderTimer.startTimeCount();
            //开启录音引擎
            SpeechMain.instance().startRecord(content, speechType, mSpeechListener);
        }

        @Override
        public void onInitFailed() {
            if (dialog != null) {
                dialog.stopLoading(cordova_2.getActivity().getResources().getString(R.string.loading_record_component_fail));
                dialog = null;
            }
            mSpeechListener.onFailed(-1, MainApplication.getInstance().getString(R.string.loading_record_component_fail));
        }
    };
    private UMEvaluateRecordModel umEvaluateRecord;
    private SpeechMain.SpeechType speechType;
    private String content;

    /**
     * Engine callbacks; page updates are moved to the UI thread through runOnUiThread or a
     * main-looper Handler.
     */
    private final ISpeechListener mSpeechListener = new ISpeechListener() {

        @Override
        public void onBegin() {
            record_state = STATE_START;
            cordova_2.getActivity().runOnUiThread(() -> callbackString("", "onBeginOfSpeech"));
        }

        @Override
        public void onVolume(float v) {
            // Each volume update moves the state to RECODING.
            record_state = STATE_RECODING;
            cordova_2.getActivity().runOnUiThread(() -> callbackString(v + "", "onVolumeChanged"));
        }

        @Override
        public void onResult(SpeechDetail result, String message) {
            // Returns the state to END.
            record_state = STATE_END;
            stopTimer();
            cordova_2.getActivity().runOnUiThread(() -> {
                callbackString("file://" + result.localRecPath, "onEndOfSpeech");
                // Escapes double and single quotes with backslashes, so [{"cat":90}] is sent as
                // [{\"cat\":90}].
                String json = wordsToJson(result).replaceAll("\"", "\\\\\"").replaceAll("'", "\\\\'");
                Log.d("zzy2", "声通 result:" + json);
                callbackString(json, "onResult");
            });
        }

        @Override
        public void onEnd() {
            stopTimer();
        }

        @Override
        public void onFailed(int errorCode, final String errorDescription) {
            record_state = STATE_END;
            stopTimer();
            // The error JSON is built and sent in dispatchMessage on the main thread after the
            // empty message is delivered.
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    try {
                        JSONObject errorJson = new JSONObject();
                        errorJson.put("ErrorCode", errorCode);
                        errorJson.put("ErrorDescription", errorDescription);
                        callbackJsonObj(errorJson, "onError");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            handler.sendEmptyMessage(0);
        }

        @Override
        public void onResponse(boolean success, String response) {
            if (null != umEvaluateRecord) {
                umEvaluateRecord.setSuccess(success);
                umEvaluateRecord.setResponse(true);
                try {
                    JSONObject errorJson = new JSONObject(response);
                    umEvaluateRecord.recordId = errorJson.has("recordId") ? errorJson.getString("recordId") : "";
                    if (!success) {
                        umEvaluateRecord.setReturnCode(String.valueOf(errorJson.getInt("errId")));
                        umEvaluateRecord.setReturnInfo(errorJson.has("error") ? errorJson.getString("error") : "");
                    } else {
                        // The score comes from result.overall, otherwise from result.conf,
                        // otherwise 0; a response with result.overall 85 gives 85.
                        int score = 0;
                        JSONObject object = errorJson.has("result") ? errorJson.getJSONObject("result") : null;
                        if (object != null && object.has("overall")) {
                            score = object.getInt("overall");
                        } else if (object != null && object.has("conf")) {
                            score = object.getInt("conf");
                        }
                        long evaluateTime = object != null && object.has("duration") ? object.getLong("duration") : 0;
                        umEvaluateRecord.setEvaluateTime(evaluateTime);
                        umEvaluateRecord.setScore(score);
                    }
                    umEvaluateRecord.setExtraInfo(response);
                    Intent intent = new Intent(MainApplication.getInstance(), AppService.class);
                    intent.setAction(UMEvaluateRecordModel.class.getSimpleName());
                    intent.putExtra(UMEvaluateRecordModel.class.getSimpleName(), umEvaluateRecord);
                    AppService.doWork(MainApplication.getInstance(), intent);
                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        }
    };

    /**
     * With per-item details it returns one object per item mapping text to score, such as
     * [{"hello":80},{"world":75}]; otherwise a single object with the overall score, plus fluency,
     * coherence, pronunciation and speed for EXAM.
     */
    private String wordsToJson(SpeechDetail speechDetail) {
        JSONArray jsonArray = new JSONArray();
        if (speechDetail != null && speechDetail.speechContentDetails != null) {
            for (SpeechContentDetail data : speechDetail.speechContentDetails) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put(data.text, data.score);
                    jsonArray.put(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            JSONObject obj = new JSONObject();
            try {
                // A null detail gives zeros instead of failing.
                obj.put("score", speechDetail == null ? 0.0d : speechDetail.score);
                if (speechType == SpeechMain.SpeechType.EXAM) {
                    obj.put("fluency", speechDetail == null ? 0 : speechDetail.fluency);
                    obj.put("coherence", speechDetail == null ? 0 : speechDetail.coherence);
                    obj.put("pronunciation", speechDetail == null ? 0 : speechDetail.pronunciation);
                    obj.put("speed", speechDetail == null ? 0 : speechDetail.speed);
                }
                jsonArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAllRecord();
    }

}
