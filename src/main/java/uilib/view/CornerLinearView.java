/*
 * A LinearLayout that clips everything it draws, background and children, to a rounded rectangle.
 * onLayout stores the view's bounds in roundRect. draw paints a white rounded shape into an
 * offscreen layer, then draws the normal content into a second layer whose SRC_IN paint keeps only
 * the pixels over that shape. The radius starts as 4dp converted to pixels, while setCorner takes
 * pixels directly.
 */
package uilib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 功能描述：圆角 LinearLayout<br/>
 */

public class CornerLinearView extends LinearLayout {
    private final RectF roundRect = new RectF();
    private float rect_adius = 4;//圆角半径 默认4dp
    private final Paint maskPaint = new Paint();
    private final Paint zonePaint = new Paint();

    public CornerLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CornerLinearView(Context context) {
        super(context);
        init();
    }

    private void init() {
        //设置mask的遮盖显示样式
        maskPaint.setAntiAlias(true);  //抗锯齿
        // SRC_IN 取圆角位图和绘制图层的交集，显示上层图像
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //设置绘制区域的paint
        zonePaint.setAntiAlias(true);
        zonePaint.setColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        // Converted once at construction: at density 3, 4 becomes 12px.
        rect_adius = rect_adius * density;
    }

    /**
     * 设置圆角半径
     *
     * @param corner 圆角半径（px）
     */
    public void setCorner(float corner) {
        this.rect_adius =  corner;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int w = getWidth();
        int h = getHeight();
        // draw uses these bounds, and they are updated on every layout pass so a change of size is
        // picked up.
        roundRect.set(0, 0, w, h);

    }

    /**
     * The two saveLayer calls need two matching restores: the inner one composites the content
     * onto the white shape with SRC_IN, and the outer one puts the clipped result onto the canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        //save
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        //画好边框
        canvas.drawRoundRect(roundRect, rect_adius, rect_adius, zonePaint);
        //以遮罩画笔新建图层，后续内容只在圆角区域内显示
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
        //开始画组件自己的内容
        super.draw(canvas);
        //恢复图层并合成
        canvas.restore();
        canvas.restore();
    }

}
