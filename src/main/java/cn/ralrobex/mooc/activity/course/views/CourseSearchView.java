/*
 * Search screen for courses: typing posts a refresh request with the keyword on the default
 * EventBus, scrolling to the end posts a next-page request, and notifyChanged takes the response,
 * resets or appends the list and decides whether more pages may load. Row taps post the chosen
 * course. The isRefresh and isLoadMore flags carry the request kind from the trigger through
 * sendEvent until notifyChanged clears them, and pageNum tracks the last page appended.
 */
package cn.ralrobex.mooc.activity.course.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.courses.CoursesListViewAdapter;
import cn.ralrobex.mooc.databinding.ViewCourseSearchBinding;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.ViewUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import services.base.PagingRequestModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelDto;

import uilib.smartrefresh.SmartRefreshLayout;

public class CourseSearchView extends LinearLayout implements AdapterView.OnItemClickListener {

    private Context mContext;
    private CoursesListViewAdapter mAdapter;
    private EditText editText;
    /**
     * Last page number shown; a load-more asks for pageNum + 1.
     */
    private int pageNum = 1;
    private SmartRefreshLayout refreshLayout;
    protected ArrayList<CourseModel> courseModelList = new ArrayList<>();
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private int STATUS_ALL = -1;        // 全部课程
    private int STATUS_LEARNING = 1;    // 在学课程
    private int STATUS_END = 3;         // 结课课程

    public final static String COURSE_LIST_ON_REFRESH = "COURSE_LIST_ON_REFRESH";
    public final static String COURSE_LIST_ON_ITEMCLICK = "COURSE_LIST_ON_ITEMCLICK";

    public CourseSearchView(Context context) {
        super(context);
        // Both constructors build the view at once; the context must be an Activity, since the
        // cancel handler casts it to one.
        initView();
    }

    public CourseSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ViewCourseSearchBinding courseSearchBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_course_search, this, true);
        mContext = getContext();
        ListView courseList = courseSearchBinding.coursesListView;
        editText = courseSearchBinding.editText;
        CommonUtils.showSoftKeyboard(editText);
        courseSearchBinding.searchCancel.setOnClickListener(view -> {
            CommonUtils.hideSoftKeyboard((Activity) mContext);
            ((Activity) getContext()).finish();
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit that leaves text starts a new search from page 1; clearing the field
                // empties the list locally without posting anything.
                if (!TextUtils.isEmpty(editText.getText())) {
                    isRefresh = true;
                    sendEvent(COURSE_LIST_ON_REFRESH);
                } else {
                    courseModelList.clear();
                    mAdapter.notify(courseModelList);
                }
            }
        });

        courseList.setOverScrollMode(OVER_SCROLL_NEVER);
        mAdapter = new CoursesListViewAdapter(courseModelList, getContext());
        courseList.setAdapter(mAdapter);

        refreshLayout = courseSearchBinding.refreshLayout;
        // Pull-to-refresh stays off, so new searches come only from typing, and the footer loads
        // further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            sendEvent(COURSE_LIST_ON_REFRESH);
        });
        courseList.setOnItemClickListener(this);
    }

    private void sendEvent(String tag) {
        CourseSearchViewEvent courseSearchViewEvent = new CourseSearchViewEvent();
        PagingRequestModel pagingRequestModel = new PagingRequestModel();
        // Both callers pass this tag, so the keyword is always attached; any other tag would send
        // none.
        if (COURSE_LIST_ON_REFRESH.equals(tag)) {
            pagingRequestModel.setKeyword(editText.getText().toString());
        }
        courseSearchViewEvent.setTag(tag);

        pagingRequestModel.setType(STATUS_ALL);

        // isRefresh wins if both flags are set, and with neither set no page number is put on the
        // request. Example: with pageNum 2, a load-more asks for page 3.
        if (isRefresh) {
            pagingRequestModel.setPageNum(1);
        } else if (isLoadMore){
            pagingRequestModel.setPageNum(pageNum + 1);
        }
        // Page size is fixed at 20 for both kinds of request.
        pagingRequestModel.setPageSize(20);

        courseSearchViewEvent.setModel(pagingRequestModel);

        EventBus.getDefault().post(courseSearchViewEvent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CourseSearchViewEvent courseSearchViewEvent = new CourseSearchViewEvent();
        courseSearchViewEvent.setTag(COURSE_LIST_ON_ITEMCLICK);
        // Position i indexes courseModelList, the same list the adapter was built with.
        CourseModel courseModel = courseModelList.get(i);
        courseSearchViewEvent.setCourseModel(courseModel);

        EventBus.getDefault().post(courseSearchViewEvent);
    }

    public void notifyChanged(CourseModelDto dto) {
        // Ends the load-more spinner before anything else, even for a null or empty response.
        refreshLayout.finishLoadMore();
        if (dto != null && dto.getCourseList() != null) {
            // A response for page 1 replaces the list and resets pageNum; any other page is
            // appended and bumps pageNum by one rather than copying dto.getPn().
            if (dto.getPn() == 1) {
                pageNum = 1;
                courseModelList.clear();
                courseModelList.addAll(dto.getCourseList());
            } else {
                pageNum++;
                courseModelList.addAll(dto.getCourseList());
            }

            // Load-more stays on while the list is nonempty and holds fewer than total items.
            // Example: total 45 with pages of 20 gives sizes 20, 40 and 45, so it turns off only
            // after the third page.
            refreshLayout.setEnableLoadMore(courseModelList.size() != 0 && dto.getTotal() != courseModelList.size());

            mAdapter.notify(courseModelList);
        }

        // The flags are cleared even when dto is null, so the next trigger starts fresh.
        isRefresh = false;
        isLoadMore = false;

    }

    /**
     * Event posted for both actions, with the tag saying which: COURSE_LIST_ON_REFRESH carries
     * model and COURSE_LIST_ON_ITEMCLICK carries courseModel, leaving the other field null.
     */
    public static class CourseSearchViewEvent {
        private CourseModel courseModel;
        private PagingRequestModel model;
        private String tag;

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
