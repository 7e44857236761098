/*
 * Fetches the teaching-team list for the current course and passes it to a ResourceTeaContentView.
 * The constructor reads the base course and builds a paging request that carries its course id.
 * loadData sends that request only when the course is a teacher-side course model. The last list
 * received is cached, so a failure or an empty response still hands the view the previous list,
 * which is null before any success.
 */
package cn.ralrobex.mooc.fragment.recourse.viewmodel;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.fragment.recourse.view.ResourceTeaContentView;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import services.activity.ActivityApi;
import services.activity.model.TeachingTeamListDto;
import services.activity.model.TeachingTeamTeaDto;
import services.base.PagingRequestModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

public class ResourceTeaContentViewModel extends BaseViewModel {
    private Context mContext;
    // 当前课程
    private CourseModel courseModel;
    private ActivityApi service;
    private PagingRequestModel teaRequestModel;
    private List<TeachingTeamTeaDto> activityClassDtoList;
    private ResourceTeaContentView mContentTeaView;

    public ResourceTeaContentViewModel(ResourceTeaContentView resourceTeaContentView, Context context) {
        mContentTeaView = resourceTeaContentView;
        mContext = context;
        initView();
        initData();
    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public void loadData() {
        // For a student-side or missing course no request is sent, and the view is not notified at
        // all.
        if (courseModel instanceof CourseModelTea) {
            if (service == null) {
                service = new ActivityApi();
            }
            ActivityApi.getActivityTeaList(teaRequestModel, new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String message, String json) {
                    TeachingTeamListDto activityList = JSONObject.parseObject(json, TeachingTeamListDto.class);

                    List<TeachingTeamTeaDto> list = null;
                    // The cached list is replaced only when the response holds a list; otherwise
                    // the earlier one is sent to the view again.
                    if (activityList != null && activityList.getList() != null) {
                        list = activityList.getList();
                        activityClassDtoList = list;
                    }
                    mContentTeaView.notifyData(activityClassDtoList);
                }

                @Override
                public void fail(String message) {
                    mContentTeaView.onFailed(activityClassDtoList);
                }

            });
        }
    }

    @Override
    public void initData() {
        // Only the course id is set on the request; the other paging fields stay as
        // PagingRequestModel creates them.
        teaRequestModel = new PagingRequestModel();
        // The course is read once here, so a later change of base course is not seen until
        // initData runs again.
        courseModel = MainApplication.getInstance().baseCourse;
        if (courseModel != null) {
            teaRequestModel.setOcId(courseModel.id);
        }
    }

    @Override
    public void initView() {
    }
}
