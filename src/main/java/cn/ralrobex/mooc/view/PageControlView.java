/*
 * Draws a centred row of page dots, one per page. The current page's dot is filled with the
 * highlight colour and the rest with the background colour. Radius and spacing default to 4dp and
 * 20dp, and the colours to a red highlight on a pale pink. Only setCurrentPage triggers a redraw;
 * the other setters just store their values, so callers use update() afterwards to make the change
 * visible.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.ralrobex.core.utils.ScreenUtil;

/**
 * 自定义页码指示view
 * 可以配置当前页、高亮色和背景色、圆的半径大小以及两个圆之间的间距
 */

public class PageControlView extends View {

    private int mTotalPage;
    private float mRadius;
    private float mSpacing;
    private int mCurrentPage;
    private int mHighlightColor;
    private int mBackgroundColor;
    private int mLearningColor;
    private int mFinishColor;
    private Paint mPaint;

    public PageControlView(Context context) {
        super(context);
        initView(context);
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PageControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 页码view初始化
     *
     * @param context
     */
    private void initView(Context context) {
        //初始化画笔
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        // Radius and spacing are stored in pixels, so every later drawing maths works in pixels.
        mRadius = ScreenUtil.dip2px(context, 4);
        mSpacing = ScreenUtil.dip2px(context, 20);
        mHighlightColor = Color.parseColor("#c92020");
        mBackgroundColor = Color.parseColor("#ffcec7");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero or negative page counts draw nothing.
        if (mTotalPage > 0) {
            // 根据页数的奇偶计算第一个圆的圆心横坐标，使整体居中
            float cx = 0;
            // Worked example with radius 4 and spacing 20. Four pages give W/2 − 16 − 20 − 10 + 4
            // = W/2 − 42, the centre of the first dot in a 92px-wide row. Three pages give W/2 − 8
            // − 20 = W/2 − 28, the first centre of a 64px row. getWidth()/2 is integer division,
            // so an odd width such as 101 uses 50.
            if (mTotalPage % 2 == 0) {
                cx = getWidth() / 2
                        - mRadius * (mTotalPage / 2) * 2
                        - (mTotalPage / 2 - 1) * mSpacing
                        - mSpacing / 2
                        + mRadius;
            } else {
                cx = getWidth() / 2
                        - mRadius * (mTotalPage / 2) * 2
                        - mSpacing * (mTotalPage / 2);
            }

            // Float division keeps the dots on the exact vertical centre.
            float cy = (getHeight() / 2.0f);

            for (int i = 0; i < mTotalPage; i++) {
                // If mCurrentPage lies outside 0 to mTotalPage−1, no dot is highlighted.
                if (i == mCurrentPage) {
                    mPaint.setColor(mHighlightColor);
                    canvas.drawCircle(cx, cy, mRadius, mPaint);
                } else {
                    mPaint.setColor(mBackgroundColor);
                    canvas.drawCircle(cx, cy, mRadius, mPaint);
                }
                // Each step moves one diameter plus the spacing to the next centre.
                cx += mRadius * 2 + mSpacing;
            }
        }
    }

    public void setCurrentPage(int currentPage) {
        // Only a real change triggers invalidate, so repeated calls with the same page cost no
        // redraw.
        if (mCurrentPage != currentPage) {
            mCurrentPage = currentPage;
            invalidate();
        }
    }

    public void setTotalPage(int totalPage) {
        // No redraw happens here; a changed count shows after update() or the next draw.
        if (mTotalPage != totalPage) {
            mTotalPage = totalPage;
        }
    }

    public void setRadius(int radius) {
        // The int argument is compared against the float field, and the new value is used from the
        // next draw on.
        if (mRadius != radius) {
            mRadius = radius;
        }
    }

    public void setSpacing(int spacing) {
        if (mSpacing != spacing) {
            mSpacing = spacing;
        }
    }

    public void setHighlightColor(int highlightColor) {
        if (mHighlightColor != highlightColor) {
            mHighlightColor = highlightColor;
        }
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        if (mBackgroundColor != backgroundColor) {
            mBackgroundColor = backgroundColor;
        }
    }

    /**
     * Forces a redraw after setters that only store values, such as setTotalPage or the colour
     * setters.
     */
    public synchronized void update() {
        invalidate();
    }
}
