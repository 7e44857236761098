/*
 * Lazily loaded tab that shows one activity list, its kind taken from the CHANNEL_CODE argument.
 * It reloads through ActivityFragmentItemViewModel from several sources: local broadcasts for four
 * change actions, EventBus refresh events matching its type, network reconnection while the list
 * is empty, and first visibility for student accounts. After its first layout it posts the list
 * view's height on EventBus. onCreateView registers the listeners and onDestroy removes them, so
 * the two must stay paired.
 */
package cn.ralrobex.mooc.fragment.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.core.event.NetworkEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.FragmentActivityItemBinding;
import cn.ralrobex.mooc.event.ActivityEvent;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.activity.viewmodel.ActivityFragmentItemViewModel;
import cn.ralrobex.mooc.view.ActivityFragmentItemView;

import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ActivityRequestModel;
import services.core.Account;
import services.core.Session;

public class ActivityItemFragment extends LazyLoadFragment implements Observer {

    private FragmentActivityItemBinding mDataBinding;
    private ActivityFragmentItemViewModel mViewModel;
    private BroadcastReceiver receiver;

    /**
     * Local broadcast actions; any of them reloads the list through the receiver registered in
     * initData.
     */
    public static final String HOMEWORK_CHANGE = "UNotificationNameCourseHomeworkChange";
    public static final String ACTIVITY_CHANGE = "UNotificationNameCourseActivitiesChange";
    public static final String DISCUSSION_CHANGE = "UNotificationNameCourseDiscussionChange";
    public static final String LIVE_CHANGE = "UNotificationNameCourseLiveChange";
    /**
     * Read when the fragment is constructed and used only to decide the first-visible load.
     */
    private final Account mAccount = Session.session().getAccount();
    private int activityType;
    /**
     * Tag of the height event that is posted once after the first layout.
     */
    public static final String HEIGH_CHANGE = "activity_itemFragment_activtyitemview_heigh_change";

    /**
     * 全部活动
     */
    public static final int ALL_TYPE = 0;
    /**
     * 作业类型
     */
    public static final int HOMEWORK_TYPE = 1;
    /**
     * 教室互动
     */
    public static final int CLASS_ROOM_TYPE = 2;
    /**
     * 讨论
     */
    public static final int DISCUSSION = 3;
    /**
     * 直播
     */
    public static final int LIVE = 4;

    public static final String CHANNEL_CODE = "CHANNEL_CODE";

    private ActivityRequestModel requestModel;

    /**
     * Stores the model and passes it on only if the view model already exists, which is from
     * onCreateView onward.
     */
    public void setRequestModel(ActivityRequestModel requestModel) {
        this.requestModel = requestModel;
        if(mViewModel!=null){
            mViewModel.setTopRequestModel(requestModel);
        }
    }

    public ActivityRequestModel getRequestModel() {
        return requestModel;
    }


    @Override
    public void initVariables() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus();
        // The arguments must hold an Integer under CHANNEL_CODE; a missing value throws
        // NullPointerException when unboxed.
        activityType = (int) getArguments().get(CHANNEL_CODE);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_item, container, false);
        mViewModel = new ActivityFragmentItemViewModel(getActivity(),mDataBinding);
        mViewModel.setResourceType(activityType);
        // The height is known only after layout; removing the listener first makes the event fire
        // once rather than on every later layout pass.
        mDataBinding.activtyItemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDataBinding.activtyItemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ActivityItemFragmentEvent event = new ActivityItemFragmentEvent();
                event.setTag(HEIGH_CHANGE);
                event.setHeigh(mDataBinding.activtyItemView.getHeight());
                EventBus.getDefault().post(event);
            }
        });
        // update acts only on NetworkEvent, so ActivityEvent notifications arrive here but lead to
        // no reload.
        ActivityEvent.getInstance().addObserver(this);
        NetworkEvent.networkEvent().addObserver(this);
        initData();
        return mDataBinding.getRoot();
    }

    private void initData(){
        // All four actions trigger the same full reload, whichever one fired.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mViewModel.loadData();
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(HOMEWORK_CHANGE);
        filter.addAction(ACTIVITY_CHANGE);
        filter.addAction(DISCUSSION_CHANGE);
        filter.addAction(LIVE_CHANGE);
        // Registered on the host activity's LocalBroadcastManager; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        mViewModel.loadData();
    }

    /**
     * Delivered on the main thread. Only ACTIVITY_LIST_ON_REFRESH events whose activity type
     * equals this tab's are acted on, so sibling tabs ignore each other's refreshes; for example,
     * a LIVE (4) event leaves the HOMEWORK (1) tab untouched and reloads the LIVE tab with the
     * event's request model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ActivityFragmentItemView.ActivityFragmentItemViewEvent event){
        switch (event.getTag()) {
            case "ACTIVITY_LIST_ON_REFRESH":
                if(event.getActivityType()==activityType)
                    mViewModel.loadData(event.getRequestModel());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending loading first, then detaches the two observers, the broadcast receiver
        // and the EventBus registration.
        if(mViewModel!=null) mViewModel.cancelLoad();
        ActivityEvent.getInstance().deleteObserver(this);
        NetworkEvent.networkEvent().deleteObserver(this);
        // receiver stays null if onCreateView never ran.
        if(receiver!=null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        unregisterEventBus();
    }

    @Override
    public void update(Observable o, Object arg) {
        // Reloads only when isFragmentEnter() is false, the network is connected and the list is
        // still empty, for example after a first load that failed offline; a list that already has
        // items is left as it is.
        if (o instanceof NetworkEvent) {
            if (!isFragmentEnter() && NetWorkUtil.isNetWorkConnected(getActivity())
                    && mDataBinding.activtyItemView.getActivityModelItemDtoList().size() == 0) {
                mViewModel.loadData();
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // 仅学生登录状态在此请求数据
        if(mAccount.isStu()){
            mViewModel.loadData();
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * EventBus payload carrying the measured list height, tagged HEIGH_CHANGE by onCreateView.
     */
    public static class ActivityItemFragmentEvent extends BaseEvent {
        private int heigh;

        public int getHeigh() {
            return heigh;
        }

        public void setHeigh(int heigh) {
            this.heigh = heigh;
        }
    }
}
