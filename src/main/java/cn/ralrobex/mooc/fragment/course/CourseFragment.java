/*
 * Shows the course tab: a web view loading a backend course page inside a pull-to-refresh layout,
 * and, for a logged-in user, their own course list added as a child fragment above it. Pulling
 * down calls loadData, which reloads the page with a timestamp appended. Tapping the remind view
 * calls onRefresh, which checks the network first and shows the remind view when offline.
 * Broadcasts of ENABLE_SCROLL and STOP_SCROLL switch pull-to-refresh on or off, and the boundary
 * decider also blocks it unless the page is scrolled to the top. The receiver and event bus
 * registered in onCreateView are released in onDestroy.
 */
package cn.ralrobex.mooc.fragment.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.activity.course.student.StudentCourseHomeActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;
import cn.ralrobex.mooc.databinding.FragmentCourseBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.CourseViewPagerItemView;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import okhttp.utils.NetWorkUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Session;
import services.course.service.CourseMyService;

import uilib.smartrefresh.api.ScrollBoundaryDecider;

/*
 * 课程
 * */

public class CourseFragment extends LazyLoadFragment {

    /**
     * Set in onCreateView and used by every later method, so no other method may run before the
     * view is created.
     */
    private FragmentCourseBinding mBinding;
    /**
     * The cast throws ClassCastException unless the host is a MainActivity; receiveEventBus reads
     * its account to pick the student or teacher page.
     */
    private MainActivity mMainActivity;

    private List<String> mDataList = null;

    /**
     * Actions handled by NetworkChangeReceiver: ENABLE_SCROLL turns pull-to-refresh on and
     * STOP_SCROLL turns it off.
     */
    public static final String ENABLE_SCROLL = "course_enable_scroll";
    public static final String STOP_SCROLL = "course_stop_scroll";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMainActivity = (MainActivity) getActivity();
        // The course list below posts its item clicks and search requests here.
        registerEventBus();
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false);
        // The user's own courses (created or joined), all publish states, above the public courses page.
        if (Session.session().isLoginSuccess() && getChildFragmentManager().findFragmentById(R.id.course_list) == null) {
            CourseItemFragment courses = new CourseItemFragment();
            Bundle args = new Bundle();
            // CourseItemFragment reads this code as its type, both for its requests and to filter
            // events.
            args.putInt(CourseItemFragment.CHANNEL_CODE, CourseMyService.STATUS_ALL);
            courses.setArguments(args);
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of the transaction not being restored.
            getChildFragmentManager().beginTransaction().add(R.id.course_list, courses).commitAllowingStateLoss();
        } else if (!Session.session().isLoginSuccess()) {
            // When logged out, only the web page is shown.
            mBinding.getRoot().findViewById(R.id.course_list).setVisibility(View.GONE);
        }
        mBinding.progressBar.setVisibility(View.GONE);
        // The first load uses the plain URL; loadData later appends a timestamp.
        mBinding.webViewCourse.loadUrl(URL);

        mBinding.remindWeb.setOnRefreshListener(view -> onRefresh());
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        // Pull-to-refresh is only allowed while the web page is scrolled to the top
        mBinding.refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // webViewScrollY is 0 at the top, so refresh is allowed only there; when no scroll
                // listener is attached it stays 0 and this check never blocks.
                return webViewScrollY <= 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }

        });
        // The scroll listener is attached only above API 22; on older versions webViewScrollY
        // keeps its initial 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            mBinding.webViewCourse.setOnScrollListener((view, l, t, oldl, oldt) -> webViewScrollY = t);
        }

        intentFilter = new IntentFilter();
        intentFilter.addAction(ENABLE_SCROLL);
        intentFilter.addAction(STOP_SCROLL);
        networkChangeReceiver = new NetworkChangeReceiver();
        // Registered on the context, so it must be matched by unregisterReceiver in onDestroy.
        getContext().registerReceiver(networkChangeReceiver, intentFilter);


        return mBinding.getRoot();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews(Bundle bundle) {

    }

    /**
     * Last vertical scroll offset reported by the web view, read by canRefresh.
     */
    private int webViewScrollY = 0;

    /**
     * Showing the fragment reloads the page. Refresh is re-enabled whether it is shown or hidden,
     * which overrides any earlier STOP_SCROLL.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            loadData();
        }
        mBinding.refreshLayout.setEnableRefresh(true);


    }

    /**
     * With a network connection it hides the remind view and reloads. Without one it shows the
     * remind view and calls finishRefresh, which ends any pull in progress. Any exception is
     * reported to Bugly instead of propagating.
     */
    public void onRefresh() {
        try {
            if (NetWorkUtil.isNetWorkConnected(getActivity())) {
                showRemindView(false);
                // An empty URL, or one not starting with "http", goes through loadData; otherwise
                // the plain URL is loaded again.
                if (StringUtil.isEmpty(URL) || !URL.startsWith("http")) {
                    loadData();
                } else {
                    mBinding.webViewCourse.loadUrl(URL);
                }
            } else {
                showRemindView(true);
                mBinding.refreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    private void showRemindView(boolean isShowRemindView) {
        if (isShowRemindView)
            mBinding.remindWeb.setVisibility(View.VISIBLE);
        else mBinding.remindWeb.setVisibility(View.GONE);

    }


    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions other than the two cases are ignored, since the switch has no default.
            switch (intent.getAction()) {
                case ENABLE_SCROLL:
                    mBinding.refreshLayout.setEnableRefresh(true);
                    Log.d("PJZ", "课程滚动");

                    break;
                case STOP_SCROLL:
                    mBinding.refreshLayout.setEnableRefresh(false);
                    Log.d("PJZ", "课程不滚动");

                    break;
            }
        }
    }

    /**
     * An item click records an analytics event, then opens the student or teacher course home
     * depending on the account's role. A search tag opens course search. Empty or other tags are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseViewPagerItemView.CourseViewPagerItemViewEvent event) {
        if (StringUtil.isEmpty(event.getTag()))
            return;

        switch (event.getTag()) {
            case "COURSE_LIST_ON_ITEMCLICK":
                UmengRecordUtil.startRecord("CLICK_COURSE");
                if (mMainActivity.mAccount.isStu()) {
                    StudentCourseHomeActivity.launch(getActivity(), event.getCourseModel());
                } else {
                    TeacherCourseHomeActivity.launch(getActivity(), event.getCourseModel());
                }

                break;
            case "COURSE_LIST_ON_SEARCH":
                ActivityRouter.courseSearch(mMainActivity);
                break;
        }
    }


    /**
     * Appending System.currentTimeMillis() means each reload requests a different address from the
     * last one. finishRefresh is called right away, not when the page finishes loading.
     */
    @Override
    public void loadData() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.webViewCourse.loadUrl(URL + System.currentTimeMillis());
        mBinding.refreshLayout.finishRefresh();
        showRemindView(false);
    }

    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Field initializers run before onCreateView, so URL is already set there even though it is
     * declared further down.
     */
    private String URL = URLConstants.BACKEND_SERVICE_HOST_PEOPLE_COURSE + "?page=CourseFragment";
    private IntentFilter intentFilter;

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so that Umeng measures the time spent on this page
        // under the name "CourseFragment".
        MobclickAgent.onPageStart("CourseFragment");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CourseFragment");
    }

    @Override
    public void onDestroy() {
        // Undoes the event bus and receiver registrations made in onCreateView.
        super.onDestroy();
        unregisterEventBus();
        getContext().unregisterReceiver(networkChangeReceiver);

    }

}
