/*
 * Searches the resources of one folder by keyword and lets the user open or manage each result.
 * The search filters (type, parent id, user id and oc id) come from a ResourceRequestModel in the
 * intent. Each keyword from the search view starts a single-page request whose results go back to
 * that view. Item events arrive over EventBus. A plain click opens a folder in a native screen and
 * any other resource in an H5 page. An option click shows a bottom popup whose callbacks,
 * implemented here, move, rename, edit, modify, permit or delete the last touched item. A delete
 * is confirmed in a dialog, and ResourceEvent observers are then notified with the parent id.
 */
package cn.ralrobex.mooc.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.CreateFolderActivity;
import cn.ralrobex.mooc.activity.ResourceMoveActivity;
import cn.ralrobex.mooc.activity.ResourcePermitActivity;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ResourceSearchActivityBinding;
import cn.ralrobex.mooc.event.ResourceEvent;
import cn.ralrobex.mooc.fragment.recourse.view.ResouceItemOptionView;
import cn.ralrobex.mooc.fragment.recourse.view.ResouceSearchPopView;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.view.ResourceListItemView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ResourceRequestModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;
import services.course.dto.CourseResourceDto;
import services.course.dto.CourseResourceItemDto;
import services.course.service.CourseResourceService;

import uilib.RemindAlertDialog;
import uilib.view.CustomPopWindow;

/**
 * 资源 - 搜索
 *
 */
public class ResourceSearchActivity extends BaseActivity implements ResouceItemOptionView.ResouceItemOptionViewCallBack {

    /**
     * Extra key read in onCreate, where its value is cast to ResourceRequestModel rather than a
     * course id.
     */
    public static final String COURSE_ID = "resource_request_model";

    /**
     * Builds an intent with no extras; callers add the request model under COURSE_ID, because
     * loadSearchData reads its fields.
     */
    public static Intent intent(Context context) {
        return new Intent(context, ResourceSearchActivity.class);
    }

    private ResourceSearchActivityBinding mBinding;
    private ResourceRequestModel requestModel;
    private CourseModel courseModel;
    private CustomPopWindow popView;
    private ResouceItemOptionView optionView;
    /**
     * Holds the item from the most recent list event; every option callback below acts on it, so
     * it changes whenever a new event arrives.
     */
    private CourseResourceItemDto itemDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        // The course held by the application decides whether teacher options are shown on results
        // and supplies the course id for navigation.
        courseModel = MainApplication.getInstance().baseCourse;
        mBinding = DataBindingUtil.setContentView(this, R.layout.resource_search_activity);
        requestModel = (ResourceRequestModel) getIntent().getSerializableExtra(COURSE_ID);
        // The search view drives the screen: each submitted keyword calls loadSearchData, and its
        // cancel action closes the activity.
        mBinding.resourceSearchView.setCallBack(new ResouceSearchPopView.ResouceSearchPopViewCallBack() {
            @Override
            public void load(String keyword) {
                loadSearchData(keyword);
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        mBinding.resourceSearchView.setmContext(this);
    }

    /**
     * Copies the filter fields into a fresh model, so the keyword and paging never change
     * requestModel itself.
     */
    public void loadSearchData(String keyword) {
        ResourceRequestModel model = new ResourceRequestModel();
        model.setType(requestModel.getType());
        model.setParentId(requestModel.getParentId());
        model.setUserId(requestModel.getUserId());
        model.setOcId(requestModel.getOcId());
        model.setPageNum(1);
        // Page 1 with size 9999 fetches the matches in one request, so there is only one page to
        // show.
        model.setPageSize(9999);
        model.setKeyword(keyword);
        CourseResourceService.getResourceList(model, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                CourseResourceDto dto = null;
                // An empty body leaves dto null, and null is then passed to the view.
                if (!TextUtils.isEmpty(data)) {
                    dto = JSONObject.parseObject(data, CourseResourceDto.class);
                }
                if (dto != null && dto.getList() != null) {
                    for (CourseResourceItemDto item : dto.getList()) {
                        // Items are flagged only when the app-wide course is a teacher course: the
                        // option button shows only where the creator equals the signed-in user id,
                        // and every item is marked as a search result.
                        if (MainApplication.getInstance().baseCourse instanceof CourseModelTea) {
                            item.setShowOption(item.getCreator() == mAccount.getUserID());
                            item.setSearchUse(true);
                        }
                    }
                }
                // The list, or null when nothing was parsed, is sent on every success, so the view
                // refreshes each time.
                mBinding.resourceSearchView.notifyData(dto != null ? dto.getList() : null);
            }

            @Override
            public void fail(String message) {

            }
        });
    }

    /**
     * A progress dialog covers the request, and both callbacks hide it before reporting the
     * outcome.
     */
    public void deleteResource(ArrayList<Integer> ids) {
        showProgressDialog();
        CourseResourceService.deleteResource(ids, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideProgressDialog();
                // Observers of the parent folder are told to reload; the search list on this
                // screen is not queried again.
                ResourceEvent.getInstance().notifyObserverUpdate(requestModel.getParentId());
                showToastSuccess(R.string.delete_success);
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceListItemView.ResourceListItemViewEvent event) {
        // Saved before the switch so that navigation and the popup callbacks act on the item from
        // this event.
        itemDto = event.getItemDto();
        switch (event.getTag()) {
            case "resource_search_option_click": {
                CommonUtils.hideSoftKeyboard(this);
                // The popup and its option view are built on the first option click only; later
                // clicks reuse them and update just the folder and weike flags for the new item.
                if (popView == null) {
                    optionView = new ResouceItemOptionView(this);
                    optionView.isFolder(itemDto.isFolder());
                    optionView.isWeike(itemDto.isWeike());
                    optionView.setCallBack(this);
                    popView = new CustomPopWindow.PopupWindowBuilder(this)
                            .setView(optionView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                            .setFocusable(true)//是否获取焦点
                            .enableBackgroundDark(false)
                            .setOutsideTouchable(true) //是否PopupWindow 以外触摸dissmiss
                            .setAnimationStyle(R.style.bottom_pop_style)
                            .create();
                } else {
                    optionView.isFolder(itemDto.isFolder());
                    optionView.isWeike(itemDto.isWeike());
                }
                // The shadow overlay appears with the popup and is hidden by the dismiss listener,
                // which is set again on every show.
                mBinding.shadow.setVisibility(View.VISIBLE);
                popView.getPopupWindow().setOnDismissListener(() -> mBinding.shadow.setVisibility(View.GONE));
                popView.showAtLocation(mBinding.resourceSearchView, Gravity.BOTTOM, 0, 0);
                break;
            }
            case "resource_search_itemclick": {
                // Folders open natively with the request's user id; other items open an H5 detail
                // page with the signed-in user's id and role and the item's local type.
                if (itemDto.isFolder()) {
                    ActivityRouter.courseResourceDetail(ResourceSearchActivity.this, courseModel, itemDto, requestModel.getUserId());
                } else {
                    H5Router.resourceDetail(ResourceSearchActivity.this, mAccount.getUserID(), courseModel.id, itemDto.getId(), mAccount.getUser().getRole(), itemDto.getLocalType());
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public void move() {
        // The move screen takes a list, so the single item is wrapped in a one-element list.
        ArrayList<CourseResourceItemDto> items = new ArrayList<>();
        items.add(itemDto);
        ResourceMoveActivity.launch(this, items, 0, null);
        // Each option callback closes the popup after starting its action; popView is null only
        // until the first option click.
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void rename() {
        // Rename reuses CreateFolderActivity, passing the existing item and its parent id.
        CreateFolderActivity.launch(this, itemDto, itemDto.getParentId());
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void edit() {
        H5Router.editWeike(this, itemDto.getId());
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void modify() {
        H5Router.modifyResource(this, itemDto.getId());
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void permit() {
        // As with move, the permit screen takes a list, so the single item is wrapped in one.
        ArrayList<CourseResourceItemDto> items = new ArrayList<>();
        items.add(itemDto);
        ResourcePermitActivity.launch(this, items, 0);
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void delete() {
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(itemDto.getId());
        // An item of type 0 gets the warning text about child items; any other type gets the plain
        // delete warning.
        showDeletePop(itemDto.getType() == 0, ids);
        if (popView != null) {
            popView.dissmiss();
        }
    }

    @Override
    public void cancel() {
        if (popView != null) {
            popView.dissmiss();
        }
    }

    /**
     * Only the confirm button calls deleteResource and then closes the dialog; the cancel button
     * just closes it.
     */
    private void showDeletePop(boolean isFolder, ArrayList<Integer> ids) {
        new RemindAlertDialog(this)
                .setContentText(isFolder ? getString(R.string.resource_delete_child_remind) : getString(R.string.resource_delete_remind))
                .setCancelText(getString(R.string.cancel))
                .setConfirmText(getString(R.string.comfirm))
                .setConfirmTextColor(getResources().getColor(R.color.main_color))
                .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                .setConfirmClickListener(sweetAlertDialog -> {
                    deleteResource(ids);
                    sweetAlertDialog.dismiss();
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerEventBus in onCreate, so item events stop arriving once the activity is
        // destroyed.
        unregisterEventBus();
    }
}
