/*
 * Shows a course's student discussions as a paged list with pull-to-refresh and load-more. create
 * reads the course that launch stored under the "object" extra and wires refresh and load-more to
 * the page counter in requestModel. It then makes the first loadData call, which fetches one page
 * through CourseApi and hands the discussions and total to the inherited list handling.
 * adapterListView binds mData to the list view, and noMoreData switches off further page requests.
 */
package cn.ralrobex.mooc.activity.course.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentDiscussListAdapter;
import cn.ralrobex.mooc.api.CourseApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityStudentDiscussBinding;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import services.activity.model.ActivityModelDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.DiscussBean;
import services.activity.model.DiscussListDto;
import services.course.dto.CourseModel;

/**
 * <p/>
 * 学生讨论
 * <p/>
 */
public class StudentDiscussActivity extends ListActivity<DiscussBean> {

    private ActivityStudentDiscussBinding binding;
    /**
     * Holds the paging state and is created lazily by the first loadData call. The refresh and
     * load-more listeners dereference it, which works because create calls loadData before any
     * swipe can happen.
     */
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
        UmengRecordUtil.startRecord("DISCUSS_LIST");

        binding = (ActivityStudentDiscussBinding) mDataBinding;
        setEmptyView(binding.remindView);
        binding.titleView.setTitle(R.string.active_tab_discuss);

        courseModel = (CourseModel) getIntent().getSerializableExtra("object");
        // A tap opens the H5 discussion detail for the tapped row's discussion id within this
        // course; position indexes mData directly.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            H5Router.discussDetail(StudentDiscussActivity.this, mData.get(position).getDiscussionId(),
                    courseModel.id);
        });

        // Pull-down restarts from page 1, which makes loadData clear the current rows before the
        // new page arrives.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            requestModel.setPageNum(1);
            loadData();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request; if the request fails, fail steps it back.
            requestModel.setPageNum(requestModel.getPageNum() + 1);
            loadData();
        });
        //请求数据
        loadData();
    }

    private void loadData() {
        if (requestModel == null) {
            requestModel = new ActivityRequestModel();
        }
        requestModel.setOcId(courseModel.id);
        requestModel.setUserId(mAccount.getUserID());
        // Page 1 means a fresh list. Load more is re-enabled in case noMoreData switched it off
        // earlier, and the old rows are cleared so the new page replaces them rather than being
        // appended.
        if (requestModel.getPageNum() == 1) {
            binding.refreshLayout.setEnableLoadMore(true);
            clearData();
        }
        CourseApi.getDiscussList(requestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                loadFinish();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The discussions and the total are both read from the same "result" object, each
                // through its own DTO class.
                String data = jsonObject.optString("result");
                DiscussListDto dto = new Gson().fromJson(data, DiscussListDto.class);
                ActivityModelDto activityModelDto = new Gson().fromJson(data, ActivityModelDto.class);
                List<DiscussBean> totalList = dto.getStudentForumDiscussionList();
                loadDataSuccess(totalList, activityModelDto.getTotal());
            }

            @Override
            public void fail(String error) {
                // Undoes the page advance so a retry asks for the same page again. For example, a
                // failed load of page 3 resets the counter to 2, and the next load-more requests
                // page 3 again. Page 1 is never lowered.
                if (requestModel.getPageNum() > 1) {
                    requestModel.setPageNum(requestModel.getPageNum() - 1);
                }
                loadFinish();
                showErrorToast(error);
            }
        });
    }

    private void loadFinish() {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void adapterListView() {
        if (mListAdapter == null) {
            mListAdapter = new StudentDiscussListAdapter(this, mData);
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
        Intent intent = new Intent(activity, StudentDiscussActivity.class);
        intent.putExtra("object", courseModel);
        activity.startActivity(intent);
    }

}
