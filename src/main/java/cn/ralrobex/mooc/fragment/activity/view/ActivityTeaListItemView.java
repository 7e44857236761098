/*
 * Row view for one teacher in the teacher filter list. It inflates its data-bound layout into
 * itself and binds the teacher and that teacher's selected flag as the checked state.
 */
package cn.ralrobex.mooc.fragment.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewActivityTeaListItemBinding;
import cn.ralrobex.mooc.view.BaseView;

import services.activity.model.TeachingTeamTeaDto;

import uilib.utils.ViewUtil;

/**
 * 教师筛选列表的条目视图
 */

public class ActivityTeaListItemView extends BaseView<TeachingTeamTeaDto> {

    private ViewActivityTeaListItemBinding mBinding;

    public ActivityTeaListItemView(Context context) {
        super(context);
    }

    public ActivityTeaListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext())
                , R.layout.view_activity_tea_list_item
                , this
                , true);
        // The name text is drawn in fake bold through its paint, not through a bold typeface.
        mBinding.classNameTextview.getPaint().setFakeBoldText(true);
    }

    @Override
    public void notifyData(TeachingTeamTeaDto data) {
        super.notifyData(data);
        // A null teacher leaves the last bound values showing.
        if (data != null) {
            mBinding.setTea(data);
            mBinding.setChecked(data.isSelected());
        }
    }
}
