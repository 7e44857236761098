package cn.ralrobex.mooc.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Files on the device: sizes for display, kinds by name or MIME type, deleting, and intents that
 * open a file or install an APK.
 */
public class FileUtil {

    private static final String AUTHORITY = "cn.ralrobex.mooc.fileprovider";
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private static final String[] AUDIO_SUFFIXES = {"mp3", "wav", "amr", "aac", "m4a", "ogg", "wma", "flac", "3gpp"};
    private static final String[] VIDEO_SUFFIXES = {"mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "rm", "mpeg", "mpg", "m4v", "webm"};
    private static final String[] IMAGE_SUFFIXES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] WORD_SUFFIXES = {"doc", "docx"};

    /**
     * Creates the folder of a path: the path itself when it is a folder, else the folder it is in.
     */
    public static void makeDir(File file) {
        if (file == null) {
            return;
        }
        File dir = file.isDirectory() ? file : file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean existFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * A size for display, e.g. "1.5MB".
     */
    public static String getFileSize(long size) {
        return getFileSizeNoUnit(size) + getFileSizeUnit(size);
    }

    /**
     * The number of {@link #getFileSize(long)}, e.g. "1.5".
     */
    public static String getFileSizeNoUnit(long size) {
        double value = Math.max(size, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? String.valueOf((long) value) : new DecimalFormat("0.#").format(value);
    }

    /**
     * The unit of {@link #getFileSize(long)}, e.g. "MB".
     */
    public static String getFileSizeUnit(long size) {
        double value = Math.max(size, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return UNITS[unit];
    }

    /**
     * The lower-case suffix of a name or URL without its query, or "" when it has none.
     */
    private static String suffixOf(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static boolean hasSuffix(String name, String[] suffixes) {
        String suffix = suffixOf(name);
        for (String s : suffixes) {
            if (s.equals(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAudioFile(String name) {
        return hasSuffix(name, AUDIO_SUFFIXES);
    }

    public static boolean isVideoFile(String name) {
        return hasSuffix(name, VIDEO_SUFFIXES);
    }

    public static boolean isImageFile(String name) {
        return hasSuffix(name, IMAGE_SUFFIXES);
    }

    public static boolean isWordFile(String name) {
        return hasSuffix(name, WORD_SUFFIXES);
    }

    public static boolean isWord(String mimeType) {
        return mimeType != null && (mimeType.equals("application/msword")
                || mimeType.contains("wordprocessingml"));
    }

    public static boolean isPPT(String mimeType) {
        return mimeType != null && (mimeType.equals("application/vnd.ms-powerpoint")
                || mimeType.contains("presentationml"));
    }

    public static boolean isExcel(String mimeType) {
        return mimeType != null && (mimeType.equals("application/vnd.ms-excel")
                || mimeType.contains("spreadsheetml"));
    }

    public static boolean isPDF(String mimeType) {
        return "application/pdf".equals(mimeType);
    }

    /**
     * A path a media player can play: a web URL as it is, a local file (with or without "file://")
     * when it exists, else "".
     */
    public static String getRemoteFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String local = path.startsWith("file://") ? path.substring("file://".length()) : path;
        return new File(local).exists() ? local : "";
    }

    private static Uri uriOf(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /**
     * An intent that shows a local file in an app that can open its kind.
     */
    public static Intent openFile(Context context, String path) {
        File file = new File(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffixOf(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uriOf(context, file), mime == null ? "*/*" : mime);
        return intent;
    }

    /**
     * An intent that installs the APK at path.
     */
    public static Intent getApkFileIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uriOf(context, new File(path)), "application/vnd.android.package-archive");
        return intent;
    }
}
