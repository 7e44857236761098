/*
 * Lists a student's classroom activities for one course, filtered by type and loaded page by page
 * from CourseApi. The check boxes and the pull-to-refresh reset the shared request model to page 1
 * and reload, while load-more asks for the next page, and a failed request steps the page number
 * back. Results go through loadDataSuccess, which decides whether more pages can be loaded, and a
 * tap on a row opens the web page matching its relation type.
 */
package cn.ralrobex.mooc.activity.course.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentClassRoomListAdapter;
import cn.ralrobex.mooc.api.CourseApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityStudentClassRoomBinding;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import com.google.gson.Gson;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

import services.activity.model.ActivityModelDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.ClassRoomItemModelDto;
import services.activity.model.ClassRoomModelDto;
import services.course.dto.CourseModel;

/**
 * 学生：班级课堂列表
 */
public class StudentClassRoomActivity extends ListActivity<ClassRoomItemModelDto> {

    private CourseModel courseModel;
    /**
     * Created by the first loadData call and then reused, so page number and type carry over
     * between loads.
     */
    private ActivityRequestModel mRequestModel;
    private ActivityStudentClassRoomBinding binding;

    @Override
    public int layoutId() {
        return R.layout.activity_student_class_room;
    }

    @Override
    public void create(Bundle savedInstanceState) {
        binding = (ActivityStudentClassRoomBinding) mDataBinding;
        setEmptyView(binding.remindView);
        binding.titleView.setTitle(R.string.course_app_class);

        // The course is passed in by launch under the "object" key, and its id is sent with every
        // request and page that is opened.
        courseModel = (CourseModel) getIntent().getSerializableExtra("object");
        ((GifDrawable) binding.gifView.getDrawable()).start();
        initView();
        // Called right after the listeners are set; this first load creates mRequestModel, which
        // every listener relies on.
        loadData(-1);
    }


    private void initView() {
        binding.checkBoxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRequestModel.setPageNum(1);
                loadData(-1);
            }
        });
        binding.checkBoxAttendance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRequestModel.setPageNum(1);
                loadData(1);
            }
        });
        binding.checkBoxVote.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRequestModel.setPageNum(1);
                loadData(2);
            }
        });
        binding.checkBoxAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRequestModel.setPageNum(1);
                loadData(3);
            }
        });
        binding.checkBoxChoose.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                UmengRecordUtil.startRecord("CLICK_CHOOSE");
                mRequestModel.setPageNum(1);
                loadData(4);
            }
        });
        binding.checkBoxGrade.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRequestModel.setPageNum(1);
                loadData(5);
            }
        });

        // Reloads page 1 of the type currently selected.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            mRequestModel.setPageNum(1);
            loadData(mRequestModel.getType());
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request; fail lowers it again so a retry asks
            // for the same page.
            mRequestModel.setPageNum(mRequestModel.getPageNum() + 1);
            loadData(mRequestModel.getType());
        });

        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            ClassRoomItemModelDto dto = mData.get(position);
            // Relation types follow the loadData codes; a type outside 1 to 5 is ignored.
            switch (dto.getRelationType()) {
                case 1:
                    H5Router.attendance(this, mAccount.getUserID(), dto.getRelationId(),
                            courseModel.id, mAccount.getUser().getRole());
                    break;
                case 2:
                    H5Router.voteDetail(this, mAccount.getUserID(), dto.getRelationId(),
                            mAccount.getUser().getRole(), courseModel.id, mAccount.isStu());
                    break;
                case 3:
                    H5Router.detailInterlocution(this, mAccount.getUserID(),
                            dto.getRelationId(), mAccount.getUser().getRole(), courseModel.id);
                    break;
                case 4:
                    H5Router.chooseDetail(this, mAccount.getUserID(), dto.getRelationId(),
                            mAccount.getUser().getRole(), courseModel.id);
                    break;
                case 5:
                    H5Router.gradeOfStu(this, mAccount.getUserID(), dto.getRelationId(), dto.getScoreType());
                    break;
            }
        });
    }

    /**
     * @param type -1：全部，1：签到，2：投票，3：问答，4：选人，5：打分
     */
    private void loadData(int type) {
        if (mRequestModel == null) {
            mRequestModel = new ActivityRequestModel();
        }
        mRequestModel.setUserId(mAccount.getUserID());
        mRequestModel.setOcId(courseModel.id);
        mRequestModel.setType(type);

        // A first-page load clears the old rows and turns load-more back on, since an earlier
        // noMoreData may have switched it off.
        if (mRequestModel.getPageNum() == 1) {
            binding.refreshLayout.setEnableLoadMore(true);
            clearData();
        }
        CourseApi.getClassRoomList(mRequestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String result) {
                loadFinish();
                // The same reply is parsed twice: once for its items and once for the total used
                // by loadDataSuccess.
                ClassRoomModelDto model = new Gson().fromJson(result, ClassRoomModelDto.class);
                ActivityModelDto activityModel = new Gson().fromJson(result, ActivityModelDto.class);

                List<ClassRoomItemModelDto> mClassRoomItemModels = model.getList();

                loadDataSuccess(mClassRoomItemModels, activityModel.getTotal());
            }

            @Override
            public void fail(String errorMsg) {
                // Rolls back only pages after the first, so a failed first page stays at 1.
                if (mRequestModel.getPageNum() > 1) {
                    mRequestModel.setPageNum(mRequestModel.getPageNum() - 1);
                }
                loadFinish();
                showErrorToast(errorMsg);
            }
        });
    }

    /**
     * Both refresh states are finished because this does not know whether pull-to-refresh or
     * load-more started the request.
     */
    private void loadFinish() {
        binding.gifView.setVisibility(View.GONE);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void adapterListView() {
        // The adapter is made once from mData; later pages reach it through the shared list and a
        // notify.
        if (mListAdapter == null) {
            mListAdapter = new StudentClassRoomListAdapter(this, mData);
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
        Intent intent = new Intent(activity, StudentClassRoomActivity.class);
        intent.putExtra("object", courseModel);
        activity.startActivity(intent);
    }
}
