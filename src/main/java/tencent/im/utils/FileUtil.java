package tencent.im.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Temporary files for chat media.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    public enum FileType {
        IMG
    }

    /**
     * A new empty file in the app's external cache (the internal cache when there is none), or
     * null when it cannot be created.
     */
    public static File getTempFile(Context context, FileType type) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        try {
            switch (type) {
                case IMG:
                    return File.createTempFile("IMG_", ".jpg", dir);
                default:
                    return null;
            }
        } catch (IOException e) {
            Log.e(TAG, "getTempFile " + e.getMessage());
            return null;
        }
    }
}
