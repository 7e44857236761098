/*
 * Presents the list of classes for the current course, taken from the application-wide base
 * course. The constructor runs initData, which builds a request filtered to existing classes and
 * that course's id and then calls loadData straight away. loadData skips the request for students
 * and for admin teachers, and otherwise fetches the list and sends it to the supplied view.
 */
package cn.ralrobex.mooc.fragment.activity.viewmodel;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.fragment.activity.view.ActivityClassContentView;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import services.activity.ActivityApi;
import services.activity.model.ActivityRequestModel;
import services.classes.BaseClassDto;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;

/**
 * Holds the last class list received and the request that produced it; the Context passed to the
 * constructor is not kept.
 */
public class ActivityClassContentViewModel extends BaseViewModel {

    private List<BaseClassDto> activityClassDtoList;
    private ActivityClassContentView mClassContent;
    private CourseModel courseModel;
    private ActivityRequestModel classRequestModel;
    private ActivityApi service;

    /**
     * Because initData runs loadData, building this object already starts the network request.
     */
    public ActivityClassContentViewModel(ActivityClassContentView mClassContent, Context mContext) {
        this.mClassContent = mClassContent;
        initView();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        courseModel = MainApplication.getInstance().baseCourse;
        classRequestModel = new ActivityRequestModel();
        // Asks only for classes flagged as existing (value 1).
        classRequestModel.setIsExist(1);
        // With no current course the request is sent without an ocId, since neither course-type
        // check in loadData matches null.
        if (courseModel != null) {
            classRequestModel.setOcId(courseModel.id);
        }
        loadData();
    }

    @Override
    public void loadData() {
        // Students get no request and no notifyData call, so their view is never filled by this
        // model.
        if (courseModel instanceof CourseModelStu) {
            return;
        }
        if (courseModel instanceof CourseModelTea) {
            // Admin teachers are also skipped here; their teaching-team list comes from
            // ActivityTeaContentViewModel.
            if (((CourseModelTea) courseModel).isAdmin()) {
                return;
            }
        }

        if (service == null) {
            service = new ActivityApi();
        }

        ActivityApi.getActivityClassList(this.classRequestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                // The response body must be a JSON array, which is parsed into one BaseClassDto
                // per element.
                activityClassDtoList = JSONArray.parseArray(data, BaseClassDto.class);
                mClassContent.notifyData(activityClassDtoList);
            }

            @Override
            public void fail(String message) {
                // On failure the view gets the previously loaded list, which is null if no request
                // has succeeded yet.
                mClassContent.notifyData(activityClassDtoList);
            }
        });
    }

    @Override
    public void cancelLoad() {

    }
}
