/*
 * Lets the user drag an image with one finger and resize it with two. onTouchEvent keeps a small
 * state machine in mStatus: a down starts a drag, a second finger more than 10 px away switches to
 * zoom, and any finger lifting returns to none. Dragging calls layout directly, and zooming grows
 * or shrinks the frame on every side by mScale of its size.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可拖动、双指缩放的图片
 */
public class ZoomImageView extends ImageView {
    /**
     * Only NONE, DRAG and ZOOM are ever stored in mStatus. BIGGER and SMALLER are passed only as
     * the flag to setScale.
     */
    private final static int STATUS_NONE = 0;//默认
    private final static int STATUS_DRAG = 1;//拖动
    private final static int STATUS_ZOOM = 2;//放大
    private final static int STATUS_BIGGER = 3;//变大
    private final static int STATUS_SMALLER = 4;//变小

    private int mScreenW;
    private int mScreenH;
    /**
     * mStartX/mStartY are the touch offset inside the view; mStopX/mStopY are the raw screen
     * position stored at the last handled event.
     */
    private int mStartX;//点击的坐标
    private int mStartY;
    private int mStopX;//当前的坐标
    private int mStopY;
    /**
     * Baseline finger spacing; each zoom step is measured against it, and it is then moved to the
     * new spacing.
     */
    private float mBeforeLength;// 两触点距离
    private float mAfterLength;// 两触点距离
    private int mStatus = STATUS_NONE;//点击状态0:默认 1: 拖动 2: 放大
    /**
     * Fraction of the current width and height added to or removed from each side per zoom step.
     */
    private float mScale = 0.04f;


    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSize(int w, int h) {
        this.mScreenW = w;
        this.mScreenH = h;
    }

    /**
     * 两点的距离
     */
    private float touchSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Always returns true, so this view consumes every gesture that reaches it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float length = 0f;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mStatus = STATUS_DRAG;//拖动
                mStopX = (int) event.getRawX();
                mStopY = (int) event.getRawY();
                mStartX = (int) event.getX();
                // The vertical offset is raw Y minus the view's top, while the horizontal offset
                // comes from event.getX().
                mStartY = mStopY - getTop();
                if (event.getPointerCount() == 2)//两个手指
                    mBeforeLength = touchSpacing(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                length = touchSpacing(event);
                // Fingers 10 px apart or less do not start a zoom; the drag state is kept.
                if (length > 10f) {
                    mStatus = STATUS_ZOOM;//放大
                    mBeforeLength = touchSpacing(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mStatus == STATUS_DRAG) {//拖动状态中
                    //首先检查偏移,减小误差 图片移动88 85
                    if (Math.abs(mStopX - mStartX - getLeft()) < 88
                            && Math.abs(mStopY - mStartY - getTop()) < 85) {
                        // Lays the view out from the position stored by the previous event, then
                        // stores this event's position. Example: left 100, touch offset 30, raw x
                        // 130 gives 130-30-100=0 and left stays 100; a next raw x of 150 later
                        // gives left 120.
                        setPosition(mStopX - mStartX, mStopY - mStartY, mStopX + getWidth() - mStartX,//右边距离
                                mStopY - mStartY + getHeight());//下面距离
                        mStopX = (int) event.getRawX();
                        mStopY = (int) event.getRawY();
                    }
                } else if (mStatus == STATUS_ZOOM) {//放大状态
                    length = touchSpacing(event);
                    if (length > 10f) {
                        mAfterLength = touchSpacing(event);// 两触点距离
                        float gapLenght = mAfterLength - mBeforeLength;
                        if (gapLenght == 0) {
                            return true;
                        } else if (Math.abs(gapLenght) > 5f) {
                            float scale_temp = mScale;
                            if (gapLenght > 0) {//如果放大
                                setScale(scale_temp, STATUS_BIGGER);//尺寸放大
                            } else {//如果缩小
                                setScale(scale_temp, STATUS_SMALLER);
                            }
                            // Moving the baseline makes each step relative, so a steady pinch
                            // applies one step per 5 px of movement.
                            mBeforeLength = mAfterLength;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mStatus = STATUS_NONE;
                break;
            // Lifting either finger ends the zoom; the remaining finger does not drag until a new
            // down event.
            case MotionEvent.ACTION_POINTER_UP:
                mStatus = STATUS_NONE;
                break;
        }
        return true;
    }


    /**
     * 放大缩小
     */
    private void setScale(float temp, int flag) {
        // Each side moves by temp times the current size. Example: a 500×300 view with 0.04 gains
        // 20 px left and right and 12 px top and bottom, becoming 540×324; shrinking removes the
        // same amounts.
        if (flag == STATUS_BIGGER) {//放大
            setFrame(getLeft() - (int) (getWidth() * temp), getTop()
                    - (int) (getHeight() * temp), getRight()
                    + (int) (getWidth() * temp), getBottom()
                    + (int) (temp * getHeight()));
        } else if (flag == STATUS_SMALLER) {
            setFrame(getLeft() + (int) (getWidth() * temp), getTop()
                    + (int) (getHeight() * temp), getRight()
                    - (int) (getWidth() * temp), getBottom()
                    - (int) (temp * getHeight()));
        }

    }

    /**
     * 设置拖动图片后的位置
     */
    private void setPosition(int left, int top, int right, int bottom) {
        // Calls layout directly, bypassing layout params, so a later layout pass by the parent can
        // place the view back.
        layout(left, top, right, bottom);
    }
}
