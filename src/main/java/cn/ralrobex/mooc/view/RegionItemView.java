/*
 * Marks one region row as selected and clears the selection of its sibling rows, so among
 * RegionItemView children of one parent only the last one passed true to setSelect stays selected,
 * as long as rows change only through setSelect.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 区域选择中的一行：选中一行时，同一父布局中其它行取消选中。
 */
public class RegionItemView extends AppCompatTextView {

    public RegionItemView(Context context) {
        super(context);
    }

    public RegionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelect(boolean select) {
        // Only selecting clears siblings; setSelect(false) changes this row alone, and rows under
        // any other parent are never looked at.
        if (select && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof RegionItemView && child != this) {
                    child.setSelected(false);
                }
            }
        }
        setSelected(select);
    }
}
