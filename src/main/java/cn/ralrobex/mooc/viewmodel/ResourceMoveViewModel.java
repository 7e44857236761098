/*
 * Lets the user pick a destination folder for selected course resources and sends the move
 * request. If a root folder is given, its children are shown at once. Otherwise the course's
 * folder list is fetched. mParentId is set from the root or by loadData, and move uses it as the
 * destination. A successful move notifies ResourceEvent observers and posts a BaseEvent on
 * EventBus.
 */
package cn.ralrobex.mooc.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityResourceMoveBinding;
import cn.ralrobex.mooc.event.ResourceEvent;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.view.ResourceMoveView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import services.course.dto.CourseModel;
import services.course.dto.CourseResouceMoveDto;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.ResourceFloderDto;
import services.course.service.CourseResourceService;

public class ResourceMoveViewModel extends BaseViewModel {

    private Context mContext;
    private ResourceMoveView resourceMoveView;
    private ActivityResourceMoveBinding mBinding;
    private LoadDialog dialog;
    private CourseModel courseModel;
    private final ArrayList<CourseResourceItemDto> moveList;
    /**
     * The destination folder id. It stays 0 when no root is given.
     */
    private int mParentId;
    private ResourceFloderDto dto;

    public ResourceMoveViewModel(Context context, ArrayList<CourseResourceItemDto> moveList, ActivityResourceMoveBinding binding, ResourceFloderDto root) {
        this.moveList = moveList;
        this.dto = root;
        if (root != null) {
            this.mParentId = root.getId();
        }
        // The course is read from the application's baseCourse once, at construction.
        courseModel = MainApplication.getInstance().baseCourse;
        this.mContext = context;
        this.mBinding = binding;
        initView();
    }

    @Override
    public void initView() {
        resourceMoveView = mBinding.resourceMoveView;
        // The parent id is set on the view before any folder data arrives.
        resourceMoveView.setParentId(mParentId);
        if (dto != null) {
            resourceMoveView.notifyData(dto.getSon());
        } else {
            loadData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        loadData(mParentId);
    }

    private void loadData(int parent) {
        mParentId = parent;

        // The request uses only the course id. The parent argument only updates mParentId, and the
        // response is the course's folder list.
        CourseResourceService.getFolderList(courseModel.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String description, String resultData) {
                // Only code 1 with a non-empty body updates the view. Any other success response
                // leaves the view unchanged.
                if (code == 1) {
                    if (!TextUtils.isEmpty(resultData)) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(resultData);
                            // The body is an object whose result field holds the folder array.
                            // That array is turned back into a string for fastjson.
                            String jsonString = jsonObject.opt("result").toString();
                            ArrayList<ResourceFloderDto> arrayList = (ArrayList<ResourceFloderDto>) JSON.parseArray(jsonString, ResourceFloderDto.class);
                            resourceMoveView.notifyData(arrayList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                showErrorToast(mContext, error);
                resourceMoveView.onFailed(null);
            }
        });

    }

    @Override
    public void cancelLoad() {

    }

    public void move() {
        if (dialog == null) {
            // The context must be an Activity. The load dialog is created once and reused on later
            // moves.
            dialog = DialogUtil.getLoadDialog((Activity) mContext);
        }
        dialog.startLoading(mContext.getResources().getString(R.string.move_ing));

        CourseResouceMoveDto movedto = new CourseResouceMoveDto();
        movedto.setOcId(courseModel.id);
        movedto.setParentId(mParentId);
        // Example: moving items whose parents are 5 and 7 into folder 7 sets isSame, so nothing is
        // sent. One item already in the destination blocks the whole move.
        boolean isSame = false;
        for (CourseResourceItemDto itemDto : moveList) {
            if (itemDto.getParentId() == mParentId) {
                isSame = true;
            }
            movedto.getContentIds().add(itemDto.getId());
        }

        if (isSame) {
            getErrorPop(mContext, mContext.getString(R.string.resource_move_path_no_change)).show();
            dialog.dismiss();
            return;
        }

        // Every callback branch dismisses the load dialog, so the dialog is closed whatever the
        // result.
        CourseResourceService.moveResource(movedto, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String description, String resultData) {
                dialog.dismiss();
                if (code != 1) {
                    resourceMoveView.onFailed(null);
                    showErrorToast(mContext, description);
                    return;
                }
                // Observers are updated before the toast and the EventBus post. The posted
                // BaseEvent carries no data.
                ResourceEvent.getInstance().notifyObserverUpdate();
                showSuccessToast(mContext, R.string.move_success);
                EventBus.getDefault().post(new BaseEvent());
            }

            @Override
            public void fail(String error) {
                dialog.dismiss();
                resourceMoveView.onFailed(null);
                showErrorToast(mContext, error);
            }
        });

    }
}
