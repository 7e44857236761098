/*
 * Inflates the web connection failure layout in both constructors. setOnRefreshListener hands the
 * caller's click listener to that layout's refresh button, so the owner decides what a retry does.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.WebConnectFailLayoutBinding;

import uilib.utils.ViewUtil;

public class WebRemindView extends RelativeLayout {
    private WebConnectFailLayoutBinding mBinding;

    public WebRemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public WebRemindView(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.web_connect_fail_layout, this, true);
    }

    public void setOnRefreshListener(View.OnClickListener clickListener) {
        mBinding.refreshPageButton.setOnClickListener(clickListener);
    }
}
