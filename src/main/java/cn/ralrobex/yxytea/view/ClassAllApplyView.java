/*
 * Shows join and quit applications grouped by class and turns user actions into EventBus posts.
 * notifyData folds the flat ApplyUserDto list into one JoinExitApplyItem per class and hands that
 * list to the adapter. A pull-to-refresh posts a refresh event, and tapping a row posts that row's
 * applications. Both are posted as ClassAllApplyViewEvent and told apart by their tag.
 */
package cn.ralrobex.yxytea.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewClassAllApplyBinding;
import cn.ralrobex.mooc.view.BaseView;
import cn.ralrobex.yxytea.myclass.ClassAllApAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.ApplyUserDto;

import uilib.utils.ViewUtil;

public class ClassAllApplyView extends BaseView<List<ApplyUserDto>> {

    private ViewClassAllApplyBinding mBinding;

    private ClassAllApAdapter classAllApAdapter;

    private final List<JoinExitApplyItem> data = new ArrayList<>();

    public ClassAllApplyView(Context context) {
        super(context);
    }

    public ClassAllApplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_class_all_apply, this, true);
        classAllApAdapter = new ClassAllApAdapter(getContext());
        mBinding.allapplylistview.setAdapter(classAllApAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mBinding.loadingPager.setEmpText(ResourceUtils.getString(R.string.text_join_quit_class_apply_empty));
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            ClassAllApplyViewEvent classAllApplyViewEvent = new ClassAllApplyViewEvent();
            classAllApplyViewEvent.setTag(CLASS_ALL_APPLY_VIEW_ON_REFRESH);
            EventBus.getDefault().post(classAllApplyViewEvent);
        });


        // position indexes this.data directly, which matches the adapter because notifyData passes
        // it that same list; the event carries the group's list itself, not a copy.
        mBinding.allapplylistview.setOnItemClickListener((parent, view, position, id) -> {
            ClassAllApplyViewEvent classAllApplyViewEvent = new ClassAllApplyViewEvent();
            classAllApplyViewEvent.setTag(CLASS_ALL_APPLY_VIEW_ON_ITEM_CLICK);
            classAllApplyViewEvent.setDataList(data.get(position).list);
            EventBus.getDefault().post(classAllApplyViewEvent);
        });

    }

    @Override
    public void notifyData(List<ApplyUserDto> data) {
        // On null or empty input, the loading pager (whose empty text initData set) is made
        // visible, and the previous groups stay in this.data and in the adapter.
        if(data==null || data.isEmpty()){
            mBinding.refreshLayout.finishRefresh();
            mBinding.loadingPager.setVisibility(View.VISIBLE);
            mBinding.loadingPager.showPagerView(2);
            return;
        }
        this.data.clear();
        mBinding.refreshLayout.finishRefresh();
        mBinding.loadingPager.setVisibility(View.GONE);
        // group the applications by class
        for (ApplyUserDto i :data) {
            // Groups keep first-seen order and take their name from the first application of their
            // class. E.g. applications for classes 7, 3, 7 give two groups: 7 with two entries and
            // 3 with one. Class IDs in this.data are unique, so at most one group matches.
            boolean isExist = false;
            for (JoinExitApplyItem j : this.data) {
                if (i.getClassId() == j.classId) {
                    isExist = true;
                    j.list.add(i);
                }
            }
            if (!isExist) {
                JoinExitApplyItem item = new JoinExitApplyItem();
                item.list = new ArrayList<>();
                item.list.add(i);
                item.classId = i.getClassId();
                item.className = i.getClassName();
                this.data.add(item);
            }
        }
        // The adapter receives the same list instance that this view clears and refills on every
        // call.
        classAllApAdapter.setRefre(this.data);
    }

    @Override
    public void onFailed(Object data) {
        super.onFailed(data);
        mBinding.refreshLayout.finishRefresh();
        mBinding.loadingPager.setVisibility(View.VISIBLE);
        mBinding.loadingPager.showPagerView(2);
    }

    public static class ClassAllApplyViewEvent extends BaseEvent {

        private List<ApplyUserDto> dataList;

        public List<ApplyUserDto> getDataList() {
            return dataList;
        }

        public void setDataList(List<ApplyUserDto> dataList) {
            this.dataList = dataList;
        }
    }

    /**
     * One row of the list: a class and all applications made for it.
     */
    public static class JoinExitApplyItem {
        public List<ApplyUserDto> list;
        public int classId;
        public String className;
    }
    /**
     * Tags that listeners compare against to tell the two kinds of ClassAllApplyViewEvent apart.
     */
    public static final String CLASS_ALL_APPLY_VIEW_ON_REFRESH = "CLASS_ALL_APPLY_VIEW_ON_REFRESH";
    public static final String CLASS_ALL_APPLY_VIEW_ON_ITEM_CLICK = "CLASS_ALL_APPLY_VIEW_ON_ITEM_CLICK";
}
