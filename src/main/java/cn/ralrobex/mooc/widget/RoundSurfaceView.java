package cn.ralrobex.mooc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.SurfaceView;

import cn.ralrobex.core.utils.ScreenUtil;

/**
 * SurfaceView clipped to a circle and sized at 60% of screen width by 60% of screen height,
 * whatever size the parent offers.
 */
public class RoundSurfaceView extends SurfaceView {

    private int widthSize;
    private final int screenWidth;

    public RoundSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenWidth=ScreenUtil.getScreenWidth(context);
    }

    public RoundSurfaceView(Context context) {
        super(context);
        screenWidth=ScreenUtil.getScreenWidth(context);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // widthSize is the width the parent offered, not the measured width. The circle's centre
        // is taken from the view's own size instead.
        widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int screenHeight = ScreenUtil.getScreenHeight(getContext());
        setMeasuredDimension((int) (screenWidth * 0.6), (int) (screenHeight *0.6));
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        // Radius is 30% of screen width. On a 1080px screen that is 324, centred in the view's
        // own bounds.
        float radius = (float) ((float) screenWidth * 0.6 / 2.0);
        path.addCircle(getWidth() / 2f, getHeight() / 2f, radius,
                Path.Direction.CCW);
        canvas.clipPath(path);
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Screen dimensions are passed up in place of the actual new size.
        super.onSizeChanged(ScreenUtil.getScreenWidth(getContext()), ScreenUtil.getScreenHeight(getContext()), oldw, oldh);
    }

}
