/*
 * A reusable title bar that inflates a data-bound layout into itself and keeps handles to its left
 * button, right button and middle text. Callers set the title from a string or a resource id, put
 * an image and a click action on the right button, and call canBack to make the left button close
 * the hosting Activity. setUpView runs from the constructor chain, so the handles exist before any
 * setter can be called.
 */
package cn.ralrobex.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.MessagePublicTitleBinding;
import cn.ralrobex.mooc.util.ViewUtil;

/**
 * 自定义标题（公用）
 */
public class TemplateTitle extends RelativeLayout {

    private MessagePublicTitleBinding mBinding;
    private ImageButton backButton;
    private ImageButton rightButton;
    private TextView titleText;

    public TemplateTitle(Context context) {
        this(context, null);
    }

    public TemplateTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so inflation happens exactly once per instance
     * whichever one the framework uses.
     */
    public TemplateTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUpView();

    }

    private void setUpView() {
        // With attachToRoot true, the inflated layout becomes a child of this RelativeLayout
        // rather than a detached view.
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.message_public_title, this, true);
        backButton = mBinding.ibLeftview;
        rightButton = mBinding.ibRightview;
        titleText = mBinding.tvMidtext;
    }


    public void setTitleText(String id) {
        titleText.setText(id);
    }

    /**
     * The int overload treats id as a string resource id, which TextView resolves itself.
     */
    public void setTitleText(int id) {
        titleText.setText(id);
    }

    /**
     * Only this method makes the right button visible; setMoreImgAction alone leaves visibility
     * unchanged.
     */
    public void setMoreImg(int resID) {
        rightButton.setVisibility(VISIBLE);
        rightButton.setImageResource(resID);
    }

    public void setMoreImgAction(OnClickListener onClickListener) {
        rightButton.setOnClickListener(onClickListener);
    }

    /**
     * Until this is called, this class sets no listener on the left button. When the view's
     * context is not itself an Activity, the click does nothing.
     */
    public void canBack() {
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });

    }
}
