package cn.ralrobex.mooc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image helpers: thumbnails for sharing, bytes of a picture resource, names of new photos and the
 * image-service thumbnail parameters.
 */
public class ImageUtil {

    /** The largest thumbnail WeChat takes with a shared message. */
    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * Loads the image of an HTML img source: a web URL or a local path. Call it off the main thread
     * for web images.
     */
    public static Drawable getImageDrawable(String source) throws IOException {
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try (InputStream in = new URL(source).openStream()) {
                return Drawable.createFromStream(in, source);
            }
        }
        String path = source.startsWith("file://") ? source.substring("file://".length()) : source;
        return Drawable.createFromPath(path);
    }

    /**
     * The query that asks the image service for a thumbnail cropped to width x height; appended to
     * an image URL.
     */
    public static String getThumb(int width, int height) {
        return String.format(Locale.ROOT, "?imageView2/1/w/%d/h/%d", width, height);
    }

    /**
     * A JPEG of the bitmap, scaled down and compressed until it fits a share thumbnail (32 KB).
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        Bitmap current = bitmap;
        int quality = 90;
        byte[] bytes = toJpeg(current, quality);
        while (bytes.length > MAX_THUMB_BYTES) {
            if (quality > 30) {
                quality -= 20;
            } else {
                int w = Math.max(1, current.getWidth() / 2);
                int h = Math.max(1, current.getHeight() / 2);
                current = Bitmap.createScaledBitmap(current, w, h, true);
            }
            bytes = toJpeg(current, quality);
        }
        return bytes;
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /**
     * The picture resource resId as JPEG bytes.
     */
    public static byte[] imageRes2Byte(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return new byte[0];
        }
        return toJpeg(bitmap, 100);
    }

    /**
     * A new photo's file name from the current time, e.g. "IMG_20240101_120000.jpg".
     */
    public static String getPhotoFileName() {
        return new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss", Locale.ROOT).format(new Date()) + ".jpg";
    }
}
