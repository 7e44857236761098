// Replaces TakePhoto's TakePhotoImpl: camera/gallery picture via activity results, EXIF correction, centred crop to the aspect ratio, JPEG compression.
package takephoto.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import takephoto.takephoto.compress.CompressConfig;
import takephoto.takephoto.model.CropOptions;
import takephoto.takephoto.model.TImage;
import takephoto.takephoto.model.TResult;
import takephoto.takephoto.model.TakePhotoOptions;

/**
 * Records the output URI and crop options, starts the camera or gallery activity, and on the
 * matching result decodes a downsampled picture, optionally applies the EXIF rotation,
 * centre-crops it, writes a JPEG to the output URI and, when configured, a smaller JPEG in the
 * cache, then reports through the listener. onSaveInstanceState and onCreate carry the URI and
 * crop ratio across activity recreation. Unlike the library, no crop screen is shown, so the user
 * never chooses the region.
 */
public class TakePhotoImpl implements TakePhoto {

    public static final int REQUEST_PICK_FROM_CAMERA = 0x1a01;
    public static final int REQUEST_PICK_FROM_GALLERY = 0x1a02;
    /** Pictures are decoded at most this many pixels on a side. */
    private static final int MAX_DECODE_SIDE = 2048;

    private static final String KEY_OUT_URI = "takephoto.outPutUri";
    private static final String KEY_CROP = "takephoto.crop";
    private static final String KEY_ASPECT_X = "takephoto.aspectX";
    private static final String KEY_ASPECT_Y = "takephoto.aspectY";
    private static final String KEY_OWN_CROP = "takephoto.ownCrop";

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
        if (savedInstanceState.getBoolean(KEY_CROP)) {
            cropOptions = new CropOptions.Builder()
                    .setAspectX(savedInstanceState.getInt(KEY_ASPECT_X))
                    .setAspectY(savedInstanceState.getInt(KEY_ASPECT_Y))
                    .setWithOwnCrop(savedInstanceState.getBoolean(KEY_OWN_CROP))
                    .create();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
        outState.putBoolean(KEY_CROP, cropOptions != null);
        if (cropOptions != null) {
            outState.putInt(KEY_ASPECT_X, cropOptions.getAspectX());
            outState.putInt(KEY_ASPECT_Y, cropOptions.getAspectY());
            outState.putBoolean(KEY_OWN_CROP, cropOptions.isWithOwnCrop());
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored: no progress dialog appears, and compression runs inside
        // onActivityResult on the calling thread.
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onTakePictureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_PICK_FROM_CAMERA);
    }

    @Override
    public void onSelectPictureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, REQUEST_PICK_FROM_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of((TImage) null), "no app can handle " + intent.getAction());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_FROM_CAMERA && requestCode != REQUEST_PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK || outPutUri == null) {
            listener.takeFail(TResult.of((TImage) null), "picture not taken");
            return;
        }
        Uri source = outPutUri;
        if (requestCode == REQUEST_PICK_FROM_GALLERY) {
            if (data == null || data.getData() == null) {
                listener.takeFail(TResult.of((TImage) null), "no picture selected");
                return;
            }
            source = data.getData();
        }
        process(source);
    }

    /** Reads the picture, corrects its rotation, crops it into outPutUri and compresses it. */
    private void process(Uri source) {
        ContentResolver resolver = activity.getContentResolver();
        TImage image = new TImage(pathOf(outPutUri));
        try {
            Bitmap bitmap = decode(resolver, source);
            if (bitmap == null) {
                listener.takeFail(TResult.of(image), "cannot read the picture");
                return;
            }
            if (takePhotoOptions != null && takePhotoOptions.isCorrectImage()) {
                bitmap = rotate(bitmap, exifDegrees(resolver, source));
            }
            // isWithOwnCrop is never read, so every crop is this automatic centred one, whichever
            // way the option was set.
            if (cropOptions != null && cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0) {
                bitmap = cropCentre(bitmap, cropOptions.getAspectX(), cropOptions.getAspectY());
            }
            try (OutputStream out = resolver.openOutputStream(outPutUri, "w")) {
                if (out == null) {
                    throw new IOException("cannot write " + outPutUri);
                }
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            if (compressConfig != null) {
                image.setCompressPath(compress(bitmap, compressConfig.getMaxSize()).getAbsolutePath());
                if (!compressConfig.isEnableReserveRaw()) {
                    deleteRaw(resolver, outPutUri);
                }
            }
        } catch (IOException | RuntimeException e) {
            listener.takeFail(TResult.of(image), e.toString());
            return;
        }
        listener.takeSuccess(TResult.of(image));
    }

    private static String pathOf(Uri uri) {
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static int exifDegrees(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The largest centred part of the picture with the ratio x:y. */
    private static Bitmap cropCentre(Bitmap bitmap, int x, int y) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = (int) ((long) w * y / x);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * x / y);
        }
        if (cropW == w && cropH == h) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, Math.max(1, cropW), Math.max(1, cropH));
    }

    /** A JPEG of at most maxSize bytes (lower quality first, then fewer pixels). */
    private File compress(Bitmap bitmap, int maxSize) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Bitmap current = bitmap;
        int quality = 90;
        while (true) {
            bytes.reset();
            current.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= maxSize || (quality <= 10 && Math.min(current.getWidth(), current.getHeight()) <= 64)) {
                break;
            }
            if (quality > 10) {
                quality -= 10;
            } else {
                current = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() * 4 / 5),
                        Math.max(1, current.getHeight() * 4 / 5), true);
                quality = 90;
            }
        }
        File dir = new File(activity.getCacheDir(), "takephoto_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file;
    }

    private static void deleteRaw(ContentResolver resolver, Uri uri) {
        try {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                new File(uri.getPath()).delete();
            } else {
                resolver.delete(uri, null, null);
            }
        } catch (RuntimeException ignored) {
            // The raw picture stays; the compressed one is already written.
        }
    }
}
