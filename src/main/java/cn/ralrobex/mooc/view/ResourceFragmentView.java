/*
 * Shows one folder level of a course's resources as a header row followed by one group row per
 * resource, and runs a multi-select mode over them. Loading goes through EventBus: pull-to-refresh
 * and load-more post a ResourceFragmentViewEvent carrying a page number, and the host answers by
 * calling setData or onFailed. Clicks from the bottom option bar and from list rows also arrive on
 * EventBus and are dropped unless their parent id matches this view's, so several instances can
 * share the bus. resourceItemDtoList mirrors the resource rows of mDatalist and is the source for
 * every checked-state calculation. initView must run before initData, and initData before setMulti
 * or setData, since each uses views or the adapter created by the earlier step.
 */
package cn.ralrobex.mooc.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewResourceFragmentBinding;
import cn.ralrobex.mooc.fragment.recourse.model.ResourceFragmentGroupData;
import cn.ralrobex.mooc.fragment.recourse.model.ResourceFragmentTopData;
import cn.ralrobex.mooc.fragment.recourse.view.ResourceBottomOptionView;
import cn.ralrobex.mooc.fragment.recourse.view.ResourceListGroupItemView;
import cn.ralrobex.mooc.fragment.recourse.view.ResourceTopItemView;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Account;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;

import uilib.expandable.adapter.BaseExpandableAdapter;
import uilib.expandable.viewholder.AbstractAdapterItem;
import uilib.smartrefresh.SmartRefreshLayout;
import uilib.utils.TopToast;

public class ResourceFragmentView extends BaseView {

    private ViewResourceFragmentBinding mBinding;
    private ResourceFragmentViewCallBack callBack;

    /**
     * Folder whose contents this view lists; 0 when the launching intent carries no folder. Every
     * incoming event is compared with it and every outgoing event carries it.
     */
    private int parentId;

    // 本界面数据
    private ArrayList<CourseResourceItemDto> resourceItemDtoList;
    /**
     * Created lazily by the adapter and reused for every bind of the header row, so setMulti can
     * toggle its clickability; it stays null until the header is first bound.
     */
    private ResourceTopItemView topItemView;
    private ResourceBottomOptionView bottomView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Resource type last passed to setResourceType; -1 means all types.
     */
    private int type;
    /**
     * Last page received; load-more asks for the one after it. Reset to 1 whenever a first page
     * arrives.
     */
    private int pageNum=1;

    /**
     * True while multi-select is active; copied into every item so rows show checkboxes.
     */
    private boolean multi;

    private RemindView remindView;

    private Account account;


    public void setCallBack(ResourceFragmentViewCallBack callBack) {
        this.callBack = callBack;
    }

    public void setParentId(int id) {
        parentId = id;
    }

    /**
     * Switches multi-select on or off, pushes the flag into every listed item, then refreshes the
     * bottom bar and the list. Leaving multi-select clears all checks, so re-entering starts with
     * nothing selected. bottomView and the adapter are used without null checks, so initView and
     * initData must have run.
     */
    public void setMulti(boolean value) {
        multi = value;
        if (callBack != null) {
            callBack.showPlus(!multi);
        }
        boolean haveFolder = false;
        // Set when any item is unchecked, so the negation sent to the bar means every item is
        // checked; each item is read before it may be cleared below. With two items, one checked,
        // the bar gets false; with an empty list it gets true.
        boolean isAllCheck = false;

        if (resourceItemDtoList != null) {
            for (CourseResourceItemDto resourceDto : resourceItemDtoList) {
                if (!resourceDto.isChecked()) {
                    isAllCheck = true;
                }
                resourceDto.setMulti(multi);
                // Only checked folders count here; unlike the event handlers, items created by
                // other users do not set haveFolder.
                if (multi && resourceDto.isChecked() && resourceDto.isFolder()) {
                    haveFolder = true;
                }
                if (!multi) {
                    resourceDto.setChecked(false);
                }
            }
        }

        if (topItemView != null) {
            topItemView.setClickable(!multi);
        }

        // 如果处于多选模式，则展示底部操作栏
        boolean showBottom = multi && resourceItemDtoList !=null && resourceItemDtoList.size() > 0;

        bottomView.isAllCheck(!isAllCheck);
        bottomView.haveFolder(haveFolder);
        bottomView.setVisibility(showBottom ? View.VISIBLE : View.GONE);
        mBaseExpandableAdapter.notifyDataSetChanged();
    }

    public ResourceFragmentView(Context context) {
        super(context);
    }

    public ResourceFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 列表适配器与数据
    private BaseExpandableAdapter mBaseExpandableAdapter;
    private RecyclerView mRecyclerView;
    private List mDatalist;

    @Override
    public void initView() {
        registerEventBus();
        mDatalist = new ArrayList();
        resourceItemDtoList = new ArrayList<>();

        mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_fragment, this, true);
        mRecyclerView = mBinding.recyclerView;
        remindView = mBinding.remindView;
        bottomView = mBinding.bottomView;
        // The launching Activity's intent supplies the parent folder, and the cast requires this
        // view's context to be an Activity. A missing extra selects id 0.
        CourseResourceItemDto resourceItemDto = (CourseResourceItemDto) ((Activity) getContext()).getIntent().getSerializableExtra("resource_parentid");
        parentId = resourceItemDto == null ? 0 : resourceItemDto.getId();
        bottomView.setParentId(parentId);

        // Kept for setResourceType, which picks the empty-state text by the account's role.
        account = Session.session().getAccount();
        CourseModel baseCourse = MainApplication.getInstance().baseCourse;

        mBinding.progressBar.setBackgroundColor(getResources().getColor(R.color.overall_bg));
    }


    /**
     * Handles bottom bar buttons for this folder only. Select-all toggles every item; permit, move
     * and delete forward the checked items upward in a ResourceFragmentViewEvent, or show a toast
     * when nothing is checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceBottomOptionView.ResourceBottomOptionViewEvent event){
        if (event.getParentId() != parentId) {
            return;
        }
        switch (event.getTag()) {
            case "all_click": {
                // 只要有未选中的就全部选中，否则全部取消选中
                boolean checkAll = false;
                // If any item is unchecked everything becomes checked; only when all are already
                // checked does everything get unchecked. With three items of which two are
                // checked, all three end up checked and the bar is told all are checked.
                for (CourseResourceItemDto resourceDto : resourceItemDtoList) {
                    if (!resourceDto.isChecked()) {
                        checkAll = true;
                    }
                }
                boolean haveFolder = false;
                boolean canDelete = true;
                // canDelete turns false once any checked item was created by another user, and
                // such an item also sets haveFolder, so the bar treats it like a folder. Outside
                // multi-select both keep their defaults.
                for (CourseResourceItemDto resourceDto : resourceItemDtoList) {
                    resourceDto.setChecked(checkAll);
                    if (multi && resourceDto.isChecked()) {
                        if (resourceDto.isFolder()) {
                            haveFolder = true;
                        }
                        if (resourceDto.getCreator() != Session.session().getAccount().getUser().getUserID()) {
                            canDelete = false;
                            haveFolder = true;
                        }
                    }
                    mBaseExpandableAdapter.notifyDataSetChanged();
                }
                bottomView.canDelete(canDelete);
                bottomView.isAllCheck(checkAll);
                bottomView.haveFolder(haveFolder);
            }
            break;
            case "permit_click": {
                ArrayList<CourseResourceItemDto> checkedResource = getCheckedResource();
                if (checkedResource.size() > 0) {
                    sendEvent(RESOURCE_PERMIT_CLICK, checkedResource);
                } else {
                    notSelect();
                }
            }
            break;
            case "move_click": {
                ArrayList<CourseResourceItemDto> checkedResource = getCheckedResource();
                if (checkedResource.size() > 0) {
                    sendEvent(RESOURCE_MOVE_CLICK, checkedResource);
                } else {
                    notSelect();
                }
            }
            break;
            case "delete_click": {
                ArrayList<CourseResourceItemDto> checkedResource = getCheckedResource();
                if (checkedResource.size() > 0) {
                    sendEvent(RESOURCE_DELETE_CLICK, checkedResource);
                } else {
                    notSelect();
                }
            }
            break;
        }
    }

    /**
     * Recomputes the bottom bar after a row toggled its checkbox. Rows are matched by their item's
     * parent id. isCheckAll starts true, so an empty list reports all checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceListItemView.ResourceListItemViewEvent event) {
        if (event.getItemDto().getParentId() != parentId) {
            return;
        }
        switch (event.getTag()) {
            case ResourceListItemView.RESOURCE_ITEM_MULTI_ITEMCLICK: {
                boolean canDelete = true;
                boolean isCheckAll = true;
                boolean haveFolder = false;
                for (CourseResourceItemDto resourceDto : resourceItemDtoList) {
                    if(!resourceDto.isChecked()){
                        isCheckAll = false;
                    }
                    resourceDto.setMulti(multi);
                    if (multi && resourceDto.isChecked()) {
                        if(resourceDto.isFolder()){
                            haveFolder = true;
                        }
                        // Same creator rule as select-all: another user's item blocks delete and
                        // counts as a folder for the bar.
                        if (resourceDto.getCreator() != Session.session().getAccount().getUser().getUserID()) {
                            canDelete = false;
                            haveFolder = true;
                        }
                    }
                }

                bottomView.isAllCheck(isCheckAll);
                bottomView.haveFolder(haveFolder);
                bottomView.canDelete(canDelete);
            }
            break;
        }
    }

    /**
     * Toast shown when a bar action is pressed with no items checked.
     */
    private void notSelect() {
        TopToast.makeText(getContext(), getResources().getString(R.string.resource_no_check), 1, 0).show();
    }

    /**
     * Wraps the checked items with this view's parent id so receivers can match the folder.
     */
    private void sendEvent(String tag, ArrayList<CourseResourceItemDto> list) {
        ResourceFragmentViewEvent event = new ResourceFragmentViewEvent();
        event.setParentId(parentId);
        event.setTag(tag);
        event.setPermitList(list);
        EventBus.getDefault().post(event);
    }

    /**
     * Returns the checked items in list order as a new list; empty when none are checked.
     */
    private ArrayList<CourseResourceItemDto> getCheckedResource() {
        ArrayList<CourseResourceItemDto> list = new ArrayList<>();
        for (CourseResourceItemDto resourceDto : resourceItemDtoList) {
            if (resourceDto.isChecked()) {
                list.add(resourceDto);
            }
        }
        return list;
    }


    /**
     * Pairs with the registration in initView so a detached view stops receiving events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventBus();
    }

    @Override
    public void initData() {
        // Applied before any data arrives so the empty-state view already shows the all-types
        // text; relies on remindView and account from initView.
        setResourceType(-1);

        mBaseExpandableAdapter = new BaseExpandableAdapter(mDatalist) {
            @Override
            public AbstractAdapterItem<Object> getItemView(Object o) {
                // Type 0 maps to the single cached header view; every other type gets a new group
                // row view.
                if ((Integer) o == 0) {
                    if (topItemView == null) {
                        topItemView = new ResourceTopItemView();
                    }
                    return topItemView;
                } else {
                    return new ResourceListGroupItemView();
                }
            }

            @Override
            public Object getItemViewType(Object o) {

                // Only the header data yields type 0; group data and anything else yields -1.
                if (o instanceof ResourceFragmentTopData) {
                    return 0;
                }
                return -1;
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mBaseExpandableAdapter);

        mBaseExpandableAdapter.setExpandCollapseListener(new BaseExpandableAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int i) {
            }

            @Override
            public void onListItemCollapsed(int i) {
            }
        });

        refreshLayout = mBinding.refreshLayout;
        // Pull-to-refresh always requests page 1, which makes setData rebuild the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            ResourceFragmentViewEvent event = new ResourceFragmentViewEvent();
            event.setTag(RESOURCE_LIST_ON_REFRESH);
            event.setPageNum(1);
            event.setParentId(parentId);
            EventBus.getDefault().post(event);
        });
        // Load-more requests the page after the last one received, for example page 3 when pageNum
        // is 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            ResourceFragmentViewEvent event = new ResourceFragmentViewEvent();
            event.setTag(RESOURCE_LIST_ON_REFRESH);
            event.setParentId(parentId);
            event.setPageNum(pageNum+1);
            EventBus.getDefault().post(event);
        });


        // The header always sits at index 0 of mDatalist, so a size of 1 means no resources are
        // listed.
        ResourceFragmentTopData resourceFragmentTopData = new ResourceFragmentTopData();
        mDatalist.add(resourceFragmentTopData);

        mBaseExpandableAdapter.updateData(mDatalist);

    }


    /**
     * 设置当前界面属于什么类型的资源
     *
     * @param type 资源类型，-1 表示全部
     */
    public void setResourceType(int type) {
        // 显示这种类型界面 和 其他类型界面 展示的不同

        this.type = type;

        // -1 means all types, and its empty text depends on the account's role. Any other type
        // shows the "no resource of this type" empty state.
        if (type == -1) {

            remindView.setRemindImage(R.drawable.es_04);
            if (account.isStu()) {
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
     * 设置本界面列表中需要展示的数据
     */
    public void setData(CourseResourceDto resourceDto) {

        // Receives one page from the host. Page 1 replaces the list with the header re-added
        // first; any other page is appended and its number remembered. A null dto or list leaves
        // the items unchanged but still ends the refresh and updates the empty state.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Restores the type's empty-state image and text, which onFailed may have replaced with a
        // network error.
        setResourceType(type);
        mBinding.progressBar.setVisibility(GONE);
        boolean haveFolder = false;
        if (resourceDto != null && resourceDto.getList() != null) {
            if(resourceDto.getPageNum() == 1){
                pageNum = 1;
                mDatalist.clear();
                resourceItemDtoList.clear();
                ResourceFragmentTopData resourceFragmentTopData= new ResourceFragmentTopData();
                mDatalist.add(resourceFragmentTopData);
            }else {
                pageNum = resourceDto.getPageNum();
            }
            for (CourseResourceItemDto resourceItemDto : resourceDto.getList()) {
                ResourceFragmentGroupData resourceFragmentGroupData = new ResourceFragmentGroupData();
                // New items take the current mode so rows loaded during a selection show
                // checkboxes.
                resourceItemDto.setMulti(multi);
                if (multi && resourceItemDto.isChecked() && resourceItemDto.isFolder()) {
                    haveFolder = true;
                }
                resourceFragmentGroupData.itemDto = resourceItemDto;
                mDatalist.add(resourceFragmentGroupData);
                resourceItemDtoList.add(resourceItemDto);
            }

            // Load-more stays on until the loaded count equals the server total. With total 25 and
            // pages of 10, it is on after 10 and 20 items and turned off once 25 are loaded.
            if(resourceItemDtoList.size() ==0 || resourceDto.getTotal() == resourceItemDtoList.size()){
                refreshLayout.setEnableLoadMore(false);
            }else {
                refreshLayout.setEnableLoadMore(true);
            }

        }

        // Based on all items currently listed.
        for (CourseResourceItemDto listedDto : resourceItemDtoList) {
            // Rechecks every listed item, not just this page, with the same
            // folder-or-other-creator rule as the event handlers; canDelete and the all-checked
            // state are not updated here.
            if (multi && listedDto.isChecked() && (listedDto.isFolder() || listedDto.getCreator() != Session.session().getAccount().getUser().getUserID())) {
                haveFolder = true;
            }
        }
        bottomView.haveFolder(haveFolder);

        // 检查是否需要显示RemindView
        remindView.setVisibility(resourceItemDtoList.isEmpty() ? VISIBLE : GONE);
        mBaseExpandableAdapter.updateData(mDatalist);
        refreshLayout.finishRefresh();
    }

    /**
     * Called by the host when a load fails. The network error shows only when the list holds just
     * the header, so a failed load-more keeps existing rows visible.
     */
    public void onFailed() {
        mBinding.progressBar.setVisibility(GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (mDatalist.size() == 1) {
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
            remindView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted for refresh and load-more requests and for permit, move and delete actions; receivers
     * tell them apart by tag and can use parentId to match their folder.
     */
    public static class ResourceFragmentViewEvent extends BaseEvent {

        private int id;
        private int pageNum;
        private int parentId;
        /**
         * Checked items for permit, move and delete; not set for refresh requests.
         */
        private ArrayList<CourseResourceItemDto> permitList;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public ArrayList<CourseResourceItemDto> getPermitList() {
            return permitList;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPermitList(ArrayList<CourseResourceItemDto> permitList) {
            this.permitList = permitList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Lets the host show its add button only outside multi-select.
     */
    public interface ResourceFragmentViewCallBack {

        void showPlus(boolean show);

    }

    /**
     * Tags carried by ResourceFragmentViewEvent; the refresh tag serves both refresh and
     * load-more, which differ only in pageNum.
     */
    public static final String RESOURCE_MOVE_CLICK = "resource_move_click";
    public static final String RESOURCE_PERMIT_CLICK = "resource_permit_click";
    public static final String RESOURCE_DELETE_CLICK = "resource_delete_click";
    public static final String RESOURCE_LIST_ON_REFRESH = "RESOURCE_LIST_ON_REFRESH";

}
