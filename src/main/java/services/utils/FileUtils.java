/*
 * Wraps java.io.File with null-tolerant checks for existence, folder creation, recursive delete
 * and a replacing move.
 */
package services.utils;

import java.io.File;

/** File helpers for downloaded resources. */
public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isFileExists(String path) {
        return path != null && isFileExists(new File(path));
    }

    /** True when the folder exists afterwards. */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        // An existing plain file at the path gives false; it is not replaced by a folder.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    public static boolean delete(File file) {
        // A null or missing File counts as deleted and returns true, while delete(String) returns
        // false for a null path.
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // The children's results are ignored; if any child remains, the folder's own
                    // delete fails and false is returned.
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /** Moves src to dest, replacing dest. */
    public static boolean moveFile(String srcPath, String destPath) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.exists()) {
            return false;
        }
        // dest is removed first because renameTo does not replace an existing file on every
        // platform; if the rename then fails, the old dest is already gone.
        delete(dest);
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return src.renameTo(dest);
    }
}
