/*
 * Shows a course's live sessions as a paged list, reusing the discussion screen's layout and
 * binding. create reads the course from the "object" extra, wires refresh and load-more to the
 * page counter in requestModel, and triggers the first load. loadData fetches a page, reorders it
 * with AppUtils.orderLive and hands it, with the total, to the inherited list handling. Tapping a
 * row opens the H5 live page for that room, passing the current user's id, role and token.
 */
package cn.ralrobex.mooc.activity.course.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentLiveListAdapter;
import cn.ralrobex.mooc.api.CourseApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityStudentDiscussBinding;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import com.google.gson.Gson;

import java.util.List;

import services.activity.model.ActivityModelDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.LiveItemModelDto;
import services.activity.model.LiveModelDto;
import services.course.dto.CourseModel;

/**
 * <p/>
 * 学生直播
 * <p/>
 */
public class StudentLiveActivity extends ListActivity<LiveItemModelDto> {

    /**
     * Typed as the discussion binding because layoutId returns the discussion layout.
     */
    private ActivityStudentDiscussBinding binding;
    private ActivityRequestModel requestModel;
    /**
     * 来源于课程页面
     */
    private CourseModel courseModel;

    @Override
    public int layoutId() {
        return R.layout.activity_student_discuss;
    }


    @Override
    public void create(Bundle savedInstanceState) {
        UmengRecordUtil.startRecord("LIVE_LIST");

        binding = (ActivityStudentDiscussBinding) mDataBinding;
        binding.titleView.setTitle(R.string.active_tab_live);
        setEmptyView(binding.remindView);

        courseModel = (CourseModel) getIntent().getSerializableExtra("object");
        binding.listView.setOnItemClickListener((parent, view, position, id) -> H5Router.liveDetail
                (StudentLiveActivity.this, mAccount.getUserID(), mData.get(position).getRoomid(), mAccount
                        .getUser().getRole(), mAccount.getToken()));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestModel.setPageNum(1);
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestModel.setPageNum(requestModel.getPageNum() + 1);
            loadData();
        });

        loadData();
    }

    private void loadData() {
        if (requestModel == null) {
            requestModel = new ActivityRequestModel();
            // The page size of 20 is set only when the model is first created, and every later
            // page keeps it.
            requestModel.setPageSize(20);
        }
        requestModel.setOcId(courseModel.id);
        requestModel.setUserId(mAccount.getUserID());
        // Page 1 also clears the current rows, so a refresh replaces the list instead of appending
        // to it.
        if (requestModel.getPageNum() == 1) {
            binding.refreshLayout.setEnableLoadMore(true);//刷新后 重新开启上拉
            clearData();
        }
        CourseApi.getLiveList(requestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                loadFinish();
                try {
                    // Both DTOs read the same top-level JSON: the item list comes from
                    // LiveModelDto and the total from ActivityModelDto.
                    LiveModelDto liveModelDto = new Gson().fromJson(json, LiveModelDto.class);
                    ActivityModelDto activityModelDto = new Gson().fromJson(json, ActivityModelDto.class);

                    List<LiveItemModelDto> list = AppUtils.orderLive(liveModelDto.getList());
                    loadDataSuccess(list, activityModelDto.getTotal());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String error) {
                // Steps a failed load-more back one page so the next pull-up retries it; for
                // example, failing on page 2 resets the counter to 1.
                if (requestModel.getPageNum() > 1) {
                    requestModel.setPageNum(requestModel.getPageNum() - 1);
                }
                loadFinish();
                showErrorToast(error);
            }
        });
    }

    private void loadFinish() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void adapterListView() {
        if (mListAdapter == null) {
            mListAdapter = new StudentLiveListAdapter(this, mData);
            binding.listView.setAdapter(mListAdapter);
        } else {
            mListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void noMoreData() {
        binding.refreshLayout.setEnableLoadMore(false);
    }

    public static void launch(Activity activity, CourseModel courseModel) {
        Intent intent = new Intent(activity, StudentLiveActivity.class);
        intent.putExtra("object", courseModel);
        activity.startActivity(intent);
    }

}
