/*
 * Shows how many users have applied to join and posts a tagged click event on the default EventBus
 * when tapped. notifyData formats the count with a suffix string and hides the whole view when the
 * list is empty.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewMyFragmentJoinBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ApplyUserDto;

import uilib.utils.ViewUtils;

public class MyFragmentJoinView extends BaseView<ArrayList<ApplyUserDto>> {
    public static final String MY_FRAGMENT_JOIN_VIEW_CLICK = "MY_FRAGMENT_JOIN_VIEW_CLICK";

    private ViewMyFragmentJoinBinding mBinding;

    public MyFragmentJoinView(Context context) {
        super(context);
    }

    public MyFragmentJoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_fragment_join, this, true);
        // A new event carrying only the tag is created per click; no data travels with it.
        mBinding.linear.setOnClickListener(view -> {
            MyFragmentJoinViewEvent event = new MyFragmentJoinViewEvent();
            event.setTag(MY_FRAGMENT_JOIN_VIEW_CLICK);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(ArrayList<ApplyUserDto> data) {
        // Null leaves the current text and visibility unchanged.
        if (data == null) {
            return;
        }
        String count = String.valueOf(data.size());
        // Counts above 99 keep their full number and gain a plus sign, e.g. 150 becomes "150+".
        if (data.size() > 99) count = count + "+";
        count += getResources().getString(R.string.join_class_course_apply_count);
        // An empty list hides the view entirely, while any other size shows it.
        if (data.size() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        mBinding.size.setText(count);
    }

    public static class MyFragmentJoinViewEvent extends BaseEvent {
    }
}
