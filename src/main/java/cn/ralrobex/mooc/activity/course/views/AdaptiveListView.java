/*
 * Measures the list at its full content height, so every row is laid out rather than only those
 * that fit.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 它表示listView的高度是其全部项的高度之和
 */
public class AdaptiveListView extends ListView {
    public AdaptiveListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdaptiveListView(Context context) {
        super(context);
    }

    public AdaptiveListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes keep 30 bits beside the two mode bits, so MAX_VALUE >> 2 is the largest bound;
        // AT_MOST with it makes ListView add up the height of every row.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
