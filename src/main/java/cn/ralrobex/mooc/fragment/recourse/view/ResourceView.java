/*
 * Shows the course resource list for one folder level and turns user actions into navigation,
 * dialogs and reloads. initView reads the parent folder and teacher id from the hosting Activity's
 * intent, inflates the layout and builds the view model that loads data. Reloads come from three
 * sources: a local broadcast registered in initData, EventBus events from child list views, and
 * the ResourceEvent observer callback. Item option callbacks act on the item stored by the latest
 * list-item event. Everything registered in initView and initData is released in
 * onDetachedFromWindow.
 */
package cn.ralrobex.mooc.fragment.recourse.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.CreateFolderActivity;
import cn.ralrobex.mooc.activity.ResourceMoveActivity;
import cn.ralrobex.mooc.activity.ResourcePermitActivity;
import cn.ralrobex.mooc.databinding.ViewFragmentRecourseBinding;
import cn.ralrobex.mooc.event.ResourceEvent;
import cn.ralrobex.mooc.fragment.recourse.viewmodel.ResourceFragmentViewModel;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.view.BaseView;
import cn.ralrobex.mooc.view.ResourceFragmentView;
import cn.ralrobex.mooc.view.ResourceListItemView;
import cn.ralrobex.mooc.view.pop.ResourcePopDialog;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ResourceRequestModel;
import services.core.Account;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseResourceItemDto;

import uilib.RemindAlertDialog;
import uilib.common.PopupWindowSingle;
import uilib.utils.ViewUtils;
import uilib.view.CustomPopWindow;

public class ResourceView extends BaseView implements Observer ,ResouceItemOptionView.ResouceItemOptionViewCallBack{

    /**
     * Local broadcast action; any broadcast with this action makes initData's receiver reload the
     * list.
     */
    private final String RESOURCE_CHANGE = "UNotificationNameCourseResourceChange";

    private ViewFragmentRecourseBinding mDataBinding;
    private ResourceFragmentViewModel mViewModel;
    private BroadcastReceiver receiver;
    private ResourcePopDialog mMoreWindow;
    /**
     * Tag on the ResourceFragmentEvent that reports this view's list height once layout has
     * finished.
     */
    public static final String HEIGH_CHANGE="resource_itemFragment_activtyitemview_heigh_change";

    private ResouceItemOptionView optionView;
    /**
     * Bottom option popup, built on the first option click and then reused for later items.
     */
    private CustomPopWindow popView;

    private ResourceRequestModel requestModel;
    private Account account;
    private CourseModel courseModel;

    /**
     * Id of the folder this view shows; 0 when the intent carries no parent item. Every event
     * handler compares against it.
     */
    private int parentId;
    /**
     * Read from the intent with -1 as the default when the extra is absent.
     */
    private int teacherId;

    public static final String RESOURCE_PARENTID = "resource_parentid";
    public static final String RESOURCE_TEACHERID = "resource_teacherid";
    /**
     * Item that the move, rename, edit, modify, permit and delete callbacks act on; set by each
     * list-item event.
     */
    private CourseResourceItemDto itemDto;

    public ResourceView(Context context) {
        super(context);
    }

    public ResourceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * mDataBinding is only assigned in initView, so this must not be called before initView.
     */
    public void setMulti(boolean multi) {
        mDataBinding.resourceFragmentView.setMulti(multi);
    }

    @Override
    public void move() {
        // The move screen takes a list, so the single item is wrapped in a one-element list.
        ArrayList<CourseResourceItemDto> list = new ArrayList<>();
        list.add(itemDto);
        ResourceMoveActivity.launch(getContext(), list, 0,null);
        if (popView !=null) {
            popView.dissmiss();
        }
    }

    @Override
    public void rename() {
        CreateFolderActivity.launch(getContext(),itemDto,parentId);
        if (popView !=null) {
            popView.dissmiss();
        }
    }

    @Override
    public void edit() {
        H5Router.editWeike(getContext(),itemDto.getId());
        if (popView !=null) {
            popView.dissmiss();
        }
    }

    @Override
    public void modify() {
        H5Router.modifyResource(getContext(),itemDto.getId());
        if (popView !=null) {
            popView.dissmiss();
        }

    }

    @Override
    public void permit() {
        ArrayList<CourseResourceItemDto> list = new ArrayList<>();
        list.add(itemDto);
        ResourcePermitActivity.launch(getContext(), list, 0);
        if (popView !=null) {
            popView.dissmiss();
        }
    }

    @Override
    public void delete() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(itemDto.getId());
        // A type of 0 selects the warning text meant for deleting items with children.
        showDeletePop(itemDto.getType() == 0, list);
        if (popView !=null) {
            popView.dissmiss();
        }
    }

    @Override
    public void cancel() {
        popView.dissmiss();
    }

    @Override
    public void initView() {
        super.initView();
        courseModel = MainApplication.getInstance().baseCourse;
        account = Session.session().getAccount();
        registerEventBus();
        // Inflates the layout and attaches it to this view (attachToParent is true), so the
        // binding's root is a child of this view.
        mDataBinding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_fragment_recourse, this, true);
        // The add button stays in its layout-defined state for student accounts and is made
        // visible for all other accounts.
        if (!account.isStu()) {
            mDataBinding.plusImg.setVisibility(View.VISIBLE);
        }

        // The host Activity's intent may carry the parent folder item; the cast requires the
        // context to be an Activity.
        CourseResourceItemDto parentItem = (CourseResourceItemDto) ((Activity) getContext()).getIntent().getSerializableExtra(RESOURCE_PARENTID);
        this.parentId = parentItem != null ? parentItem.getId() : 0;
        mDataBinding.resourceFragmentView.setParentId(this.parentId);
        teacherId = ((Activity) getContext()).getIntent().getIntExtra(RESOURCE_TEACHERID, -1);
        mViewModel = new ResourceFragmentViewModel(getContext(), mDataBinding, parentId, teacherId);
        mDataBinding.plusImg.setOnClickListener(v -> showMoreWindow());

        // Height and on-screen position are 0 before layout, so the height report and the hint
        // wait for the first global layout.
        mDataBinding.plusImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the height is posted and the hint is tried
                // only once, not on every later layout pass.
                mDataBinding.plusImg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ResourceFragmentEvent event = new ResourceFragmentEvent();
                event.setTag(HEIGH_CHANGE);
                event.setHeigh(mDataBinding.resourceFragmentView.getHeight());
                EventBus.getDefault().post(event);
                showRemind();
            }
        });

        // The list view's callback toggles the add button, so showRemind can later find the button
        // hidden and skip the hint.
        mDataBinding.resourceFragmentView.setCallBack(flag -> mDataBinding.plusImg.setVisibility(flag?View.VISIBLE:View.GONE));

        ResourceEvent.getInstance().addObserver(this);
    }

    // Shows a one-time hint image next to the plus button
    private void showRemind() {
        // The hint anchors to the add button, so nothing is shown while the button is hidden.
        if (mDataBinding.plusImg.getVisibility()!= View.VISIBLE) return;
        int integerLocalCache = SharedPreferencesUtils.getApplicationIntValue(getContext(), "resource_fragment_pop_remind");
        // The hint appears while the stored value is below 1 and the code then stores 1, so it
        // shows at most once per installation.
        if (integerLocalCache == -1 || integerLocalCache < 1){
            ViewUtils.Location location = ViewUtils.getLocationInWindow(mDataBinding.plusImg);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageResource(getResources().getIdentifier(getResources().getString(R.string.first_in_resource_icon_name), "drawable", getContext().getPackageName()));
            // Measures the new ImageView so that getMeasuredWidth below is non-zero before it is
            // drawn.
            ViewUtils.calcViewSize(imageView);
            // Right-aligns the hint with the button and lifts it by the button height. Example:
            // button at x=900, width 60, hint width 300 gives x = 900 - 300 + 60 = 660, so both
            // right edges end at 960.
            location.x = location.x - imageView.getMeasuredWidth() + mDataBinding.plusImg.getMeasuredWidth();
            location.y = location.y - mDataBinding.plusImg.getMeasuredHeight();
            imageView.setOnClickListener(v -> PopupWindowSingle.getPopupWindowSingle().dismiss());
            PopupWindowSingle.getPopupWindowSingle().showAtLocation(imageView,mDataBinding.plusImg,location.x,location.y);
            // Written right after showing, so a later call in this run or later runs skips the
            // hint.
            SharedPreferencesUtils.putApplicationIntValue(getContext(),"resource_fragment_pop_remind",1);
        }
    }

    @Override
    public void initData() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reloads with the view model's no-argument load, whatever extras the broadcast
                // carries.
                mViewModel.loadData();
            }
        };
        IntentFilter filters = new IntentFilter();
        filters.addAction(RESOURCE_CHANGE);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filters);
    }

    private void showMoreWindow() {
        // The dialog and its click listener are created once and reused on later taps.
        if (mMoreWindow == null) {
            mMoreWindow = new ResourcePopDialog(getContext());
            mMoreWindow.setOnResourcePopClickListener((v, position, type) -> {
                // Types 1 to 4 each start a creation flow in the current folder and close the
                // dialog; any other type leaves the dialog open.
                switch (type) {
                    case 1:
                        H5Router.resourceAddFile(getContext(), account.getUserID(), courseModel.id,parentId);
                        mMoreWindow.dismiss();
                        break;
                    case 2:
                        // Cases 2 and 3 open the same page and differ only in the 1 or 2 passed as
                        // the fourth argument.
                        H5Router.resourceAddTextPic(getContext(), account.getUserID(), courseModel.id, 1,parentId);
                        mMoreWindow.dismiss();
                        break;
                    case 3:
                        H5Router.resourceAddTextPic(getContext(), account.getUserID(), courseModel.id, 2,parentId);
                        mMoreWindow.dismiss();
                        break;
                    case 4:
                        CreateFolderActivity.launch(getContext(),null,parentId);
                        mMoreWindow.dismiss();
                        break;
                    default:
                        break;
                }
            });
        }
        mMoreWindow.show();
    }

    /**
     * EventBus picks this overload by the event's class and delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceFragmentView.ResourceFragmentViewEvent event) {
        // Events carrying a different parentId are ignored, so only the view whose folder matches
        // acts.
        if (event.getParentId() != parentId)
            return;

        switch (event.getTag()) {
            case "RESOURCE_LIST_ON_REFRESH":
                // A list refresh passes its page number, unlike the top bar's refresh further
                // down, which passes a request model.
                mViewModel.loadData(event.getPageNum());
                break;
            case "resource_permit_click":
                ResourcePermitActivity.launch(getContext(), event.getPermitList(), 0);
                break;
            case "resource_move_click":
                ResourceMoveActivity.launch(getContext(), event.getPermitList(), 0,null);
                break;
            case "resource_delete_click":
                // isMenu is overwritten for each selected item, so the last item in the list picks
                // the warning text; an empty list gives false and an empty id list.
                boolean isMenu = false;
                ArrayList<Integer> ids = new ArrayList<>();
                for (CourseResourceItemDto courseItemDto : event.getPermitList()) {
                    isMenu = courseItemDto.getType() == 0;
                    ids.add(courseItemDto.getId());
                }
                showDeletePop(isMenu,ids);
                break;
        }

    }

    /**
     * Nothing is deleted until the user confirms; cancelling only closes the dialog.
     */
    private void showDeletePop(boolean isMenu, ArrayList<Integer> ids) {
        new RemindAlertDialog(getContext())
                .setContentText(getContext().getString(isMenu ? R.string.resource_delete_child_remind : R.string.resource_delete_remind))
                .setCancelText(getContext().getString(R.string.cancel))
                .setConfirmText(getContext().getString(R.string.comfirm))
                .setConfirmTextColor(getResources().getColor(R.color.main_color))
                .setCancelClickListener(Dialog::dismiss)
                .setConfirmClickListener(v -> {
                    mViewModel.deleteResource(ids);
                    v.dismiss();
                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceTopItemView.ResourceTopItemViewEvent event) {
        if (event.getParentId() != parentId)
            return;

        switch (event.getTag()) {
            case "RESOURCE_LIST_SEARCH":
                // Search starts from the view model's current request model, not from the one last
                // received in this method.
                ActivityRouter.resourceSearch(getContext(), mViewModel.getRequestModel());
                break;
            case "RESOURCE_LIST_ON_REFRESH":
                // Keeps the request model from the top bar before reloading with it.
                requestModel = event.getRequestModel();
                mViewModel.loadData(requestModel);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ResourceListItemView.ResourceListItemViewEvent event) {
        // itemDto is assigned before the folder check, so an event from another folder still
        // replaces the item the option callbacks will use.
        itemDto = event.getItemDto();
        if (itemDto.getParentId() != parentId)
            return;

        switch (event.getTag()) {
            case "resource_item_on_itemclick":
                // Folders open the native detail screen with the view model's teacher id; every
                // other item opens the web detail page with the user's role and the item's local
                // type.
                if (itemDto.isFolder()) {
                    ActivityRouter.courseResourceDetail(getContext(), courseModel, itemDto, mViewModel.getTeacherId());
                } else {
                    H5Router.resourceDetail(getContext(), account.getUserID(), courseModel.id, itemDto.getId(), account.getUser().getRole(),itemDto.getLocalType());
                }
                break;
            case "resource_item_option_click":
                // The first option click builds the popup around a new option view; later clicks
                // only reset the folder and weike flags on the same view.
                if (popView == null) {
                    optionView = new ResouceItemOptionView(getContext());
                    optionView.isFolder(itemDto.isFolder());
                    optionView.isWeike(itemDto.isWeike());
                    optionView.setCallBack(this);
                    popView = new CustomPopWindow.PopupWindowBuilder(getContext())
                            .setView(optionView).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setFocusable(true).enableBackgroundDark(true).setOutsideTouchable(true)
                            .setAnimationStyle(R.style.bottom_pop_style).create();
                }else{
                    optionView.isFolder(itemDto.isFolder());
                    optionView.isWeike(itemDto.isWeike());
                }
                // Shows the option popup across the bottom of the screen, anchored to this view's
                // root.
                popView.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);

                break;
        }
    }





    @Override
    protected void onDetachedFromWindow() {
        // Undoes the registrations made in initView and initData and cancels any load still in
        // flight.
        super.onDetachedFromWindow();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
        unregisterEventBus();
        mViewModel.cancelLoad();
        ResourceEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // An Integer argument is a folder id and reloads only when it equals parentId; any other
        // argument, including null, reloads every observing view.
        if (arg instanceof  Integer) {
            Integer id = (Integer) arg;
            if (id == parentId) {
                mViewModel.loadData();
            }
        }else{
            mViewModel.loadData();
        }
    }

    /**
     * Carries this view's list height, set from the layout listener in initView.
     */
    public static class ResourceFragmentEvent extends BaseEvent {
        private int heigh;

        public int getHeigh() {
            return heigh;
        }

        public void setHeigh(int heigh) {
            this.heigh = heigh;
        }
    }
}
