/*
 * A GridView that ignores the height limit from its parent and measures all of its rows, so it can
 * sit inside a list item or a scrolling parent at full height.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ListViewItemGridView  extends GridView {
    public ListViewItemGridView(Context context) {
        super(context);
    }

    public ListViewItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewItemGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A large AT_MOST height that still fits in the size bits of a MeasureSpec makes the grid
        // report the total height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
