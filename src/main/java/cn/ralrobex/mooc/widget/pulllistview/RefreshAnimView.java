/*
 * Draws a grey ring arc whose sweep follows a progress value. The caller sets the value and then
 * calls invalidate, because setCurrentProgress does not redraw by itself.
 */
package cn.ralrobex.mooc.widget.pulllistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows how far a pull has gone: a ring drawn round in proportion to the progress (0 to 1).
 */
public class RefreshAnimView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float currentProgress;

    public RefreshAnimView(Context context) {
        this(context, null);
    }

    public RefreshAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF999999);
    }

    /**
     * @param currentProgress how much of the trigger distance is pulled; clamped to 0..1
     */
    public void setCurrentProgress(float currentProgress) {
        // Clamping lets callers pass raw ratios, such as a pull that goes past the trigger
        // distance.
        this.currentProgress = Math.max(0f, Math.min(1f, currentProgress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // The ring is inset by the stroke width on each side so the stroke stays inside the view.
        // Nothing is drawn at zero progress or when the view is too small.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        if (size <= 0 || currentProgress <= 0) {
            return;
        }
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        // The arc starts at 12 o'clock and sweeps clockwise. At density 2 a 56 px view has stroke
        // 6, size 44 and left 6, and progress 0.5 draws half the ring.
        canvas.drawArc(oval, -90f, 360f * currentProgress, false, paint);
    }
}
