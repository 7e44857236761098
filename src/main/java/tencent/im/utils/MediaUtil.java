/*
 * Keeps at most one MediaPlayer for voice playback: play first stops and releases the current
 * player, then prepares a new one synchronously from the path, and stop also runs when playback
 * completes.
 */
package tencent.im.utils;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/**
 * The one player for chat voice messages: starting a new sound stops the one playing.
 */
public class MediaUtil {
    private static final String TAG = "MediaUtil";

    private static final MediaUtil instance = new MediaUtil();
    private MediaPlayer player;

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public void play(String path) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepare();
            mediaPlayer.start();
            // The field is set only after start succeeded; on failure the new player is released
            // and the field stays null, because stop already cleared it.
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "play fail: " + e.getMessage());
            mediaPlayer.release();
        }
    }

    public void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }
}
