// Replaces android-gif-drawable's GifDrawable, whose decoder is a native library that only runs on Android devices: shows the GIF's first frame; start/stop/recycle as called.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * start and stop only flip the flag that isRunning reports; unlike the library, nothing animates,
 * and the first decoded frame stays shown.
 */
public class GifDrawable extends BitmapDrawable implements Animatable {

    private boolean running;

    public GifDrawable(byte[] bytes) throws IOException {
        this(decode(bytes));
    }

    public GifDrawable(Resources res, int id) throws IOException {
        this(decode(readAll(res.openRawResource(id))));
    }

    private GifDrawable(Bitmap frame) {
        super(null, frame);
    }

    private static Bitmap decode(byte[] bytes) throws IOException {
        Bitmap frame = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (frame == null) {
            throw new IOException("not an image");
        }
        return frame;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public boolean isRecycled() {
        return getBitmap().isRecycled();
    }

    public void recycle() {
        running = false;
        getBitmap().recycle();
    }
}
