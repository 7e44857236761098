/*
 * Placeholder panel shown in place of content, built from a data-bound layout with an image, a
 * text and a button inside a shadow layout. Callers set the image and text from resources or
 * strings, and can reveal the button and attach its click listener; each setter writes straight
 * into the bound views.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.RemindViewLayoutBinding;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;

/**
 * 描述：本View用于，网络异常，消息异常，无消息的状态
 */
public class RemindView extends RelativeLayout {

    private RemindViewLayoutBinding mBinding;
    public static final int NORMAL = 0;
    private Context mContext;
    private int type;

    public RemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setup();
    }

    public RemindView(Context context) {
        super(context);
        mContext = context;
        setup();
    }

    public void setType(int type) {
        this.type = type;
    }
    private void setup(){
        LayoutInflater inflater = ViewUtil.getInflater(this.getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.remind_view_layout, this, true);
    }

    public void setRemindImage(int resId) {
        mBinding.remindImageView.setImageResource(resId);
    }

    /**
     * Also forces the text view visible, which the String overload does not do.
     */
    public void setRemindText(int resId) {
        mBinding.remindText.setVisibility(VISIBLE);
        mBinding.remindText.setText(mContext.getResources().getText(resId));
    }

    public void setRemindText(String remind) {
        mBinding.remindText.setText(remind);
    }

    public void showRemindButton(int textId) {
        // Reveals the wrapper around the button, not just the button, then sets its label.
        mBinding.shadowLayout.setVisibility(VISIBLE);
        mBinding.remindBtn.setText(mContext.getResources().getText(textId));
    }

    public void showRemindButton(String hintBtnText) {

        mBinding.shadowLayout.setVisibility(VISIBLE);
        // An empty string still shows the button but keeps whatever label it already has.
        if (!StringUtil.isEmpty(hintBtnText)){
            mBinding.remindBtn.setText(hintBtnText);
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        // The listener goes on the button itself, so taps elsewhere on the panel are not routed
        // here.
        mBinding.remindBtn.setOnClickListener(listener);
    }
}
