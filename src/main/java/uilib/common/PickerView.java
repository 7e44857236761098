/*
 * Custom view that draws a vertical wheel of strings and tracks touch drags. mCurrentSelected
 * names the centred entry and mMoveLen the drag offset in pixels; onDraw lays entries around the
 * centre from both, scaling size and fading with distance, while onTouchEvent shifts the selection
 * whenever the offset passes half a row and resets the offset on release, reporting the chosen
 * string.
 */
package uilib.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the chosen entry sits in the middle, larger and darker; dragging up or down
 * moves through the entries and the nearest one is chosen on release.
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private static final float MAX_TEXT_SIZE_DP = 20f;
    private static final float MIN_TEXT_SIZE_DP = 14f;
    /**
     * Two entries are fully spaced on each side of the centre, so the height is split into five
     * rows.
     */
    private static final int VISIBLE_HALF = 2;

    private final List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float mLastDownY;
    private float mMoveLen;
    private onSelectListener mSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // A new list starts at its middle entry: five entries select index 2, and four select
        // index 2 as well.
        mCurrentSelected = mDataList.isEmpty() ? 0 : mDataList.size() / 2;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Out-of-range indexes are ignored, leaving the selection as it was.
        if (selected < 0 || selected >= mDataList.size()) {
            return;
        }
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
    }

    private float itemHeight() {
        float h = getHeight() > 0 ? getHeight() / (2f * VISIBLE_HALF + 1) : 0;
        // Before layout the height is 0, so a row falls back to twice the largest text size; with
        // a height of 250 px a row is 50 px.
        return h > 0 ? h : MAX_TEXT_SIZE_DP * density * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float item = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // One extra row on each side, seven in all, is drawn so entries slide in from the edges
        // while dragging.
        for (int offset = -VISIBLE_HALF - 1; offset <= VISIBLE_HALF + 1; offset++) {
            int index = mCurrentSelected + offset;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            float y = centerY + offset * item + mMoveLen;
            // Distance is the offset from the centre in units of three rows, capped at 1. Example:
            // offset 1 with no drag gives 1/3, so size is 20 - 6/3 = 18 dp, the lighter colour is
            // used and alpha is (int)(255 * 0.767) = 195.
            float distance = Math.min(1f, Math.abs(y - centerY) / (item * (VISIBLE_HALF + 1)));
            float size = (MAX_TEXT_SIZE_DP - (MAX_TEXT_SIZE_DP - MIN_TEXT_SIZE_DP) * distance) * density;
            mPaint.setTextSize(size);
            mPaint.setColor(distance < 0.2f ? 0xFF333333 : 0xFF999999);
            mPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting the midpoint of top and bottom centres the glyphs vertically on y.
            float baseline = y - (fm.bottom + fm.top) / 2f;
            canvas.drawText(mDataList.get(index), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Stops a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                float item = itemHeight();
                // Example with 50 px rows: dragging down 30 px makes mMoveLen 30, over 25, so the
                // previous entry is centred and mMoveLen becomes -20; the loops stop at either end
                // of the list.
                while (mMoveLen > item / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= item;
                }
                while (mMoveLen < -item / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += item;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the offset is dropped, snapping the current entry to the centre
                // before it is reported.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
