/*
 * A compound view holding one exit button. A click posts a ClassDetailsExitClassViewEvent tagged
 * CLASS_DETAILS_EXIT_CLASS on the default EventBus, and subscribers decide what exiting does.
 */
package cn.ralrobex.mooc.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClassDetailExitClassBinding;
import cn.ralrobex.mooc.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class ClassDetailsExitClassView extends LinearLayout implements View.OnClickListener {

    public static final String CLASS_DETAILS_EXIT_CLASS = "CLASS_DETAILS_EXIT_CLASS";
    private ViewClassDetailExitClassBinding mBinding;

    /**
     * Passes null attributes to the superclass and leaves mBinding unset. The layout and the click
     * listener come only from the two-argument constructor.
     */
    public ClassDetailsExitClassView( Context context) {
        super(context, null);
    }

    public ClassDetailsExitClassView( Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_class_detail_exit_class, this, true);
        mBinding.exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new event object is built for every click.
        ClassDetailsExitClassViewEvent event = new ClassDetailsExitClassViewEvent(CLASS_DETAILS_EXIT_CLASS);
        EventBus.getDefault().post(event);
    }

    /**
     * An inner class rather than a static one, so each event holds a reference to the view that
     * posted it.
     */
    public class ClassDetailsExitClassViewEvent{
        private String tag;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public ClassDetailsExitClassViewEvent(String tag) {
            this.tag = tag;
        }
    }

    /**
     * res is a string resource id.
     */
    public void setText(int res){
        mBinding.exitButton.setText(res);
    }

}
