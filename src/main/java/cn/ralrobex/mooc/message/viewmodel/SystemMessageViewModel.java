/*
 * Loads system notifications page by page into the system message view, newest first. The
 * constructor runs initData, which creates the manager and loads page 0. refresh resets to page 0
 * and clears the list, while onLoadMore advances the page and appends to it. After each load, two
 * delayed handler messages end the view's refresh and load-more indicators, and cancelLoad removes
 * any that are still pending.
 */
package cn.ralrobex.mooc.message.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.MessageManager;
import cn.ralrobex.mooc.databinding.MessageSysActivityBinding;
import cn.ralrobex.mooc.model.db.SystemNotifyModel;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;
import cn.ralrobex.mooc.widget.MyToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageViewModel extends BaseViewModel {

    private boolean more = false;
    private int page = 0;
    private MessageManager msgManager;
    private List<SystemNotifyModel> messages;
    /**
     * Runs on the looper of the constructing thread; what 0 ends the refresh indicator and any
     * other value ends load more.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0)
                mBinding.systemMessageView.onRefreshComplete();
            else
                mBinding.systemMessageView.onLoadMoreComplete();
        }
    };

    private final Context mContext;
    private final MessageSysActivityBinding mBinding;

    public SystemMessageViewModel(Context context, MessageSysActivityBinding binding) {
        mContext = context;
        mBinding = binding;
        initData();
    }

    @Override
    public void initView() {

    }

    public void refresh() {
        page = 0;
        messages.clear();
        loadData();
    }

    public void onLoadMore() {
        page++;
        loadData();
    }

    public void onItemClick(int position) {

    }

    @Override
    public void initData() {
        messages = new ArrayList<>();
        msgManager = new MessageManager(mContext);
        loadData();
    }

    @Override
    public void loadData() {
        if (msgManager == null) {
            return;
        }
        msgManager.getSysNotify(list -> {
            // Page 0 replaces the list. Example: 10 or more items enable loading more, while 9
            // leave that setting unchanged. Later pages are appended.
            if (page == 0) {
                messages.clear();
                messages.addAll(list);
                if (list.size() >= 10)
                    mBinding.systemMessageView.listIsLoadable(true);
            } else {
                messages.addAll(list);
            }

            if (more && list.size() == 0) {
                MyToast.show(mContext,R.string.toast_has_no_more);
                more = false;
            }

            if (more)
                more = false;

            // Sorts by descending date. A missing date is set to the current time on the model
            // itself, so that item sorts as newest.
            Collections.sort(messages, (lhs, rhs) -> {
                if (lhs.notifyDate == null)
                    lhs.notifyDate = new Date();
                if (rhs.notifyDate == null)
                    rhs.notifyDate = new Date();
                return rhs.notifyDate.compareTo(lhs.notifyDate);
            });
            mBinding.systemMessageView.setDataAndNotify(messages);
            // Both indicators are ended two seconds after every load, whichever action started it.
            handler.sendEmptyMessageDelayed(0, 2000);
            handler.sendEmptyMessageDelayed(1, 2000);
        }, page);
    }

    @Override
    public void cancelLoad() {
        handler.removeMessages(0);
        handler.removeMessages(1);
    }
}
