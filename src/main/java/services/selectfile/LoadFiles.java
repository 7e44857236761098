/*
 * Lists files on the device for a picker, either by querying the Android MediaStore or by scanning
 * the app's own file directory. The MediaStore queries cover images, audio, videos, documents, and
 * archives or text files. Each MediaStore method walks its cursor, drops rows with an empty path,
 * and falls back to the file name from the path when the display name is empty. It wraps each kept
 * row in a FileInfo whose first argument is the row's position in the returned list. The image and
 * video loaders then query the thumbnail table and match rows back by media id to attach thumbnail
 * paths. MediaStore loaders return null when the first query yields no cursor.
 */
package services.selectfile;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.util.FileTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 扫描手机文件
 */
public class LoadFiles {
    /**
     * Returns images, highest id first, each with a content Uri and, where the thumbnail table has
     * one, a thumbnail path.
     */
    public static List<FileInfo> loadImages(Context context) {
        // index counts only kept rows, so it equals each item's position in imagelists.
        int index = 0;

        List<FileInfo> imagelists = new ArrayList<FileInfo>();

        // Maps each MediaStore image id to its FileInfo, so thumbnail rows, which carry only the
        // image id, can be joined back in the second query.
        SparseArray<FileInfo> array = new SparseArray<FileInfo>();

        String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED};
        // Collects a selection of the form image_id in ( 12,9 ) listing the ids of all kept
        // images, for the thumbnail query.
        StringBuilder builder = new StringBuilder(MediaStore.Images.Thumbnails.IMAGE_ID);
        builder.append(" in ( ");
        // The selection takes images in the Camera bucket or in any bucket not named audio. Ids
        // descend, so newer entries come first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = 'Camera' or " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " <> 'audio'", null, MediaStore.Images.Media._ID + " desc");

        // A null cursor means the provider could not be queried; callers receive null rather than
        // an empty list.
        if (cursor == null)
            return null;

        if (cursor.moveToFirst()) {
            while (true) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                String displayname = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                long modified_date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));

                if (TextUtils.isEmpty(path)) {
                    // 判断Path是否为空 如果为空的话 该文件为无效文件
                } else {
                    if (TextUtils.isEmpty(displayname)) {
                        // Example: path /x/DCIM/a.jpg with no display name gives a.jpg.
                        displayname = path.substring(path.lastIndexOf("/") + 1);
                    }
                    // The Uri is the image's content address in the external images table, built
                    // by appending the MediaStore id.
                    Uri uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
                    // DATE_MODIFIED is stored in seconds. Multiplying by 1000 gives milliseconds,
                    // the unit File.lastModified uses in scannerSelfDir.
                    FileInfo info = new FileInfo(index, id, displayname, path, size, modified_date * 1000, true, "image");
                    info.setUri(uri);
                    index++;
                    imagelists.add(info);
                    // The id goes into both the lookup array and the selection, which keeps the
                    // two in step.
                    array.put(id, info);
                    builder.append(id);
                    builder.append(",");
                }
                if (!cursor.moveToNext()) {
                    break;
                }
            }
            cursor.close();
        }
        // Drops the comma after the last id. With ids 12 and 9 the builder holds image_id in (
        // 12,9, and becomes image_id in ( 12,9 ) once the parenthesis is appended.
        builder.deleteCharAt(builder.length() - 1);
        builder.append(" ) ");
        String[] images_thumbnail_proection = new String[]{MediaStore.Images.Thumbnails.DATA, MediaStore.Images.Thumbnails.IMAGE_ID};

        cursor = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, images_thumbnail_proection, builder.toString(), null, null);

        // Without a thumbnail cursor the images are still returned, just without thumbnail paths.
        if (cursor == null)
            return imagelists;
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA));
                // Thumbnail rows for ids not kept in the first pass are ignored. An image with
                // several thumbnail rows ends up with the path of the last one read.
                FileInfo info = array.get(id);
                if (null != info) {
                    info.setFile_thumnbail(path);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return imagelists;
    }

    /**
     * Returns every external audio file, highest id first. Unlike the image and video loaders, it
     * attaches no thumbnails or Uri.
     */
    public static List<FileInfo> loadMP3(Context context) {
        int index = 0;
        List<FileInfo> fileslists = new ArrayList<FileInfo>();
        // A null projection asks for all columns, so getColumnIndexOrThrow below can find the
        // named ones. It throws IllegalArgumentException for any column the provider lacks.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media._ID + " desc");

        if (cursor == null) {
            return null;
        }

        if (cursor.moveToFirst()) {
            while (true) {
                // 音频的id
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                // 音乐标题
                String displayname = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                // 专辑名
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                // 歌手名 ：<unknown> :未知
                String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                // 文件路径
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                // 修改时间
                long modified_date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED));

                int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                // 文件大小
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                if (TextUtils.isEmpty(path)) {
                    // 判断Path是否为空 如果为空的话 该文件为无效文件
                } else {
                    if (TextUtils.isEmpty(displayname)) {
                        displayname = path.substring(path.lastIndexOf("/") + 1);
                    }
                    // Stored with the fixed type label mp3, whatever the actual audio format is.
                    FileInfo info = new FileInfo(index, id, displayname, path, size, modified_date * 1000, false, "mp3");
                    index++;
                    fileslists.add(info);
                }
                if (!cursor.moveToNext()) {
                    break;
                }
            }
            cursor.close();
        }
        return fileslists;
    }

    /**
     * Returns all external videos, highest id first, and attaches thumbnail paths the same way
     * loadImages does; no Uri is set.
     */
    public static List<FileInfo> loadVideo(Context context) {
        int index = 0;

        List<FileInfo> videoFilelists = new ArrayList<FileInfo>();
        SparseArray<FileInfo> array = new SparseArray<FileInfo>();
        // Built as video_id in ( ... ) from the ids of kept videos, for the thumbnail query below.
        StringBuilder builder = new StringBuilder(MediaStore.Video.Thumbnails.VIDEO_ID);
        builder.append(" in ( ");
        // 扫描video
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media._ID + " desc");

        if (cursor == null) {
            return null;
        }

        if (cursor.moveToFirst()) {
            while (true) {
                // 视频的id
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String displayname = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));

                // 文件路径
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // 文件大小
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                long date_modified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                if (TextUtils.isEmpty(path)) {
                    // 判断Path是否为空 如果为空的话 该文件为无效文件
                } else {
                    if (TextUtils.isEmpty(displayname)) {
                        displayname = path.substring(path.lastIndexOf("/") + 1);
                    }
                    // Like images, and unlike audio and documents, videos pass true as the seventh
                    // argument.
                    FileInfo info = new FileInfo(index, id, displayname, path, size, date_modified * 1000, true, "video");
                    index++;
                    videoFilelists.add(info);
                    array.put(id, info);
                    builder.append(id);
                    builder.append(",");
                }
                if (!cursor.moveToNext()) {
                    break;
                }
            }
            cursor.close();
        }
        // Same trimming as in loadImages: the comma after the last id is removed before the
        // parenthesis closes the list.
        builder.deleteCharAt(builder.length() - 1);
        builder.append(" ) ");
        String[] video_thunbnail_proection = new String[]{MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Thumbnails.VIDEO_ID};

        cursor = context.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, video_thunbnail_proection, builder.toString(), null, null);

        // Returns the videos without thumbnails when the thumbnail table cannot be queried.
        if (cursor == null)
            return videoFilelists;

        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Thumbnails.VIDEO_ID));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                FileInfo info = array.get(id);
                if (null != info) {
                    info.setFile_thumnbail(path);
                }
            } while (cursor.moveToNext());

        }
        cursor.close();
        return videoFilelists;
    }


    /**
     * Returns Word, Excel, PDF and PowerPoint files from the MediaStore files table, most recently
     * modified first. Each file is labelled with a short type name instead of its MIME type.
     */
    public static List<FileInfo> loadDoc(Context context) {

        int index = 0;
        List<FileInfo> filelists = new ArrayList<FileInfo>();

        String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MIME_TYPE};

        // doc, docx, ppt, pptx,xls, xlsx, application/pdf
        final String sele = "mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? or " + "mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? or mime_type= ? ";
        // Each of the eleven placeholders in the selection is bound to one of these MIME types in
        // order, so the two must keep the same count.
        final String[] selectionArgs = new String[]{"application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.wordprocessingml.template", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.openxmlformats-officedocument.spreadsheetml.template", "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.openxmlformats-officedocument.presentationml.template", "application/vnd.openxmlformats-officedocument.presentationml.slideshow", "application/vnd.ms-powerpoint"};

        // Sorting by DATE_MODIFIED rather than _ID puts recently changed documents first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, sele, selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");

        if (cursor == null) {
            return null;
        }

        if (cursor.moveToFirst()) {
            while (true) {
                // 文件的id
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                String displayname = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));

                // 文件路径
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                // 文件大小
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                // 文件类型
                String file_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                long date_modified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));
                if (TextUtils.isEmpty(path)) {
                    // 判断Path是否为空 如果为空的话 该文件为无效文件
                } else {
                    if (TextUtils.isEmpty(displayname)) {
                        displayname = path.substring(path.lastIndexOf("/") + 1);
                    }
                    // The MIME type is reduced to word, excel, pdf or ppt. Every type in the
                    // selection maps to one of these, and any other value would keep the raw MIME
                    // string.
                    String type = file_type;
                    if ("application/msword".equals(file_type) || "application/vnd.openxmlformats-officedocument.wordprocessingml.document".equals(file_type) || "application/vnd.openxmlformats-officedocument.wordprocessingml.template".equals(file_type)) {
                        type = "word";
                    } else if ("application/vnd.ms-excel".equals(file_type) || "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet".equals(file_type) || "application/vnd.openxmlformats-officedocument.spreadsheetml.template".equals(file_type)) {
                        type = "excel";
                    } else if ("application/pdf".equals(file_type)) {
                        type = "pdf";
                    } else if ("application/vnd.ms-powerpoint".equals(file_type) || "application/vnd.openxmlformats-officedocument.presentationml.presentation".equals(file_type) || "application/vnd.openxmlformats-officedocument.presentationml.template".equals(file_type) || "application/vnd.openxmlformats-officedocument.presentationml.slideshow".equals(file_type)) {
                        type = "ppt";
                    }
                    FileInfo info = new FileInfo(index, id, displayname, path, size, date_modified * 1000, false, type);
                    index++;
                    filelists.add(info);
                }
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        // The cursor is closed after the if, so it is closed whether or not any row was found.
        cursor.close();
        return filelists;
    }


    /**
     * Returns zip, rar and plain text files from the MediaStore files table, most recently
     * modified first.
     */
    public static List<FileInfo> loadOtherFile(Context context) {

        int index = 0;
        List<FileInfo> filelists = new ArrayList<FileInfo>();

        String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MIME_TYPE};

        final String sele = "mime_type= ? or mime_type= ? or mime_type= ? ";
        // Bound in order to the three placeholders of the selection above.
        final String[] selectionArgs = new String[]{"application/zip", "application/rar", "text/plain"};

        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, sele,

                selectionArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");

        if (cursor == null) {
            return null;
        }

        if (cursor.moveToFirst()) {
            while (true) {
                // 文件的id
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                // 文件名
                String displayname = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));

                // 文件路径
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String file_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                // 文件大小
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                long date_modified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED));
                if (TextUtils.isEmpty(path)) {
                    // 判断Path是否为空 如果为空的话 该文件为无效文件
                } else {
                    if (TextUtils.isEmpty(displayname)) {
                        displayname = path.substring(path.lastIndexOf("/") + 1);
                    }
                    String type = file_type;
                    // Both archive types share the label rar; plain text becomes txt.
                    if ("application/zip".equals(file_type) || "application/rar".equals(file_type)) {
                        type = "rar";
                    } else if ("text/plain".equals(file_type)) {
                        type = "txt";
                    }
                    FileInfo info = new FileInfo(index, id, displayname, path, size, date_modified * 1000, false, type);
                    index++;
                    filelists.add(info);
                }
                if (!cursor.moveToNext()) {
                    break;
                }
            }
            cursor.close();
        }
        return filelists;
    }


    /**
     * 扫描自定制文件目录
     */
    public static List<FileInfo> scannerSelfDir(boolean showDataOnly) {
        // Lists files at the top level of the app's file directory. Archives are always included
        // and documents only when showDataOnly is true; subdirectories and their contents are
        // skipped.
        List<FileInfo> files = new ArrayList<>();

        //只获取根目录下所有文件
        File file = new File(MainApplication.getInstance().fileDir);
        // listFiles returns null when the path is not a readable directory, and the method then
        // returns an empty list.
        File[] list = file.listFiles();
        if (null != list) {
            for (File file1 : list) {
                if (file1.isFile()) {
                    // The suffix includes its leading dot, for example .pdf, which the
                    // substring(1) calls and the .zip comparison below rely on.
                    String suffix = FileTools.getFileSuffix(file1);

                    //只显示文档
                    if (showDataOnly && "*.doc;*.docx;*.xls;*.xlsx;*.pptx;*.ppt;*.pdf;*.txt;".contains(suffix)) {
                        // A document passes when its suffix appears inside the pattern string; for
                        // example, .docx is found within it. The type becomes the suffix without
                        // its dot, here docx.
                        FileInfo info = new FileInfo(file1.getName(), file1.getAbsolutePath(), file1.length(), suffix.substring(1), file1.lastModified());
                        files.add(info);
                    } else if (suffix.equals(".zip") || suffix.equals(".rar")) {
                        FileInfo info = new FileInfo(file1.getName(), file1.getAbsolutePath(), file1.length(), suffix.substring(1), file1.lastModified());
                        files.add(info);
                    }
                }
            }
        }
        //最后一次修改时间降序排列
        Collections.sort(files, (o1, o2) -> {
            // Comparing o2 to o1 sorts by last-modified time in descending order, newest first;
            // the FileInfo objects built here carry File.lastModified in milliseconds.
            return Long.compare(o2.getFile_modified_time(), o1.getFile_modified_time());
        });
        return files;
    }

}
