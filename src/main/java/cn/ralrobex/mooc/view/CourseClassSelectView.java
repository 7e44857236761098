/*
 * Shows a pull-to-refresh list of classes to choose from, built on BaseView with an ArrayList of
 * BaseClassDto as its data. initView inflates the layout, makes the refresh gesture post a
 * CourseClassSelectViewEvent tagged COURSE_CLASS_SELECT_VIEW, and installs an adapter with no
 * data. The code that loads classes answers with notifyData or onFailed. Both callbacks stop the
 * refresh animation and hide the progress bar. They then decide whether the remind view shows,
 * with either its empty-list message or its network-error message.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewCourseClassSelectBinding;
import cn.ralrobex.mooc.model.CourseClassSelectItem;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import services.classes.BaseClassDto;
import services.course.dto.CourseResourceItemDto;

import uilib.adapter.CommonRcvAdapter;
import uilib.adapter.item.AdapterItem;
import uilib.adapter.util.IAdapter;
import uilib.smartrefresh.SmartRefreshLayout;
import uilib.view.RecyclerViewEmptySupport;

public class CourseClassSelectView extends BaseView<ArrayList<BaseClassDto>> {

    /**
     * The last list given to notifyData. onFailed reads it to decide whether old rows are still on
     * screen.
     */
    private ArrayList<BaseClassDto> allClassList;
    public static final String COURSE_CLASS_SELECT_VIEW = "course_class_select_view";
    private RecyclerViewEmptySupport mRecyclerView;
    private ProgressBar progressBar;
    private RemindView remindView;
    private SmartRefreshLayout refreshLayout;

    public CourseClassSelectView(Context context) {
        super(context);
    }

    public CourseClassSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void sendEvent(String tag) {
        // A new event for each request with only its tag set, so itemDto stays null on refresh
        // posts.
        CourseClassSelectViewEvent event = new CourseClassSelectViewEvent();
        event.setTag(tag);
        EventBus.getDefault().post(event);
    }


    public class CourseClassSelectViewEvent extends BaseEvent {

        private CourseResourceItemDto itemDto;

        public CourseResourceItemDto getItemDto() {
            return itemDto;
        }

        public void setItemDto(CourseResourceItemDto itemDto) {
            this.itemDto = itemDto;
        }
    }

    @Override
    public void initView() {
        super.initView();
        ViewCourseClassSelectBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_class_select, this, true);
        mRecyclerView = binding.recyclerView;
        progressBar = binding.progressBar;
        remindView = binding.remindView;
        // The remind view starts with the empty-list image and text, so later calls only switch
        // between the two modes.
        setRemind(false);
        refreshLayout = binding.refreshLayout;

        // The gesture only posts the event. The spinner keeps running until notifyData or onFailed
        // calls finishRefresh.
        refreshLayout.setOnRefreshListener(refreshlayout ->
                sendEvent(COURSE_CLASS_SELECT_VIEW));
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Detached children are returned to the recycled-view pool instead of being kept by the
        // manager.
        manager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(manager);
        // Starts with a null list. notifyData later supplies rows through the IAdapter interface
        // on this same adapter.
        mRecyclerView.setAdapter(getAdapter(null));
    }

    @Override
    public void onFailed(Object object) {
        super.onFailed(object);
        refreshLayout.finishRefresh();
        progressBar.setVisibility(GONE);
        // The error content is set even when the remind view stays hidden, and the next notifyData
        // puts back the empty-list text.
        setRemind(true);
        // The error shows only if nothing loaded before. With an earlier list, the old rows stay
        // and the remind view is hidden.
        if (allClassList == null || allClassList.size() == 0) {
            remindView.setVisibility(VISIBLE);
        } else {
            remindView.setVisibility(GONE);
        }


    }

    private void setRemind(boolean isError) {
        if (isError) {
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
        } else {
            remindView.setRemindImage(R.drawable.es_04);
            remindView.setRemindText(R.string.resource_no_publish_resource_tea);
        }
    }

    @Override
    public void notifyData(ArrayList<BaseClassDto> list) {
        setRemind(false);
        this.allClassList = list;
        refreshLayout.finishRefresh();
        progressBar.setVisibility(GONE);
        // A null list and an empty list are treated the same: the empty-list message shows.
        if (list == null || list.size() == 0) {
            remindView.setVisibility(VISIBLE);
        } else {
            remindView.setVisibility(GONE);
        }
        ((IAdapter) mRecyclerView.getAdapter()).setData(list);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private CommonRcvAdapter<BaseClassDto> getAdapter(List<BaseClassDto> list) {
        return new CommonRcvAdapter<BaseClassDto>(list) {

            @Override
            public Object getItemType(BaseClassDto o) {
                // A single view type, so every row is built by CourseClassSelectItem.
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                return new CourseClassSelectItem();
            }
        };
    }
}
