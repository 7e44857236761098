/*
 * Loads one type of course resource for the current course and hands the parsed result to the
 * bound item view. setResourceType has to run before loadData(), because only it builds the
 * request through initData; the constructor only binds the view. Each load writes the base course
 * id into the request and parses the returned JSON into a resource DTO, which is pushed to the
 * view. A failure shows the server message as a toast and tells the view the load failed.
 */
package cn.ralrobex.mooc.fragment.recourse.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentRecourseItemBinding;
import cn.ralrobex.mooc.view.ResourceFragmentItemView;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.alibaba.fastjson.JSONObject;

import services.activity.model.ResourceRequestModel;
import services.course.dto.CourseResourceDto;
import services.course.service.CourseResourceService;

public class ResourceFragmentItemViewModel extends BaseViewModel {
    private Context mContext;
    private CourseResourceService service;
    private CourseResourceDto courseResourceDto;
    private ResourceRequestModel requestModel;
    private ResourceFragmentItemView resourceItemView;
    private FragmentRecourseItemBinding mBinding;
    private boolean isFirst = true;
    private int type;

    public ResourceFragmentItemViewModel(Context context, FragmentRecourseItemBinding fragmentRecourseItemBinding) {
        mContext = context;
        mBinding = fragmentRecourseItemBinding;
        initView();
    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public void loadData() {
        loadData(requestModel);
    }

    @Override
    public void initData() {
        // Page 1 with a page size of 1000 fetches the whole list in one request, and this class
        // never asks for a later page.
        requestModel = new ResourceRequestModel();
        requestModel.setPageNum(1);
        requestModel.setPageSize(1000);
        // The course id is written again on every load, so a base course chosen after
        // setResourceType is still the one that gets requested.
        requestModel.setOcId(MainApplication.getInstance().baseCourse.id);
        requestModel.setType(type);
    }

    @Override
    public void initView() {
        resourceItemView = mBinding.resourceItemView;
    }

    public void setResourceType(int resourceType) {
        // The type must be stored before initData runs, because initData copies this field into
        // the new request.
        this.type = resourceType;
        resourceItemView.setResourceType(type);
        initData();
    }

    public void loadData(ResourceRequestModel requestModel) {
        requestModel.setOcId(MainApplication.getInstance().baseCourse.id);
        CourseResourceService.getResourceList(requestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                // An empty body keeps courseResourceDto at its previous value, which is null
                // before the first success, and that value is still handed to the view.
                if (!TextUtils.isEmpty(json)) {
                    courseResourceDto = JSONObject.parseObject(json, CourseResourceDto.class);
                }
                mBinding.resourceItemView.setData(courseResourceDto);
            }

            @Override
            public void fail(String message) {
                showErrorToast(mContext, message);
                mBinding.resourceItemView.onFailed();
            }
        });
    }
}
