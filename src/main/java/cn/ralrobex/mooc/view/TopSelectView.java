/*
 * Draws a drop-down header made of a label and an arrow icon. The label starts with the first
 * TopSelectView attribute, or an empty string when it is absent. The setText variants mark a
 * selection by colouring the label main_color, or a given colour; reset restores the default
 * label, text_main colour and closed arrow. open and close swap only the arrow image.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewTopSelectBinding;
import cn.ralrobex.mooc.util.ViewUtil;

public class TopSelectView extends LinearLayout {

    private ViewTopSelectBinding mBinding;

    private String defaultText;

    private TextView mText;

    private ImageView mImg;

    public TopSelectView(Context context) {
        this(context, null);
    }

    public TopSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TopSelectView);
        defaultText = array.getString(0);
        // A missing attribute gives null, which is stored as an empty string so that reset never
        // sets null text.
        defaultText = defaultText == null ? "" : defaultText;
        initView(context);
        array.recycle();
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_top_select, this, true);
        mText = mBinding.text;
        mImg = mBinding.img;
        mText.setText(defaultText);
    }

    public void reset() {
        mText.setText(defaultText);
        mText.setTextColor(getResources().getColor(R.color.text_main));
        mImg.setImageResource(R.drawable.drop_down);
    }

    public void setText(int resid) {
        mText.setText(resid);
        mText.setTextColor(getResources().getColor(R.color.main_color));
    }

    public void setText(String text) {
        mText.setText(text);
        mText.setTextColor(getResources().getColor(R.color.main_color));
    }

    /**
     * The color argument is a color resource id, which is resolved through getResources.
     */
    public void setText(int resid, int color) {
        mText.setText(resid);
        mText.setTextColor(getResources().getColor(color));
    }


    public void open() {
        mImg.setImageResource(R.drawable.drop_down_click);
    }

    public void close() {
        mImg.setImageResource(R.drawable.drop_down);
    }
}
