/*
 * Counts whole seconds on a Timer thread and calls the timeout callback once the count reaches the
 * limit given at construction; each startTimeCount resets the count and replaces the previous
 * task.
 */
package cn.ralrobex.core;

import java.util.Timer;
import java.util.TimerTask;

public class RecorderTimer extends Timer {

    private int mRecordTime;
    private final int audioLimitTime;
    private RecorderTimeCallback callback;
    private TimerTask mTask;

    public RecorderTimer(int audioLimitTime) {
        super();
        this.audioLimitTime = audioLimitTime;
    }

    public void startTimeCount() {
        mRecordTime = 0;
        if (mTask != null) {
            mTask.cancel();
        }
        mTask = new TimerTask() {
            @Override
            public void run() {
                mRecordTime++;
                if (mRecordTime >= audioLimitTime) {
                    // Cancels only this task, not the Timer, so startTimeCount can schedule again;
                    // with a limit of 60, timeout fires about 60 seconds after the start, on the
                    // timer thread.
                    cancel();
                    if (callback != null) {
                        callback.timeout();
                    }
                }
            }
        };
        schedule(mTask, 1000, 1000);
    }

    public void setRecorderTimeCallback(RecorderTimeCallback callback) {
        this.callback = callback;
    }

    public interface RecorderTimeCallback {
        void timeout();
    }
}
