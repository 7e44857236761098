/*
 * A horizontal bar with a pale background and padding that holds one TextView made in code.
 * Callers set its text or reach the TextView directly.
 */
package uilib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import uilib.utils.DipPxUtils;

/**
 * A one-line notice bar shown above a screen's content.
 */
public class TopRemindView extends LinearLayout {

    private final TextView textView;

    public TopRemindView(Context context) {
        this(context, null);
    }

    public TopRemindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Colors here are ARGB literals with full alpha.
        setBackgroundColor(0xFFFFF4E5);
        int padH = DipPxUtils.dip2px(context, 15);
        int padV = DipPxUtils.dip2px(context, 8);
        setPadding(padH, padV, padH, padV);
        textView = new TextView(context);
        // setTextSize with no unit takes sp, so the text follows the user's font scale.
        textView.setTextSize(13);
        textView.setTextColor(0xFFFF8A00);
        // MATCH_PARENT lets the text take the whole width inside the padding.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Takes a string resource id, not a number to show.
     */
    public void setText(int resId) {
        textView.setText(resId);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
