/*
 * Drives one tab of the activity list, choosing among all activities, homework, classroom,
 * discussion and live lists through the numeric resource type. Call setResourceType first: it
 * stores the type and, through initData, builds the request model that every other method changes.
 * loadData then attaches the course id, hands the request to the item view and calls the matching
 * ActivityApi method. Responses reach the view through the shared callback field. The instance
 * registers with EventBus on construction so it can receive type-filter events, and cancelLoad
 * must be called to unregister it.
 */
package cn.ralrobex.mooc.fragment.activity.viewmodel;

import android.content.Context;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentActivityItemBinding;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.ActivityApi;
import services.activity.model.ActivityRequestModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;

public class ActivityFragmentItemViewModel extends BaseViewModel {
    private ActivityRequestModel requestModel;
    private final Context mContext;
    private final FragmentActivityItemBinding mBinding;
    /**
     * Shared by every request type: on success the raw response string goes to the view together
     * with the current type and the account from BaseViewModel, and on failure an error toast is
     * shown.
     */
    ApiUtils.ApiCallback callback = new ApiUtils.ApiCallback() {
        @Override
        public void success(int code, String message, String data) {
            mBinding.activtyItemView.setData(data, type, mAccount);
        }

        @Override
        public void fail(String message) {
            showErrorToast(mContext, message);
        }
    };
    private int type;
    private final CourseModel baseCourseModel;

    /**
     * Copies only the user and class filters from the given model into the current request and
     * reloads, so paging and type stay as they were; requestModel must already exist, so
     * setResourceType has to run first.
     */
    public void setTopRequestModel(ActivityRequestModel homeWorkRequestModel) {
        requestModel.setUserId(homeWorkRequestModel.getUserId());
        requestModel.setClassId(homeWorkRequestModel.getClassId());
        loadData(requestModel);
    }

    public ActivityRequestModel getRequestModel() {
        return requestModel;
    }

    public ActivityFragmentItemViewModel(Context context, FragmentActivityItemBinding binding) {
        this.mContext = context;
        this.mBinding = binding;
        // Read once here, so later changes to the application's base course do not reach this
        // instance.
        baseCourseModel = MainApplication.getInstance().baseCourse;
        initView();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
    }

    public void setResourceType(int type) {
        this.type = type;
        mBinding.activtyItemView.setResourceType(this.type);
        // Calling this again rebuilds the request from scratch and drops any earlier filters.
        initData();
    }

    @Override
    public void initData() {
        this.requestModel = new ActivityRequestModel();
        this.requestModel.setPageNum(1);
        this.requestModel.setPageSize(20);
        // -1 means no class or type filter at this point.
        this.requestModel.setClassId(-1);
        this.requestModel.setType(-1);

        // Admin teachers are limited to their own activities; everyone else gets userId -1.
        if (baseCourseModel instanceof CourseModelTea) {
            if (((CourseModelTea) baseCourseModel).isAdmin()) {
                this.requestModel.setUserId(mAccount.getUserID());
            } else {
                this.requestModel.setUserId(-1);
            }
        } else {
            this.requestModel.setUserId(-1);
        }
    }

    @Override
    public void loadData() {
        loadData(requestModel);
    }

    /**
     * Replaces the stored request with the one given, so later events and paging act on that
     * object; it dereferences the base course, so a course must be set.
     */
    public void loadData(ActivityRequestModel requestModel) {
        this.requestModel = requestModel;
        this.requestModel.setOcId(baseCourseModel.id);
        mBinding.activtyItemView.setModel(this.requestModel);
        // A type outside 0 to 4 sends no request and leaves the view unchanged.
        switch (type) {
            case 0: {
                ActivityApi.getAllActivityList(this.requestModel, callback);
                break;
            }
            case 1: {
                ActivityApi.getHomeWorkList(this.requestModel, callback);
                break;
            }
            case 2: {
                ActivityApi.getClassRoomList(this.requestModel, callback);
                break;
            }
            case 3: {
                // The discussion query also needs to know whether the user is an admin teacher,
                // worked out the same way as in initData.
                ActivityApi.getDiscussList(this.requestModel, baseCourseModel instanceof CourseModelTea && ((CourseModelTea) baseCourseModel).isAdmin(), callback);
                break;
            }
            case 4: {
                ActivityApi.getLiveList(this.requestModel, callback);
                break;
            }
        }
    }

    /**
     * Receives Integer events posted on the default EventBus and runs on the main thread; for
     * example, posting 2 resets the request to page 1 with type filter 2 and reloads the current
     * tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDataEvent(Integer type) {
        this.requestModel.setPageNum(1);
        this.requestModel.setType(type);
        loadData(this.requestModel);
    }

    @Override
    public void cancelLoad() {
        EventBus.getDefault().unregister(this);
    }
}
