/*
 * Shows a pull-to-refresh list of resource folders with cancel and confirm buttons, but loads
 * nothing itself. Pulling to refresh or tapping either button posts a ResourceMoveViewEvent on the
 * default EventBus with a tag and the current parentId. Whoever handles the event answers by
 * calling notifyData with folders or onFailed on error. initView must have run before either
 * callback, because it binds the list, refresh layout, progress bar and remind view they use. The
 * remind view serves as both the empty state and the network-error state, depending on which
 * callback ran last.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewResourceMoveBinding;
import cn.ralrobex.mooc.model.ResourceMoveItem;
import cn.ralrobex.mooc.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

import uilib.adapter.CommonRcvAdapter;
import uilib.adapter.item.AdapterItem;
import uilib.adapter.util.IAdapter;
import uilib.smartrefresh.SmartRefreshLayout;
import uilib.smartrefresh.api.RefreshLayout;
import uilib.smartrefresh.listener.OnRefreshListener;
import uilib.view.RecyclerViewEmptySupport;

public class ResourceMoveView extends BaseView<java.util.ArrayList<services.course.dto.ResourceFloderDto>> {

    private RecyclerViewEmptySupport mRecyclerView;

    private RemindView remindView;

    private SmartRefreshLayout refreshLayout;

    private ProgressBar progressBar;

    /**
     * Tags that tell listeners which control posted the event; a listener compares the event's tag
     * with these strings.
     */
    public static final String RESOURCE_MOVE_REFRESH = "resource_move_refresh";
    public static final String RESOURCE_MOVE_CONFIRM = "resource_move_confirm";
    public static final String RESOURCE_MOVE_CANCEL = "resource_move_cancel";

    /**
     * Copied into every posted event; until setParentId is called it holds the int default 0.
     */
    private int parentId;

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public ResourceMoveView(Context context) {
        super(context);
    }

    public ResourceMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    /**
     * Last list given to notifyData; onFailed reads it to decide whether the error notice should
     * be shown over the list already on screen.
     */
    private java.util.ArrayList<services.course.dto.ResourceFloderDto> resourceDto;

    /**
     * A new event is built on each call, so the parentId it carries is the value at the moment of
     * the tap or refresh.
     */
    private void sendEvent(String tag) {
        // ResourceMoveViewEvent is a non-static inner class, so each event is created bound to
        // this view instance.
        ResourceMoveView.ResourceMoveViewEvent event = new ResourceMoveView.ResourceMoveViewEvent();
        event.setTag(tag);
        event.setParentId(parentId);
        EventBus.getDefault().post(event);
    }

    @Override
    public void initView() {
        super.initView();

        // Attaching to root adds the inflated layout as this view's content, and the binding
        // fields below come from it.
        ViewResourceMoveBinding binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_resource_move, this, true);
        mRecyclerView = binding.recyclerView;

        progressBar = binding.progressBar;
        remindView = binding.remindView;
        // Starts with the empty-state image and text; only the visibility calls in notifyData and
        // onFailed decide whether it shows.
        setRemind(false);

        refreshLayout = binding.refreshLayout;

        TextView cancel = binding.cancel;
        TextView confirm = binding.confirm;
        confirm.setTextColor(getResources().getColorStateList(R.color.btn_alpha_white_text));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                sendEvent(RESOURCE_MOVE_REFRESH);
            }
        });

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(RESOURCE_MOVE_CANCEL);
            }
        });

        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(RESOURCE_MOVE_CONFIRM);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Children are recycled when the list is detached, so their views can be reused after it
        // is reattached.
        manager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(manager);

        // The adapter is created once with no data; notifyData later swaps the rows in through
        // IAdapter.setData instead of building a new adapter.
        mRecyclerView.setAdapter(getAdapter((java.util.List<services.course.dto.ResourceFloderDto>) null));
    }


    /**
     * Stops the refresh spinner and the loading bar and switches the notice to the error look. It
     * shows the notice only when no folders are loaded, so a failed refresh after 3 folders were
     * shown keeps the list and hides the notice.
     */
    @Override
    public void onFailed(Object code) {
        super.onFailed(code);
        refreshLayout.finishRefresh();
        progressBar.setVisibility(GONE);
        setRemind(true);

        if (resourceDto == null || resourceDto.size()==0){
            remindView.setVisibility(VISIBLE);
        }else {
            remindView.setVisibility(GONE);
        }

    }

    /**
     * Changes only the image and text; the callers set visibility.
     */
    private void setRemind(boolean isError) {
        if (isError){
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
        }else {
            remindView.setRemindImage(R.drawable.es_04);
            remindView.setRemindText(R.string.resource_no_publish_resource_tea);
        }
    }

    /**
     * Resets the notice to the empty-state look and stores the list for onFailed. The notice is
     * visible for a null or empty list, for example 0 folders; with 2 folders it is hidden and the
     * rows are shown.
     */
    @Override
    public void notifyData(java.util.ArrayList<services.course.dto.ResourceFloderDto> obj) {
        super.notifyData(obj);
        setRemind(false);
        resourceDto = obj;

        refreshLayout.finishRefresh();
        progressBar.setVisibility(GONE);
        if (obj == null || obj.size()==0){
            remindView.setVisibility(VISIBLE);
        }else {
            remindView.setVisibility(GONE);
        }

        ((IAdapter)mRecyclerView.getAdapter()).setData(obj==null ? null:obj);
        // setData alone does not redraw, so the whole list is refreshed here.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Every row reports item type 0, so createItem builds a ResourceMoveItem for each folder.
     */
    private CommonRcvAdapter<services.course.dto.ResourceFloderDto> getAdapter(java.util.List<services.course.dto.ResourceFloderDto> floderDtos) {
        return new CommonRcvAdapter<services.course.dto.ResourceFloderDto>(floderDtos) {
            @Override
            public Object getItemType(services.course.dto.ResourceFloderDto resourceFloderDto) {
                return 0;
            }

            @Override
            public AdapterItem createItem(Object o) {
                return new ResourceMoveItem();
            }
        };
    }


    /**
     * 资源移动事件
     */
    public class ResourceMoveViewEvent extends BaseEvent {

        /**
         * Set from the view's parentId when sendEvent builds the event.
         */
        private int parentId;

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
    }
}
