/*
 * Shows one category of course resources as a paged, pull-to-refresh list, with a RemindView as
 * the empty view and a search bar. It fetches nothing itself: refresh, load-more, search and item
 * clicks are posted on the default EventBus as ResourceFragmentItemViewEvent objects, and the
 * owner answers by calling setData with a page or onFailed. The isRefresh and isLoadMore flags set
 * by the gesture listeners decide the page number sendEvent requests, and setData and onFailed
 * clear them. resourceItemDtoList backs the adapter and is indexed by item clicks.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewResourceFragmentItemBinding;
import cn.ralrobex.mooc.fragment.recourse.adapter.ResourceListViewAdapter;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.activity.model.ResourceRequestModel;
import services.core.Session;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;

import uilib.smartrefresh.SmartRefreshLayout;

public class ResourceFragmentItemView extends LinearLayout implements AdapterView.OnItemClickListener {

    private ViewResourceFragmentItemBinding mBinding;
    private ResourceListViewAdapter adapter;
    private int type;
    public static final String RESOURCE_LIST_ON_ITEMCLICK = "RESOURCE_LIST_ON_ITEMCLICK";
    public static final String RESOURCE_LIST_ON_REFRESH = "RESOURCE_LIST_ON_REFRESH";
    public static final String RESOURCE_LIST_SEARCH = "RESOURCE_LIST_SEARCH";
    private RemindView remindView;
    /**
     * Count of pages merged so far; load-more requests pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Read from the session once at construction; it picks the student or teacher empty-state
     * text.
     */
    private boolean isStu = Session.session().getAccount().isStu();
    private RelativeLayout rlSearch;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Final, so this one list is cleared and refilled in place; the getter returns it, not a copy.
     */
    private final ArrayList<CourseResourceItemDto> resourceItemDtoList = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;

    public ArrayList<CourseResourceItemDto> getResourceItemDtoList() {
        return resourceItemDtoList;
    }

    public ResourceFragmentItemView(Context context) {
        super(context);
        initView();
    }

    public ResourceFragmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setResourceType(int type) {
        this.type = type;
        // Type 0 gets its own image and role-dependent text; any other type gets a generic
        // no-resources-of-this-type message.
        if (type == 0) {
            remindView.setRemindImage(R.drawable.es_04);
            if (isStu) {
                remindView.setRemindText(R.string.resource_no_publish_resource_stu);
            } else {
                remindView.setRemindText(R.string.resource_no_publish_resource_tea);
            }
        } else {
            remindView.setRemindImage(R.drawable.es_05);
            remindView.setRemindText(R.string.resource_no_this_type);
        }
    }

    /**
     * 加载资源页面
     */
    private void initView() {
        LayoutInflater inflater = ViewUtil.getInflater(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_resource_fragment_item, this, true);
        rlSearch = mBinding.rlSearch;
        remindView = mBinding.remindView;
        mBinding.progressBar.setBackgroundColor(getResources().getColor(R.color.overall_bg));
        // Search is posted with neither flag set, so its request model gets no explicit page
        // number.
        rlSearch.setOnClickListener(v -> sendEvent(RESOURCE_LIST_SEARCH));
        ListView listView = mBinding.resourceListView;
        adapter = new ResourceListViewAdapter(resourceItemDtoList, getContext());
        listView.setAdapter(adapter);
        // The RemindView appears whenever the adapter has no rows.
        listView.setEmptyView(remindView);
        refreshLayout = mBinding.refreshLayout;
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Setting the flag before sendEvent makes the request ask for page 1.
            isRefresh = true;
            sendEvent(RESOURCE_LIST_ON_REFRESH);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Shares the refresh tag; only this flag tells the two apart, giving page pageNum + 1.
            isLoadMore = true;
            sendEvent(RESOURCE_LIST_ON_REFRESH);
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ResourceFragmentItemViewEvent resourceEvent = new ResourceFragmentItemViewEvent();
        resourceEvent.setTag(RESOURCE_LIST_ON_ITEMCLICK);
        // position indexes resourceItemDtoList directly, and only the item's id is sent.
        resourceEvent.setId(resourceItemDtoList.get(position).getId());
        EventBus.getDefault().post(resourceEvent);
    }

    /**
     * 请求数据失败的反应
     */
    public void onFailed() {
        mBinding.progressBar.setVisibility(GONE);
        // Both spinners are stopped, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = false;
        isLoadMore = false;
        if (resourceItemDtoList.size() == 0) {//列表为空时才显示网络错误的提示
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
        }
    }

    public void setData(CourseResourceDto dto) {
        // Reapplies the type's empty-state image and text first, undoing the network-error state
        // onFailed may have left.
        setResourceType(type);
        mBinding.progressBar.setVisibility(GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null dto or list keeps the current rows and load-more setting but still updates the
        // search bar and clears the flags.
        if(dto != null && dto.getList() != null){
            // Page 1 replaces the list and resets the counter; any other page is appended and
            // pageNum advances by one, not to dto.getPageNum.
            if (dto.getPageNum() == 1) {
                pageNum = 1;
                resourceItemDtoList.clear();
                resourceItemDtoList.addAll(dto.getList());
            } else {
                pageNum++;
                resourceItemDtoList.addAll(dto.getList());
            }
            // Load-more stays on only while rows exist and fewer than total are loaded; with total
            // 45 and 40 loaded it stays on, and once the last 5 arrive 45 == 45 turns it off.
            refreshLayout.setEnableLoadMore(!(resourceItemDtoList.size() == 0 || dto.getTotal() == resourceItemDtoList.size()));
            adapter.notify(resourceItemDtoList);
        }

        // The search bar shows only for type 0 with at least one row.
        if (resourceItemDtoList.size() > 0 && type == 0) {
            rlSearch.setVisibility(VISIBLE);
        } else {
            rlSearch.setVisibility(GONE);
        }
        isRefresh = false;
        isLoadMore = false;
    }

    /**
     * 发送资源列表事件（刷新、加载更多、搜索）
     */
    private void sendEvent(String tag) {
        ResourceFragmentItemViewEvent resourceEvent = new ResourceFragmentItemViewEvent();
        ResourceRequestModel model = new ResourceRequestModel();
        resourceEvent.setTag(tag);
        model.setType(type);
        // If both flags are set, refresh wins and page 1 is requested.
        if (isRefresh) {
            model.setPageNum(1);
        } else if (isLoadMore) {
            model.setPageNum(pageNum + 1);
        }
        // Every request uses a fixed page size of 20.
        model.setPageSize(20);
        resourceEvent.setRequestModel(model);
        EventBus.getDefault().post(resourceEvent);
    }

    /**
     * One event type carries every action: tag picks the action, requestModel is filled for
     * refresh, load-more and search, and id only for item clicks.
     */
    public static class ResourceFragmentItemViewEvent {
        private String tag;
        private ResourceRequestModel requestModel;
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public ResourceRequestModel getRequestModel() {
            return requestModel;
        }

        public void setRequestModel(ResourceRequestModel requestModel) {
            this.requestModel = requestModel;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
