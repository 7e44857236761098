/*
 * Plays an animated GIF decoded from a whole input stream with the GifDrawable library.
 * setGifImage buffers every byte, frees any GIF already shown through stopDrawThread and then
 * starts the new drawable. stopDrawThread is also what a screen calls to stop and free the current
 * one.
 */
package cn.ralrobex.mooc.view.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Plays a GIF read from a stream, until {@link #stopDrawThread()}.
 */
public class GifView extends GifImageView {

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads the whole stream, closes it and starts playing the GIF.
     */
    public void setGifImage(InputStream is) {
        // The stream is closed when the block ends, on success or on a read error. If reading
        // fails, the old GIF keeps playing. If decoding fails, the old one is already freed and
        // the view is left empty, with the IOException only logged.
        try (InputStream in = is; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            stopDrawThread();
            GifDrawable drawable = new GifDrawable(out.toByteArray());
            setImageDrawable(drawable);
            drawable.start();
        } catch (IOException e) {
            Log.e("GifView", "cannot play gif", e);
        }
    }

    /**
     * Stops playing and frees the frames.
     */
    public void stopDrawThread() {
        Drawable drawable = getDrawable();
        if (drawable instanceof GifDrawable) {
            GifDrawable gif = (GifDrawable) drawable;
            gif.stop();
            // The drawable is detached before it is recycled so the view never draws freed frames.
            setImageDrawable(null);
            gif.recycle();
        }
    }
}
