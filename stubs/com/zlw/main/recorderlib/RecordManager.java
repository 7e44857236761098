// Stand-in for zlw ZlwAudioRecorder: records the microphone with AudioRecord into a WAV file (no MP3 encoder here).
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Runs one microphone capture at a time on its own thread and reports state, loudness and the
 * finished file on the main thread; it has no pause or resume, which the library offers.
 */
public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig();
    private String dir;
    private volatile RecordState state = RecordState.IDLE;
    /** Counts recordings, so a finishing capture thread never reads on into the next one. */
    private volatile int session;
    private RecordSoundSizeListener soundSizeListener;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored here; in the library it switches its logging on.
     */
    public void init(Application application, boolean showLog) {
        if (dir == null && application != null) {
            dir = new File(application.getFilesDir(), "Record").getAbsolutePath();
        }
    }

    public void changeRecordConfig(RecordConfig config) {
        if (config != null) this.config = config;
    }

    public void changeRecordDir(String dir) {
        this.dir = dir;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        this.soundSizeListener = listener;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public RecordState getState() {
        return state;
    }

    public synchronized void start() {
        if (state == RecordState.RECORDING) return;
        int rate = config.getSampleRate();
        int min = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 4096));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                error("microphone not available");
                return;
            }
        } catch (RuntimeException e) {
            error("microphone not available: " + e.getMessage());
            return;
        }
        File folder = new File(dir == null ? "." : dir);
        folder.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".wav";
        File file = new File(folder, name);
        int mine = ++session;
        setState(RecordState.RECORDING);
        new Thread(() -> capture(mine, record, file, rate, Math.max(min, 4096)), "RecordManager").start();
    }

    public void stop() {
        if (state == RecordState.RECORDING) setState(RecordState.STOP);
    }

    private void capture(int mine, AudioRecord record, File file, int rate, int bufferSize) {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            record.startRecording();
            short[] buf = new short[bufferSize / 2];
            byte[] bytes = new byte[buf.length * 2];
            long dataLen = 0;
            long began = System.currentTimeMillis();
            while (state == RecordState.RECORDING && session == mine) {
                // A microphone gives rate*2 bytes a second; a source that answers faster is paced to that.
                long due = began + dataLen * 1000 / (rate * 2L) - System.currentTimeMillis();
                if (due > 0) Thread.sleep(due);
                int n = record.read(buf, 0, buf.length);
                if (n <= 0) continue;
                long sum = 0;
                for (int i = 0; i < n; i++) {
                    bytes[2 * i] = (byte) buf[i];
                    bytes[2 * i + 1] = (byte) (buf[i] >> 8);
                    sum += (long) buf[i] * buf[i];
                }
                out.write(bytes, 0, n * 2);
                dataLen += n * 2L;
                double rms = Math.sqrt((double) sum / n);
                int db = rms > 1 ? (int) (20 * Math.log10(rms)) : 0;
                RecordSoundSizeListener l = soundSizeListener;
                if (l != null) main.post(() -> l.onSoundSize(db));
            }
            record.stop();
            out.seek(0);
            out.write(wavHeader(dataLen, rate));
        } catch (IOException | RuntimeException | InterruptedException e) {
            error("recording failed: " + e.getMessage());
            return;
        } finally {
            record.release();
        }
        RecordResultListener l = resultListener;
        if (l != null) main.post(() -> l.onResult(file));
        if (session == mine) {
            setState(RecordState.FINISH);
            setState(RecordState.IDLE);
        }
    }

    private static byte[] wavHeader(long dataLen, int rate) {
        int byteRate = rate * 2;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, (int) (36 + dataLen));
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = 1; // mono
        putInt(h, 24, rate);
        putInt(h, 28, byteRate);
        h[32] = 2; // block align
        h[34] = 16; // bits per sample
        put(h, 36, "data");
        putInt(h, 40, (int) dataLen);
        return h;
    }

    private static void put(byte[] h, int at, String s) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] h, int at, int v) {
        for (int i = 0; i < 4; i++) h[at + i] = (byte) (v >> (8 * i));
    }

    private void setState(RecordState s) {
        state = s;
        RecordStateListener l = stateListener;
        if (l != null) main.post(() -> l.onStateChange(s));
    }

    private void error(String message) {
        state = RecordState.IDLE;
        RecordStateListener l = stateListener;
        if (l != null) main.post(() -> l.onError(message));
    }
}
