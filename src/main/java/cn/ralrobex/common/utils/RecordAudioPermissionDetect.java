/*
 * Checks the microphone in two steps: the runtime permission, then a real short recording on a
 * background thread. mCheckThread marks the one check whose answer still counts. Starting a new
 * check or calling stopCheck makes any older thread's answer be dropped.
 */
package cn.ralrobex.common.utils;

import android.Manifest;
import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import cn.ralrobex.core.utils.PermissionUtils;

/**
 * Finds out whether the microphone can really be used: besides the granted permission, a short
 * recording must deliver data (some systems report the permission granted while the recorder fails).
 * The answer goes to the listener on the UI thread.
 */
public class RecordAudioPermissionDetect {
    private static final String TAG = "RecordAudioPermission";
    private static final int SAMPLE_RATE = 16000;

    private final Activity mActivity;
    private final OnPermitRecordListener mListener;
    /**
     * Volatile so the checking thread sees a reset made from the UI thread. It also acts as the
     * token that compares each thread with the latest check.
     */
    private volatile Thread mCheckThread;

    public RecordAudioPermissionDetect(Activity activity, OnPermitRecordListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void startCheckRecordPermission() {
        // Without the permission, the listener is answered at once on the calling thread, and no
        // recording is tried.
        if (!PermissionUtils.hasPermission(mActivity, Manifest.permission.RECORD_AUDIO)) {
            mListener.isPermit(false);
            return;
        }
        Thread thread = new Thread(() -> {
            boolean permit = tryRecord();
            // Only the latest started thread reports. After stopCheck or a newer start, this
            // result is dropped.
            if (mCheckThread == Thread.currentThread()) {
                mCheckThread = null;
                // The listener always runs on the UI thread in the threaded case.
                mActivity.runOnUiThread(() -> mListener.isPermit(permit));
            }
        });
        // The field is set before start, so the thread's identity check sees its own entry.
        mCheckThread = thread;
        thread.start();
    }

    /**
     * A check still running gives no answer.
     */
    public void stopCheck() {
        // Clearing the token is enough: the running thread finishes its recording but skips the
        // callback.
        mCheckThread = null;
    }

    private boolean tryRecord() {
        // 16 kHz mono 16-bit PCM is used only for this probe.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns negative error codes for unsupported parameters or hardware
        // failure, so anything not positive fails the check.
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            // Samples are 2-byte shorts, so a 1280-byte buffer holds 640 samples. A read returning
            // at least one sample counts as working.
            short[] buffer = new short[bufferSize / 2];
            return record.read(buffer, 0, buffer.length) > 0;
        } catch (RuntimeException e) {
            Log.e(TAG, "record check failed: " + e.getMessage());
            return false;
        } finally {
            if (record != null) {
                try {
                    // stop throws when recording never started, and that exception is swallowed so
                    // release still runs.
                    record.stop();
                } catch (IllegalStateException ignored) {
                }
                // Release frees the native recorder on every path, including the early returns.
                record.release();
            }
        }
    }

    public interface OnPermitRecordListener {
        void isPermit(boolean isPermit);
    }
}
