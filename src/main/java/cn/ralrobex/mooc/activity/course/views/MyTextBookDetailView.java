/*
 * Shows a textbook's class models in a pull-to-refresh list and reports refreshes and item taps by
 * posting MyTextBookDetailViewEvent on the default EventBus. notifyData hides the progress bar,
 * ends the refresh and refills classModelsList, the list the adapter was built with. Item taps
 * read that same list by position.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.courses.MyTextBookDetailListViewAdapter;
import cn.ralrobex.mooc.databinding.ViewMyTextBookDetailBinding;
import cn.ralrobex.mooc.view.BaseView;
import cn.ralrobex.mooc.view.RemindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.course.dto.CourseClassModel;

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.utils.ViewUtils;

public class MyTextBookDetailView extends BaseView<List<CourseClassModel>> {
    public static final String MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH = "MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH";
    public static final String MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK = "MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK";

    private ViewMyTextBookDetailBinding mBinding;
    private MyTextBookDetailListViewAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * One instance is kept for the view's lifetime. notifyData clears and refills it in place, and
     * item clicks index it.
     */
    protected ArrayList<CourseClassModel> classModelsList = new ArrayList<>();

    public MyTextBookDetailView(Context context) {
        super(context);
    }

    public MyTextBookDetailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initView() {
        super.initView();

        mBinding = DataBindingUtil.inflate(ViewUtils.getInflater(getContext()), R.layout.view_my_text_book_detail, this,true);
        ListView listView = mBinding.coursesListView;
        RemindView remindView = mBinding.remindView;

        listView.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new MyTextBookDetailListViewAdapter(classModelsList,getContext());
        listView.setAdapter(mAdapter);

        // The remind view takes the list's place whenever the adapter reports no rows.
        listView.setEmptyView(remindView);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // Each tap posts a new event carrying the tapped class model, unlike the shared event
            // in MyCourseDetailView.
            MyTextBookDetailViewEvent event = new MyTextBookDetailViewEvent();
            event.setTag(MY_TEXT_BOOK_DETAIL_LIST_ON_ITEM_CLICK);
            event.setClassModel(classModelsList.get(i));
            EventBus.getDefault().post(event);
        });

        refreshLayout = mBinding.refreshLayout;
        // The lambda parameter shadows the field. Each pull posts a fresh event with only the
        // refresh tag set.
        refreshLayout.setOnRefreshListener(refreshLayout -> sendEvent(MY_TEXT_BOOK_DETAIL_LIST_ON_REFRESH));
    }

    private void sendEvent(final String tag) {
        MyTextBookDetailViewEvent event = new MyTextBookDetailViewEvent();
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void notifyData(List<CourseClassModel> classModels) {
        // The progress bar and refresh spinner are cleared even when classModels is null, and in
        // that case the previous rows stay as they are.
        mBinding.progressBar.setVisibility(GONE);
        refreshLayout.finishRefresh();

        if (classModels != null) {
            classModelsList.clear();
            classModelsList.addAll(classModels);

            mAdapter.notify(classModelsList);
        }
    }

    /**
     * Event posted by this view. The tag names the action, and the class model is set only for
     * item taps.
     */
    public static class MyTextBookDetailViewEvent {

        private String tag;
        private CourseClassModel courseClassModel;

        public CourseClassModel getClassModel() {
            return courseClassModel;
        }

        public void setClassModel(CourseClassModel classModel) {
            this.courseClassModel = classModel;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }
    
}
