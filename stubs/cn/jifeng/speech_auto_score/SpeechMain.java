// Stand-in for the cloud speech scoring SDK (cn.jifeng.speech_auto_score): no scoring service here, so the
// engine starts at once and scores a recording of the microphone by its voice: a 20 ms frame counts as voiced
// when louder than -40 dBFS, a score is the share of voiced frames (0-100); each word of the text gets the score
// of its equal slice of the recording (EXAM: the whole recording, with its four quarters as fluency, coherence,
// pronunciation and speed). Pronunciation itself is not judged. The recording is kept as a WAV file.
package cn.jifeng.speech_auto_score;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import cn.jifeng.speech_auto_score.model.SpeechContentDetail;
import cn.jifeng.speech_auto_score.model.SpeechDetail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance records and scores speech. init must run first: it sets the folder the
 * WAV files go into, and until then startRecord only reports ERROR_ENGINE_UNAVAILABLE. startRecord
 * does nothing when a recording is already running or no listener is given. Otherwise it opens the
 * microphone and starts a capture thread. The volatile recording flag links the two threads:
 * stopRecord clears it, which ends the capture loop. All listener calls except onInitStart are
 * posted to the main looper. They come as onBegin, then onVolume for each frame, and at the end
 * onEnd, onResult and onResponse in that order, or onFailed when recording or saving fails.
 */
public class SpeechMain {
    /** Code given when the microphone can't be recorded. */
    public static final int ERROR_ENGINE_UNAVAILABLE = -2;
    private static final int RATE = 16000;
    private static final int FRAME = RATE / 50;
    private static final double VOICE_LEVEL = 32768 * 0.01;

    public enum SpeechType {
        WORD, SENT, PRED, EXAM
    }

    private static final SpeechMain INSTANCE = new SpeechMain();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private File dir;
    private volatile boolean recording;

    private SpeechMain() {
    }

    public static SpeechMain instance() {
        return INSTANCE;
    }

    public void init(Context context, boolean online, ISpeechInitListener listener) {
        dir = new File(context.getApplicationContext().getFilesDir(), "speech");
        if (listener == null) return;
        listener.onInitStart();
        handler.post(listener::onInitSucceed);
    }

    public void startRecord(String content, SpeechType type, ISpeechListener listener) {
        if (listener == null || recording) return;
        if (dir == null) {
            handler.post(() -> listener.onFailed(ERROR_ENGINE_UNAVAILABLE, "engine not started"));
            return;
        }
        AudioRecord record;
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), FRAME * 2);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) throw new IllegalStateException("not initialized");
        } catch (RuntimeException e) {
            handler.post(() -> listener.onFailed(ERROR_ENGINE_UNAVAILABLE, "microphone not available"));
            return;
        }
        recording = true;
        handler.post(listener::onBegin);
        new Thread(() -> capture(record, content, type, listener), "SpeechMain").start();
    }

    public void stopRecord() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    private void capture(AudioRecord record, String content, SpeechType type, ISpeechListener listener) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        List<Boolean> voiced = new ArrayList<>();
        short[] frame = new short[FRAME];
        long began = System.currentTimeMillis();
        try {
            record.startRecording();
            while (recording) {
                // A microphone gives a frame each 20 ms; a source that answers faster is paced to that.
                long due = began + voiced.size() * 20L - System.currentTimeMillis();
                if (due > 0) Thread.sleep(due);
                int n = record.read(frame, 0, FRAME);
                if (n <= 0) continue;
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    sum += (double) frame[i] * frame[i];
                    pcm.write(frame[i]);
                    pcm.write(frame[i] >> 8);
                }
                double rms = Math.sqrt(sum / n);
                voiced.add(rms > VOICE_LEVEL);
                float volume = rms > 1 ? (float) (20 * Math.log10(rms)) : 0f;
                handler.post(() -> listener.onVolume(volume));
            }
            record.stop();
        } catch (RuntimeException | InterruptedException e) {
            recording = false;
            handler.post(() -> listener.onFailed(ERROR_ENGINE_UNAVAILABLE, "recording failed: " + e.getMessage()));
            return;
        } finally {
            record.release();
        }
        File wav = new File(dir, "speech_" + System.currentTimeMillis() + ".wav");
        try {
            dir.mkdirs();
            writeWav(wav, pcm.toByteArray());
        } catch (IOException e) {
            handler.post(() -> listener.onFailed(ERROR_ENGINE_UNAVAILABLE, "recording not saved: " + e.getMessage()));
            return;
        }
        SpeechDetail detail = score(voiced, content, type);
        detail.localRecPath = wav.getAbsolutePath();
        String response;
        try {
            response = new JSONObject().put("recordId", UUID.randomUUID().toString())
                    .put("result", new JSONObject().put("overall", (int) detail.score).put("duration", voiced.size() * 20L))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> {
            listener.onEnd();
            listener.onResult(detail, wav.getAbsolutePath());
            listener.onResponse(true, response);
        });
    }

    private static SpeechDetail score(List<Boolean> voiced, String content, SpeechType type) {
        SpeechDetail detail = new SpeechDetail();
        detail.score = share(voiced, 0, voiced.size());
        int n = voiced.size();
        if (type == SpeechType.EXAM) {
            detail.fluency = (int) share(voiced, 0, n / 4);
            detail.coherence = (int) share(voiced, n / 4, n / 2);
            detail.pronunciation = (int) share(voiced, n / 2, 3 * n / 4);
            detail.speed = (int) share(voiced, 3 * n / 4, n);
            return detail;
        }
        String[] words = content == null ? new String[0] : content.trim().split("[\\s|]+");
        if (words.length == 0 || words[0].isEmpty()) return detail;
        detail.speechContentDetails = new ArrayList<>();
        for (int i = 0; i < words.length; i++) {
            SpeechContentDetail word = new SpeechContentDetail();
            word.text = words[i];
            word.score = share(voiced, n * i / words.length, n * (i + 1) / words.length);
            detail.speechContentDetails.add(word);
        }
        return detail;
    }

    /** Voiced frames of [from, to) in percent, whole numbers. */
    private static double share(List<Boolean> voiced, int from, int to) {
        if (to <= from) return 0;
        int count = 0;
        for (int i = from; i < to; i++) {
            if (voiced.get(i)) count++;
        }
        return Math.round(100.0 * count / (to - from));
    }

    private static void writeWav(File file, byte[] data) throws IOException {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, 36 + data.length);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        putInt(h, 24, RATE);
        putInt(h, 28, RATE * 2);
        h[32] = 2;
        h[34] = 16;
        put(h, 36, "data");
        putInt(h, 40, data.length);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(h);
            out.write(data);
        }
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] h, int at, int v) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) (v >> (8 * i));
    }
}
