/*
 * Shows the student's home page for one course. The course passed in the launching intent drives
 * two server requests: one for this week's activities and one for the features the teacher
 * enabled. Their replies fill a tabbed activity list and a feature grid. Pull-to-refresh, a
 * REFRESH notification from CourseEvent, and returning from the exam list rerun those requests.
 * The list's click handler reads nowTabFlag, set by the tab clicked last, to know which group list
 * a position indexes, and the settings menu and exit banner keep modelStu's status in step with a
 * pending class exit.
 */
package cn.ralrobex.mooc.activity.course.student;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.core.utils.ScreenUtil;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.CoursewareListActivity;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentActiveListAdapter;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentClassGridViewAdapter;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentClassResourceListAdapter;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentExamListAdapter;
import cn.ralrobex.mooc.activity.course.student.adapter.StudentSmallClassListAdapter;
import cn.ralrobex.mooc.activity.course.views.CourseHomePopContentView;
import cn.ralrobex.mooc.api.CourseApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityStudentCourseHomeBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.fragment.my.view.MyAnnPopView;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.AnnouncementView;
import cn.ralrobex.mooc.view.CourseHomeBottomTabView;
import cn.ralrobex.mooc.view.MyFragmentListGroupView;
import cn.ralrobex.mooc.widget.MyToast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.activity.model.ActivityWeekDto;
import services.activity.model.CourseActivityDTOListBean;
import services.activity.model.OtherActivityDTOListBean;
import services.announcement.AnnDTO;
import services.announcement.AnnouncementDTO;
import services.announcement.AnnouncementPageListDTO;
import services.core.Session;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.service.CourseMyService;
import services.course.service.CreateCourseService;

import uilib.RemindAlertDialog;
import uilib.view.CustomPopWindow;

/**
 * 描述：课程首页，课程基础信息（课程名称，课程介绍等）课程功能（班级资料，教材，资源，作业，讨论，考试。。。）
 *
 * 学生端课程首页
 */
public class StudentCourseHomeActivity extends BaseActivity  implements Observer{
    public static final String ACTION_COURSE_MODEIFY = "ACTION_COURSE_MODEIFY";
    //启动该页面的常量key
    public static final String COURSE_MODEL = "course_model";

    /**
     * Generated binding for activity_student_course_home, set in onCreate before any request is
     * sent; every callback reaches the views through it.
     */
    private ActivityStudentCourseHomeBinding mBinding;

    //当前Fragement的tag
    private String currFragTag;

    //课程Model
    public CourseModel courseModel;
    /**
     * Student view of the course, never null after onCreate because a non-student model is
     * replaced by a blank instance. Status 2 goes with the visible exit-class banner, and status 1
     * with the banner hidden.
     */
    private CourseModelStu modelStu;
    /**
     * Settings menu popup, rebuilt on every showPopView call, so it refers to the menu shown last.
     */
    private CustomPopWindow popView;

    //通知课程删除的常量
    private final String COURSE_DELETE = "UNotificationNameCourseDelete";
    /**
     * Listens for COURSE_DELETE; it is registered in initData and released in onDestroy.
     */
    private BroadcastReceiver receiver;

    /**
     * Last parsed weekly-activity reply and the source of every group list below.
     */
    private ActivityWeekDto activityWeekData;
    /**
     * Group lists are rebuilt on each setWeekActiveData pass. The list click handler indexes these
     * fields by position, so they must hold exactly what the current tab's adapter shows.
     */
    private List<OtherActivityDTOListBean> classRoomList;
    private List<OtherActivityDTOListBean> testList;
    private List<OtherActivityDTOListBean> homeWorkList;
    private List<OtherActivityDTOListBean> discussList;
    private List<OtherActivityDTOListBean> liveList;
    private List<OtherActivityDTOListBean> smallClassList;

    /**
     * Textbook entries are kept apart from the other groups because they use a different bean type
     * and their own tab method.
     */
    private List<CourseActivityDTOListBean> courseList;

    /**
     * Announcement popup view and its window; showPop creates each once and reuses it.
     */
    private MyAnnPopView annPopView;
    private CustomPopWindow annPopWindow;

    /**
     * Filled from getAppList's reply, or by defaultData when the request fails. setAppGridView
     * reads it in order, and id 1 triggers getAnnouncementList.
     */
    private List<Integer> appIdList;//老师配置的功能列表

    /**
     * String resource id of the last clicked tab's label, or -1 before any tab was clicked. It
     * selects the branch in the list click handler and lets a refresh reselect the same tab.
     */
    private int nowTabFlag = -1;
    /**
     * Set when the exam list is opened, so onResume reloads the weekly activities once on return.
     */
    private boolean needRefresh = false;
    /**
     * Starts this screen with the course in the COURSE_MODEL extra; onCreate casts that extra back
     * to CourseModel.
     */
    public static void launch(Activity act, CourseModel courseModel) {
        Intent intent = new Intent(act, StudentCourseHomeActivity.class);
        intent.putExtra(COURSE_MODEL, courseModel);
        // With CLEAR_TOP, if an instance of this screen already exists in the task, the activities
        // above it are dropped instead of a new instance being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        act.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UmengRecordUtil.startRecord("CLICK_CLASSROOM");
        // The delete receiver is registered before the layout exists; its handler only finishes
        // the activity, so it needs no views.
        initData();
        courseModel = (CourseModel)getIntent().getSerializableExtra(COURSE_MODEL);
        // Stored on the application instance as baseCourse, replacing any course stored there
        // earlier.
        MainApplication.getInstance().baseCourse = courseModel;

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_student_course_home);

        // Content stays hidden until setWeekActiveData makes it visible and hides the progress
        // bar.
        mBinding.contentLayout.setVisibility(View.GONE);
        setTitleView();
        // Only a CourseModelStu carries the student's status, and status 2 shows the exit-class
        // banner at once. That call notifies CourseEvent before this activity adds itself as an
        // observer at the end of onCreate, so this screen does not react to its own notification.
        if(courseModel instanceof CourseModelStu){
            modelStu = (CourseModelStu)courseModel;
            if(modelStu.getStatus() == 2){//退课信息
                showExitClassIngView();
            }

        }else{
            // Fallback for any other model type: a blank student model with status 1, so later
            // reads of modelStu never meet null and the banner stays hidden.
            modelStu = new CourseModelStu();
            modelStu.setStatus(1);
        }
        mBinding.announcementView.setVisibility(View.GONE);
        // Pull-to-refresh reruns both requests; only the weekly-activity reply ends the refresh
        // animation.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getWeekActive();
            getAppList();
        });
        // The two requests are independent: each reply fills its own part of the screen, in
        // whatever order they arrive.
        getWeekActive();
        getAppList();
        // Added last, so from here on a REFRESH from CourseEvent reloads both parts; onDestroy
        // removes it again.
        CourseEvent.getInstance().addObserver(this);
    }

    /**
     * 显示退课信息标签
     */
    private void showExitClassIngView() {

        // Shows the banner, wires its cancel button, and sets status 2 so that showPopView and
        // cancelExitClass see the pending exit; observers are then told the course changed.
        mBinding.exitClassLayout.setVisibility(View.VISIBLE);
        mBinding.tvExitClassCancel.setOnClickListener(view -> cancelExitClass());

        modelStu.setStatus(2);
        CourseEvent.getInstance().notifyObserverUpdate();
    }

    private void getAppList(){
        // Asks for the feature ids the teacher enabled for this course; each entry's id field
        // becomes one element of appIdList, in reply order.
        CourseApi.getTeacherAppList(courseModel.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
                // Any code other than 1 leaves appIdList and the grid as they were. A JSON error
                // part-way leaves appIdList partly filled and skips both the announcement load and
                // the grid rebuild.
                if (code == 1) {
                    try {
                        appIdList = new ArrayList<>();
                        JSONObject json = new JSONObject(response);
                        JSONArray jsonArray = json.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            appIdList.add(object.optInt("id"));
                        }
                        // Feature 1 has no grid tile; its only effect is loading the announcement
                        // popup and list.
                        if(appIdList.contains(1)){
                            getAnnouncementList();
                        }

                        setAppGridView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String error) {
                Log.d("zzy2","fail="+error);
                // On a failed request the screen falls back to defaultData instead of leaving the
                // grid empty.
                defaultData();
            }
        });
    }
    private void defaultData(){
        // Fallback ids 1 to 11. setAppGridView has tiles only for 2 to 9, so this yields eight
        // tiles. Id 1 still loads announcements, and ids 10 and 11 match no case and are skipped.
        appIdList = new ArrayList<>();
        appIdList.add(1);appIdList.add(2);
        appIdList.add(3);appIdList.add(4);
        appIdList.add(5);appIdList.add(6);
        appIdList.add(7);appIdList.add(8);
        appIdList.add(9);appIdList.add(10);
        appIdList.add(11);
        getAnnouncementList();
        setAppGridView();
    }


    /**
     * 获取当前班级下的周活动
     */
    private void getWeekActive(){
        // Fetches this week's activities for the course and hands the parsed reply to
        // setWeekActiveData.
        CourseApi.getActivityWeekList(courseModel.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
                // The refresh indicator is stopped first, so it ends even when parsing or
                // rendering throws.
                mBinding.refreshLayout.finishRefresh();
                try {

                    // If parsing throws, the assignment never happens and activityWeekData keeps
                    // its earlier value. Exceptions are only printed, so the screen keeps its
                    // previous content.
                    activityWeekData = new Gson().fromJson(response, ActivityWeekDto.class);

                    setWeekActiveData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String error) {
                mBinding.refreshLayout.finishRefresh();
                // An error text containing "ID:" is handled as the exit_class_finish case: the
                // message is shown, observers are notified and the screen closes. Any other error
                // is only shown as a toast.
                if(error.contains("ID:")){
                    showErrorToast(R.string.exit_class_finish);
                    CourseEvent.getInstance().notifyObserverUpdate();
                    finish();
                }else{
                    showErrorToast(error);
                }
            }
        });
    }

    /**
     * 设置本周活动数据：按活动类型分组生成Tab，并处理列表点击跳转
     */
    private void setWeekActiveData() {
        // A reply that parsed to null stops here; on the first pass the content layout then stays
        // hidden.
        if(activityWeekData == null) return;
        mBinding.weekActivityCount.setText(String.format(getResources().getString(R.string.course_my_activity_count_title),
                activityWeekData.getAllCount()));
        // Old tabs and the old adapter are cleared before rebuilding, so a refresh does not mix
        // stale counts or rows with new ones.
        mBinding.weekActivityTabLayout.removeAllViews();
        mBinding.listView.setAdapter(null);

        // New lists each pass, so the tab and list handlers created below see only this reply's
        // items.
        classRoomList = new ArrayList<>();
        testList = new ArrayList<>();
        homeWorkList = new ArrayList<>();
        discussList = new ArrayList<>();
        liveList = new ArrayList<>();

        // Grouping by relation type: 4, 5 and 6 go to homework, 7 to live, 8 to tests and 9 to
        // discussions. Every other type goes to the classroom list, including 1, 2, 3, 10, 11 and
        // 14, which the classroom click branch opens.
        for(OtherActivityDTOListBean item : activityWeekData.getOtherActivityDTOList()){
            switch (item.getRelationType()){
                case 4:
                case 5:
                case 6:
                    homeWorkList.add(item);
                    break;
                case 7:
                    liveList.add(item);
                    break;
                case 8:
                    testList.add(item);
                    break;
                case 9:
                    discussList.add(item);
                    break;
                default:
                    classRoomList.add(item);
                    break;
            }

        }

        // A tab is added only for a non-empty group, in the fixed order classroom, test, homework,
        // discussion, live, textbook, micro-lesson. If no group has items, no tab exists and the
        // list stays empty.
        if(!classRoomList.isEmpty()){
            // Classroom items sort by ascending stuClassroomOrder, then by later start date first.
            // Example: orders 2 and 1 put the order-1 item first. Two items with order 1 and start
            // dates 500 and 900 give 900 first, since rhs minus lhs is 400, which places lhs after
            // rhs.
            Collections.sort(classRoomList, (lhs, rhs) -> {
                int result = lhs.getStuClassroomOrder() - rhs.getStuClassroomOrder();
                if(result == 0){
                    result = (int)(rhs.getStartDate() - lhs.getStartDate());
                }
                return result;
            });
            addTabItemView(R.string.course_app_class, classRoomList);
        }
        if(!testList.isEmpty()) {
            // Test, discussion, live and micro-lesson items use the bean's own natural ordering.
            Collections.sort(testList);
            addTabItemView(R.string.course_app_test, testList);
        }
        if(!homeWorkList.isEmpty()) {
            // Homework sorts by status rank: status 2 ranks 1, status 1 ranks 2, status 3 ranks 3
            // and any other status ranks 4. Ties put the later start date first. Example: items
            // with statuses 1, 3 and 2 come out as 2, 1, 3.
            Collections.sort(homeWorkList, (lhs, rhs) -> {
                int first = lhs.getStatus() == 2 ? 1 : lhs.getStatus() == 1 ? 2 : lhs.getStatus() == 3 ? 3 : 4;
                int latter = rhs.getStatus() == 2 ? 1 : rhs.getStatus() == 1 ? 2 : rhs.getStatus() == 3 ? 3 : 4;
                int result = first - latter;
                if(result == 0){
                    result = (int)(rhs.getStartDate() - lhs.getStartDate());
                }
                return result;
            });
            addTabItemView(R.string.course_app_work, homeWorkList);
        }
        if(!discussList.isEmpty()) {
            Collections.sort(discussList);
            addTabItemView(R.string.course_app_discuss, discussList);
        }
        if(!liveList.isEmpty()) {
            Collections.sort(liveList);
            // Live items get a second ordering pass through AppUtils.order after the natural sort.
            // The returned list replaces liveList before the tab captures it, so the tab and the
            // click handler share one list.
            liveList = AppUtils.order(liveList);
            addTabItemView(R.string.course_app_live, liveList);
        }
        // Textbook entries come from a separate list in the reply and get the same two-step
        // ordering through AppUtils.orderClassRes.
        courseList = activityWeekData.getCourseActivityDTOList();
        if(!courseList.isEmpty()){
            Collections.sort(courseList);
            courseList = AppUtils.orderClassRes(courseList);
            addTabItemViewCourse(R.string.course_app_textbook, courseList);
        }
        // A null micro-lesson list is treated like an empty one, and no tab is added.
        smallClassList = activityWeekData.getMiniCourseActivityDTOList();
        if(smallClassList != null && !smallClassList.isEmpty()) {
            Collections.sort(smallClassList);
            addTabItemView(R.string.main_tab_weike, smallClassList);
        }
        if(mBinding.weekActivityTabLayout.getChildCount() > 0){
            // nowTabFlag holds the label resource id of the last selected tab, so after a refresh
            // the same tab is clicked again and its adapter is rebuilt with the new list. If that
            // group is now empty, no tab matches, nothing is clicked, and the list stays empty.
            if(nowTabFlag > -1){
                for(int i = 0;i<mBinding.weekActivityTabLayout.getChildCount();i++){
                    // getTag returns the Integer stored by addTabItemView, and equals with the
                    // boxed nowTabFlag compares the values.
                    if(mBinding.weekActivityTabLayout.getChildAt(i).getTag().equals(nowTabFlag)){
                        mBinding.weekActivityTabLayout.getChildAt(i).performClick();
                        break;
                    }
                }
            }else{
                // With no earlier choice, the first tab is clicked; that sets nowTabFlag and
                // installs its adapter.
                mBinding.weekActivityTabLayout.getChildAt(0).performClick();
            }

        }
        // Replaced on every pass. The branch is chosen by nowTabFlag, and position indexes that
        // tab's group list field, which is the list its adapter shows.
        mBinding.listView.setOnItemClickListener((parent, view, position, id) -> {
            OtherActivityDTOListBean model = null;
            switch (nowTabFlag){
                case R.string.course_app_class://课堂表现
                    model = classRoomList.get(position);
                    // Classroom items open the page that matches their relation type; a type with
                    // no case here does nothing when clicked.
                    switch (model.getRelationType()){
                        case 1://考勤
                            H5Router.attendance(this, mAccount.getUserID(), model.getRelationId(),
                                    courseModel.id, mAccount.getUser().getRole());
                            break;
                        case 2://投票
                            H5Router.voteDetail(this, mAccount.getUserID(), model.getRelationId(), mAccount.getUser().getRole(),
                                    courseModel.id, mAccount.isStu());
                            break;
                        case 3://提问
                            H5Router.detailInterlocution(this, mAccount.getUserID(), model.getRelationId(), mAccount.getUser().getRole(),
                                    courseModel.id);
                            break;
                        case 10://选人
                            H5Router.chooseDetail(this, mAccount.getUserID(), model.getRelationId(), mAccount.getUser().getRole(), courseModel.id);
                            break;
                        case 11://评分
                            H5Router.gradeOfStu(this, mAccount.getUserID(), model.getRelationId(), model.getScoreType());
                            break;
                        case 14:// 上传照片
                            H5Router.photoUpload(this, model.getRelationId(), mAccount.isStu());
                            break;
                    }
                    break;
                case R.string.course_app_textbook:// 教材
                    // The textbook branch ignores position and opens the courseware screen for the
                    // whole course.
                    StudentCoursewareActivity.launch(this, courseModel);
                    break;
                case R.string.course_app_work:// 作业
                    Log.d("zb","position:"+position);
                    // A position past the end of homeWorkList returns without opening anything.
                    if(position > homeWorkList.size()-1) return;
                    model = homeWorkList.get(position);
                    switch (model.getRelationType()){
                        case 4:
                            H5Router.stuWorkDeital(this, mAccount.getUserID(), model.getRelationId(), courseModel.id);
                            break;
                        case 5:
                            H5Router.groupWorkDetail(this, mAccount.getUserID(), model.getRelationId(), courseModel.id,
                                    0);
                            break;
                        case 6:
                            H5Router.stuTestWorkDeital(this, model.getRelationId(), courseModel.id);
                            break;
                    }
                    break;
                case R.string.course_app_discuss:// 讨论
                    model = discussList.get(position);
                    H5Router.discussDetail(this, model.getRelationId(), courseModel.id);
                    break;
                case R.string.course_app_test:// 考试，测试
                    // Tests ignore position: the exam list opens for the course, and needRefresh
                    // makes onResume reload the weekly list when the student returns.
                    needRefresh = true;
                    H5Router.examList(this, mAccount.getUserID(), courseModel.id);
                    break;
                case R.string.course_app_live:// 直播
                    model = liveList.get(position);
                    // Live items open by room id rather than relation id, and the account token is
                    // passed along.
                    H5Router.liveDetail(this, mAccount.getUserID(), model.getRoomId(), mAccount.getUser().getRole(),
                            mAccount.getToken());
                    break;
                case R.string.main_tab_weike:// 微课
                    model = smallClassList.get(position);
                    H5Router.resourceDetail(this, mAccount.getUserID(), courseModel.id, model.getRelationId(), mAccount.getUser().getRole(),0);
                    break;
            }

        });

        // A total count of zero shows the empty-week reminder; any other count hides it again
        // after an earlier empty week.
        if(activityWeekData.getAllCount() == 0){
            mBinding.remindView.setVisibility(View.VISIBLE);
            mBinding.remindView.setRemindText(R.string.activity_week_empty_tea_remind);
        }else{
            mBinding.remindView.setVisibility(View.GONE);
        }

        //显示内容布局
        mBinding.contentLayout.setVisibility(View.VISIBLE);
        //隐藏Progressbar
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refreshLayout.requestFocus();
    }

    /**
     * 添加Tab的view
     * @param label 标签文字
     */
    private void addTabItemView(int label, List<OtherActivityDTOListBean> list){
        // Each tab is an inflated checkbox row whose text is the label plus the group size; for
        // example, three homework items show the homework label followed by " 3".
        View v = LayoutInflater.from(this).inflate(R.layout.layout_week_active_tab, null);
        CheckBox checkBox = (CheckBox)v.findViewById(R.id.checkBox);
        checkBox.setText(getResources().getString(label) + " " + list.size());
        // On click, the view's tag (the label resource id) becomes nowTabFlag and picks the
        // adapter. Tests and micro-lessons have their own adapters, and every other group uses the
        // generic activity adapter. All boxes are then unchecked and this one checked, so one tab
        // looks selected.
        v.setOnClickListener(view -> {
                    nowTabFlag = (int)v.getTag();
                    switch (nowTabFlag){
                        case R.string.course_app_test:
                            mBinding.listView.setAdapter(new StudentExamListAdapter(StudentCourseHomeActivity.this,  list));
                            break;
                        case R.string.main_tab_weike:
                            mBinding.listView.setAdapter(new StudentSmallClassListAdapter(StudentCourseHomeActivity.this,  list));
                            break;
                        default:
                            mBinding.listView.setAdapter(new StudentActiveListAdapter(StudentCourseHomeActivity.this,  list));
                    }

                    setTabUnSelect();
                    checkBox.setChecked(true);
                });
        // The tag is set before the view is added to the layout, so it is in place before any
        // click can reach the listener.
        v.setTag(label);
        mBinding.weekActivityTabLayout.addView(v);
    }

    /**
     * 添加Tab的view
     * @param label 标签文字
     */
    private void addTabItemViewCourse(int label, List<CourseActivityDTOListBean> list){
        View v = LayoutInflater.from(this).inflate(R.layout.layout_week_active_tab, null);
        CheckBox checkBox = (CheckBox)v.findViewById(R.id.checkBox);
        checkBox.setText(getResources().getString(label) + " " + list.size());
        v.setOnClickListener(view -> {
            // Textbook entries need their own adapter type. Here nowTabFlag is set after the
            // adapter, which is still before the list can be clicked.
            mBinding.listView.setAdapter(new StudentClassResourceListAdapter(StudentCourseHomeActivity.this,  list));
            setTabUnSelect();
            checkBox.setChecked(true);
            nowTabFlag = (int)v.getTag();
        });
        v.setTag(label);
        mBinding.weekActivityTabLayout.addView(v);
    }

    private void setTabUnSelect(){
        // Each tab row is cast on the checkbox id it holds. Clearing all of them lets the caller
        // check just the clicked one.
        for(int i = 0;i<mBinding.weekActivityTabLayout.getChildCount();i++){
            CheckBox v = (CheckBox)mBinding.weekActivityTabLayout.getChildAt(i).findViewById(R.id.checkBox);
            v.setChecked(false);
        }
    }

    private void initData() {
        // Only COURSE_DELETE is acted on: observers are told to update and the screen closes.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                String action = intent.getAction();
                if (COURSE_DELETE.equals(action)) {
                    UmengRecordUtil.startRecord("course_delete");
                    //更新课程列表
                    CourseEvent.getInstance().notifyObserverUpdate();
                    finish();
                }
            }
        };
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(COURSE_DELETE);
        // Registered with the local broadcast manager, so only broadcasts sent inside this app's
        // process reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseHomeBottomTabView.CourseHomeBottomTabViewEvent event) {
        // Stores the tag sent by the bottom tab view in currFragTag.
        String tag = event.getTag();
        setTabSelection(tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentListGroupView.MyFragmentListViewEvent event) {
        boolean instance = event.getData() instanceof CourseActivityDTOListBean;
    }

    private void setTabSelection(String tag) {
        currFragTag = tag;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the delete receiver and removes this screen from CourseEvent, so neither
        // reaches the activity after it is destroyed.
        super.onDestroy();
        if(receiver != null){
            //取消广播
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        CourseEvent.getInstance().deleteObserver(this);
    }

    private void setTitleView() {
        // Without a course model, the title bar keeps its layout defaults and no buttons are
        // wired.
        if(courseModel == null) return;
        String name = courseModel.name;
        mBinding.titleView.setTitle(TextUtils.isEmpty(name) ? "" : name);
        mBinding.titleView.setRightButtonImage(R.drawable.ic_setup);
        mBinding.titleView.setRightButtonClickListener(v -> showPopView());

        // The customer-service button is added only when URLConstants.isCn is true. smartService
        // is also reached from onRequestPermissionsResult when request code 7 is granted.
        if (URLConstants.isCn) {
            mBinding.titleView.setMiddleButtonImage(R.drawable.ic_kefu);
            mBinding.titleView.setMiddleButtonClickListener(v -> ActivityRouter.smartService(this));
        }
    }

    private void showPopView() {
        // A new menu view is built each time the menu opens. The first flag is true for
        // non-students. The second is true for non-students, or when modelStu has status 2 because
        // an exit is pending.
        CourseHomePopContentView courseHomePopContentView = new CourseHomePopContentView(this,!mAccount.isStu(), "");
        courseHomePopContentView.initView(false, !mAccount.isStu() || modelStu.getStatus() == 2);
        courseHomePopContentView.setItemClickListener(new CourseHomePopContentView.CourseHomePopItemClickListener() {
            @Override
            public void itemClick(View view, int position) {
                // The menu closes before acting: position 0 opens the class page, 1 starts the
                // exit flow, and other positions only close it.
                if(popView != null) popView.dissmiss();
                if(position == 0){//打开班级
                    openClass();
                }else if(position == 1){//退出班级
                    exitClassHandle();
                }
            }

            @Override
            public void dissmiss(View view) {
                popView.dissmiss();
            }
        });

        // The popup is sized to the full screen and anchored under the title bar.
        popView = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(courseHomePopContentView)
                .size(ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        popView.showAsDropDown(mBinding.titleView, 0, 0);
    }


    /**
     * 显示公告详情框
     * @param dto 公告对象
     */
    public void showPop(AnnDTO dto) {
        // The popup view is built only on the first call; its callback is set on every call, so
        // close and checkDetails use the dto passed in this call.
        if (annPopView == null) {
            annPopView = new MyAnnPopView(this);
        }
            annPopView.setCallBack(new MyAnnPopView.MyAnnPopViewCallBack() {
                @Override
                public void close(View v) {
                    // Closing sends haveReadAnnouncement for this announcement; opening the
                    // details navigates and closes without sending it.
                    if (annPopWindow != null) {
                        annPopWindow.dissmiss();
                        haveReadAnnouncement(dto.getAnnouncementId());
                    }
                }

                @Override
                public void checkDetails(View v) {
                    if (dto != null) {
                        if (annPopWindow != null) {
                            H5Router.detailAnnouncement(StudentCourseHomeActivity.this, mAccount.getUserID(),
                                    courseModel.id, dto.getAnnouncementId(), mAccount.getUser().getRole());
                            annPopWindow.dissmiss();
                        }
                    }
                }
            });
        // The view's content is replaced only for a non-null dto.
        if (dto != null) {
            annPopView.setContent(dto);
        }

        // The window is built once and is shown centered on the root view on every call.
        if (annPopWindow == null) {
            annPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(annPopView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .setClippingEnable(false)
                    .setAnimationStyle(R.style.SearchView)
                    .create();
        }
        annPopWindow.showAtLocation(mBinding.getRoot(), Gravity.CENTER, 0, 0);
    }


    private void haveReadAnnouncement(int announcementId) {
        // Both callbacks are empty, so neither success nor failure changes the screen or is
        // reported.
        CourseApi.haveReadAnnouncement(announcementId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
            }

            @Override
            public void fail(String error) {
            }
        });
    }

    /**
     * 获取公告列表
     */
    private void getAnnouncementList(){
        // Two independent requests. The first asks for the newest announcement, shown as a popup
        // whenever it parses to a non-null object. Because getAppList calls this method on every
        // successful reply containing id 1, each refresh can show the popup again.
        CourseApi.getNewAnnouncement(courseModel.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
                try {
                    AnnDTO data = com.alibaba.fastjson.JSONObject.parseObject(response, AnnDTO.class);
                    if (data != null) {
                        showPop(data);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(String error) {

            }
        });
        // The list request passes 1 and 3. The announcement view is shown and wired only when the
        // reply holds a non-null list, and a parse failure is only printed.
        CourseApi.getAnnouncementList(courseModel.id, 1, 3, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
                try {
                    AnnouncementPageListDTO data = com.alibaba.fastjson.JSONObject.parseObject(response, AnnouncementPageListDTO.class);
                    if(data.getAnnouncementList() != null){
                        mBinding.announcementView.setData(data.getAnnouncementList());
                        mBinding.announcementView.setVisibility(View.VISIBLE);
                        setAnnouncementView();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String error) {
                showErrorToast(error);
            }
        });
    }
    private void setAnnouncementView() {
        // These callbacks read the account from the session rather than from mAccount. Publish
        // opens the publish page, and a click opens that announcement's detail.
        mBinding.announcementView.setAnnouncementCallback(new AnnouncementView.AnnouncementCallback() {
            @Override
            public void publish() {
                H5Router.publishAnnouncement(StudentCourseHomeActivity.this,
                        Session.session().getAccount().getUserID(),courseModel.id);
            }
            @Override
            public void announcementClick(AnnouncementDTO announcementDTO) {
                H5Router.detailAnnouncement(StudentCourseHomeActivity.this,
                        Session.session().getAccount().getUserID(),
                        courseModel.id,
                        announcementDTO.getAnnouncementId(),
                        Session.session().getAccount().getUser().getRole()
                );
            }
        });
    }

    private void setAppGridView(){
        // Tiles follow appIdList order; id 1 and any id without a case add no tile. Id 8 uses the
        // course_app_test label with tag course_app_exam, id 9 the reverse, and the click handler
        // goes by tag.
        List<Map<String, Object>> data_list = new ArrayList<>();
        for(int id : appIdList){
            switch (id){
                case 1:// 公告

                    break;
                case 2:// 教材
                    data_list.add(getItemData(R.string.course_app_textbook, R.drawable.ic_class_data, "course_app_textbook"));
                    break;
                case 3:// 班级资料
                    data_list.add(getItemData(R.string.course_app_resource, R.drawable.ic_resource, "course_app_resource"));
                    break;
                case 4:// 作业
                    data_list.add(getItemData(R.string.course_app_work, R.drawable.ic_home_work, "course_app_work"));
                    break;
                case 5:// 讨论
                   data_list.add(getItemData(R.string.course_app_discuss, R.drawable.ic_discuss, "course_app_discuss"));
                    break;
                case 6:// 课堂表现
                    data_list.add(getItemData(R.string.course_app_class, R.drawable.ic_class, "course_app_class"));
                    break;
                case 7:// 直播
                    data_list.add(getItemData(R.string.course_app_live, R.drawable.ic_live, "course_app_live"));
                    break;
                case 8:// 考试
                    data_list.add(getItemData(R.string.course_app_test, R.drawable.ic_test, "course_app_exam"));
                    break;
                case 9:// 测试
                    data_list.add(getItemData(R.string.course_app_exam, R.drawable.ic_check_study, "course_app_test"));
                    break;
                case 15:// 听写练习
                    data_list.add(getItemData(R.string.course_app_words, R.drawable.ic_student_word_dictation, "course_app_words"));
                    break;
                case 16:// 口语测试
                    data_list.add(getItemData(R.string.course_app_speak, R.drawable.ic_student_spoken, "course_app_spoken"));
                    break;
            }
        }
        mBinding.gridView.setAdapter(new StudentClassGridViewAdapter(StudentCourseHomeActivity.this, data_list));
        // Clicks route by the tile's tag string, so the same tag opens the same page wherever its
        // tile sits.
        mBinding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, Object> map1 = data_list.get(position);
            String tag = (String) map1.get("tag");
            switch (tag) {
                case "course_app_textbook":// 教材
                    CoursewareListActivity.launch(StudentCourseHomeActivity.this,courseModel);
                    return;
                case "course_app_resource":// 班级资料
                    ActivityRouter.courseResourceDetail(StudentCourseHomeActivity.this,courseModel,null,-1);
                    return;
                case "course_app_work":// 作业
                    StudentHomeWorkActivity.launch(StudentCourseHomeActivity.this, courseModel);
                    return;
                case "course_app_discuss":// 讨论
                    StudentDiscussActivity.launch(StudentCourseHomeActivity.this, courseModel);
                    return;
                case "course_app_class":// 课堂表现
                    // Users with permission 1 get the web classroom page; anyone else gets the
                    // native classroom screen.
                    if (mAccount.getUser().permission == 1){
                        H5Router.openClasses(StudentCourseHomeActivity.this,
                                mAccount.getUserID(),courseModel.id,mAccount.getUser().role);
                    }else{
                        StudentClassRoomActivity.launch(StudentCourseHomeActivity.this, courseModel);
                    }
                    return;
                case "course_app_live":// 直播
                    StudentLiveActivity.launch(StudentCourseHomeActivity.this, courseModel);
                    return;
                case "course_app_exam":// 考试
                    // As with the test tab in the weekly list, needRefresh makes onResume reload
                    // activities after the exam list.
                    needRefresh = true;
                    H5Router.examList(StudentCourseHomeActivity.this,mAccount.getUserID(),courseModel.id);
                    return;
                case "course_app_test":// 测试
                    H5Router.courseStrategyDetail(StudentCourseHomeActivity.this,courseModel.id,0,mAccount.getUser().role);
                    return;
                case "course_app_words":// 听写
                    UmengRecordUtil.startRecord("COURSE_WORD_DICTATE_DETAIL");
                    // The dictation and spoken tiles open web pages whose host comes from
                    // URLConstants.host. The query string carries the user id, and for spoken
                    // tests also the organisation id.
                    startActivity(WebActivity.intentWeb(StudentCourseHomeActivity.this, String.format("%s/stu/?userid=%s", URLConstants.host("dctx", URLConstants.DOMAIN), mAccount.getUserID())));
                    return;
                case "course_app_spoken"://口语
                    UmengRecordUtil.startRecord("COURSE_SPEECH_DETAIL");
                    startActivity(WebActivity.intentWeb(StudentCourseHomeActivity.this, String.format("%s/mobile/index.html?userid=%s&orgid=%s", URLConstants.host("kouyu", URLConstants.DOMAIN), mAccount.getUserID(), mAccount.getOrg().getId())));
                    return;
            }
        });
    }

    public Map<String, Object> getItemData(int label, int resId, String msg) {
        // Each tile is a map holding label text, drawable id and tag; the grid click handler reads
        // the tag key.
        Map<String, Object> map = new HashMap<>();
        map.put("label", getResources().getString(label));
        map.put("resId", resId);
        map.put("tag", msg);
        return map;
    }

    /**
     * 退出班级
     */
    private void exitClassHandle() {
        // A confirmation dialog comes first; only its confirm button sends the exit request for
        // modelStu's class.
        new RemindAlertDialog(this)
                .setTitleText(getResources().getString(R.string.hint))
                .setContentText(getResources().getString(R.string.remind_exit_course))
                .setConfirmText(getResources().getString(R.string.comfirm))
                .setConfirmTextColor(getResources().getColor(R.color.main_color))
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelClickListener(remindAlertDialog -> remindAlertDialog.dismiss())
                .setConfirmClickListener(remindAlertDialog -> {
                    remindAlertDialog.dismiss();
                    CreateCourseService createCourseService = new CreateCourseService();
                    // modelStu is always set in onCreate; this menu item is how a student
                    // leaves the class.
                    createCourseService.exitClass(modelStu.getClassId(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // The reply's what code picks the result text: 4 shows the success
                            // text, any other value the waiting-for-review text. On confirm, 4
                            // notifies observers and closes the screen, 3 shows the exit banner,
                            // and other codes only close the dialog.
                            int what = msg.what;
                            RemindAlertDialog remindAlertDialog = new RemindAlertDialog(StudentCourseHomeActivity.this)
                                    .setTitleText(getResources().getString(R.string.hint))
                                    .setContentText(getResources().getString(what == 4 ? R.string.remind_exit_course_success : R.string.remind_exit_course_wait_for_review))
                                    .setConfirmTextColor(getResources().getColor(R.color.main_color))
                                    .setConfirmText(getResources().getString(R.string.ok))
                                    .showCancelButton(false)
                                    .setConfirmClickListener(remindAlertDialog1 -> {
                                        remindAlertDialog1.dismiss();
                                        if(what == 4){
                                            CourseEvent.getInstance().notifyObserverUpdate();
                                            finish();
                                        }else if(what == 3){
                                            showExitClassIngView();
                                        }
                                    });
                            remindAlertDialog.changeAlertType(3);
                            remindAlertDialog.show();
                            return false;
                        }
                    });
                })
                .show();
    }

    public void openClass() {
        // Opens the class's more page for this course with the account's id and role.
        H5Router.courseHomeMore(this,mAccount.getUserID(),courseModel.id,mAccount.getUser().getRole());
    }
    /**
     * 取消退课
     */
    private void cancelExitClass() {
        // A progress dialog covers the request and is hidden in both callbacks.
        showProgressDialog();
        CourseMyService.giveUpJoinCourse(modelStu.getClassId(), mAccount.getUserID(), modelStu.id, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String response) {
                hideProgressDialog();
                // Code 1 means the withdrawal was cancelled: the banner is hidden, status goes
                // back to 1 and observers are told. Otherwise the message is shown; code 2 also
                // notifies and closes the screen, and code 3 hides the banner and resets status to
                // 1 without notifying.
                if (code == 1) {
                    showToastSuccess(message);
                    mBinding.exitClassLayout.setVisibility(View.GONE);
                    modelStu.setStatus(1);
                    CourseEvent.getInstance().notifyObserverUpdate();
                } else {
                    showErrorToast(message);
                    if(code == 2){//退课成功
                        CourseEvent.getInstance().notifyObserverUpdate();
                        finish();
                    }else if(code == 3){
                        mBinding.exitClassLayout.setVisibility(View.GONE);
                        modelStu.setStatus(1);
                    }
                }
            }

            @Override
            public void fail(String error) {
                hideProgressDialog();
                showErrorToast(error);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("zb2","回到当前Activity");
        // needRefresh is cleared before reloading, so the reload happens once per return. Only the
        // weekly activities reload, not the feature grid.
        if(needRefresh){
            needRefresh = false;
            getWeekActive();
        }
    }
    @Override
    public void update(Observable o, Object arg) {
        // Only a REFRESH notification from CourseEvent reloads both parts; other observables or
        // arguments are ignored.
        if (o instanceof CourseEvent && arg == CourseEvent.NotifyType.REFRESH) {
            getWeekActive();
            getAppList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("zb2","权限回调requestCode："+requestCode);
        // Request code 7 granted on its first result opens customer service. Otherwise the first
        // denied result stops the scan and shows the storage-permission toast only for code 7;
        // other codes show no message.
        if(requestCode == 7 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            ActivityRouter.smartService(this);
        }else{
            for(int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    if(requestCode == 7){
                        MyToast.show(this, R.string.permission_read_storage_fail);
                    }
                    break;
                }
            }
        }
    }
}
