/*
 * Draws a ring: a full light-grey circle as the track and, over it, a rounded arc that starts at
 * the top and runs clockwise for shownProgress percent of the circle. setProgress clamps the
 * target and animates shownProgress from 0 up to it, redrawing on each frame. Detaching from the
 * window ends any running animation.
 */
package cn.ralrobex.mooc.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A study-progress ring: a grey track with the progress (0 to 100) drawn over it, moving to a new
 * value in a short animation.
 */
public class AnimationProgressView extends View {

    /**
     * Animation length in milliseconds.
     */
    private static final int DURATION = 600;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The value drawn, kept in 0..100; it changes only through setProgress and its animator.
     */
    private float shownProgress;
    private ValueAnimator animator;

    public AnimationProgressView(Context context) {
        this(context, null);
    }

    public AnimationProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF1E88E5);
    }

    /**
     * @param progress the percentage to show, clamped to 0..100
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
        float target = Math.max(0, Math.min(100, progress));
        if (animator != null) {
            animator.cancel();
        }
        // A target of 0 skips the animation and clears the arc at once.
        if (target == 0) {
            shownProgress = 0;
            invalidate();
            return;
        }
        // Each run starts from 0, not from the value now shown. Calling with 40 and then with 60
        // draws the arc growing from empty up to 60.
        animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            shownProgress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // end() sets the final value and stops further callbacks, so no frames run after
            // detachment.
            animator.end();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // The square is inset by one stroke width so the stroke, centred on the oval's edge, stays
        // inside the view. For a 100 x 60 px view with a 6 px stroke, size is 54, left is 23 and
        // top is 3, so the ring is centred at (50, 30).
        float size = Math.min(getWidth(), getHeight()) - stroke;
        if (size <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (shownProgress > 0) {
            // -90 degrees is the top. A progress of 25 sweeps 90 degrees, ending at the right
            // side.
            canvas.drawArc(oval, -90, 360 * shownProgress / 100f, false, progressPaint);
        }
    }
}
