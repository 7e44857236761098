/*
 * An ImageView that, once text is set, draws a corner banner over its image. After the normal
 * image drawing, it rotates the canvas by -45 degrees around the top-left corner and fills a
 * trapezoid sized from the text bounds. It then writes the text in white. setExpired picks one of
 * two fill colors and redraws only when the value changes.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/* 自定义的ImageView，用于显示各种封面*/

public class CoverImageView extends ImageView {
    private Paint mPaint;
    private boolean mExpired;
    private String mText;

    public CoverImageView(Context context) {
        super(context);
        initView();
    }

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CoverImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        mExpired = false;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Paint text size is in pixels, not scaled for screen density.
        mPaint.setTextSize(14);
        mPaint.setColor(Color.WHITE);
    }

    public void setText(String text) {
        // Does not invalidate, so new text appears at the next redraw.
        mText = text;
    }

    public void setExpired(boolean expired) {
        if (mExpired != expired) {
            mExpired = expired;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // If the image drawing throws, the exception is printed and the banner is skipped for
            // this frame.
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (mText != null) {
            canvas.save();
            Rect rect = new Rect();
            mPaint.getTextBounds(mText, 0, mText.length(), rect);
            canvas.rotate(-45, 0, 0);
            if (!mExpired) {
                mPaint.setColor(0xFF008DC2);
            } else {
                mPaint.setColor(0x9A000000);
            }
            Path path = new Path();
            // Example: text bounds of 40 by 10 give a top edge at y 27 from x -24 to 25 and a
            // bottom edge at y 45 from x -42 to 43. The text baseline then sits at y 40, starting
            // at x -20.
            path.moveTo(-rect.width() / 2 - 4, rect.width() / 2 + rect.height() - 3);
            path.lineTo(rect.width() / 2 + 5, rect.width() / 2 + rect.height() - 3);
            path.lineTo(rect.width() / 2 + rect.height() + 13, rect.width() / 2 + rect.height() * 2 + 5);
            path.lineTo(-rect.width() / 2 - rect.height() - 12, rect.width() / 2 + rect.height() * 2 + 5);
            path.close();
            canvas.drawPath(path, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawText(mText, -rect.width() / 2, rect.width() / 2 + rect.height() * 2, mPaint);
            canvas.restore();
        }
    }
}
