// Replaces the face-capture screen: takes a front-facing photo with the camera app (the picture it hands back, or
// its thumbnail) and returns its file as the "file" extra (request 1001).
package zbar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FaceVerifyActivity extends Activity {

    private static final String TAG = "FaceVerifyActivity";
    /** The request code the caller's onActivityResult expects. */
    public static final int REQUEST_CODE = 1001;
    public static final String EXTRA_FILE = "file";
    private static final int REQUEST_CAPTURE = 1;

    private File photoFile;

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FaceVerifyActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable(EXTRA_FILE);
            return;
        }
        photoFile = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ask the camera app for the front camera (an extra most camera apps read).
        capture.putExtra("android.intent.extras.CAMERA_FACING", 1);
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no camera app", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_FILE, photoFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, photoFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE, photoFile.getAbsolutePath()));
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "cannot read the photo", e);
                setResult(RESULT_CANCELED);
            }
            finish();
            return;
        }
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(photoFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE, photoFile.getAbsolutePath()));
        } catch (IOException e) {
            Log.e(TAG, "cannot save the photo", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
