/*
 * Displays one row of the class filter list. initView inflates the bound layout and bolds the
 * class name, and notifyData hands the class and its selected flag to the binding.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewActivityClassListItemBinding;
import cn.ralrobex.mooc.view.BaseView;

import services.classes.BaseClassDto;

import uilib.utils.ViewUtil;

public class ActivityClassListItemView extends BaseView<BaseClassDto> {
    private ViewActivityClassListItemBinding mBinding;

    public ActivityClassListItemView(Context context) {
        super(context);
    }

    public ActivityClassListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_activity_class_list_item, this, true);
        mBinding.classNameTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    public void notifyData(BaseClassDto data) {
        super.notifyData(data);
        // A null class leaves the row showing whatever it was last bound to.
        if (data != null) {
            mBinding.setClasses(data);
            mBinding.setChecked(data.isSelected());
        }
    }
}
