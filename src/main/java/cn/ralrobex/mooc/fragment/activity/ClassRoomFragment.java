/*
 * Hosts the classroom activity tab. It inflates the activity layout, gives the filter view its
 * item type and fragment manager, and wires a view model whose live-creation callback opens a web
 * page through H5Router. Two EventBus handlers, told apart by event class and run on the main
 * thread, turn create-menu taps and list-item taps into H5Router navigations built from the
 * current account and course. A local broadcast receiver scrolls the filter view when course
 * change actions arrive, and a one-time guide image pops up beside the create button after the
 * first layout.
 */
package cn.ralrobex.mooc.fragment.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.FragmentActivityBinding;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.activity.view.ActivityListChildItemView;
import cn.ralrobex.mooc.fragment.activity.widget.ActivityListFilterView;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.ActivityModelItemDto;
import services.activity.model.ClassRoomItemModelDto;
import services.activity.model.DiscussItemModelDto;
import services.activity.model.HomeWorkModel;
import services.activity.model.HomeWorkModelStu;
import services.activity.model.LiveItemModelDto;
import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.CourseModel;

import uilib.RemindAlertDialog;
import uilib.common.PopupWindowSingle;
import uilib.utils.ViewUtils;

/**
 * 课堂主tab
 */
public class ClassRoomFragment extends LazyLoadFragment {

    /**
     * Binding for fragment_activity; it is recreated on each onCreateView, and the broadcast
     * receiver and layout listener read it later.
     */
    private FragmentActivityBinding mDataBinding;
    private ActivityFragmentViewModel viewModel;
    /**
     * Filled in initViews from the session. Both event handlers and the live callback dereference
     * it, so it must be set before EventBus registration.
     */
    private Account mAccount;
    /**
     * Snapshot of the application's current course, taken at view creation. Every route below
     * passes its id, so it must not be null by then.
     */
    private CourseModel courseModel;
    /**
     * Only read in onCreateView, so setActivityItemType must be called before the view is created
     * to have any effect.
     */
    private int type;
    private BroadcastReceiver receiver;

    /**
     * Stores the item type that onCreateView later hands to the filter view; calling it after the
     * view exists does not update the filter.
     */
    public void setActivityItemType(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Read before anything else so that callbacks and handlers registered below see a course.
        courseModel = MainApplication.getInstance().baseCourse;
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity,
                container, false);
        mDataBinding.filterView.setItemFragmentType(type);
        mDataBinding.filterView.setViewPager(getFragmentManager());
        viewModel = new ActivityFragmentViewModel(mDataBinding, getActivity());
        // The only path in this class to H5Router.liveCreate is this callback; liveCreateFinish
        // deliberately does nothing here.
        viewModel.setCallBack(new ActivityFragmentViewModel.ActivityFragmentViewModelCallBack() {
            @Override
            public void liveCreate() {
                H5Router.liveCreate(getActivity(), mAccount.getUserID(), courseModel.id);
            }

            @Override
            public void liveCreateFinish() {
            }
        });

        // Must run before registration so that mAccount is set before any subscribed event can
        // arrive.
        initViews(savedInstanceState);
        initVariables();
        // onCreateView can run again for the same fragment when its view is rebuilt; EventBus
        // throws if an already-registered subscriber registers again, so the check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // showRemind needs the create button's final visibility, measured size and window
        // position, which are only known after layout.
        mDataBinding.filterView.getPopImg().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the guide is attempted once per view creation
                // and not on every later layout pass.
                mDataBinding.filterView.getPopImg().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showRemind();
            }
        });
        initData();
        return mDataBinding.getRoot();
    }

    private void initData() {
        // Each recognised action is passed through unchanged as the scroll key for the filter
        // view; the filter below admits only these four actions.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("UNotificationNameCourseHomeworkChange".equals(intent.getAction())) {
                    mDataBinding.filterView.scrollTo("UNotificationNameCourseHomeworkChange");
                } else if ("UNotificationNameCourseActivitiesChange".equals(intent.getAction())) {
                    mDataBinding.filterView.scrollTo("UNotificationNameCourseActivitiesChange");
                } else if ("UNotificationNameCourseDiscussionChange".equals(intent.getAction())) {
                    mDataBinding.filterView.scrollTo("UNotificationNameCourseDiscussionChange");
                } else if ("UNotificationNameCourseLiveChange".equals(intent.getAction())) {
                    mDataBinding.filterView.scrollTo("UNotificationNameCourseLiveChange");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("UNotificationNameCourseHomeworkChange");
        filter.addAction("UNotificationNameCourseActivitiesChange");
        filter.addAction("UNotificationNameCourseDiscussionChange");
        filter.addAction("UNotificationNameCourseLiveChange");
        // Local broadcasts, as PushNotificationReceiver.refresh sends them; unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    //开始新建引导
    private void showRemind() {
        //如果有新建的权限，加一个引导
        ImageView popImg = mDataBinding.filterView.getPopImg();
        // An invisible create button means the guide is skipped without writing the flag, so it
        // can still appear on a later visit.
        if (popImg.getVisibility() != View.VISIBLE) {
            return;
        }
        // Application-wide preference flag; once it holds 1 or more, the guide is never shown
        // again.
        int value = SharedPreferencesUtils.getApplicationIntValue(getActivity(), "activity_fragment_pop_remind");
        if (value != -1 && value >= 1) {
            return;
        }
        ViewUtils.Location location = ViewUtils.getLocationInWindow(popImg);
        ImageView pop = new ImageView(getActivity());
        pop.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The drawable name comes from a string resource, so it can differ per configuration.
        // getIdentifier returns 0 if no drawable has that name.
        String iconName = getResources().getString(R.string.first_in_activity_icon_name); //从string.xml中获取图的名字
        int imageDrawable = getResources().getIdentifier(iconName, "drawable", getActivity().getPackageName()); //获取他的id
        pop.setImageResource(imageDrawable);
        // The guide's measured width is read right after this call, and the horizontal offset
        // below depends on it.
        ViewUtils.calcViewSize(pop);
        // Right-aligns the guide with the button. For example, a button at x=900 and 60 wide with
        // a guide 300 wide gives 900-300+60=660, so both right edges sit at 960.
        location.x = location.x - pop.getMeasuredWidth() + popImg.getMeasuredWidth();
        // Raises the guide by the button's height: a button at y=200 and 60 high gives y=140.
        location.y = location.y - popImg.getMeasuredHeight();
        pop.setOnClickListener(v -> PopupWindowSingle.getPopupWindowSingle().dismiss());
        PopupWindowSingle.getPopupWindowSingle().showAtLocation(pop, popImg, location.x, location.y);
        // Written only after the popup is shown, so the guide appears once per install unless the
        // preference is cleared.
        SharedPreferencesUtils.putApplicationIntValue(getActivity(), "activity_fragment_pop_remind", 1);
    }

    @Override
    public void initVariables() {
    }

    /**
     * 点击新建弹窗中的选项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ActivityListFilterView.ActivityListFilterModel activityListFilterModel) {

        String tag = activityListFilterModel.getTag();
        switch (tag) {
            case "ACTIVITY_FILETER_POP_FIRST_CLICK":
                //作业
                H5Router.publicWork(getActivity(), mAccount.getUserID(), courseModel.id);
                break;
            case "ACTIVITY_FILETER_POP_THIRD_CLICK":
                H5Router.publishDetail(getActivity(), courseModel.id);
                break;
            case "ACTIVITY_FILETER_POP_FOURTH_CLICK":
                //问卷调查
                H5Router.publicVote(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole(), 0);
                break;
            case "ACTIVITY_FILETER_POP_FIFTH_CLICK":
                //签到
                H5Router.attendance(getActivity(), mAccount.getUserID(), -1, courseModel.id, mAccount.getUser().getRole());
                break;
            case "ACTIVITY_FILETER_POP_INTERLOCUTION_CLICK":
                //答疑
                H5Router.publicOrEditInterlocution(getActivity(), mAccount.getUserID(), courseModel.id);
                break;
            case "ACTIVITY_FILETER_POP_GROUP_WORK_CLICK":
                //协作作业
                H5Router.publicGroupWork(getActivity(), mAccount.getUserID(), courseModel.id);
                break;
            // Unlike the other options, this one does not route directly; it asks the view model
            // for live access.
            case "ACTIVITY_FILETER_POP_LIVE_CLICK":
                //实时课堂
                viewModel.getLiveAccess();
                break;
            case "ACTIVITY_FILETER_POP_CHOOSE_CLICK":
                //选人
                H5Router.chooseCreate(getActivity(), mAccount.getUserID(), courseModel.id, -1);
                break;
            case "ACTIVITY_FILETER_POP_GRADE_CLICK":
                //成绩总览
                H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole(), -1, true);
                break;
            default:
                break;
        }
    }

    /**
     * Same method name as the handler above; EventBus picks the handler by the event's class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(ActivityListChildItemView.ActivityListChildItemViewEvent event) {

        ActivityModelItemDto itemData = event.getItemData();
        if (itemData instanceof ClassRoomItemModelDto) {
            ClassRoomItemModelDto classRoomItemDto = (ClassRoomItemModelDto) itemData;
            int relationId = classRoomItemDto.getRelationId();
            int scoreType = classRoomItemDto.getScoreType();

            // default is listed first, but Java still applies it only when no numbered case
            // matches. Relation types other than 1 to 5 get a one-button alert telling the user to
            // update.
            switch (classRoomItemDto.getRelationType()) {
                default:
                    RemindAlertDialog dialogR = new RemindAlertDialog(getActivity()).setTitleText(getString(R.string.hint)).setContentText("当前版本不支持该活动，请更新至最新版本").setConfirmText(getResources().getString(R.string.comfirm)).showCancelButton(false).setConfirmTextColor(getResources().getColor(R.color.main_color)).setConfirmClickListener(Dialog::dismiss);
                    dialogR.changeAlertType(3);
                    dialogR.show();
                    break;
                case 1://签到
                    H5Router.attendance(getActivity(), mAccount.getUserID(), relationId, courseModel.id, mAccount.getUser().getRole());
                    break;
                case 2://问卷
                    // A publish status of 1 opens the editor; any other status opens the read-only
                    // detail page.
                    if (itemData._publishStatus == 1) {
                        H5Router.editVote(getActivity(), mAccount.getUserID(), relationId, courseModel.id, mAccount.getUser().getRole());
                    } else {
                        H5Router.voteDetail(getActivity(), mAccount.getUserID(), relationId, mAccount.getUser().getRole(), courseModel.id, mAccount.isStu());
                    }
                    break;
                case 3://答疑
                    H5Router.detailInterlocution(getActivity(), mAccount.getUserID(), relationId, mAccount.getUser().getRole(), courseModel.id);
                    break;
                case 4://选人
                        // Same rule as the vote case: status 1 reopens creation with this relation
                        // id, and other statuses show the detail page.
                        if (itemData._publishStatus == 1) {
                            H5Router.chooseCreate(getActivity(), mAccount.getUserID(), courseModel.id, relationId);
                        } else {
                            H5Router.chooseDetail(getActivity(), mAccount.getUserID(), relationId, mAccount.getUser().getRole(), courseModel.id);
                        }
                    break;
                case 5://成绩
                        // Teachers get the overview for this relation, with a flag that is true
                        // only when the publish status is 1; students get their own score, keyed
                        // by scoreType.
                        if (!mAccount.isStu()) {//老师端
                            H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole(), relationId, classRoomItemDto.getPublishStatus() == 1);
                        } else {//学生端
                            H5Router.gradeOfStu(getActivity(), mAccount.getUserID(), relationId, scoreType);
                        }
                    break;
            }
        } else if (itemData instanceof HomeWorkModel) {
            // The click is recorded for every homework item, including types the switch below
            // ignores.
            UmengRecordUtil.startRecord("CLICK_HOMEWORK");
            //作业相关
            HomeWorkModel homeWorkModel = (HomeWorkModel) itemData;
            int type = homeWorkModel.getType();
            int id = homeWorkModel.getId();
            // Only types 8, 9 and 3 navigate. Student items are told apart by being
            // HomeWorkModelStu instances; any other type does nothing after the record above.
            switch (type) {
                case 8://协作作业
                    //学生端 老师端
                    if (itemData instanceof HomeWorkModelStu) {
                        H5Router.groupWorkDetail(getActivity(), mAccount.getUserID(), id, courseModel.id, 0);
                    } else {
                        // Flags 1 and 4 both count as drafts for teachers. Student collaborative
                        // items skip this check and always open the detail page.
                        if (homeWorkModel.getFlag() == 1 || homeWorkModel.getFlag() == 4) {//草稿
                            H5Router.teaGroupWorkDraft(getActivity(), mAccount.getUserID(), id, courseModel.id);
                        } else {
                            H5Router.teaGroupWorkDetail(getActivity(), mAccount.getUserID(), id, courseModel.id);
                        }
                    }
                    break;
                case 9:
                    //学生端 老师端
                    if (itemData instanceof HomeWorkModelStu) {
                        HomeWorkModelStu homeWorkModelStu = (HomeWorkModelStu) itemData;
                        if (homeWorkModelStu.getFlag() == 1 || homeWorkModelStu.getFlag() == 4) {//草稿
                            // The role constant chosen here tells the shared draft page which side
                            // is editing; the teacher branch below passes ROLE_TEA.
                            H5Router.draftWork(getActivity(), mAccount.getUserID(), id, UserInfo.ROLE_STU, courseModel.id);
                        } else {
                            H5Router.stuWorkDeital(getActivity(), mAccount.getUserID(), id, courseModel.id);
                        }
                    } else {
                        if (homeWorkModel.getFlag() == 1 || homeWorkModel.getFlag() == 4) {//草稿
                            H5Router.draftWork(getActivity(), mAccount.getUserID(), id, UserInfo.ROLE_TEA, courseModel.id);
                        } else {
                            H5Router.workSubmitList(getActivity(), mAccount.getUserID(), id, courseModel.id);
                        }
                    }
                    break;
                case 3://测验作业
                    //学生端 老师端
                    if (itemData instanceof HomeWorkModelStu) {
                        H5Router.stuTestWorkDeital(getActivity(), id, courseModel.id);
                    } else {
                        H5Router.workSubmitListTest(getActivity(), id, courseModel.id);
                    }
                    break;
            }
        } else if (itemData instanceof DiscussItemModelDto) {
            //小组讨论
            H5Router.discussDetail(getActivity(), ((DiscussItemModelDto) itemData).getDiscussionId(), courseModel.id);
        } else if (itemData instanceof LiveItemModelDto) {
            //实时课堂
            H5Router.liveDetail(getActivity(), mAccount.getUserID(), ((LiveItemModelDto) itemData).getRoomid(), mAccount.getUser().getRole(), mAccount.getToken());
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Runs from onCreateView, not from a lazy-load trigger, so the account is available as
        // soon as the view exists.
        mAccount = Session.session().getAccount();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so each visible stretch of
        // the tab is timed.
        MobclickAgent.onPageStart("ActivityFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ActivityFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // The receiver was registered against the activity in initData. requireNonNull throws
            // if the fragment is already detached at this point.
            LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).unregisterReceiver(receiver);
        }
        // Balances the guarded register in onCreateView so that no events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
