/*
 * Draws a circular progress ring: setProgress stores a percentage and invalidates, and onDraw
 * paints a full background circle, then a coloured arc sweeping clockwise from the top in
 * proportion to that percentage.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.ralrobex.mooc.R;

public class CircleProgressBar extends View  {

    /**
     * Start angle in degrees; the canvas counts 0 at three o'clock and goes clockwise, so 270 is
     * twelve o'clock.
     */
    private final int TOP = 270;

    private Paint paint;

    private Paint secandPaint;

    /**
     * Progress in percent; 100 maps to a full 360-degree sweep.
     */
    private int progrssBar;

    public CircleProgressBar(Context context) {
        super(context);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        this.progrssBar = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();

        secandPaint = new Paint();
        secandPaint.setColor(Color.parseColor("#11666666"));

        paint.setStrokeWidth(3);
        secandPaint.setStrokeWidth(3);

        int center = getWidth() / 2;

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        secandPaint.setAntiAlias(true);
        secandPaint.setStyle(Paint.Style.STROKE);

        paint.setColor(getResources().getColor(R.color.yellow));

        // The oval comes from the width alone, spanning it in both directions, inset by one pixel
        // on each side.
        RectF oval = new RectF(center - getWidth() / 2 + 1, center - getWidth() / 2 + 1, center + getWidth() / 2 - 1, center + getWidth() / 2 - 1);
        canvas.drawArc(oval, TOP, 360f, false, secandPaint);
        // The integer math runs before the cast: 25 gives 25*360/100 = 90 degrees, a quarter ring,
        // and 33 gives 11880/100 = 118.
        canvas.drawArc(oval, TOP, (float) (progrssBar * 360 / 100), false, paint);
    }

}
