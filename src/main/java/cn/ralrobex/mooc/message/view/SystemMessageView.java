/*
 * Lists system notifications with pull-to-refresh and load-more, but fetches no data itself. A
 * refresh or load-more gesture posts a SystemMessageViewEvent with the matching tag on the default
 * EventBus. The host supplies data through setDataAndNotify, then calls onRefreshComplete or
 * onLoadMoreComplete to end the loading state. listIsLoadable turns load-more on or off.
 */
package cn.ralrobex.mooc.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewSystemMessageBinding;
import cn.ralrobex.mooc.message.adapter.SysMessageAdapter;
import cn.ralrobex.mooc.model.db.SystemNotifyModel;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.view.RemindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import uilib.smartrefresh.SmartRefreshLayout;

public class SystemMessageView extends LinearLayout {


    private RemindView remindView;
    private SmartRefreshLayout refreshLayout;
    private Context mContext;

    /**
     * One event object serves both gestures and only its tag changes, so a subscriber should read
     * the tag when the event is delivered.
     */
    private SystemMessageViewEvent event = new SystemMessageViewEvent();

    public static final String SYSTEM_MESSAGE_VIEW_ON_ITEM_CLICK = "SYSTEM_MESSAGE_VIEW_ON_ITEM_CLICK";
    public static final String SYSTEM_MESSAGE_VIEW_ON_REFRESH = "SYSTEM_MESSAGE_VIEW_ON_REFRESH";
    public static final String SYSTEM_MESSAGE_VIEW_LOAD_MORE = "SYSTEM_MESSAGE_VIEW_LOAD_MORE";

    private List<SystemNotifyModel> messages;
    private SysMessageAdapter sysMessageAdapter;

    public SystemMessageView(Context context) {
        this(context, null);
    }

    public SystemMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        ViewSystemMessageBinding mBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_system_message, this, true);
        remindView = mBinding.remindView;
        remindView.setRemindImage(R.drawable.es_04);
        remindView.setRemindText(R.string.warning_sys_notify_empty);
        ListView lvSysMessagelist = mBinding.lvSysMessagelist;
        refreshLayout = mBinding.refreshLayout;
        // The adapter starts with an empty list, so the remind view stays visible until data
        // arrives.
        messages = new ArrayList<>();
        sysMessageAdapter = new SysMessageAdapter(mContext, messages);
        lvSysMessagelist.setAdapter(sysMessageAdapter);
        // The empty view shows the es_04 image and the empty-notice text whenever the adapter
        // reports no rows.
        lvSysMessagelist.setEmptyView(remindView);


        refreshLayout.setOnRefreshListener(refreshLayout -> {
            event.setTag(SYSTEM_MESSAGE_VIEW_ON_REFRESH);
            EventBus.getDefault().post(event);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            event.setTag(SYSTEM_MESSAGE_VIEW_LOAD_MORE);
            EventBus.getDefault().post(event);
        });

    }

    /**
     * A static nested class, unlike the other views' events, so it holds no reference to this
     * view.
     */
    public static class SystemMessageViewEvent {
        private String tag;
        private int clickPosition;

        public int getClickPosition() {
            return clickPosition;
        }

        public void setClickPosition(int clickPosition) {
            this.clickPosition = clickPosition;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Ends the refresh state begun by the pull gesture. Call it once the data for an ON_REFRESH
     * event is in.
     */
    public void onRefreshComplete() {
        refreshLayout.finishRefresh();
    }

    public void onLoadMoreComplete() {
        refreshLayout.finishLoadMore();
    }

    /**
     * The passed list replaces both the field and the adapter's list. notifyDataSetChanged then
     * makes the ListView redraw and check its empty view again.
     */
    public void setDataAndNotify(List<SystemNotifyModel> messages) {
        this.messages = messages;
        sysMessageAdapter.setMessages(this.messages);
        sysMessageAdapter.notifyDataSetChanged();

    }

    public void listIsLoadable(boolean loadable){
        refreshLayout.setEnableLoadMore(loadable);
    }
}
