/*
 * A tab with an icon, a label and a red dot. setChecked swaps the icon and the text color between
 * the normal and checked looks. The constructor reads the drawables, the checked color and the
 * text from XML attributes before inflating, and initView then shows the unchecked icon and the
 * text.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewTabButtonBinding;
import cn.ralrobex.mooc.util.ViewUtil;

/**
 * tab按钮
 */
public class TabButton extends RelativeLayout {

    private ViewTabButtonBinding mBinding;

    //预先设置好数据

    private Drawable mDrawable;
    private Drawable mClickdrawable;

    private int mColor = Color.parseColor("#AAAAAA");
    /**
     * Checked text color; XML attribute index 0 overrides it, and the same value is used as the
     * fallback there.
     */
    private int mClickColor = Color.parseColor("#3f9fe0");
    private String mText = "";
    private boolean isChecked = false;


    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Checked uses mClickColor and mClickdrawable. Unchecked uses mDrawable, with the text color
     * taken from R.color.text_main.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        if (isChecked){
            mBinding.text.setTextColor(mClickColor);
            mBinding.image.setBackground(mClickdrawable);
        }else{
            mBinding.image.setBackground(mDrawable);
            mBinding.text.setTextColor(getContext().getResources().getColor(R.color.text_main));
        }
    }



    public TabButton(Context context){
        super(context,null);
    }

    /**
     * Shows the red dot for true and removes it from the layout for false.
     */
    public void showPoint(boolean b) {
        mBinding.redPoint.setVisibility(b ? VISIBLE:GONE);
    }

    public TabButton(Context context,AttributeSet attrs){
        super(context, attrs);

        // Only attributes actually set in XML appear in the index loop, so unset ones keep their
        // field defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabButton);
        int count = ta.getIndexCount();

        for (int i = 0; i < count; ++i) {
            int itemId = ta.getIndex(i);

            // indexes into R.styleable.TabButton
            switch (itemId) {
                case 2:
                    mDrawable = ta.getDrawable(itemId);
                    break;
                case 1:
                    mClickdrawable = ta.getDrawable(itemId);
                    break;
                case 0:
                    mClickColor = ta.getColor(itemId,Color.parseColor("#3f9fe0"));
                    break;
                case 3:
                    mText = ta.getString(itemId);
                    break;


            }
        }

        ta.recycle();

        // Runs after the attributes are read so that mDrawable and mText are available. The icon
        // starts unchecked until setChecked is called.
        initView();

    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_tab_button,this,true);

        mBinding.image.setBackground(mDrawable);
        mBinding.text.setText(mText);

    }



}
