/*
 * Shows a pull-to-refresh list of class applications with a count label and two bulk buttons. It
 * reports user actions by posting ClassApplyListViewEvent on the default EventBus. Pull-to-refresh
 * posts the refresh tag with type -1, and all_ok_bt and all_no_bt post the all-deal tag with type
 * 0 and 1. New data arrives through notifyData, which stops the refresh spinner and refills the
 * adapter.
 */
package cn.ralrobex.yxytea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClassApplyListBinding;
import cn.ralrobex.mooc.view.BaseView;
import cn.ralrobex.yxytea.myclass.ClassApplyListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ApplyUserDto;

import uilib.utils.ViewUtil;

public class ClassApplyListView extends BaseView<List<ApplyUserDto>> implements View.OnClickListener {

    /**
     * Subscribers compare against these tags to tell a bulk-handling request from a refresh
     * request.
     */
    public static final String CLASS_APPLY_LIST_VIEW_ALL_DEAl = "CLASS_APPLY_LIST_VIEW_ALL_DEAl";
    public static final String CLASS_APPLY_LIST_VIEW_ON_REFRESH = "CLASS_APPLY_LIST_VIEW_ON_REFRESH";
    private ViewClassApplyListBinding mBinding;
    private ClassApplyListAdapter classAppListAdapter;
    /**
     * This one list instance is handed to the adapter in initData, and notifyData refills it in
     * place rather than replacing it.
     */
    private List<ApplyUserDto> mStudentsList;

    public ClassApplyListView(Context context) {
        super(context);
    }

    public ClassApplyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_class_apply_list, this, true);
        // The list is created here, so initData must run after initView or the adapter would
        // receive null.
        mStudentsList = new ArrayList<>();

        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> sendEvent(CLASS_APPLY_LIST_VIEW_ON_REFRESH, -1));

        mBinding.allOkBt.setOnClickListener(this);
        mBinding.allNoBt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        classAppListAdapter = new ClassApplyListAdapter(mStudentsList);
        mBinding.applyList.setAdapter(classAppListAdapter);
        // The count shows 0 here because the list is still empty.
        mBinding.newApplycount.setText(String.format(ResourceUtils.getString(R.string.text_apply_count_format),mStudentsList.size()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_ok_bt:
                sendEvent(CLASS_APPLY_LIST_VIEW_ALL_DEAl, 0);
                break;
            case R.id.all_no_bt:
                sendEvent(CLASS_APPLY_LIST_VIEW_ALL_DEAl, 1);
                break;
        }
    }

    /**
     * Each post builds a new event, so a subscriber that keeps one never sees it overwritten.
     */
    private void sendEvent(String tag, int type) {
        ClassApplyListViewEvent event = new ClassApplyListViewEvent();
        event.setTag(tag);
        event.setType(type);
        EventBus.getDefault().post(event);
    }

    @Override
    public void notifyData(List<ApplyUserDto> data) {
        mBinding.refreshLayout.finishRefresh();
        // The refresh is finished before the null check, so a null result still stops the spinner
        // but leaves the list and the count unchanged.
        if (data == null) return;
        mStudentsList.clear();
        mStudentsList.addAll(data);
        mBinding.newApplycount.setText(String.format(ResourceUtils.getString(R.string.text_apply_count_format),
                mStudentsList.size()));
        classAppListAdapter.setNotify(mStudentsList);
    }

    @Override
    public void onFailed(Object ob) {
        super.onFailed(ob);
        mBinding.refreshLayout.finishRefresh();
    }

    /**
     * Type is 0 or 1 for the bulk buttons and -1 for refresh; the tag is set through BaseEvent's
     * setter.
     */
    public static class ClassApplyListViewEvent extends BaseEvent {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
