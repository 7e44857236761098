/*
 * An ImageView that plays a GIF resource named by a styled attribute. It loops the animation by
 * elapsed time and redraws itself every frame while a movie is loaded.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.ralrobex.mooc.R;

public class GifView extends ImageView {
    private Movie mMovie = null;
    private long mMovieStart = 0;

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifView, defStyle,
                0);
        int res = 1;
        // Reads the resource id at styleable index 1; with no id, mMovie stays null and onDraw
        // only fills the background.
        int id = a.getResourceId(res, 0);
        if (id > 0) {
            mMovie = Movie.decodeStream(context.getResources().openRawResource(id));
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        long now = SystemClock.uptimeMillis();
        // The first draw fixes the start time that all later frames are measured from.
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        if (mMovie != null) {
            int duration = mMovie.duration();
            if (duration == 0) {
                // A zero duration is treated as 1000 ms so the modulo below cannot divide by zero.
                duration = 1000;
            }
            // Example: a duration of 800 ms with 2000 ms elapsed gives a frame time of 400.
            int relTime = (int) ((now - mMovieStart) % duration);
            mMovie.setTime(relTime);
            mMovie.draw(canvas, 0, 0);
            // Requests the next frame right away, so the animation keeps redrawing.
            invalidate();
        }
    }
}
