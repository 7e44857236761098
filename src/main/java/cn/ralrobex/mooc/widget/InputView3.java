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
 * A password input, hidden as typed, with two buttons at its end the screen wires: mClearImg2
 * clears it, mClearImg shows or hides the password.
 */
public class InputView3 extends LinearLayout {

    public EditText mEditText;
    public ImageView mClearImg;
    public ImageView mClearImg2;

    public InputView3(Context context) {
        this(context, null);
    }

    public InputView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mEditText.setBackground(null);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        mClearImg2 = new ImageView(context);
        mClearImg2.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClearImg2.setVisibility(GONE);
        addView(mClearImg2, new LayoutParams(size, size));
        mClearImg = new ImageView(context);
        mClearImg.setVisibility(GONE);
        addView(mClearImg, new LayoutParams(size, size));
    }

    /**
     * The image of the show/hide button.
     */
    public void setClearImg(int resId) {
        mClearImg.setImageResource(resId);
    }

    /**
     * The text typed, trimmed.
     */
    public String getContent() {
        return mEditText.getText().toString().trim();
    }

    /**
     * Marks the input as wrong with a message.
     */
    public void setErrorMsg(int resId) {
        mEditText.setError(getResources().getString(resId));
        mEditText.requestFocus();
    }
}
