/*
 * A compound view that shows a class's code and name in two text views bound from
 * view_class_detail_info.
 */
package cn.ralrobex.mooc.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClassDetailInfoBinding;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.table.Classes;

public class ClassDetailsInfoView extends LinearLayout {
    private ViewClassDetailInfoBinding mBinding;


    public ClassDetailsInfoView(Context context) {
        super(context, null);
    }

    public ClassDetailsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(context), R.layout.view_class_detail_info, this, true);
    }

    /**
     * mBinding is set only by the two-argument constructor, so this call needs a view built that
     * way, as from XML.
     */
    public void setClass(Classes classes){
        mBinding.classCodeTextview.setText(classes.getCode());
        mBinding.classNameTextview.setText(classes.getName());
    }
}
