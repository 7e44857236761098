/*
 * Loads the teaching-team list for the current course and shows it in the teacher content view,
 * and only when the user is an admin teacher. The constructor only builds the paging request for
 * the course, so the caller has to call loadData. The response is parsed with Gson, its list is
 * sorted by user id, and the result goes to the view.
 */
package cn.ralrobex.mooc.fragment.activity.viewmodel;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.fragment.activity.view.ActivityClassContentView;
import cn.ralrobex.mooc.fragment.activity.view.ActivityTeaContentView;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import services.activity.ActivityApi;
import services.activity.model.TeachingTeamListDto;
import services.activity.model.TeachingTeamTeaDto;
import services.base.PagingRequestModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

public class ActivityTeaContentViewModel extends BaseViewModel {

    private List<TeachingTeamTeaDto> activityClassDtoList;
    private ActivityTeaContentView mContentTeaView;
    private PagingRequestModel teaRequestModel;
    private CourseModel courseModel;
    private ActivityApi service;

    /**
     * The class-content view and the Context are accepted but not stored.
     */
    public ActivityTeaContentViewModel(ActivityClassContentView mClassContent, ActivityTeaContentView mContentTeaView, Context mContext) {
        this.mContentTeaView = mContentTeaView;
        initView();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        courseModel = MainApplication.getInstance().baseCourse;
        // With no current course teaRequestModel stays null; loadData then does nothing, because
        // the admin-teacher check fails for null.
        if (courseModel != null) {
            teaRequestModel = new PagingRequestModel();
            teaRequestModel.setOcId(courseModel.id);
        }
    }

    @Override
    public void loadData() {
        // Students and non-admin teachers get no request and no view callback.
        if (courseModel instanceof CourseModelTea) {
            if (((CourseModelTea) courseModel).isAdmin()) {
                if (service == null) {
                    service = new ActivityApi();
                }
                ActivityApi.getActivityTeaList(this.teaRequestModel, new ApiUtils.ApiCallback() {
                    @Override
                    public void success(int code, String message, String data) {
                        TeachingTeamListDto team = new Gson().fromJson(data, TeachingTeamListDto.class);
                        // If the body has no team or no list, the earlier list, or null, is passed
                        // on unchanged.
                        if (team != null) {
                            if (team.getList() != null) {
                                activityClassDtoList = team.getList();
                                // Sorts by ascending user id, so ids 7, 3 and 5 come out as 3, 5
                                // and 7.
                                Collections.sort(activityClassDtoList, (teamTeaDto, t1) -> teamTeaDto.getUserId() - t1.getUserId());
                            }
                        }
                        mContentTeaView.notifyData(activityClassDtoList);
                    }

                    @Override
                    public void fail(String message) {
                        // On failure the view receives whatever list was loaded last, which is
                        // null before the first success.
                        mContentTeaView.onFailed(activityClassDtoList);
                    }
                });
            }
        }

    }

    @Override
    public void cancelLoad() {

    }
}
