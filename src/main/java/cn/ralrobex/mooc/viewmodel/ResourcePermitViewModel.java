/*
 * Sets the share permission and class list for the selected resources. The constructor runs
 * initView and then initData. For a single selection, initData preselects its share state and
 * loads the classes it is shared with. If any item has type 0, the settings section is shown.
 * commit builds a ResourcePermitDto from the item ids, the stored classes, the course id and the
 * checked permission, then sends it. On success it notifies observers of the first item's folder
 * and closes the activity.
 */
package cn.ralrobex.mooc.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityResourcePermitBinding;
import cn.ralrobex.mooc.event.ResourceEvent;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.view.ResourcePermitView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import services.classes.BaseClassDto;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.ResourcePermitDto;
import services.course.service.CourseResourceService;

public class ResourcePermitViewModel extends BaseViewModel {
    private final ActivityResourcePermitBinding mBinding;
    private ResourcePermitView resourcePermitView;
    private final ArrayList<CourseResourceItemDto> itemDtos;
    private final Context mContext;
    /**
     * Only setDefaultClass sets this field. The classes fetched by loadClasses go to the view but
     * not here, so commit sends class ids only after setDefaultClass has been called.
     */
    private ArrayList<BaseClassDto> classes;
    private LoadDialog loadDialog;

    public ResourcePermitViewModel(Context context, ArrayList<CourseResourceItemDto> itemDtos, ActivityResourcePermitBinding permitBinding) {
        this.mContext = context;
        this.itemDtos = itemDtos;
        this.mBinding = permitBinding;

        initView();
        initData();
    }

    @Override
    public void initView() {
        resourcePermitView = mBinding.resourcePermitView;
    }

    @Override
    public void initData() {
        /**
         * 当只选中一个资源时，显示当前的共享状态
         */
        if (itemDtos != null && itemDtos.size() == 1) {
            CourseResourceItemDto itemDto = itemDtos.get(0);
            resourcePermitView.setDefaultCheck(itemDto.getShare());
            loadClasses(itemDto.getId());
        }
        if (itemDtos != null) {
            for (CourseResourceItemDto itemDto : itemDtos) {
                // One type-0 item is enough to reveal the settings, so the loop stops at the first
                // one found.
                if (itemDto.getType() == 0) {
                    resourcePermitView.showSetting();
                    break;
                }
            }
        }
    }

    public void setDefaultClass(ArrayList<BaseClassDto> classes) {
        this.classes = classes;
        resourcePermitView.setDefaultClass(classes);
    }


    private void loadClasses(int itemId) {
        CourseResourceService.getResourceClass(itemId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String description, String resultData) {
                if (!TextUtils.isEmpty(resultData)) {
                    ArrayList<BaseClassDto> baseClassDtos = (ArrayList<BaseClassDto>) JSON.parseArray(resultData, BaseClassDto.class);
                    if (baseClassDtos != null) {
                        for (BaseClassDto baseClassDto : baseClassDtos) {
                            baseClassDto.setSelected(true);  //默认选中当前已经已共享班级
                        }
                    }
                    resourcePermitView.setDefaultClass(baseClassDtos);
                } else {
                    // An empty body is reported with the server's description.
                    showErrorToast(mContext, description);
                }
            }

            @Override
            public void fail(String error) {
                showErrorToast(mContext, error);
            }
        });
    }

    public void commit() {
        if (loadDialog == null) {
            // The context must be an Activity. The dialog is created once and reused.
            loadDialog = DialogUtil.getLoadDialog((Activity) mContext);
        }
        loadDialog.startLoading();

        ResourcePermitDto permitDto = new ResourcePermitDto();
        for (CourseResourceItemDto itemDto : itemDtos) {
            permitDto.getIds().add(itemDto.getId());
        }
        // When classes is null or empty, no class ids are added, and the request carries the DTO's
        // own class id list unchanged.
        if (classes != null && classes.size() != 0) {
            for (BaseClassDto baseClassDto : classes) {
                permitDto.getClassId().add(baseClassDto.getClassId());
            }
        } else {
            permitDto.getClassId();
        }
        MainApplication mainApplication = MainApplication.getInstance();
        permitDto.setOcId(mainApplication.baseCourse.id);
        int checkPermit = resourcePermitView.getCheckPermit();

        // A value of -1 means no permission option was checked. The DTO is already built, but
        // nothing is sent and the dialog stops.
        if (checkPermit == -1) {
            loadDialog.stopLoading();
            showErrorToast(mContext, R.string.resource_no_permit_check);
            return;
        }
        permitDto.setShare(checkPermit);
        CourseResourceService.setResourcePermit(permitDto, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String description, String resultData) {
                // Any code other than 1 is a refusal, such as a resource deleted meanwhile.
                if (code != 1) {
                    loadDialog.stopLoading();
                    showErrorToast(mContext, description);
                    return;
                }
                // Observers are told only about the first selected item's parent folder.
                CourseResourceItemDto itemDto = itemDtos.get(0);
                if (itemDto != null) {
                    ResourceEvent.getInstance().notifyObserverUpdate(itemDto.getParentId());
                }

                showSuccessToast(mContext, R.string.success);
                ((Activity) mContext).finish();
            }

            @Override
            public void fail(String error) {
                loadDialog.stopLoading();
                showErrorToast(mContext, error);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void cancelLoad() {

    }
}
