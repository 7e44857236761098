/*
 * A one-line text field built in code: a borderless EditText takes the spare width, with a 32 dp
 * clear icon after it that starts hidden. Neither view has a listener here, so the screen,
 * reaching both through the public fields, decides when the icon shows and what a tap on it does.
 */
package cn.ralrobex.mooc.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A one-line text input with a clear button at its end, which the screen shows and wires.
 */
public class InputView2 extends LinearLayout {

    public EditText mEditText;
    public ImageView mClearImg;

    public InputView2(Context context) {
        this(context, null);
    }

    public InputView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEditText.setBackground(null);
        // Width 0 with weight 1 gives the field all the row width left after the fixed-size icon.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mClearImg = new ImageView(context);
        mClearImg.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // GONE, not INVISIBLE, so the hidden icon takes no room and the field spans the whole row.
        mClearImg.setVisibility(GONE);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(mClearImg, new LayoutParams(size, size));
    }

    /**
     * The text typed, trimmed.
     */
    public String getContent() {
        // Leading and trailing whitespace is dropped, so input of only spaces yields an empty
        // string.
        return mEditText.getText().toString().trim();
    }

    /**
     * Marks the input as wrong with a message.
     */
    public void setErrorMsg(int resId) {
        // Focus moves to the field so its error popup shows next to it.
        mEditText.setError(getResources().getString(resId));
        mEditText.requestFocus();
    }
}
