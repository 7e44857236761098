package cn.ralrobex.mooc.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Copying picked content (content:// Uris) into files, and names and Uris of files.
 */
public class FileTools {

    private static final String AUTHORITY = "cn.ralrobex.mooc.fileprovider";

    /**
     * The name from its last '.' on, in lower case (".pdf"); a name without '.' is given whole.
     */
    public static String getFileSuffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return (dot < 0 ? name : name.substring(dot)).toLowerCase(Locale.ROOT);
    }

    /**
     * The display name of picked content, or the Uri's last path segment.
     */
    public static String getUriFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (name != null) {
                        return name;
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * Copies the content of a Uri into the file at path, creating its folder.
     *
     * @return whether the whole content was written
     */
    public static boolean saveUriToFile(Context context, Uri uri, String path) {
        File target = new File(path);
        File dir = target.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            target.delete();
            return false;
        }
    }

    /**
     * Copies the content of a Uri to path, as {@link #saveUriToFile}.
     */
    public static boolean copyUriToPath(Context context, Uri uri, String path) {
        return saveUriToFile(context, uri, path);
    }

    /**
     * A content Uri of the app's file at path that other apps may read.
     */
    public static Uri getFileUri(Context context, String path) {
        return FileProvider.getUriForFile(context, AUTHORITY, new File(path));
    }
}
