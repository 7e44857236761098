/*
 * Records MP3 audio at 44100 Hz into fileDir plus "recorder/" through the shared RecordManager
 * singleton. Each constructor call re-applies this setup, and the listener setters act on the
 * singleton, so all instances share them. start and stop also record wall-clock times, which
 * getTimeSecond turns into a duration.
 */
package cn.ralrobex.mooc.util;

import cn.ralrobex.mooc.MainApplication;

import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class Mp3AudioRecorder {
    private long startTime;
    private long endTime;

    public Mp3AudioRecorder() {

        RecordManager.getInstance().init(MainApplication.getInstance(), false);

        RecordConfig recordConfig = new RecordConfig();
        recordConfig.setSampleRate(44100);
        recordConfig.setFormat(RecordConfig.RecordFormat.MP3);

        RecordManager.getInstance().changeRecordConfig(recordConfig);

        RecordManager.getInstance().changeRecordDir(MainApplication.getInstance().fileDir + "recorder/");
    }

    public void start() {
        RecordManager.getInstance().start();
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        RecordManager.getInstance().stop();
        endTime = System.currentTimeMillis();

    }

    public void setSoundSizeListener(RecordSoundSizeListener listener) {
        RecordManager.getInstance().setRecordSoundSizeListener(listener);
    }

    public void setStateListener(RecordStateListener listener) {
        RecordManager.getInstance().setRecordStateListener(listener);
    }

    public void setResultListener(RecordResultListener listener) {
        RecordManager.getInstance().setRecordResultListener(listener);
    }

    /**
     * It reads the singleton's state, not this instance's timestamps, so it reflects any recording
     * in progress.
     */
    public boolean isRecording() {
        return RecordManager.getInstance().getState() == RecordHelper.RecordState.RECORDING;
    }

    public int getTimeSecond() {
        // The result is whole seconds, truncated, so 2999 ms gives 2. It is meaningful only once
        // stop has followed start.
        return (int) ((endTime - startTime) / 1000);
    }
}
