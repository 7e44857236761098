package cn.ralrobex.files;

/**
 * Kinds of local files a picker can list, and the listener told about a query's progress.
 */
public class FileManager {

    public enum FileFilter {
        WORD, MEDIA, ZIP, PICTURE
    }

    public interface OnFileSetUpdated {
        /**
         * The query has finished.
         */
        void queryFinished();

        /**
         * Files matching the current filter are available.
         */
        void queryMatched();
    }
}
