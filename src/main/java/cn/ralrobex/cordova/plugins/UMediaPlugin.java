/*
 * Plays one audio file or URL for the web page and reports progress and completion back to it as
 * JavaScript calls. execute sends "playAudio" to playAudioFile, which drops any current player and
 * then, on a new worker thread, builds a MediaPlayer and prepares it asynchronously. When the
 * player is prepared, its listener starts playback and schedules the first progress tick on the
 * main-looper handler, and each tick schedules the next one. "stopAudio" and onDestroy interrupt
 * the worker and drop the player. Both natural completion and a setup exception end with
 * audioCompletion() in the page.
 */
package cn.ralrobex.cordova.plugins;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.util.StringUtil;

import com.umeng.analytics.MobclickAgent;

import cordova.CallbackContext;
import cordova.CordovaArgs;

import java.io.File;

import org.json.JSONException;

public class UMediaPlugin extends BaseCordovaListener {

    /**
     * The current player, shared by the worker thread, the handler, the listeners and the Cordova
     * calls; readers check it for null because any of them may have cleared it.
     */
    private MediaPlayer mPlayer;
    private Thread mMediaThread;
    private final String JS_AUDIO_COMPLETION = "javascript:audioCompletion();";
    /**
     * Ticks on the main looper using message what=0: while playing it reports position, duration
     * and their ratio, then queues the next tick. Example: at 30000 ms of 120000 ms it calls
     * yxyAudioPlaying(30000, 120000, 0.25). Once the player is null or not playing, no further
     * tick is queued, so the chain stops by itself.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (mPlayer != null && mPlayer.isPlaying()) {
                int duration = mPlayer.getDuration();
                int currentPosition = mPlayer.getCurrentPosition();
                sendJsMethod(String.format("javascript:yxyAudioPlaying(%s, %s, %s);",
                        currentPosition, duration, (float) currentPosition / duration));
                // Called on the handler itself, so each tick queues the next one 500 ms later.
                sendEmptyMessageDelayed(0, 500);
            }
        }
    };

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "UMediaPlugin execute " + action + "," + args);

        // A missing or null first argument leaves this empty, and playAudioFile then returns
        // without doing anything.
        String audioFile = "";
        if (args != null && !args.isNull(0)) {
            audioFile = args.getString(0);
        }
        if ("playAudio".equals(action)) {
            playAudioFile(audioFile);
        } else if ("stopAudio".equals(action)) {
            // Stopping interrupts the worker first, then stops, resets and releases the player, so
            // the next "playAudio" starts from a fresh instance.
            if (mMediaThread != null && mMediaThread.isAlive()) {
                mMediaThread.interrupt();
            }
            mMediaThread = null;
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            if (mPlayer != null) {
                mPlayer.reset();
                mPlayer.release();
            }
            // With the field null, any pending handler tick finds no player and ends the progress
            // chain.
            mPlayer = null;
        }
        // Both audio actions still reach super.execute, and its return value is what the page
        // receives.
        return super.execute(action, args, callbackContext);
    }


    /**
     * 播放音频文件
     */
    private void playAudioFile(String audioFile) {
        // Empty or null paths are ignored; nothing is stopped and no completion is sent.
        if (StringUtil.isEmpty(audioFile)) {
            return;
        }
        if (mPlayer != null) {
            // Pending what=0 ticks are cleared before the release, so no queued progress tick runs
            // against the released instance.
            mHandler.removeMessages(0);
            mPlayer.release();
            mPlayer = null;
        }
        // Setting the data source and preparing happen off the calling thread; the result comes
        // back through the listeners set below.
        mMediaThread = new Thread() {
            @Override
            public void run() {
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                    try {
                        // The "http" prefix also matches "https" URLs; any other string is treated
                        // as a local file path and wrapped in a file Uri.
                        if (audioFile.startsWith("http")) {
                            mPlayer.setDataSource(cordova.getActivity(), Uri.parse(audioFile));
                        } else {
                            mPlayer.setDataSource(cordova.getActivity(), Uri.fromFile(new File(audioFile)));
                        }
                        mPlayer.prepareAsync();
                        mPlayer.setOnCompletionListener(mediaPlayer -> {
                            mHandler.removeMessages(0);
                            sendJsMethod(JS_AUDIO_COMPLETION);
                        });
                        mPlayer.setOnPreparedListener(mp -> {
                            // Playback is skipped if the activity is already finishing by the time
                            // preparation completes.
                            if (cordova.getActivity().isFinishing()) {
                                return;
                            }
                            if (mPlayer != null) {
                                mPlayer.start();
                                // Starts the 500 ms progress chain only after start().
                                mHandler.sendEmptyMessageDelayed(0, 500);
                            }
                        });
                    } catch (Exception e) {
                        // Any setup error is reported to the analytics SDK, the half-built player
                        // is released, and the page gets the same completion call as a normal end.
                        MobclickAgent.reportError(MainApplication.getInstance(), e);
                        if (mPlayer != null) {
                            mPlayer.release();
                            mPlayer = null;
                        }
                        sendJsMethod(JS_AUDIO_COMPLETION);
                    }
                }
            }
        };
        mMediaThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mMediaThread != null && mMediaThread.isAlive()) {
            mMediaThread.interrupt();
        }
        mMediaThread = null;
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result for request code 10 is forwarded to the page as videoCompletion(), whatever the
        // result code.
        if (requestCode == 10) {
            sendJsMethod("javascript:videoCompletion();");
        }
    }
}
