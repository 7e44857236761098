// Stand-in for zlw ZlwAudioRecorder: recording settings (16-bit mono PCM at the sample rate).
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    /** This stand-in has no MP3 encoder: every format is written as WAV (16-bit PCM). */
    public enum RecordFormat {
        MP3, WAV, PCM
    }

    private int sampleRate = 16000;
    private RecordFormat format = RecordFormat.WAV;

    public int getSampleRate() {
        return sampleRate;
    }

    public RecordConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public RecordFormat getFormat() {
        return format;
    }

    public RecordConfig setFormat(RecordFormat format) {
        this.format = format;
        return this;
    }
}
