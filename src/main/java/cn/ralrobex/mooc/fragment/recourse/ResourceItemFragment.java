/*
 * Shows one list of course resources, with the resource type read from the CHANNEL_CODE argument
 * so one fragment class serves every type. onCreateView registers an EventBus subscriber, a local
 * broadcast receiver and a network observer, and hands the binding to a
 * ResourceFragmentItemViewModel that does the loading. Loads start on first visibility, on the
 * next onResume after a resource-change broadcast, on a refresh event whose type matches, or when
 * the network returns while the list is empty; onDestroy removes all three registrations.
 */
package cn.ralrobex.mooc.fragment.recourse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.core.event.NetworkEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.FragmentRecourseItemBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.recourse.viewmodel.ResourceFragmentItemViewModel;
import cn.ralrobex.mooc.view.ResourceFragmentItemView;

import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程资源列表，不同资源类型共用一个fragment
 */

public class ResourceItemFragment extends LazyLoadFragment implements Observer {
    /**
     * Argument key under which the creator must put an int resource type; onCreateView casts the
     * stored value, so a missing or non-integer value fails there.
     */
    public static final String CHANNEL_CODE = "CHANNEL_CODE";
    private BroadcastReceiver receiver;
    private FragmentRecourseItemBinding mDataBinding;
    private ResourceFragmentItemViewModel mViewModel;
    private int type;
    /**
     * Set by the broadcast receiver and cleared by onResume, so several change broadcasts while
     * the page is in the background lead to a single reload when it comes back.
     */
    private boolean needLoad;
    private final String RESOURCE_CHANGE = "UNotificationNameCourseResourceChange";


    @Override
    public void initVariables() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerEventBus();
        initData(); //注册广播
        //获取类型
        type = (int) getArguments().get(CHANNEL_CODE);
        mDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_recourse_item, container, false); //加载布局
        mViewModel = new ResourceFragmentItemViewModel(getActivity(), mDataBinding); //Viewmodel绑定布局
        mViewModel.setResourceType(type); //设置资源类型
        // Registered only after the view model and binding exist, because update() dereferences
        // both.
        NetworkEvent.networkEvent().addObserver(this); //注册监听网络帮助类
        return mDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared right after the reload so one broadcast causes one load.
        if (needLoad) { //刷新
            mViewModel.loadData();
            needLoad = false;
        }
    }

    /**
     * 注册广播
     */
    private void initData() {
        // Drops any earlier receiver first, so a second onCreateView on the same instance does not
        // leave two receivers registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            //标记需要刷新列表
            public void onReceive(Context context, Intent intent) {
                // Only raises the flag; the reload waits for onResume so a page that is not
                // showing does not fetch.
                needLoad = true;
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RESOURCE_CHANGE);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceFragmentItemView.ResourceFragmentItemViewEvent item) {
        // Refresh events from every resource list arrive here; only those whose request type
        // equals this fragment's type are handled, e.g. a refresh for type 2 is ignored by the
        // fragment built with type 3.
        switch (item.getTag()) {
            case "RESOURCE_LIST_ON_REFRESH":
                if (item.getRequestModel().getType() == type) {
                    // Passes the event's request model so the load uses its parameters instead of
                    // the view model's defaults.
                    mViewModel.loadData(item.getRequestModel());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Undoes each registration made in onCreateView so a destroyed fragment stops
            // receiving broadcasts, bus events and network changes.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        unregisterEventBus();
        NetworkEvent.networkEvent().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        //列表没有数据的时候监听网络刷新
        if (o instanceof NetworkEvent && !isFragmentEnter() && NetWorkUtil
                .isNetWorkConnected(getActivity()) && mDataBinding.resourceItemView
                .getResourceItemDtoList().size() == 0) {
            mViewModel.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any running load when the view is torn down, since the view model writes into this
        // view's binding.
        mViewModel.cancelLoad(); //取消加载
    }

    /**
     * 运用懒加载，fragment可见执行任务
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The first load is deferred until the page first becomes visible.
        mViewModel.loadData();
    }
}
