/*
 * Describes one local file and sorts it into a kind by its type string. The longer constructor
 * sets index, id and the thumbnail flag, while the shorter one leaves them as 0, 0 and false.
 * Every is* check goes through typeIs, which lowercases the type and matches whole words, so "PDF"
 * counts as a PDF but "application/pdf" does not. No word sits in two of the kind lists, so at
 * most one check is true for a given type. The uri is transient and is null after deserialization
 * until setUri runs again.
 */
package services.selectfile;

import android.net.Uri;

import java.io.Serializable;
import java.util.Locale;

/**
 * A local file the user can pick: name, path, size, time changed (ms) and type. The type is a
 * short kind ("image", "video", "mp3", "word", "excel", "ppt", "pdf") or the file suffix
 * ("doc", "pdf", "zip", ...).
 */
public class FileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by the longer constructor, since neither index nor id has a setter.
     */
    private int index;
    private int id;
    private String file_name;
    private String file_path;
    private long file_size;
    private long file_modified_time;
    /** Whether the file has a picture to show (images and videos). */
    private boolean hasThumbnail;
    /**
     * Left null by both constructors and filled only through setFile_thumnbail.
     */
    private String file_thumnbail;
    private String type;
    /** The media store uri; not kept when serialized. */
    private transient Uri uri;

    public FileInfo(int index, int id, String file_name, String file_path, long file_size,
                    long file_modified_time, boolean hasThumbnail, String type) {
        this.index = index;
        this.id = id;
        this.file_name = file_name;
        this.file_path = file_path;
        this.file_size = file_size;
        this.file_modified_time = file_modified_time;
        this.hasThumbnail = hasThumbnail;
        this.type = type;
    }

    /**
     * The argument order differs from the longer constructor: type comes before the modified time,
     * so swapping the two long-or-string positions must be avoided.
     */
    public FileInfo(String file_name, String file_path, long file_size, String type, long file_modified_time) {
        this.file_name = file_name;
        this.file_path = file_path;
        this.file_size = file_size;
        this.type = type;
        this.file_modified_time = file_modified_time;
    }

    /**
     * A null type matches nothing. Locale.ROOT keeps the lowercasing the same on every device
     * locale, which matters because in Turkish a capital "I" lowercases to a dotless i.
     */
    private boolean typeIs(String... kinds) {
        if (type == null) {
            return false;
        }
        String t = type.toLowerCase(Locale.ROOT);
        for (String kind : kinds) {
            if (t.equals(kind)) {
                return true;
            }
        }
        return false;
    }

    public boolean isWord() {
        return typeIs("word", "doc", "docx");
    }

    public boolean isExcel() {
        return typeIs("excel", "xls", "xlsx");
    }

    public boolean isPpt() {
        return typeIs("ppt", "pptx");
    }

    public boolean isPdf() {
        return typeIs("pdf");
    }

    /**
     * Matches only "mp3" and "audio"; a type such as "wav" gives false here and in every other
     * check.
     */
    public boolean isAudio() {
        return typeIs("mp3", "audio");
    }

    public boolean isVideo() {
        return typeIs("video", "mp4");
    }

    /**
     * "jpg" and "jpeg" are listed separately because the match is exact, with no suffix logic.
     */
    public boolean isImage() {
        return typeIs("image", "jpg", "jpeg", "png", "gif");
    }

    public boolean isZip() {
        return typeIs("zip", "rar");
    }

    public int getIndex() {
        return index;
    }

    public int getId() {
        return id;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    /**
     * The only setter for name, path or size, so the path can be rewritten after construction
     * while the name stays as first given.
     */
    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public long getFile_size() {
        return file_size;
    }

    public long getFile_modified_time() {
        return file_modified_time;
    }

    public boolean isHasThumbnail() {
        return hasThumbnail;
    }

    public String getFile_thumnbail() {
        return file_thumnbail;
    }

    public void setFile_thumnbail(String file_thumnbail) {
        this.file_thumnbail = file_thumnbail;
    }

    public String getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
