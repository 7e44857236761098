/*
 * Shows the student's course list in a pull-to-refresh recycler view and opens a tapped course as
 * a web page. A pull-down sets isRefresh and reloads page 1, which replaces the list; a pull-up
 * sets isLoadMore and fetches page pn + 1, which is appended to allApplicationPOs. Every response
 * stores pn, ps and total and switches load-more off once total <= pn * ps. Item taps arrive as
 * EventBus events from StudyFragmentItem, and a network change can trigger a reload through the
 * NetworkEvent observer; onDestroy undoes both registrations. Resuming or being shown again also
 * reloads page 1.
 */
package cn.ralrobex.mooc.fragment.study;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.event.NetworkEvent;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentStudyBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import services.course.dto.StudentCourseDto;

import uilib.adapter.CommonRcvAdapter;
import uilib.adapter.item.AdapterItem;
import uilib.adapter.util.IAdapter;
import uilib.smartrefresh.SmartRefreshLayout;

public class StudyFragment extends LazyLoadFragment implements Observer, View.OnClickListener {
    public static final String RESOURCE_LIST_ON_REFRESH = "RESOURCE_LIST_ON_REFRESH";
    /**
     * Base address of a course page; the course id and the activity id are appended to it when a
     * course is opened.
     */
    private String URL = URLConstants.PEOPLE_STUDY_DOMAIN;
    private FragmentStudyBinding mDataBinding;
    // 刷新
    private SmartRefreshLayout refreshLayout;
    /**
     * pn, ps and total hold the paging values from the last response and drive the load-more
     * check.
     */
    private int pn = 1;
    private int ps;
    private int total;
    /**
     * Courses gathered across pages: a page-1 load clears it, and each further page is appended.
     */
    List<StudentCourseDto> allApplicationPOs = new ArrayList<>();
    // 上拉/下拉
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * 加载页面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here lets item taps reach receiveEventBus; onDestroy unregisters.
        registerEventBus();
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_study, container, false);
        mDataBinding.titleView.setLeftButtonImageGone();
        mDataBinding.titleView.setTitle(R.string.my_course);
        initViews(savedInstanceState);
        NetworkEvent.networkEvent().addObserver(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A broadcast with action "show" is sent on every resume, before the reload.
        Intent intent = new Intent("show");
        getActivity().sendBroadcast(intent);
        // Every resume reloads from page 1, which resets the list to its first page.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again after being hidden also reloads page 1.
        if (!hidden) {
            loadData();
        }
    }

    /**
     * 初始化页面
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        mDataBinding.remindView.setRemindImage(R.drawable.es_04);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        llm.setRecycleChildrenOnDetach(true);
        mDataBinding.recyclerView.setLayoutManager(llm);
        // The adapter starts with no data; loadData fills it once the response arrives.
        mDataBinding.recyclerView.setAdapter(getAdapter(null));
        mDataBinding.refreshLayout.setOnRefreshListener(refreshlayout -> loadData());
        refreshLayout = mDataBinding.refreshLayout;
        // A pull-down marks a refresh and goes through sendEvent, which turns it into a page-1
        // loadData.
        mDataBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
                    isRefresh = true;
                    sendEvent(RESOURCE_LIST_ON_REFRESH);
                    Log.d("dev", "下拉: " + isRefresh);
                }
        );
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: with ps 10, pn 2 and total 20, the check 20 <= 20 is true, so load-more is
            // switched off instead of fetching page 3.
            if (total <= pn * ps) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                isLoadMore = true;
                sendEvent(RESOURCE_LIST_ON_REFRESH);
                Log.d("dev", "上拉: " + isLoadMore);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(StudyFragmentItem.StudyFragmentItemEvent event) {
        // The tapped course is carried in the event posted by StudyFragmentItem.
        StudentCourseDto app = event.getApp();
        if (app.getActivityId() != null && "".equals(app.getActivityId())) {
            // 跳入课程
            getContext().startActivity(WebActivity.intentWeb(getContext(), URL + app.getId() + "&activityId=" + app.getActivityId()));
            Log.d("dev", "receiveEventBus: " + URL + app.getId() + "&activityId=" + app.getActivityId());
        } else {
            // 跳入活动
            getContext().startActivity(WebActivity.intentWeb(getContext(), URL + app.getId() + "&activityId=" + app.getActivityId()));
            Log.d("dev", "receiveEventBus: " + URL + app.getId() + "&activityId=" + app.getActivityId());
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Always requests page 1 and replaces the list, whatever pn holds at the moment.
        AccountApi.getCourse(1, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                mDataBinding.progressBar.setVisibility(View.GONE);
                mDataBinding.refreshLayout.finishRefresh();
                mDataBinding.refreshLayout.finishLoadMore();
                // Load-more is switched back on first, then switched off again below if this page
                // turns out to be the last.
                refreshLayout.setEnableLoadMore(true);
                // Clearing both flags ends the current pull, so the next pull is routed afresh by
                // sendEvent.
                isRefresh = false;
                isLoadMore = false;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 for a missing key, so a response without paging fields yields
                    // 0 <= 0 and disables load-more.
                    pn = jsonObject.optInt("pn");
                    Log.d("dev", "success: pn:" + pn);
                    ps = jsonObject.optInt("ps");
                    total = jsonObject.optInt("total");
                    if (total <= pn*ps) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    List<StudentCourseDto> allCourses = JSON.parseArray(jsonObject.optString("courseList"), StudentCourseDto.class);
                    // The gathered list restarts with this page.
                    allApplicationPOs.clear();
                    if (allCourses == null || allCourses.size() == 0) {
                        mDataBinding.remindView.setRemindText(R.string.remind_tools_empty);
                        mDataBinding.recyclerView.setEmptyView(mDataBinding.remindView);
                    } else {
                        allApplicationPOs.addAll(allCourses);
                        IAdapter adapter = (IAdapter) mDataBinding.recyclerView.getAdapter();
                        // The adapter gets this page's list rather than allApplicationPOs; after a
                        // page-1 load both hold the same courses.
                        adapter.setData(allCourses);//.替换旧数据为最新数据(刷新或第一次加载时使用,效果等同于clear()后在addAll())
                        mDataBinding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                } catch (JSONException | org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String message) {
                mDataBinding.progressBar.setVisibility(View.GONE);
                mDataBinding.refreshLayout.finishRefresh();
                mDataBinding.refreshLayout.finishLoadMore();
                // On failure the empty view shows an error text, and items already in the adapter
                // are left in place.
                mDataBinding.remindView.setRemindText(R.string.empty_data_error);
                mDataBinding.recyclerView.setEmptyView(mDataBinding.remindView);
            }
        });
    }

    /**
     * Handles a response the same way as loadData, except that the new page is appended to
     * allApplicationPOs and the whole gathered list goes to the adapter.
     */
    public void loadDataMore(int page) {
        AccountApi.getCourse(page, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                mDataBinding.progressBar.setVisibility(View.GONE);
                mDataBinding.refreshLayout.finishRefresh();
                mDataBinding.refreshLayout.finishLoadMore();
                refreshLayout.setEnableLoadMore(true);
                isRefresh = false;
                isLoadMore = false;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    pn = jsonObject.optInt("pn");
                    Log.d("dev", "success: pn:" + pn);
                    ps = jsonObject.optInt("ps");
                    total = jsonObject.optInt("total");
                    if (total <= pn*ps) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    List<StudentCourseDto> allCourses = JSON.parseArray(jsonObject.optString("courseList"), StudentCourseDto.class);
                    if (allCourses == null || allCourses.size() == 0) {
                        mDataBinding.remindView.setRemindText(R.string.remind_tools_empty);
                        mDataBinding.recyclerView.setEmptyView(mDataBinding.remindView);
                    } else {
                        allApplicationPOs.addAll(allCourses);
                        IAdapter adapter = (IAdapter) mDataBinding.recyclerView.getAdapter();
                        adapter.setData(allApplicationPOs);
                        mDataBinding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                } catch (JSONException | org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String message) {
                mDataBinding.progressBar.setVisibility(View.GONE);
                mDataBinding.refreshLayout.finishRefresh();
                mDataBinding.refreshLayout.finishLoadMore();
                mDataBinding.remindView.setRemindText(R.string.empty_data_error);
                mDataBinding.recyclerView.setEmptyView(mDataBinding.remindView);
            }
        });
    }

    private CommonRcvAdapter<StudentCourseDto> getAdapter(List<StudentCourseDto> data) {
        return new CommonRcvAdapter<StudentCourseDto>(data) {

            @Override
            public Object getItemType(StudentCourseDto studyItemModel) {
                // Every course uses the same item type, so one StudyFragmentItem layout serves all
                // rows.
                return 0;
            }

            @Override
            public AdapterItem createItem(Object type) {
                return new StudyFragmentItem();
            }
        };
    }

    /**
     * 加载/刷新事件
     */
    private void sendEvent(String actionName) {
        // actionName is not read; the flags set by the pull listeners choose between a page-1
        // reload and fetching page pn + 1.
        if (isRefresh) {
            loadData();
        } else if (isLoadMore) {
            loadDataMore(pn + 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Removing the observer stops network changes from calling back into a destroyed fragment.
        NetworkEvent.networkEvent().deleteObserver(StudyFragment.this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initVariables() {
    }


    @Override
    public void update(Observable observable, Object o) {
        // A network change reloads only when isFragmentEnter() is false and the device reports a
        // connection.
        if ((observable instanceof NetworkEvent) && !isFragmentEnter()) {
            if (NetWorkUtil.isNetWorkConnected(getActivity())) {
                loadData();
            }
        }
    }
}
