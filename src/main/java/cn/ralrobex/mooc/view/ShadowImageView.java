/*
 * An ImageView that paints a shadowed rectangle the size of the view underneath its image, and
 * grows its measured size by 5 px on each axis to leave room for the shadow. onSizeChanged creates
 * the rectangle that onDraw paints, and the paint is prepared once in initView by each
 * constructor.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带阴影ImageView控件
 */
public class ShadowImageView extends ImageView {
    /**
     * Null until the first onSizeChanged; it always covers the whole view from the origin.
     */
    private Rect mRect;
    private Paint mPaint;

    public ShadowImageView(Context context) {
        super(context);
        initView();
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//抗锯齿
        // Blur radius 2, offset 1 px right and 1 px down, in black.
        mPaint.setShadowLayer(2.0f, 1.0f, 1.0f, Color.BLACK);//阴影效果
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect = new Rect(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is drawn before the image, so the image covers it and only the offset
        // shadow shows at the edges.
        canvas.drawRect(mRect, mPaint);//控件添加阴影效果
        super.onDraw(canvas);//然后画控件
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the larger of the measured size and the suggested minimum on each axis.
        int width = getSuggestedMinimumWidth() < getMeasuredWidth() ? getMeasuredWidth() : getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight() < getMeasuredHeight() ? getMeasuredHeight() : getSuggestedMinimumHeight();
        // The 5 px is added whatever the measure spec mode, so a 100×60 measurement becomes
        // 105×65.
        width += 5;//由于控件有阴影，宽度和高度需要加上阴影的宽度和高度
        height += 5;
        //设置控件宽度和高度
        setMeasuredDimension(width, height);
    }
}
