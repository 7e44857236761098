package cn.ralrobex.mooc.fragment.recourse.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ViewFragmentRecourseBinding;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.view.ResourceFragmentView;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import services.activity.model.ResourceRequestModel;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;
import services.course.service.CourseResourceService;

public class ResourceFragmentViewModel extends BaseViewModel {
    private ResourceFragmentViewModelCallBack callBack;
    private final boolean isFirst = true;
    private Context mContext;
    private CourseResourceDto courseResourceDto;
    private ResourceRequestModel requestModel = new ResourceRequestModel();
    private int parentId;
    private int teacherId;
    private ViewFragmentRecourseBinding mBinding;
    private ResourceFragmentView resourceFragmentView;
    // 当前课程
    private CourseModel courseModel;
    private LoadDialog dialog;

    /**
     * The parent id is kept both in the field and on the initial request; every load writes the
     * field back onto the request.
     */
    public ResourceFragmentViewModel(Context context, ViewFragmentRecourseBinding binding, int parentId, int teacherId) {
        mContext = context;
        this.parentId = parentId;
        this.teacherId = teacherId;
        requestModel.setParentId(parentId);
        mBinding = binding;
        courseModel = MainApplication.getInstance().baseCourse;
        // courseModel is read before initView because initView can already start a load, and that
        // load's success handler checks courseModel.
        initView();
        initData();
    }

    public void setCallBack(ResourceFragmentViewModelCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void cancelLoad() {

    }

    @Override
    public void loadData() {
        // Reset to the first page and keep every other filter of the current request.
        requestModel.setPageNum(1);
        loadData(requestModel);
    }

    public void loadData(int pageNum) {
        requestModel.setPageNum(pageNum);
        loadData(requestModel);
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void loadData(ResourceRequestModel requestModel) {
        // The caller's request replaces the stored one and its user id becomes the teacher id, so
        // getTeacherId reports the last request sent, not the constructor value.
        teacherId = requestModel.getUserId();
        requestModel.setPageNum(requestModel.getPageNum());
        // Page size is forced to 20 on every load, whatever the caller set.
        requestModel.setPageSize(20);
        requestModel.setParentId(parentId);
        // The course id is refreshed only when a base course exists; otherwise the request keeps
        // the id it already had.
        if (MainApplication.getInstance().baseCourse != null) {
            requestModel.setOcId(MainApplication.getInstance().baseCourse.id);
        }
        this.requestModel = requestModel;
        CourseResourceService.getResourceList(requestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                if (!TextUtils.isEmpty(json)) {
                    courseResourceDto = JSONObject.parseObject(json, CourseResourceDto.class);
                }
                // Options are switched on only in a teacher-side course, and only when the
                // request's user id matches the account's user id. Every item then gets the same
                // flag.
                boolean isTeacher = false;

                if (courseModel instanceof CourseModelTea) {
                    if (requestModel.getUserId() == mAccount.getUserID()) {
                        isTeacher = true;
                    }
                }

                if (courseResourceDto != null && courseResourceDto.getList() != null) {
                    for (CourseResourceItemDto courseResourceItemDto : courseResourceDto.getList()) {
                        courseResourceItemDto.setShowOption(isTeacher);
                    }
                }
                resourceFragmentView.setData(courseResourceDto);
            }

            @Override
            public void fail(String message) {
                // A failed load shows a fixed network-error string, not the server message.
                showErrorToast(mContext, R.string.networkerror);
                resourceFragmentView.onFailed();
            }
        });
    }

    public ResourceRequestModel getRequestModel() {
        return requestModel;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        resourceFragmentView = mBinding.resourceFragmentView;

        // Only student accounts start loading as soon as the view is bound.
        if (Session.session().getAccount().isStu()) {
            loadData();
        }
    }

    /**
     * Search builds a new request, so the stored request and its page number stay untouched. It
     * copies type, parent, user and course from the last request, then asks for page 1 with up to
     * 9999 items matching the keyword.
     */
    public void loadSearchData(String keyWords, ResourceFragmentViewModelCallBack callBack) {
        ResourceRequestModel requestModel = new ResourceRequestModel();
        requestModel.setType(this.requestModel.getType());
        requestModel.setParentId(this.requestModel.getParentId());
        requestModel.setUserId(this.requestModel.getUserId());
        requestModel.setOcId(this.requestModel.getOcId());
        requestModel.setPageNum(1);
        requestModel.setPageSize(9999);
        requestModel.setKeyword(keyWords);
        CourseResourceService.getResourceList(requestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                if (!TextUtils.isEmpty(json)) {
                    // Search results also overwrite the shared courseResourceDto field that normal
                    // loads use.
                    courseResourceDto = JSONObject.parseObject(json, CourseResourceDto.class);
                }
                if (courseResourceDto != null && courseResourceDto.getList() != null) {
                    for (CourseResourceItemDto courseResourceItemDto : courseResourceDto.getList()) {
                        // Unlike the list load, search decides per item: in a teacher-side course
                        // an item shows options only if its creator is the logged-in user. In
                        // other courses the flag stays as parsed.
                        if (courseModel instanceof CourseModelTea)
                            courseResourceItemDto.setShowOption(courseResourceItemDto.getCreator() == mAccount.getUserID());
                    }
                }
                if (callBack != null) callBack.success(courseResourceDto);
            }

            // A failed search does nothing, so the callback is never called for it.
            @Override
            public void fail(String message) {

            }
        });
    }

    public interface ResourceFragmentViewModelCallBack {
        void success(CourseResourceDto courseResourceDto);
    }

    public void deleteResource(ArrayList<Integer> ids) {
        // The load dialog is created once and reused; mContext must be an Activity for this cast.
        if (dialog == null) {
            dialog = DialogUtil.getLoadDialog((Activity) mContext);
        }
        dialog.startLoading(mContext.getResources().getString(R.string.delete_ing));
        CourseResourceService.deleteResource(ids, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                dialog.dismiss();
                // After a successful delete the list reloads from page 1.
                loadData();
                showSuccessToast(mContext, R.string.delete_success);
            }

            @Override
            public void fail(String message) {
                dialog.dismiss();
                showErrorToast(mContext, message);
            }
        });
    }
}
