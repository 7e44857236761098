/*
 * Shows a teacher's view of one course: a grid of course apps, this week's activities grouped into
 * tabs, the latest announcements, pending join and exit applications, and a publish button that
 * opens a grid of creation actions. onCreateView inflates the binding, registers with EventBus, a
 * local broadcast receiver and several observables, wires the click callbacks, then starts
 * getWeekActive, getAppList and getJoinExitApply, whose callbacks each fill their own part of the
 * binding. The course comes from MainApplication's baseCourse in onCreate, or from the
 * "courseModel" argument in onCreateView, and must be set before those requests because they read
 * its id. Later reloads come from pull-to-refresh, local broadcasts, ActivityEvent notifications,
 * EventBus strings and onResume, and onDestroy removes the registrations.
 */
package cn.ralrobex.mooc.fragment.my;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.event.NetworkEvent;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCoursewareActivity;
import cn.ralrobex.mooc.activity.course.teacher.adapter.TeacherActiveListAdapter;
import cn.ralrobex.mooc.activity.course.teacher.adapter.TeacherClassResourceListAdapter;
import cn.ralrobex.mooc.api.CourseApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.FragmentTeacherCourseInfoBinding;
import cn.ralrobex.mooc.event.ActivityEvent;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.event.GlobalEvent;
import cn.ralrobex.mooc.event.GrowthEvent;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.my.view.MyAnnPopView;
import cn.ralrobex.mooc.fragment.viewmodel.MyFragmentAppViewModel;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.view.AnnouncementView;
import cn.ralrobex.mooc.view.LoadDialog;
import cn.ralrobex.mooc.view.MyFragmentGradeView;
import cn.ralrobex.mooc.view.MyFragmentJoinView;
import cn.ralrobex.mooc.view.MyFragmentListGroupView;
import cn.ralrobex.mooc.view.pop.GridPopDialog;
import cn.ralrobex.mooc.view.pop.MyFragmentClassItemView;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.yxytea.myclass.ClassJoinExitApplyListActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

import services.activity.AccessModel;
import services.activity.model.ActivityDTOListBean;
import services.activity.model.ActivityWeekDto;
import services.activity.model.CourseActivityDTOListBean;
import services.activity.model.OtherActivityDTOListBean;
import services.announcement.AnnDTO;
import services.announcement.AnnouncementDTO;
import services.announcement.AnnouncementPageListDTO;
import services.base.PagingRequestModel;
import services.core.Account;
import services.core.Session;
import services.course.dto.ApplyUserDto;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelTea;
import services.course.service.JoinClassCourseService;

import tencent.im.event.GroupEvent;

import uilib.RemindAlertDialog;
import uilib.common.PopupWindowSingle;
import uilib.smartrefresh.api.RefreshLayout;
import uilib.smartrefresh.listener.OnRefreshListener;
import uilib.utils.ViewUtils;
import uilib.view.CustomPopWindow;

/**
 * Implements Observer so one update method receives notifications from the observables added in
 * onCreateView, and OnRefreshListener so pulling the refresh layout reloads every section.
 */
public class TeacherCourseFragment extends LazyLoadFragment implements Observer, OnRefreshListener {

    /**
     * Inflated in onCreateView; every network callback writes into it, so those callbacks assume
     * the view has already been created.
     */
    private FragmentTeacherCourseInfoBinding mDataBinding;
    /**
     * Built around the binding in onCreateView; its show list model decides in showMoreWindow
     * whether the live entry is offered in the publish grid.
     */
    private MyFragmentAppViewModel mViewClassModel;


    /**
     * Local broadcast action that makes the receiver reload announcements.
     */
    public static final String U_NOTIFICATION_NAME_COURSE_NOTICES_CHANGE = "UNotificationNameCourseNoticesChange";
    /**
     * Local broadcast action that makes the receiver reload this week's activities.
     */
    public static final String U_NOTIFICATION_NAME_COURSE_WEEK_ACTIVITY_CHANGE = "UNotificationNameCourseWeekActivitiesChange";

    /**
     * Created on the first tap of the publish button and reused afterwards, so its assistant flag
     * is the value isAssistant had at that first tap.
     */
    private GridPopDialog mFoundDlg;

    /**
     * Read once from the session when the fragment instance is constructed and used for every user
     * id, role and token passed to the routers.
     */
    private final Account mAccount = Session.session().getAccount();
    /**
     * Also fixed at construction; receiveEventBus for list group events uses it to pick the
     * student or the teacher page.
     */
    private final boolean isStu = Session.session().getAccount().isStu();
    /**
     * Latest list returned by getJoinCount, handed to the join view.
     */
    private ArrayList<ApplyUserDto> applyJoinExitUserList;
    /**
     * Parsed response of the week request; kept even when the fragment is detached, so a later
     * render can reuse it.
     */
    private ActivityWeekDto activityWeekData;
    private MyAnnPopView mAnnPopView;
    /**
     * Last non-null announcement passed to showPop; the popup's detail button reads it.
     */
    private AnnDTO mAnnDTO;
    private CustomPopWindow mAnnPopWindow;
    /**
     * The course every request and router call in this fragment targets.
     */
    private CourseModel courseModel;
    /**
     * Each tab list is rebuilt on every setWeekActiveData call; the list click handler indexes
     * into the one matching nowTabFlag by position, so it must be the same list the tab's adapter
     * shows.
     */
    private List<CourseActivityDTOListBean> courseList;
    private List<OtherActivityDTOListBean> classRomList;
    private List<OtherActivityDTOListBean> testList;
    private List<OtherActivityDTOListBean> homeWorkList;
    private List<OtherActivityDTOListBean> discussList;
    private List<OtherActivityDTOListBean> liveList;
    private List<OtherActivityDTOListBean> smallClassList;
    /**
     * String resource id of the selected tab, which is also the tab's view tag; -1 means no tab
     * has been chosen yet, so setWeekActiveData clicks the first tab.
     */
    private int nowTabFlag = -1;
    //判断教师是否是助教
    private boolean isAssistant;

    /**
     * The lazy loading hook does nothing here; loading starts in onCreateView and is repeated by
     * onRefresh, the receiver and the observers.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application's current course is taken first; onCreateView only falls back to the
        // fragment arguments when this is null.
        courseModel = MainApplication.getInstance().baseCourse;
        Log.d("zb2", "TeacherCourseFragment - onCreate - courseModel:" + courseModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fallback for when no application course is set: the course is read from the serializable
        // "courseModel" argument; if both are missing courseModel stays null and the requests
        // below fail on its id.
        if (courseModel == null) {
            Bundle argument = getArguments();
            if (argument != null) {
                courseModel = (CourseModel) argument.getSerializable("courseModel");
            }
        }



        Log.d("zb2", "onCreateView + courseModel:" + courseModel);
        // Not attached to the container here, because the returned root is added by the fragment
        // manager.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_course_info, container, false);
        // onCreateView can run again for the same fragment instance, and EventBus rejects a second
        // register of the same subscriber, so the check keeps re-creation from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewClassModel = new MyFragmentAppViewModel(mDataBinding);
        // Starts the view model's own loading; onRefresh repeats it through loadData.
        mViewClassModel.initData();
        // The publish button fades in and, when tapped, opens the grid of creation actions.
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.mainactivity_fade_in);
        mDataBinding.imgPublish.startAnimation(fadeInAnimation);
        mDataBinding.imgPublish.setOnClickListener(v -> {
            showMoreWindow();
        });

        //应用提醒
        showRemind();
        // initViews runs after showRemind, so the hint check sees the publish button's visibility
        // from the layout, not the GONE that initViews sets next.
        initViews(savedInstanceState);
        // Creates and registers the local broadcast receiver that reloads announcements or week
        // activities.
        initVariables();
        // update only acts on CourseEvent and ActivityEvent notifications; those from the other
        // observables added here reach it and are ignored.
        GroupEvent.getInstance().addObserver(this);
        NetworkEvent.networkEvent().addObserver(this);
        // 添加消息监听
        GlobalEvent.getInstance().addObserver(this);
        ActivityEvent.getInstance().addObserver(this);

        // Each grid item carries the tag given in getAppList or defaultData; this switch maps the
        // tag to a screen, and a null item or an unknown tag does nothing.
        mDataBinding.myFragmentApp.setCallBack((classItemType) -> {
            if (classItemType == null) {
                return;
            }
            switch (classItemType.getClassItemType().getTag()) {
                case "course_app_textbook":
                    TeacherCoursewareActivity.launch(getActivity(), courseModel);
                    break;
                case "course_app_resource":
                    ActivityRouter.courseResourceDetail(getActivity(), courseModel, null, -1);
                    break;
                case "course_app_work":
                    // The last argument is one of the broadcast actions the receiver listens for,
                    // so a change made on the detail screen triggers getWeekActive here when that
                    // action is broadcast.
                    ActivityRouter.teacherCourseAppDetail(getActivity(), courseModel, "homework_click", "UNotificationNameCourseHomeworkChange");
                    break;
                case "course_app_discuss":
                    ActivityRouter.teacherCourseAppDetail(getActivity(), courseModel, "discuss_click", "UNotificationNameCourseDiscussionChange");
                    break;
                case "course_app_live":
                    Log.d("zb", "教师进入直播");
                    //直播模块
                    ActivityRouter.teacherCourseAppDetail(getActivity(), courseModel, "live_click", "UNotificationNameCourseLiveChange");
                    break;
                case "course_app_exam":
                    H5Router.assessDetail(getActivity(), courseModel.id);
                    break;
                case "course_app_member":
                    H5Router.courseHomeMore(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole());
                    break;
                case "course_app_class":
                    // Users whose permission is 1 get the class management page; everyone else
                    // gets the activity detail screen, which reports back with the activities
                    // change action.
                    if (mAccount.getUser().permission == 1) {
                        H5Router.openClasses(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().role);
                    } else {
                        ActivityRouter.teacherCourseAppDetail(getActivity(), courseModel, "activity_click", "UNotificationNameCourseActivitiesChange");
                    }
                    break;
                case "course_app_words":
                    // The dictation page URL joins the host URLConstants gives for "dctx" with the
                    // user id; for a host h and user id 42 it reads h/tea/?userid=42.
                    String url = String.format("%s/tea/?userid=%s", URLConstants.host("dctx", URLConstants.DOMAIN), mAccount.getUserID());
                    startActivity(WebActivity.intentWeb(getActivity(), url));
                    break;
                default:
                    break;
            }
        });

        // Stays hidden until getAnnouncementList succeeds and makes it visible.
        mDataBinding.announcementView.setVisibility(View.GONE);
        mDataBinding.announcementView.setAnnouncementCallback(new AnnouncementView.AnnouncementCallback() {
            @Override
            public void publish() {
                // Publishing and opening an announcement read the account from the session at tap
                // time, unlike the rest of this class, which uses mAccount.
                H5Router.publishAnnouncement(getActivity(), Session.session().getAccount().getUserID(),
                        courseModel.id);
            }

            @Override
            public void announcementClick(AnnouncementDTO announcementDTO) {
                H5Router.detailAnnouncement(getActivity(), Session.session().getAccount().getUserID(),
                        courseModel.id, announcementDTO.getAnnouncementId(), Session.session().getAccount().getUser().getRole());
            }
        });


        // The three requests run concurrently and their callbacks can arrive in any order; each
        // writes to separate views, so no ordering between them is needed.
        getWeekActive();
        getAppList();
        getJoinExitApply();

        return mDataBinding.getRoot();
    }

    /**
     * Requests this week's activities; on success it hides the loading animation, keeps the parsed
     * data and renders it only while the fragment is attached, because rendering calls
     * getResources, which throws on a detached fragment.
     */
    private void getWeekActive() {
        Log.d("zb2", "getWeekActive + courseModel:" + courseModel);
        CourseApi.getActivityWeekList(courseModel.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                mDataBinding.gifView.setVisibility(View.GONE);
                activityWeekData = new Gson().fromJson(data, ActivityWeekDto.class);
                if (isAdded()) {
                    setWeekActiveData();
                }
            }

            @Override
            public void fail(String errorMsg) {
                mDataBinding.gifView.setVisibility(View.GONE);
                // The error toast is skipped once the hosting activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    MyToast.show(getActivity(), errorMsg);
                }
            }
        });
    }


    /**
     * Renders activityWeekData as tabs over a shared list view, or as an empty state, and restores
     * the previously selected tab after a reload.
     */
    private void setWeekActiveData() {
        // Null data or a total count of 0 gives the empty state: the reminder text is shown, the
        // list and tabs are cleared, and the content and publish button are still made visible.
        if (activityWeekData == null || activityWeekData.getAllCount() == 0) {
            mDataBinding.remindView.setVisibility(View.VISIBLE);
            mDataBinding.remindView.setRemindText(R.string.activity_week_empty_tea_remind);
            mDataBinding.listView.setAdapter(null);
            mDataBinding.weekActivityTabLayout.removeAllViews();
            mDataBinding.contentLayout.setVisibility(View.VISIBLE);
            mDataBinding.imgPublish.setVisibility(View.VISIBLE);
        } else {
            // The header shows the total from getAllCount; a total of 5 fills 5 into the title
            // format.
            mDataBinding.weekActivityCount.setText(String.format(getResources().getString(R.string.course_my_activity_count_title), activityWeekData.getAllCount()));
            // Old tabs are removed first so repeated reloads do not stack duplicate tabs.
            mDataBinding.weekActivityTabLayout.removeAllViews();
            mDataBinding.weekActivityCount.setVisibility(View.VISIBLE);
            //设置tab
            classRomList = new ArrayList<>();
            testList = new ArrayList<>();
            homeWorkList = new ArrayList<>();
            discussList = new ArrayList<>();
            liveList = new ArrayList<>();
            for (OtherActivityDTOListBean bean : activityWeekData.getOtherActivityDTOList()) {
                // Relation types 4 to 6 go to homework, 7 to live, 8 to test, 9 to discussion, and
                // every other type to the classroom tab; for example type 5 lands in homework
                // while types 1 and 14 land in classroom.
                switch (bean.getRelationType()) {
                    case 4:
                    case 5:
                    case 6:
                        //作业
                        homeWorkList.add(bean);
                        break;
                    case 7:
                        //直播
                        liveList.add(bean);
                        break;
                    case 8:
                        //测验
                        testList.add(bean);
                        break;
                    case 9:
                        //讨论
                        discussList.add(bean);
                        break;
                    default:
                        //课堂互动和课堂活动
                        classRomList.add(bean);
                        break;
                }
            }
            // A tab is added only for a non-empty group, in the fixed order classroom, test,
            // homework, discussion, live, courseware, micro lesson; each field is replaced by the
            // list AppUtils.order returns, and that same list is given to the tab's adapter, so
            // positions in the click handler line up.
            if (!classRomList.isEmpty()) {
                classRomList = AppUtils.order(classRomList);
                addTabItemView(R.string.course_app_class, classRomList);
            }
            if (!testList.isEmpty()) {
                testList = AppUtils.order(testList);
                addTabItemView(R.string.course_app_test, testList);
            }
            if (!homeWorkList.isEmpty()) {
                homeWorkList = AppUtils.order(homeWorkList);
                addTabItemView(R.string.course_app_work, homeWorkList);
            }
            if (!discussList.isEmpty()) {
                discussList = AppUtils.order(discussList);
                addTabItemView(R.string.course_app_discuss, discussList);
            }
            if (!liveList.isEmpty()) {
                liveList = AppUtils.order(liveList);
                addTabItemView(R.string.course_app_live, liveList);
            }
            // Course resources come in a separate list with their own ordering helper and tab
            // builder.
            courseList = activityWeekData.getCourseActivityDTOList();

            if (!courseList.isEmpty()) {
                courseList = AppUtils.orderClassRes(courseList);
                addTabItemViewCourse(courseList);
            }
            // The micro lesson list is null-checked and used in server order.
            smallClassList = activityWeekData.getMiniCourseActivityDTOList();
            if (smallClassList != null && !smallClassList.isEmpty()) {
                addTabItemView(R.string.main_tab_weike, smallClassList);
            }
            // With tabs present, the tab whose tag equals the last selected id is clicked again;
            // if none carries that tag, nothing is clicked and the list keeps its current adapter.
            if (mDataBinding.weekActivityTabLayout.getChildCount() > 0) {
                if (nowTabFlag > -1) {
                    for (int i = 0; i < mDataBinding.weekActivityTabLayout.getChildCount(); i++) {
                        if (mDataBinding.weekActivityTabLayout.getChildAt(i).getTag().equals(nowTabFlag)) {
                            // performClick runs the tab's own listener, which sets the adapter,
                            // the checkbox and nowTabFlag.
                            mDataBinding.weekActivityTabLayout.getChildAt(i).performClick();
                            break;
                        }
                    }
                } else {
                    // On the first render the first tab added is selected.
                    mDataBinding.weekActivityTabLayout.getChildAt(0).performClick();
                }
            }
            // Item clicks are routed by the selected tab; position indexes the list that tab's
            // adapter was built from.
            mDataBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
                OtherActivityDTOListBean data;
                switch (nowTabFlag) {
                    case R.string.course_app_discuss:

                        H5Router.discussDetail(getActivity(), discussList.get(position).getRelationId(), courseModel.id);
                        break;
                    case R.string.course_app_live:
                        // Live items open by room id rather than by relation id.
                        H5Router.liveDetail(getActivity(), mAccount.getUserID(), liveList.get(position).getRoomId(), mAccount.getUser().getRole(), mAccount.getToken());

                        break;
                    case R.string.course_app_test:
                        // The test tab opens the course's exam list whatever item was tapped.
                        H5Router.examList(getActivity(), mAccount.getUserID(), courseModel.id);
                        break;
                    case R.string.main_tab_weike:
                        H5Router.resourceDetail(getActivity(), mAccount.getUserID(), courseModel.id, smallClassList.get(position).getRelationId(), mAccount.getUser().getRole(), 0);
                        break;
                    case R.string.course_app_class:
                        // Classroom items branch again on relation type; only types 1, 2, 3, 10,
                        // 11 and 14 open a page and any other type is ignored.
                        data = classRomList.get(position);
                        switch (data.getRelationType()) {
                            case 1:
                                H5Router.attendance(getActivity(), mAccount.getUserID(), data.getRelationId(), courseModel.id, mAccount.getUser().getRole());
                                break;
                            case 2:
                                H5Router.voteDetail(getActivity(), mAccount.getUserID(), data.getRelationId(), mAccount.getUser().getRole(), courseModel.id, mAccount.isStu());
                                break;
                            case 3:
                                H5Router.detailInterlocution(getActivity(), mAccount.getUserID(), data.getRelationId(), mAccount.getUser().getRole(), courseModel.id);
                                break;
                            case 10:
                                H5Router.chooseDetail(getActivity(), mAccount.getUserID(), data.getRelationId(), mAccount.getUser().getRole(), courseModel.id);
                                break;
                            case 11:
                                H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole(), data.getRelationId(), false);
                                break;
                            case 14:
                                H5Router.photoUpload(getActivity(), data.getRelationId(), mAccount.isStu());
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.string.course_app_work:
                        // Homework items split into types 4, 5 and 6, each with its own teacher
                        // page.
                        data = homeWorkList.get(position);
                        switch (data.getRelationType()) {
                            case 4:
                                H5Router.workSubmitList(getActivity(), mAccount.getUserID(), data.getRelationId(), courseModel.id);
                                break;
                            case 5:
                                H5Router.teaGroupWorkDetail(getActivity(), mAccount.getUserID(), data.getRelationId(), courseModel.id);
                                break;
                            case 6:
                                H5Router.workSubmitListTest(getActivity(), data.getRelationId(), courseModel.id);
                                break;
                            default:
                                break;
                        }
                        break;
                    // The courseware tab opens the courseware detail screen without using the
                    // tapped position.
                    case R.string.course_app_textbook:
                        ActivityRouter.teacherCourseAppDetail(getActivity(), courseModel, "textbook_click");
                        break;
                    default:
                        break;
                }

            });
            // Data is present, so the content and publish button are shown and the empty reminder
            // is hidden.
            mDataBinding.contentLayout.setVisibility(View.VISIBLE);
            mDataBinding.imgPublish.setVisibility(View.VISIBLE);
            mDataBinding.remindView.setVisibility(View.GONE);
            // The assistant flag is only available on CourseModelTea; for any other course type or
            // a null course the cast or call throws, the exception is logged, and isAssistant
            // keeps its previous value, false at first.
            try {
                isAssistant = ((CourseModelTea) courseModel).isAssistant();
            } catch (Exception e) {
                Log.d("zzy2","e:" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Adds one tab whose label is the title plus the item count, for example a homework tab with 3
     * items reads as the homework title followed by " 3"; tapping it shows the data in a
     * TeacherActiveListAdapter, checks only its own checkbox and records its tag in nowTabFlag.
     */
    private void addTabItemView(int title, final List<OtherActivityDTOListBean> data) {
        final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_week_active_tab, null);
        CheckBox mCheckBox = itemView.findViewById(R.id.checkBox);
        mCheckBox.setText(getResources().getString(title) + " " + data.size());
        itemView.setOnClickListener(v -> {
            mDataBinding.listView.setAdapter(new TeacherActiveListAdapter(getActivity(), data));
            setTabUnSelect();
            mCheckBox.setChecked(true);
            nowTabFlag = (int) itemView.getTag();
        });

        // The tag is the title resource id; the click listener reads it back as nowTabFlag and
        // setWeekActiveData matches it on reload, so no two tabs may share a title.
        itemView.setTag(title);
        mDataBinding.weekActivityTabLayout.addView(itemView);

    }

    /**
     * Same as addTabItemView for course resources, but with the resource adapter and the fixed
     * courseware title as label and tag.
     */
    private void addTabItemViewCourse(final List<CourseActivityDTOListBean> data) {
        final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_week_active_tab, null);
        CheckBox mCheckBox = itemView.findViewById(R.id.checkBox);
        mCheckBox.setText(getResources().getString(R.string.course_app_textbook) + " " + data.size());
        itemView.setOnClickListener(v -> {
            mDataBinding.listView.setAdapter(new TeacherClassResourceListAdapter(getActivity(), data));
            setTabUnSelect();
            mCheckBox.setChecked(true);
            nowTabFlag = (int) itemView.getTag();
        });

        itemView.setTag(R.string.course_app_textbook);
        mDataBinding.weekActivityTabLayout.addView(itemView);

    }

    /**
     * Unchecks every tab's checkbox; the tapped tab then checks its own, leaving exactly one
     * checked.
     */
    private void setTabUnSelect() {
        for (int i = 0; i < mDataBinding.weekActivityTabLayout.getChildCount(); i++) {
            CheckBox box = mDataBinding.weekActivityTabLayout.getChildAt(i).findViewById(R.id.checkBox);
            box.setChecked(false);
        }
    }

    /**
     * Shows a one-time hint image next to the publish button, using a stored counter to skip it
     * once it has been shown.
     */
    private void showRemind() {
        //发文字按钮不显示,popWindow不显示
        if (mDataBinding.imgPublish.getVisibility() != View.VISIBLE) {
            return;
        }

        int showedNumber = SharedPreferencesUtils.getApplicationIntValue(getActivity(), "activity_fragment_pop_remind");
        // Any stored value below 1, including -1, means the hint has not been shown yet.
        if (showedNumber == -1 || showedNumber < 1) {
            //弹框示意
            uilib.utils.ViewUtils.Location location = uilib.utils.ViewUtils.getLocationInWindow(mDataBinding.imgPublish);
            ImageView mImgRemind = new ImageView(getActivity());
            mImgRemind.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The drawable is found by the name held in a string resource, not by a fixed id.
            mImgRemind.setImageResource(getResources()
                    .getIdentifier(getResources().getString(R.string.first_in_activity_icon_name), "drawable",
                            getActivity().getPackageName()));
            // Measuring the new view first makes getMeasuredWidth usable before any layout pass.
            ViewUtils.calcViewSize(mImgRemind);
            // Right-aligns the hint with the button and lifts it by the button's height: a button
            // at x=900 with width 100 and a hint of width 300 gives x=700, and y=1500 with a
            // button height of 100 gives y=1400.
            location.x -= mImgRemind.getMeasuredWidth();
            location.x += mDataBinding.imgPublish.getMeasuredWidth();

            location.y -= mDataBinding.imgPublish.getMeasuredHeight();

            // Tapping the hint dismisses the shared popup that shows it.
            mImgRemind.setOnClickListener(v -> PopupWindowSingle.getPopupWindowSingle().dismiss());
            PopupWindowSingle mPopupWindow = PopupWindowSingle.getPopupWindowSingle();
            mPopupWindow.showAtLocation(mImgRemind, mDataBinding.imgPublish, location.x, location.y);
            // The counter is set to 1 right after showing, so later views of this screen skip the
            // hint.
            SharedPreferencesUtils.putApplicationIntValue(getActivity(), "activity_fragment_pop_remind", 1);
        }
    }

    /**
     * Registers the refresh listener and hides the content and publish button until
     * setWeekActiveData or defaultData shows them again.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        mDataBinding.refreshLayout.setOnRefreshListener(this);
        mDataBinding.contentLayout.setVisibility(View.GONE);
        mDataBinding.imgPublish.setVisibility(View.GONE);
    }

    /**
     * Opens the grid of creation actions; grid positions 1 to 10 map to attendance, vote,
     * interlocution, homework, group homework, discussion, live, choosing, grade and class
     * creation, and any other position does nothing.
     */
    private void showMoreWindow() {
        if (mFoundDlg == null) {
            mFoundDlg = new GridPopDialog(getActivity());
            mFoundDlg.setShowAll(true);
            mFoundDlg.setShowDiscuss();
            mFoundDlg.setAssistant(isAssistant);
            mFoundDlg.setOnMorePopClickListener((parentView, view, position) -> {
                switch (position) {
                    case 1:
                        H5Router.attendance(getActivity(), mAccount.getUserID(), -1, courseModel.id, mAccount.getUser().getRole());
                        break;

                    case 2:
                        H5Router.publicVote(getActivity(), mAccount.getUserID(), courseModel.id,
                                mAccount.getUser().getRole(), 0);
                        break;
                    case 3:
                        H5Router.publicOrEditInterlocution(getActivity(), mAccount.getUserID(), courseModel.id);
                        break;
                    case 4:
                        H5Router.publicWork(getActivity(), mAccount.getUserID(), courseModel.id);
                        break;
                    case 5:
                        H5Router.publicGroupWork(getActivity(), mAccount.getUserID(), courseModel.id);
                        break;
                    case 6: // 讨论
                        H5Router.publishDetail(getActivity(), courseModel.id);
                        break;
                    case 7: // 直播
                        // Creating a live session first asks the server whether this user may; see
                        // getLiveAccess.
                        getLiveAccess();
                        break;
                    case 8: // 选人
                        H5Router.chooseCreate(getActivity(), mAccount.getUserID(), courseModel.id, -1);
                        break;
                    case 9:
                        H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole(), -1, true);
                        break;
                    case 10:
                        //创建班级
                        H5Router.createClasses(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().role);

                        break;
                    default:
                        break;
                }
            });
        }
        // The live entry is added on each opening, but only when the view model's show list
        // reports entry 6 as shown.
        if (mViewClassModel.getShowListModel() != null && mViewClassModel.getShowListModel().isShow(6)) {
            mFoundDlg.showLive();
        }
        mFoundDlg.show();
    }

    /**
     * Dismisses the creation grid if it was ever created; safe to call before the first tap.
     */
    public void hideMorePopView() {
        if (mFoundDlg != null) {
            mFoundDlg.dismiss();
        }
    }

    /**
     * Shows a loading dialog, asks the server for live access, then either opens live creation or
     * toasts the reason; the dialog closes on both success and failure, but the grid is dismissed
     * only on success.
     */
    public void getLiveAccess() {
        LoadDialog loadDialog = DialogUtil.getLoadDialog(getActivity());
        loadDialog.startLoading("");
        CourseApi.liveAccess(mAccount.getUserID(), 6, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                loadDialog.stopLoading("");
                AccessModel model = new Gson().fromJson(data, AccessModel.class);
                if (model.isCanAccess()) {
                    H5Router.liveCreate(getActivity(), mAccount.getUserID(), courseModel.id);
                } else {
                    // Concatenating with an empty string gives a String to show even when the
                    // reason is null.
                    MyToast.show(getActivity(), model.getReason() + "");
                }
                hideMorePopView();
            }

            @Override
            public void fail(String errorMsg) {
                loadDialog.stopLoading("");
                MyToast.show(getActivity(), errorMsg);
            }
        });
    }

    /**
     * Builds the receiver and registers it with LocalBroadcastManager, so only broadcasts sent
     * through that manager within this app process reach it; notice changes reload announcements
     * and the five other actions reload the week activities.
     */
    @Override
    public void initVariables() {

        // 创建并初始化BroadcastReceiver对象
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 处理接收到的广播消息
                if (U_NOTIFICATION_NAME_COURSE_NOTICES_CHANGE.equals(intent.getAction())) {
                    // 公告更新
                    getAnnouncementList();
                } else if (U_NOTIFICATION_NAME_COURSE_WEEK_ACTIVITY_CHANGE.equals(intent.getAction())) {
                    // 课堂通更新
                    getWeekActive();
                } else if ("UNotificationNameCourseHomeworkChange".equals(intent.getAction()) ||
                        "UNotificationNameCourseActivitiesChange".equals(intent.getAction()) ||
                        "UNotificationNameCourseDiscussionChange".equals(intent.getAction()) ||
                        "UNotificationNameCourseLiveChange".equals(intent.getAction())) {

                    getWeekActive();

                }
            }
        };

        // 创建IntentFilter并设置广播的action
        IntentFilter filter = new IntentFilter();
        filter.addAction(U_NOTIFICATION_NAME_COURSE_NOTICES_CHANGE);
        filter.addAction(U_NOTIFICATION_NAME_COURSE_WEEK_ACTIVITY_CHANGE);
        // These four literal actions are the ones passed to teacherCourseAppDetail from the app
        // grid callback.
        filter.addAction("UNotificationNameCourseHomeworkChange");
        filter.addAction("UNotificationNameCourseActivitiesChange");
        filter.addAction("UNotificationNameCourseDiscussionChange");
        filter.addAction("UNotificationNameCourseLiveChange");

        // 注册BroadcastReceiver
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
    }

    /**
     * Set by initVariables; onDestroy unregisters it only when it is non-null.
     */
    private BroadcastReceiver receiver;

    /**
     * Reloads every section; the refresh spinner is finished only by the callbacks of
     * getJoinExitApply, so the end of that request ends the spinner.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getJoinExitApply();
        mViewClassModel.loadData();
        getWeekActive();
        getAppList();
    }

    /**
     * Fetches announcements for the course, shows them and makes the announcement view visible; a
     * parse error is printed and a failure is ignored, leaving the view as it was.
     */
    private void getAnnouncementList() {

        CourseApi.getAnnouncementList(courseModel.id, 1, 3, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                try {
                    AnnouncementPageListDTO dto = JSONObject.parseObject(data, AnnouncementPageListDTO.class);
                    mDataBinding.announcementView.setData(dto.getAnnouncementList());
                    mDataBinding.announcementView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String codeMsg) {

            }
        });

    }

    /**
     * Builds the app grid from the server's "result" array: each item's id picks an icon, title
     * and tag, id 1 triggers an announcement load instead of an entry, and other ids are skipped;
     * for ids 1, 4 and 7 the grid gets homework and live and announcements are fetched.
     */
    private void getAppList() {
        CourseApi.getTeacherAppList(courseModel.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                // A response code other than 1 leaves the grid unchanged.
                if (code == 1) {
                    List<MyFragmentClassItemView.ClassItemType> listData = new ArrayList<>();
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            org.json.JSONObject item = jsonArray.getJSONObject(i);
                            switch (item.optInt("id")) {
                                case 1:
                                    getAnnouncementList();
                                    break;
                                case 2:
                                    //课件
                                    listData.add(getItemData(R.drawable.course_courseware, R.string.course_app_textbook, "course_app_textbook"));
                                    break;
                                case 3:
                                    //小微课
                                    listData.add(getItemData(R.drawable.course_resource, R.string.course_app_resource, "course_app_resource"));
                                    break;
                                case 4:
                                    //作业
                                    listData.add(getItemData(R.drawable.course_work, R.string.course_app_work, "course_app_work"));
                                    break;
                                case 5:
                                    //讨论
                                    listData.add(getItemData(R.drawable.course_diss, R.string.course_app_discuss, "course_app_discuss"));
                                    break;
                                case 6:
                                    listData.add(getItemData(R.drawable.course_class, R.string.course_app_class, "course_app_class"));
                                    break;
                                case 7:
                                    listData.add(getItemData(R.drawable.course_live, R.string.course_app_live, "course_app_live"));
                                    break;
                                case 9:
                                    listData.add(getItemData(R.drawable.course_assess, R.string.course_app_exam, "course_app_exam"));
                                    break;
                                case 11:
                                    listData.add(getItemData(R.drawable.course_member, R.string.course_app_member, "course_app_member"));
                                    break;
                                case 15:
                                    listData.add(getItemData(R.drawable.ic_teacher_word_dictation, R.string.course_app_words, "course_app_words"));
                                    break;

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mDataBinding.myFragmentApp.setViewData(listData);


                }
            }

            @Override
            public void fail(String errorMsg) {
                // On request failure the grid falls back to a fixed default set.
                defaultData();
            }
        });

    }

    /**
     * Fallback when the app list request fails: loads announcements, shows a fixed set of eight
     * entries without the dictation entry, and makes the content and publish button visible.
     */
    private void defaultData() {
        List<MyFragmentClassItemView.ClassItemType> listData = new ArrayList<>();
        getAnnouncementList();
        listData.add(getItemData(R.drawable.course_courseware, R.string.course_app_textbook, "course_app_textbook"));
        listData.add(getItemData(R.drawable.course_resource, R.string.course_app_resource, "course_app_resource"));
        listData.add(getItemData(R.drawable.course_work, R.string.course_app_work, "course_app_work"));
        listData.add(getItemData(R.drawable.course_diss, R.string.course_app_discuss, "course_app_discuss"));
        listData.add(getItemData(R.drawable.course_class, R.string.course_app_class, "course_app_class"));
        listData.add(getItemData(R.drawable.course_live, R.string.course_app_live, "course_app_live"));
        listData.add(getItemData(R.drawable.course_assess, R.string.course_app_exam, "course_app_exam"));
        listData.add(getItemData(R.drawable.course_member, R.string.course_app_member, "course_app_member"));


        mDataBinding.myFragmentApp.setViewData(listData);

        mDataBinding.imgPublish.setVisibility(View.VISIBLE);
        mDataBinding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * ClassItemType takes the title before the image, the reverse of this helper's parameter
     * order.
     */
    private MyFragmentClassItemView.ClassItemType getItemData(int imgRes, int title, String tag) {
        return new MyFragmentClassItemView.ClassItemType(title, imgRes, tag);
    }

    /**
     * EventBus delivers these on the main thread; a click on the join view opens the course's join
     * and exit application list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentJoinView.MyFragmentJoinViewEvent event) {
        String eventTag = event.getTag();
        if ("MY_FRAGMENT_JOIN_VIEW_CLICK".equals(eventTag)) {
            ClassJoinExitApplyListActivity.launch(getActivity(), courseModel.id);
        }
    }

    /**
     * A grade rule click opens the strategy detail page for the rule id carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentGradeView.MyFragmentGradeViewEvent event) {
        if ("MY_FRAGMENT_GRADE_RULE_CLICK".equals(event.getTag())) {
            //进入评分规则详情
            H5Router.courseStrategyDetail(getActivity(), courseModel.id, event.getId(), mAccount.getUser().getRole());
        }
    }

    /**
     * Handles taps on activity list items: only OtherActivityDTOListBean items are routed, by
     * relation type, and for types 4, 5, 6 and 11 isStu picks the student or teacher page; other
     * bean types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentListGroupView.MyFragmentListViewEvent event) {
        ActivityDTOListBean dtoBean = event.getData();
        if (dtoBean instanceof OtherActivityDTOListBean) {
            OtherActivityDTOListBean data = (OtherActivityDTOListBean) dtoBean;
            final int relationId = data.getRelationId();
            final int scoreType = data.getScoreType();
            switch (data.getRelationType()) {
                case 1: // 签到
                    H5Router.attendance(getActivity(), mAccount.getUserID(), relationId, courseModel.id, mAccount.getUser().getRole());
                    break;
                case 2: // 投票
                    H5Router.voteDetail(getActivity(), mAccount.getUserID(), relationId,
                            mAccount.getUser().getRole(), courseModel.id, mAccount.isStu());
                    break;
                case 3: // 互动
                    H5Router.detailInterlocution(getActivity(), mAccount.getUserID(), relationId, mAccount.getUser().getRole(), courseModel.id);
                    break;
                case 4: // 课次作业
                    if (isStu) {
                        H5Router.stuWorkDeital(getActivity(), mAccount.getUserID(), relationId, courseModel.id);
                    } else {
                        H5Router.workSubmitList(getActivity(), mAccount.getUserID(), relationId, courseModel.id);
                    }
                    break;
                case 5: // 小组作业
                    if (isStu) {
                        H5Router.groupWorkDetail(getActivity(), mAccount.getUserID(), relationId, courseModel.id, 0);
                    } else {
                        H5Router.teaGroupWorkDetail(getActivity(), mAccount.getUserID(), relationId, courseModel.id);
                    }
                    break;
                case 6: // 课外测验
                    if (isStu) {
                        H5Router.stuTestWorkDeital(getActivity(), relationId, courseModel.id);
                    } else {
                        H5Router.workSubmitListTest(getActivity(), relationId, courseModel.id);
                    }
                    break;
                case 7: // 直播
                    // Live items are opened by room id, not relation id.
                    String roomID = data.getRoomId();
                    H5Router.liveDetail(getActivity(), mAccount.getUserID(), roomID, mAccount.getUser().getRole(), mAccount.getToken());
                    break;
                case 8: // 考试
                    H5Router.examDetail(getActivity(), mAccount.getUserID(), relationId);
                    break;
                case 9: // 讨论
                    H5Router.discussDetail(getActivity(), relationId, courseModel.id);

                    break;
                case 10: // 选人
                    H5Router.chooseDetail(getActivity(), mAccount.getUserID(), relationId, mAccount.getUser().getRole(), courseModel.id);
                    break;
                case 11: // 成绩
                    if (isStu) {
                        H5Router.gradeOfStu(getActivity(), mAccount.getUserID(), relationId, scoreType);
                    } else {
                        H5Router.gradeOfTea(getActivity(), mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole(), relationId, false);
                    }
                    break;
                case 12: // 课程资源
                    H5Router.resourceDetail(getActivity(), mAccount.getUserID(), courseModel.id, relationId, mAccount.getUser().getRole(), 0);
                    break;
                default:
                    // Any relation type not listed gets a single-button alert telling the user
                    // this version does not support the activity.
                    RemindAlertDialog alertDialog = new RemindAlertDialog(getActivity())
                            .setTitleText(getString(R.string.hint))
                            .setContentText("当前版本不支持该活动，请更新至最新版本")
                            .setConfirmText(getResources().getString(R.string.comfirm))
                            .showCancelButton(false)
                            .setConfirmTextColor(getResources().getColor(R.color.main_color))
                            .setConfirmClickListener(Dialog::dismiss);
                    alertDialog.changeAlertType(3);
                    alertDialog.show();
                    break;
            }
        }


    }

    /**
     * Undoes the registrations made in onCreateView and initVariables.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
        ActivityEvent.getInstance().deleteObserver(this);
        GrowthEvent.getInstance().deleteObserver(this);
        GroupEvent.getInstance().deleteObserver(this);
        NetworkEvent.networkEvent().deleteObserver(this);
        GlobalEvent.getInstance().deleteObserver(this);
    }

    /**
     * Runs on whichever thread notifies the observable; an apply change reloads join counts, an
     * activity refresh reloads the week activities and the app grid, and any other argument or
     * observable is ignored.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof CourseEvent) {
            if (arg == CourseEvent.NotifyType.APPLY_CHANGE) {
                getJoinExitApply();
            }
        } else if (observable instanceof ActivityEvent) {
            if (arg == ActivityEvent.NotifyType.REFRESH) {
                getWeekActive();
                getAppList();

            }
        }
    }

    /**
     * Starts page timing for analytics and reloads the join counts, so on first display they are
     * requested both here and in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 计算时间用
        MobclickAgent.onPageStart("MyFragment");
        getJoinExitApply();
    }

    /**
     * Ends the page timing started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 计算时间用
        MobclickAgent.onPageEnd("MyFragment");
    }

    public void showPop(AnnDTO annDTO) {
        // The view, its callback and the window are built on the first call only. The callback
        // reads the last non-null annDTO passed, which is the one displayed.
        if (mAnnPopView == null) {
            mAnnPopView = new MyAnnPopView(getActivity());
            mAnnPopView.setCallBack(new MyAnnPopView.MyAnnPopViewCallBack() {
                @Override
                public void close(View view) {
                    if (mAnnPopWindow != null) {
                        mAnnPopWindow.dissmiss();
                    }
                }

                @Override
                public void checkDetails(View view) {
                    if (mAnnDTO != null && mAnnPopWindow != null) {
                        H5Router.detailAnnouncement(getActivity(), mAccount.getUserID(), courseModel.id, mAnnDTO.getAnnouncementId(), mAccount.getUser().getRole());
                        mAnnPopWindow.dissmiss();
                    }
                }
            });
        }
        // A null argument shows the popup again with the previous content.
        if (annDTO != null) {
            mAnnDTO = annDTO;
            mAnnPopView.setContent(annDTO);
        }

        // The window is built once: full screen, focusable and dismissed by touches outside it.
        if (mAnnPopWindow == null) {
            mAnnPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(mAnnPopView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)//显示大小
                    .setFocusable(true)//是否获取焦点
                    .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                    .setClippingEnable(false)
                    .setAnimationStyle(R.style.SearchView)
                    .create();
        }
        // Centered over the fragment's root view each time it is shown.
        mAnnPopWindow.showAtLocation(mDataBinding.getRoot(), Gravity.CENTER, 0, 0);

    }

    /**
     * Loads the pending join and exit applications and hands them to the join view; both success
     * and failure finish the refresh spinner.
     */
    private void getJoinExitApply() {
        PagingRequestModel pagingRequestModel = new PagingRequestModel();
        // Uses the application's current course id when set, otherwise courseModel.
        pagingRequestModel.setOcId(MainApplication.getInstance().baseCourse != null ? MainApplication.getInstance().baseCourse.id : courseModel.id);
        // Type 3 selects the kind of count requested from getJoinCount.
        pagingRequestModel.setType(3);
        JoinClassCourseService.getJoinCount(pagingRequestModel, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                mDataBinding.refreshLayout.finishRefresh();
                // Only code 1 with non-empty data updates the view; otherwise the previous list
                // stays.
                if (code == 1 && !TextUtils.isEmpty(data)) {
                    List<ApplyUserDto> arrayList = com.alibaba.fastjson.JSONArray.parseArray(data, ApplyUserDto.class);
                    applyJoinExitUserList = (ArrayList<ApplyUserDto>) arrayList;
                    mDataBinding.myFragmentJoin.notifyData(applyJoinExitUserList);
                }
            }

            @Override
            public void fail(String errorMsg) {
                mDataBinding.refreshLayout.finishRefresh();
                // On failure the join view is given null.
                mDataBinding.myFragmentJoin.notifyData(null);
            }
        });
    }

    /**
     * EventBus delivers plain strings here on the main thread; "join_exit_class_change" reloads
     * the join and exit applications and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String joinExitChange) {
        if ("join_exit_class_change".equals(joinExitChange)) {
            getJoinExitApply();
        }
    }
}
