/*
 * A course list page that requests its data through EventBus and gets the answer back through
 * notifyData or onFailed. Pull-to-refresh, load-more and the search bar each post an event
 * carrying a paging request for the current publish status. Pull-to-refresh and load-more first
 * set isRefresh or isLoadMore, and both result handlers clear these flags. notifyData replaces or
 * appends to courseModelList, which the adapter shares, and tracks the last loaded page. An item
 * click posts a click event; for a student course awaiting approval it instead offers a dialog
 * that can cancel the join request through the course service.
 */
package cn.ralrobex.mooc.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.courses.CoursesListViewAdapter;
import cn.ralrobex.mooc.databinding.ViewCourseViewpagerBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.ResponseResult;
import services.base.PagingRequestModel;
import services.core.Account;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelDto;
import services.course.dto.CourseModelStu;
import services.course.service.CourseMyService;

import uilib.RemindAlertDialog;
import uilib.smartrefresh.SmartRefreshLayout;
import uilib.smartrefresh.api.RefreshLayout;

public class CourseViewPagerItemView extends BaseView<CourseModelDto> implements AdapterView.OnItemClickListener {

    public final static String COURSE_LIST_ON_REFRESH = "COURSE_LIST_ON_REFRESH";
    public final static String COURSE_LIST_ON_ITEMCLICK = "COURSE_LIST_ON_ITEMCLICK";
    public final static String COURSE_LIST_ON_SEARCH = "COURSE_LIST_ON_SEARCH";
    /**
     * Shared with the adapter created in initView, so the list shows whatever this holds after the
     * adapter is notified.
     */
    protected ArrayList<CourseModel> courseModelList = new ArrayList<>();
    private ViewCourseViewpagerBinding binding;
    private CoursesListViewAdapter mAdapter;
    private int publishStatus;
    private ProgressBar progressBar;
    private RemindView remindView;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout rlSearch;
    /**
     * Last page merged into the list; load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Read from the session account in initView, before setCourseType relies on it.
     */
    private boolean isStu;

    public CourseViewPagerItemView(Context context) {
        super(context);
    }

    public CourseViewPagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ArrayList<CourseModel> getCourseModelList() {
        return courseModelList;
    }

    /**
     * Uses remindView, so it must run after initView; statuses other than -1, 1 and 3 keep the
     * current remind text.
     */
    public void setCourseType(int status) {
        this.publishStatus = status;

        switch (publishStatus) {
            // 未创建/加入课程时显示相应文字
            case -1:
                if(isStu){
                    // 学生没有加入课程
                    remindView.setRemindText(R.string.course_not_join_remind);
                }else{
                    // 老师未创建课程
                    remindView.setRemindText(R.string.course_not_create_remind);
                }
                break;
            // 正在学习
            case 1:
                remindView.setRemindText(R.string.course_not_learning_remind);
                break;
            // 已结课
            case 3:
                remindView.setRemindText(R.string.course_not_end_remind);
                break;
        }

    }

    @Override
    public void initView() {
        isStu = Session.session().getAccount().isStu();
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_viewpager, this, true);
        progressBar = binding.progressBar;
        remindView  = binding.remindView;

        remindView.setRemindImage(R.drawable.es_01);

        rlSearch  = binding.rlSearch;

        mAdapter = new CoursesListViewAdapter(courseModelList, getContext());
        binding.coursesListView.setAdapter(mAdapter);

        refreshLayout = binding.refreshLayout;

        // Both listeners post the same refresh tag; only the flag set here tells sendEvent which
        // page to request.
        refreshLayout.setOnRefreshListener((RefreshLayout layout) -> {
            isRefresh = true;
            sendEvent(COURSE_LIST_ON_REFRESH);
        });

        refreshLayout.setOnLoadMoreListener((RefreshLayout layout) -> {
            isLoadMore = true;
            sendEvent(COURSE_LIST_ON_REFRESH);
        });

        binding.coursesListView.setOnItemClickListener(this);
    }

    private void sendEvent(String tag) {
        CourseViewPagerItemViewEvent event = new CourseViewPagerItemViewEvent();
        event.setTag(tag);
        PagingRequestModel model = new PagingRequestModel();

        model.setType(publishStatus);
        // Example: with pageNum 2, a load-more asks for page 3 and a refresh for page 1. A search
        // sets neither flag, so no page number is set here.
        if (isRefresh) {
            model.setPageNum(1);
        } else if (isLoadMore) {
            model.setPageNum(pageNum + 1);
        }
        model.setPageSize(20);
        event.setModel(model);

        event.setType(publishStatus);

        EventBus.getDefault().post(event);
    }

    /**
     * 当课程列表有Item被点击的时候
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes courseModelList directly.
        final CourseModel item = courseModelList.get(position);

        boolean isStuClassCheck = false;

        // Only a student course with status 0 takes the dialog path; every other item posts a
        // click event.
        if (item instanceof CourseModelStu) {
            if (((CourseModelStu) item).getStatus() == 0) {
                isStuClassCheck = true;
            }
        }

        if (isStuClassCheck) {
            // The first dialog's confirm only dismisses it. Its cancel button, labelled as giving
            // up, opens a second dialog whose confirm calls giveUpJoinCourse.
            new RemindAlertDialog(getContext()).setTitleText(getResources().getString(R.string.hint))
                    .setContentText(getResources().getString(R.string.course_checking_remind))
                    .setConfirmText(getResources().getString(R.string.comfirm))
                    .setCancelText(getResources().getString(R.string.course_join_give_up))
                    .setCancelClickListener(dialog -> new RemindAlertDialog(getContext())
                            .setTitleText(getResources().getString(R.string.hint))
                            .setCancelText(getResources().getString(R.string.cancel))
                            .setContentText(getResources().getString(R.string.course_join_give_up_confirm))
                            .setCancelClickListener(Dialog::dismiss)
                            .setConfirmText(getResources().getString(R.string.comfirm))
                            .setConfirmClickListener(confirmDialog -> {
                                confirmDialog.dismiss();
                                //调网络接口
                                giveUpJoinCourse(item);
                            })
                            .show())
                    .setConfirmClickListener(Dialog::dismiss).show();
        } else {
            CourseViewPagerItemView.CourseViewPagerItemViewEvent event = new CourseViewPagerItemView.CourseViewPagerItemViewEvent();
            event.setType(publishStatus);
            event.setTag(COURSE_LIST_ON_ITEMCLICK);
            event.setCourseModel(item);
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFailed(Object object) {
        super.onFailed(object);
        // Ends the refresh and load-more animations and clears both flags. If isRefresh stayed
        // true, a later load-more would be sent as a request for page 1.
        progressBar.setVisibility(GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = false;
        isLoadMore = false;

        // Items already loaded stay visible; only an empty list shows the network error and
        // disables load-more.
        if (courseModelList.size() == 0) {
            remindView.setRemindImage(R.drawable.es_01);
            remindView.setRemindText(R.string.networkerror);
            binding.coursesListView.setEmptyView(remindView);
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void notifyData(CourseModelDto obj) {
        // Reapplies the remind text for the current status.
        setCourseType(publishStatus);
        progressBar.setVisibility(GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        isRefresh = false;
        isLoadMore = false;

        // A null response or null list leaves the current items and the load-more state untouched.
        if (obj != null && obj.getCourseList() != null) {
            // Page 1 replaces the list and resets pageNum. Any other page is appended and pageNum
            // advances by one, without reading the page number the response carries.
            if (obj.getPn() == 1) {
                pageNum = 1;
                courseModelList.clear();
                courseModelList.addAll(obj.getCourseList());
            } else {
                pageNum++;
                courseModelList.addAll(obj.getCourseList());
            }

            // Example: with a total of 45 and 40 loaded, load-more stays on; once 45 are loaded,
            // or when none are, it is turned off.
            refreshLayout.setEnableLoadMore(!(courseModelList.size() == 0 || obj.getTotal() == courseModelList.size()));
            mAdapter.notify(courseModelList);
            binding.coursesListView.setEmptyView(remindView);
        }

        // The search bar appears only for status -1 with at least one course, and its click
        // listener is set again on each such call.
        if (publishStatus == -1 && courseModelList.size() > 0) {
            rlSearch.setVisibility(VISIBLE);

            rlSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendEvent(COURSE_LIST_ON_SEARCH);
                }
            });
        }

    }

    private void giveUpJoinCourse(CourseModel courseModel) {
        // Only reached from the dialog path in onItemClick, where the item is a CourseModelStu.
        CourseModelStu courseModelStu = (CourseModelStu) courseModel;
        final Account account = Session.session().getAccount();
        CourseMyService.giveUpJoinCourse(courseModelStu.getClassId(), account.getUserID(), courseModelStu.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int requestCode, String message, String body) {
                ResponseResult responseResult = JSONObject.parseObject(body, ResponseResult.class);

                // Code 0 only shows the message; code 1 also tells CourseEvent observers to
                // update; any other code does nothing.
                switch (responseResult.getCode()) {

                    case 0:
                        if (!TextUtils.isEmpty(responseResult.getMessage()))
                            MyToast.show(getContext(), responseResult.getMessage());
                        break;
                    case 1:
                        //主要刷新课程界面
                        if (!TextUtils.isEmpty(responseResult.getMessage()))
                            MyToast.show(getContext(), responseResult.getMessage());
                        CourseEvent.getInstance().notifyObserverUpdate();
                        break;
                }

            }

            @Override
            public void fail(String message) {

                MyToast.show(getContext(), message);

            }
        });

    }

    /**
     * Carries the tag, the publish status as type, and either a paging request (refresh,
     * load-more, search) or the clicked course (item click).
     */
    public static class CourseViewPagerItemViewEvent {
        private int type;
        private PagingRequestModel model;
        private CourseModel courseModel;
        private String tag;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public PagingRequestModel getModel() {
            return model;
        }

        public void setModel(PagingRequestModel model) {
            this.model = model;
        }

        public CourseModel getCourseModel() {
            return courseModel;
        }


        public void setCourseModel(CourseModel courseModel) {
            this.courseModel = courseModel;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
