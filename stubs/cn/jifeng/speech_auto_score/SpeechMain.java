// Stand-in for the cloud speech scoring SDK (cn.jifeng.speech_auto_score): its scoring service is not reachable, so the engine never starts and nothing is scored.
package cn.jifeng.speech_auto_score;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechMain {
    /** Code given when the scoring engine is not available. */
    public static final int ERROR_ENGINE_UNAVAILABLE = -2;

    public enum SpeechType {
        WORD, SENT, PRED, EXAM
    }

    private static final SpeechMain INSTANCE = new SpeechMain();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private SpeechMain() {
    }

    public static SpeechMain instance() {
        return INSTANCE;
    }

    public void init(Context context, boolean online, ISpeechInitListener listener) {
        if (listener == null) return;
        listener.onInitStart();
        handler.post(listener::onInitFailed);
    }

    public void startRecord(String content, SpeechType type, ISpeechListener listener) {
        if (listener == null) return;
        handler.post(() -> listener.onFailed(ERROR_ENGINE_UNAVAILABLE, "speech scoring engine not available"));
    }

    public void stopRecord() {
    }

    /** Nothing records, since the engine never starts. */
    public boolean isRecording() {
        return false;
    }
}
