package cn.ralrobex.mooc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.MainTitleLayoutBinding;
import cn.ralrobex.mooc.util.ViewUtil;

/**
 * Title layout
 */
public class MianTitleView extends RelativeLayout {

    private MainTitleLayoutBinding mBinding;

    public MianTitleView(Context context) {
        this(context, null);
    }

    public MianTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MianTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    /**
     * Initialize the view
     */
    private void setupView() {
        // attachToRoot true adds the inflated title layout as children of this RelativeLayout.
        mBinding = DataBindingUtil.inflate(
                ViewUtil.getInflater(getContext()),
                R.layout.main_title_layout,
                this,
                true);

        // Fake bold comes from the paint, so the left title renders bold whatever typeface it has.
        mBinding.leftText.getPaint().setFakeBoldText(true);
    }

    /**
     * 设置左侧第一个TextView内容
     *
     * @param text
     */
    public void setTitleText(int text) {
        // The int is a string resource id.
        mBinding.leftText.setText(text);
    }

    public void setTitleText(String text) {
        // Null or empty text is ignored and the previous title stays.
        if (!TextUtils.isEmpty(text)) {
            mBinding.leftText.setText(text);
        }
    }

    public TextView getTitleText() {
        return mBinding.leftText;
    }

    public void setLeftTextClickListener(OnClickListener listener) {
        mBinding.leftText.setOnClickListener(listener);
    }

    /**
     * Set the current page title
     *
     * @param strId
     */
    public void setMiddleText(int strId) {
        mBinding.middleText.setText(strId);
    }

    /**
     * @return the content view of the second TextView in the middle
     */
    public TextView getMiddleTextView() {
        return mBinding.middleText;
    }

    /**
     * Control the display or hide of the image on the right
     *
     * @param bool
     */
    public void showRightImage(boolean bool) {
        // Toggles rightImage2, the same view whose clicks setMiddleImageClickListener sets.
        mBinding.rightImage2.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    /**
     * Control the display or hide of the layout on the right
     *
     * @param bool
     */
    public void showRightLayout(boolean bool) {
        mBinding.rightLayout.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    /**
     * Click the event of the second TextView in the middle
     *
     * @param listener
     */
    public void setMiddleTextClickListener(OnClickListener listener) {
        mBinding.middleText.setOnClickListener(listener);
    }

    /**
     * The listener goes on rightImage2.
     */
    public void setMiddleImageClickListener(OnClickListener listener) {
        mBinding.rightImage2.setOnClickListener(listener);
    }

    /**
     * Click event that sets the layout on the far right
     *
     * @param listener
     */
    public void setRightImageClickListener(OnClickListener listener) {
        // The listener goes on rightLayout, the whole right area, not only the image.
        mBinding.rightLayout.setOnClickListener(listener);
    }

    /**
     * Set the reminder red dot on the far right
     *
     * @param bool
     */
    public void showRedPoint(boolean bool) {
        mBinding.redPoint.setVisibility(bool ? View.VISIBLE : View.GONE);
    }

    /**
     * Set the pictures around the left text
     */
    public void setLeftPic(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Each drawable is drawn at its intrinsic size; null leaves that side empty.
        mBinding.leftText.setCompoundDrawablesWithIntrinsicBounds(left,
                top, right, bottom);
    }

}
