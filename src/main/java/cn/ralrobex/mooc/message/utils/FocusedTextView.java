/*
 * A TextView whose isFocused always returns true, so any TextView behaviour that checks focus acts
 * as if this view held focus.
 */
package cn.ralrobex.mooc.message.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FocusedTextView extends TextView {

    public FocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
//返回获取焦点的状态信息
        return true;
    }
}
