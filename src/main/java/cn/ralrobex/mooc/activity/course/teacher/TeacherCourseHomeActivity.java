/*
 * Runs a course home page, taking the course from a static field that launch() sets or from saved
 * state. The title-bar buttons depend on the course kind, the admin role, the end status and a
 * region flag, and tab fragments are swapped inside one container. Bottom-tab and EventBus events
 * feed setTabSelection, which hides every created fragment and then shows or lazily adds the
 * chosen one. Settings-menu choices start edit, end or delete flows through CreateCourseService,
 * and each success sends a CourseEvent update and closes the page. The delete broadcast receiver,
 * the EventBus subscription and the CourseEvent observer are registered in onCreate and released
 * in onDestroy.
 */
package cn.ralrobex.mooc.activity.course.teacher;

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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.CreateCourseActivity;
import cn.ralrobex.mooc.activity.course.views.CourseHomePopContentView;
import cn.ralrobex.mooc.databinding.ActivityCourseHomeBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.fragment.LazyLoadFragment;
import cn.ralrobex.mooc.fragment.activity.ClassRoomFragment;
import cn.ralrobex.mooc.fragment.my.TeacherCourseFragment;
import cn.ralrobex.mooc.fragment.recourse.ResourceFragment;
import cn.ralrobex.mooc.fragment.textbook.TextBookFragment;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.view.CourseHomeBottomTabView;
import cn.ralrobex.mooc.view.MyFragmentListGroupView;
import cn.ralrobex.mooc.viewmodel.CourseHomeTitleViewModelCallBack;
import cn.ralrobex.mooc.widget.MyDialog;
import cn.ralrobex.mooc.widget.MyToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.activity.model.CourseActivityDTOListBean;
import services.course.dto.CourseModel;
import services.course.dto.CourseModelStu;
import services.course.dto.CourseModelTea;
import services.course.service.CreateCourseService;

import uilib.RemindAlertDialog;
import uilib.view.CustomPopWindow;

/**
 * @describe 课程首页
 */

public class TeacherCourseHomeActivity extends BaseActivity implements Observer, CourseHomeTitleViewModelCallBack {

    /**
     * These tag strings serve as fragment tags in the manager, as values of the ACTION_DEFAULT
     * extra, and as keys compared in setTabSelection and newInstance, so they are matched exactly
     * as spelled.
     */
    public static final String ACTIVTY_CLICK = "activity_click";
    public static final String RESOURCE_CLICK = "recource_click";
    public static final String HOMEWORK_CLICK = "homework_click";   //课程作业
    public static final String TEXTBOOK_CLICK = "textbook_click";
    public static final String DISCUSS_CLICK = "discuss_click";     //课程讨论
    public static final String LIVE_CLICK = "live_click";           //在线直播
    public static final String MY_CLICK = "my_click";               //我的
    /**
     * The same key holds the course in the saved-state bundle and in the result Intent returned by
     * the edit screen under request code 14.
     */
    public static final String COURSE_MODEL = "course_model";
    /**
     * ACTION_DEFAULT names the Intent extra whose value picks the starting tab or detail screen.
     * ACTION_COURSE_MODEIFY is a String posted on the EventBus that opens the edit screen.
     */
    public static final String ACTION_DEFAULT = "ACTION_DEFAULT";
    public static final String ACTION_COURSE_MODEIFY = "ACTION_COURSE_MODEIFY";
    /**
     * This is the local broadcast action listened for in initData. On receipt the page records the
     * event, notifies CourseEvent observers and finishes.
     */
    private final String COURSE_DELETE = "UNotificationNameCourseDelete";

    private ActivityCourseHomeBinding mBinding ;

    private FragmentManager fragmentManager;
    private CourseHomePopContentView popContentView;
    private CustomPopWindow popView;

    /**
     * Shared by every instance and set by launch() before the activity starts. The course is not
     * carried in the Intent; it is kept in the saved instance state so a recreated page can
     * restore it when the static value is gone.
     */
    private static CourseModel courseModel;

    private TextBookFragment textBookFragment;  //教材
    private ClassRoomFragment activityFragment; //活动
    private ResourceFragment resourceFragment;  //资源
    private TeacherCourseFragment otherFragment;    //我的

    /**
     * Holds the tag last passed to setTabSelection. It is null until the first call, so the first
     * selection always runs a transaction.
     */
    private String currFragTag;

    /**
     * Drawable ids filled lazily by getReminderImageNames. curReminderImgVIndex is the position in
     * this list, and changeDialogImage keeps it between 0 and size minus 1.
     */
    private final List<Integer> reminderImageNames = new ArrayList<>();

    private int curReminderImgVIndex = 0;

    /**
     * Adds the four drawables only on a call that finds the list empty, then returns the same list
     * instance every time, so after the first call the size stays at 4.
     */
    public List<Integer> getReminderImageNames() {
        if (reminderImageNames.size() == 0) {
            reminderImageNames.add(R.drawable.weike_info1);
            reminderImageNames.add(R.drawable.weike_info2);
            reminderImageNames.add(R.drawable.weike_info3);
            reminderImageNames.add(R.drawable.weike_info4);
            return reminderImageNames;
        }
        return reminderImageNames;
    }

    /**
     * The course is stored in the static field before the start, so onCreate of the new instance
     * reads it from there. FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
     * instance of this page in the task.
     */
    public static void launch(Context context, CourseModel courseModel) {
        TeacherCourseHomeActivity.courseModel = courseModel;
        Intent intent = new Intent(context, TeacherCourseHomeActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Log.d("zb2", "courseModel:" + TeacherCourseHomeActivity.courseModel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_course_home);

        registerEventBus();
        // A static field can be empty after the process is recreated, so the saved bundle is used
        // only when the static value is missing.
        if (courseModel == null && savedInstanceState != null) {
            courseModel = (CourseModel) savedInstanceState.getSerializable(COURSE_MODEL);
        }
        // Publishes the course on the application object for other screens. setTabSelection fills
        // it again if it has become null by the time the my tab is shown.
        MainApplication.getInstance().baseCourse = courseModel;

        // All three calls read courseModel, so the restore above must come first. saveEnterData
        // reports the visit to the server using the course id.
        initView();
        initData();
        saveEnterData();

        String action = getIntent().getStringExtra(ACTION_DEFAULT);
        // fragmentManager must be assigned before any setTabSelection call, because that method
        // begins a transaction on it.
        fragmentManager = getSupportFragmentManager();
        // When opened from a textbook, the bottom bar and the title's right image are hidden.
        // Otherwise the bottom bar is shown only for student accounts.
        boolean isTextBook = getIntent().getBooleanExtra("isTextBook", false);
        if (isTextBook) {  //从教材点击过来的，不用显示底部
            mBinding.bottomTableLayout.setVisibility(View.GONE);
            mBinding.titleView.hideRightImage();
        } else {
            mBinding.bottomTableLayout.setVisibility(mAccount.isStu() ? View.VISIBLE : View.GONE);
        }

        // A missing or empty action opens the my tab. Students hand the action to the tab bar.
        // Teachers always get the my tab, and textbook or activity actions also open the app
        // detail screen, resource opens the resource detail with null and -1, and any other action
        // shows only the my tab.
        if (TextUtils.isEmpty(action)) {
            setTabSelection(MY_CLICK);
        } else {
            if (mAccount.isStu()) {
                mBinding.bottomTableLayout.setDefault(action);
            } else {
                setTabSelection(MY_CLICK);
                switch (action) {
                    case TEXTBOOK_CLICK:
                    case ACTIVTY_CLICK:
                        ActivityRouter.teacherCourseAppDetail(this, courseModel, action);
                        break;
                    case RESOURCE_CLICK:
                        ActivityRouter.courseResourceDetail(this, courseModel, null, -1);
                        break;
                }
            }
        }

        // After this, update() rebuilds the title whenever CourseEvent sends REFRESH. The observer
        // is removed in onDestroy.
        CourseEvent.getInstance().addObserver(this);

        // The welcome dialog needs a teacher-side course, a registerMode other than 1, an entered
        // flag still false, and a publish status other than 3, which initView treats as ended.
        // setEntered(true) marks the in-memory object, so relaunching with the same object skips
        // the dialog.
        if (courseModel instanceof CourseModelTea && mAccount.getUser().registerMode != 1 && !((CourseModelTea) courseModel).isEntered()) {
            //首次进入未结束的课程时显示欢迎弹框
            if (courseModel.getPublishStatus() != 3) {
                showPop((CourseModelTea) courseModel);
                ((CourseModelTea) courseModel).setEntered(true);
            }
        }

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the static course so the check in onCreate can restore it after recreation.
        outState.putSerializable(COURSE_MODEL, courseModel);
    }

    private void saveEnterData() {
        CreateCourseService createCourseService = new CreateCourseService();
        // Reports entry to the server for this course id. The callback ignores the reply and
        // returns false.
        createCourseService.saveEnterStatus(courseModel.id, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
    }

    private void initView() {
        // A null or empty name shows as an empty title.
        String name = courseModel.name;
        mBinding.titleView.setTitle(TextUtils.isEmpty(name) ? "" : name);

        // Teacher-side courses with status 3 show the end banner and get no buttons. Admins get
        // settings on the right and, when isCn is set, support in the middle. Non-admins get
        // support on the right only when isCn is set. All other course types get settings, plus
        // support when isCn is set.
        if (courseModel instanceof CourseModelTea) {
            //状态 已结束
            if (courseModel.getPublishStatus() == 3) {
                mBinding.courseEndView.setVisibility(View.VISIBLE);
            } else {
                //是管理员 有设置图标
                if (((CourseModelTea) courseModel).isAdmin()) {
                    mBinding.titleView.setRightButtonImage(R.drawable.ic_setup);
                    mBinding.titleView.setRightButtonClickListener(view -> showRightWindow());

                    if (URLConstants.isCn) {
                        mBinding.titleView.setMiddleButtonImage(R.drawable.ic_kefu);
                        mBinding.titleView.setMiddleButtonClickListener(view -> service());
                    }
                } else {
                    //没有设置图标 国内版才有客服图标
                    if (URLConstants.isCn) {
                        mBinding.titleView.setRightButtonImage(R.drawable.ic_kefu);
                        mBinding.titleView.setRightButtonClickListener(view -> service());
                    }
                }
            }
        } else {
            mBinding.titleView.setRightButtonImage(R.drawable.ic_setup);
            mBinding.titleView.setRightButtonClickListener(view -> showRightWindow());
            if (URLConstants.isCn) {
                mBinding.titleView.setMiddleButtonImage(R.drawable.ic_kefu);
                mBinding.titleView.setMiddleButtonClickListener(view -> service());
            }
        }
    }

    /**
     * 显示设置弹框
     */
    private void showRightWindow() {
        // The content view is built once and reused. Its flag is true for non-students. Item
        // positions 0, 1 and 2 map to modify, finish and delete, and the popup is dismissed before
        // acting.
        if (popContentView == null) {
            popContentView = new CourseHomePopContentView(this, !mAccount.isStu(), "");
            popContentView.initView(false, false);
            popContentView.setItemClickListener(new CourseHomePopContentView.CourseHomePopItemClickListener() {
                @Override
                public void itemClick(View view, int position) {
                    if (popView != null) {
                        popView.dissmiss();
                    }
                    switch (position) {
                        case 0: //修改课程
                            modifyCourse();
                            break;
                        case 1: //结束课程
                            finishCourse();
                            break;
                        case 2: //删除课程
                            deleteCourse();
                            break;
                    }
                }

                @Override
                public void dissmiss(View view) {
                    if (popView != null) {
                        popView.dissmiss();
                    }
                }
            });
        }
        // The popup is built once and sized to the content view's width and height at first show.
        // Later size changes are not applied to it.
        if (popView == null) {
            popView = new CustomPopWindow.PopupWindowBuilder(TeacherCourseHomeActivity.this)
                    .setView(popContentView)
                    .size(mBinding.content.getWidth(), mBinding.content.getHeight())
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create();
        }

        // Anchored under the title divider with no offset.
        popView.showAsDropDown(mBinding.titleLine, 0, 0);
    }
    private BroadcastReceiver receiver;
    private void initData() {
        // Reacts only to the course-delete action. It is registered with LocalBroadcastManager, so
        // only broadcasts sent in this app reach it, and it is unregistered in onDestroy.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (COURSE_DELETE.equals(action)) {
                    UmengRecordUtil.startRecord("course_delete");
                    CourseEvent.getInstance().notifyObserverUpdate();
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(COURSE_DELETE);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    //显示欢迎加入课程弹框
    private void showPop(CourseModelTea courseModelTea) {
        // The role line formats one string with the role name: manager for admins, assistant for
        // assistants, teacher otherwise. Each role also gets its own body text.
        MyDialog popWindow = (MyDialog) CommonUtils.getDialog(this, R.layout.windows_course_home);
        popWindow.setWidthPercent(80d);

        TextView roleTv = popWindow.findViewById(R.id.role_tv);
        TextView tvTitle = popWindow.findViewById(R.id.title);
        tvTitle.getPaint().setFakeBoldText(true);
        roleTv.getPaint().setFakeBoldText(true);

        TextView contentTv = popWindow.findViewById(R.id.content);
        TextView confirmTv = popWindow.findViewById(R.id.confirm);
        TextView cancelTv = popWindow.findViewById(R.id.cancel);

        if (courseModelTea.isAdmin()) {
            roleTv.setText(String.format(
                    getResources().getString(R.string.remind_welcome_join_course_role),
                    getResources().getString(R.string.course_manager)));
            contentTv.setText(getResources().
                    getString(R.string.remind_welcome_join_course_admin));
        } else if (courseModelTea.isAssistant()) {
            roleTv.setText(String.format(getResources().getString(R.string.remind_welcome_join_course_role),
                    getResources().getString(R.string.assistant)));
            contentTv.setText(getResources().getString(R.string.remind_welcome_join_course_assistant));
        } else {  //老师
            roleTv.setText(String.format(getResources().getString(R.string.remind_welcome_join_course_role),
                    getResources().getString(R.string.yxy_teacher)));
            contentTv.setText(getResources().getString(R.string.remind_welcome_join_course_tea));
        }
        // Confirm opens the course's H5 more page using the user id, course id and role, then
        // closes the dialog. Cancel only closes it.
        confirmTv.setOnClickListener(view -> {
            H5Router.courseHomeMore(this, mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole());
            popWindow.dismiss();
        });
        cancelTv.setOnClickListener(view -> popWindow.dismiss());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CourseHomeBottomTabView.CourseHomeBottomTabViewEvent event) {
        // Bottom-tab clicks reach the page as EventBus events carrying the tab tag.
        setTabSelection(event.getTag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String action) {
        // Every String posted on the bus reaches this method, but only ACTION_COURSE_MODEIFY is
        // acted on. Request code 14 is the one onActivityResult expects.
        if (action.equals(ACTION_COURSE_MODEIFY)) {
            CreateCourseActivity.launch(this, courseModel, 14);
        }
    }

    @Override
    public void modifyCourse() {
        // Uses the same request code 14, so the edited course returns through onActivityResult.
        CreateCourseActivity.launch(this, courseModel, 14);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 14 and a non-null Intent is handled. The static course
        // and the application copy are replaced, then the title is rebuilt. Fragments already
        // added keep the arguments they were created with.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 14:
                    if (data != null) {
                        //修改之后返回的
                        courseModel = (CourseModel) data.getSerializableExtra(COURSE_MODEL);
                        MainApplication.getInstance().baseCourse = courseModel;
                        Log.d("zb2", "返回到上一级界面");
                        initView();
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(MyFragmentListGroupView.MyFragmentListViewEvent event) {
        // When a list item's data is a course activity bean, the tab bar switches to the textbook
        // tab.
        if (event.getData() instanceof CourseActivityDTOListBean) {
            mBinding.bottomTableLayout.setDefault(TEXTBOOK_CLICK);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof CourseEvent) {
            // Only REFRESH from CourseEvent is handled, and it redraws the title bar from the
            // current course.
            if (arg == CourseEvent.NotifyType.REFRESH) {
                initView();
            }
        }
    }

    //客服
    @Override
    public void service() {
        ActivityRouter.smartService(this);
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("zb2", "权限回调requestCode：" + requestCode);
        // For request code 7 with the first result granted, support opens. Otherwise the loop
        // stops at the first denial, showing a toast only for code 7. For example, code 7 with
        // [DENIED] shows the storage toast, and code 5 with [DENIED] returns silently.
        if (requestCode == 7 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ActivityRouter.smartService(this);
        } else {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    if (requestCode == 7) {
                        MyToast.show(this, R.string.permission_read_storage_fail);
                    }
                    return;
                }
            }
        }

    }

    @Override
    public void finishCourse() {
        // Only shows the confirmation dialog; the request is sent from its confirm button.
        showFinishPop();
    }

    @Override
    public void deleteCourse() {
        // Confirming closes the dialog and calls the private deleteCourse(int) overload with the
        // course id. Cancel only closes it.
        new RemindAlertDialog(TeacherCourseHomeActivity.this).setTitleText(getResources().getString(R.string.hint))
                .setContentText(getResources().getString(R.string.remind_delete_course))
                .setConfirmText(getResources().getString(R.string.comfirm))
                .setConfirmTextColor(getResources().getColor(R.color.main_color))
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelClickListener(sDialog -> sDialog.dismiss())
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    deleteCourse(courseModel.id);

                }).show();
    }

    @Override
    public void exitClass() {
        new RemindAlertDialog(this).setTitleText(getResources().getString(R.string.hint))
                .setContentText(getResources().getString(R.string.remind_exit_course))
                .setConfirmText(getResources().getString(R.string.comfirm))
                .setConfirmTextColor(getResources().getColor(R.color.main_color))
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelClickListener(sDialog -> sDialog.dismiss())
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    // The class id comes from the student-side course model. Reply code 4 means
                    // the exit succeeded: after OK, observers are notified and the page closes.
                    // Code 3 shows the wait-for-review text and leaves the page open.
                    exitClass(((CourseModelStu) courseModel).getClassId(), msg -> {
                        int type = msg.what;

                        RemindAlertDialog dialog = new RemindAlertDialog(TeacherCourseHomeActivity.this)
                                .setTitleText(getResources().getString(R.string.hint))
                                .setContentText(type == 4 ?
                                        getResources().getString(R.string.remind_exit_course_success) :
                                        getResources().getString(R.string.remind_exit_course_wait_for_review))
                                .setConfirmTextColor(getResources().getColor(R.color.main_color))
                                .setConfirmText(getResources().getString(R.string.ok))
                                .showCancelButton(false)
                                .setConfirmClickListener(sDialog2 -> {
                                    sDialog2.dismiss();
                                    if (type == 4) {
                                        CourseEvent.getInstance().notifyObserverUpdate();
                                        finish();
                                    }
                                });
                        dialog.changeAlertType(3);
                        dialog.show();
                        return false;
                    });
                }).show();
    }

    @Override
    public void openClass() {
        // Opens the same H5 more page as the welcome dialog's confirm button.
        H5Router.courseHomeMore(this, mAccount.getUserID(), courseModel.id, mAccount.getUser().getRole());
    }


    /**
     * 结束课程弹框
     */
    private void showFinishPop() {
        MyDialog popWindow = (MyDialog) CommonUtils.getDialog(this, R.layout.view_course_home_finish);
        popWindow.setWidthPercent(80d);
        TextView confirmTv = popWindow.findViewById(R.id.confirm);
        TextView cancelTv = popWindow.findViewById(R.id.cancel);
        // endCourse runs asynchronously, so dismissing right after the call does not wait for the
        // server reply.
        confirmTv.setOnClickListener(v -> {
            endCourse(courseModel.id);
            popWindow.dismiss();
        });
        cancelTv.setOnClickListener(v -> popWindow.dismiss());
    }

    /**
     * Left and right buttons step backward and forward through the reminder images using
     * changeDialogImage.
     */
    private void showReminderPop() {
        MyDialog popWindow = (MyDialog) CommonUtils.getDialog(this, R.layout.view_weike_first_remind);
        ImageView reminderImgV = popWindow.findViewById(R.id.reminder_imageView);
        ImageView closeImg = popWindow.findViewById(R.id.close_img);
        closeImg.setOnClickListener(v -> popWindow.dismiss());
        Button leftBtn = popWindow.findViewById(R.id.left_btn);
        Button rightBtn = popWindow.findViewById(R.id.right_btn);
        leftBtn.setOnClickListener(v -> {
            changeDialogImage(reminderImgV, -1);

        });
        rightBtn.setOnClickListener(v -> {
            changeDialogImage(reminderImgV, 1);
        });
    }


    /**
     * Only the sign of index matters. With four images, a left press at position 0 returns early,
     * and a right press at position 3 returns because 3 + 1 > 3. A right press at position 1 shows
     * image 2 and stores 2.
     */
    private void changeDialogImage(ImageView imgV, int index) {
        if (index < 0) {
            if (curReminderImgVIndex < 1) { return; }
            imgV.setImageResource(getReminderImageNames().get(curReminderImgVIndex - 1));
            curReminderImgVIndex = curReminderImgVIndex - 1;
        } else {
            if (curReminderImgVIndex + 1 > getReminderImageNames().size() - 1) { return; }
            imgV.setImageResource(getReminderImageNames().get(curReminderImgVIndex + 1));
            curReminderImgVIndex = curReminderImgVIndex + 1;
        }
    }


    /**
     * 根据传入的tag来设置选中的tab页。
     */
    public void setTabSelection(String tag) {
        // Choosing the tab already shown returns before any transaction is begun.
        if (StringUtil.eqStr(currFragTag, tag)) return;
        currFragTag = tag;
        Log.d("zzy2", "tag=" + tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every existing fragment is hidden first, so at most one tab fragment is visible after
        // commit.
        hideFragment(transaction);

        if (TEXTBOOK_CLICK.equals(tag)) {
            if (textBookFragment != null) {
                transaction.show(textBookFragment);
            } else {
                textBookFragment = new TextBookFragment();
                transaction.add(R.id.fragment_content, textBookFragment, TEXTBOOK_CLICK);
            }
        } else if (RESOURCE_CLICK.equals(tag)) {    //资源
            if (resourceFragment != null) {
                transaction.show(resourceFragment);
            } else {
                resourceFragment = (ResourceFragment) newInstance(RESOURCE_CLICK);
                transaction.add(R.id.fragment_content, resourceFragment, RESOURCE_CLICK);
            }
        } else if (ACTIVTY_CLICK.equals(tag)) {
            if (activityFragment != null) {
                transaction.show(activityFragment);
            } else {
                activityFragment = (ClassRoomFragment) newInstance(ACTIVTY_CLICK);
                transaction.add(R.id.fragment_content, activityFragment, ACTIVTY_CLICK);
            }
        } else if (HOMEWORK_CLICK.equals(tag)) {
            if (activityFragment != null) {
                transaction.show(activityFragment);
            } else {
                activityFragment = (ClassRoomFragment) newInstance(HOMEWORK_CLICK);
                transaction.add(R.id.fragment_content, activityFragment, HOMEWORK_CLICK);
            }
        } else if (DISCUSS_CLICK.equals(tag)) {     //讨论
            if (activityFragment != null) {
                transaction.show(activityFragment);
            } else {
                activityFragment = (ClassRoomFragment) newInstance(DISCUSS_CLICK);
                transaction.add(R.id.fragment_content, activityFragment, DISCUSS_CLICK);
            }
        } else if (LIVE_CLICK.equals(tag)) {     //直播
            if (activityFragment != null) {
                transaction.show(activityFragment);
            } else {
                activityFragment = (ClassRoomFragment) newInstance(LIVE_CLICK);
                transaction.add(R.id.fragment_content, activityFragment, LIVE_CLICK);
            }
        } else if (MY_CLICK.equals(tag)) {
            if (otherFragment != null) {
                Log.d("zb2", "无需初始化直接显示1---courseModel:" + courseModel);
                if (MainApplication.getInstance().baseCourse == null) {
                    MainApplication.getInstance().baseCourse = courseModel;
                }
                transaction.show(otherFragment);
            } else {
                Log.d("zb2", "初始化一个TeacherCourseFragment---1courseModel:" + courseModel);
                if (MainApplication.getInstance().baseCourse == null) {
                    MainApplication.getInstance().baseCourse = courseModel;
                }
                otherFragment = (TeacherCourseFragment) newInstance(MY_CLICK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("courseModel", courseModel);
                otherFragment.setArguments(bundle);
                transaction.add(R.id.fragment_content, otherFragment, MY_CLICK);
            }
        }

        // commitAllowingStateLoss lets the change run even after the state has been saved, when a
        // plain commit would throw. Such a change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Activity, homework, discuss and live all build a ClassRoomFragment, with item types 2, 1, 3
     * and 4. An unknown tag returns null, and setTabSelection casts the result without checking.
     */
    public LazyLoadFragment newInstance(String tag) {
        LazyLoadFragment fragment = null;
        switch (tag) {
            case ACTIVTY_CLICK:
                fragment = new ClassRoomFragment();
                ((ClassRoomFragment)fragment).setActivityItemType(2);
                break;
            case HOMEWORK_CLICK:
                fragment = new ClassRoomFragment();
                ((ClassRoomFragment)fragment).setActivityItemType(1);
                break;
            case DISCUSS_CLICK:
                fragment = new ClassRoomFragment();
                ((ClassRoomFragment)fragment).setActivityItemType(3);
                break;
            case LIVE_CLICK:
                fragment = new ClassRoomFragment();
                ((ClassRoomFragment)fragment).setActivityItemType(4);
                break;
            case RESOURCE_CLICK:
                fragment = new ResourceFragment();
                break;
            case TEXTBOOK_CLICK:
                fragment = new TextBookFragment();
                break;
            case MY_CLICK:
                fragment = new TeacherCourseFragment();
                break;
        }
        return fragment;
    }

    /**
     * Hides only fragments that have been created. Null fields are skipped, so this works before
     * any tab exists.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (textBookFragment != null) {
            transaction.hide(textBookFragment);
        }
        if (activityFragment != null) {
            transaction.hide(activityFragment);
        }
        if (resourceFragment != null) {
            transaction.hide(resourceFragment);
        }
        if (otherFragment != null) {
            transaction.hide(otherFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the EventBus subscription, the delete receiver and the CourseEvent observer
        // registered in onCreate.
        unregisterEventBus();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        CourseEvent.getInstance().deleteObserver(this);
        // The fragment removal is wrapped in a catch because a transaction may fail this late in
        // teardown. Any exception is printed and ignored.
        try {
            if (fragmentManager != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (activityFragment != null) {
                    ft.remove(activityFragment);
                }
                if (resourceFragment != null) {
                    ft.remove(resourceFragment);
                }
                if (textBookFragment != null) {
                    ft.remove(textBookFragment);
                }
                if (otherFragment != null) {
                    ft.remove(otherFragment);
                }
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a progress dialog until the reply arrives. Codes 4 and 3 are passed to the callback as
     * a new Message with an empty obj. Code 0 shows the server's message, or an empty one when obj
     * is null. Any other code only hides the progress dialog.
     */
    public void exitClass(int classId, Handler.Callback callback) {
        showProgressDialog();
        CreateCourseService service = new CreateCourseService();
        service.exitClass(classId, msg -> {
            hideProgressDialog();
            switch (msg.what) {
                case 4:
                case 3:
                    Message m = new Message();
                    m.what = msg.what;
                    m.obj = "";
                    callback.handleMessage(m);
                    break;
                case 0:
                    showErrorToast(
                            msg.obj != null ? (String) msg.obj : "");
                    break;

            }
            return false;
        });
    }

    /**
     * 讲师删除课程
     */
    private void deleteCourse(int courseId) {
        // Code 1 records the event, notifies observers, shows a success toast and closes the page.
        // Code 0 shows a failure toast. Any other code only hides the progress dialog.
        showProgressDialog();
        CreateCourseService service = new CreateCourseService();
        service.deleteCourse(courseId, msg -> {
            hideProgressDialog();
            switch (msg.what) {
                case 1:
                    UmengRecordUtil.startRecord("course_delete");
                    CourseEvent.getInstance().notifyObserverUpdate();
                    showToastSuccess(R.string.delete_success);
                    finish();
                    break;

                case 0:
                    showErrorToast(R.string.delete_fail);
                    break;
            }
            return false;
        });
    }

    /**
     * 讲师结束课程
     */
    private void endCourse(int courseId) {
        // Follows the same flow as deleteCourse, with its own event name and general success and
        // failure texts. Code 1 closes the page after notifying observers.
        showProgressDialog();
        CreateCourseService service = new CreateCourseService();
        service.endCourse(courseId, msg -> {
            hideProgressDialog();
            switch (msg.what) {
                case 1:
                    UmengRecordUtil.startRecord("course_end");
                    CourseEvent.getInstance().notifyObserverUpdate();
                    showToastSuccess(R.string.success);
                    finish();
                    break;

                case 0:
                    showErrorToast(R.string.fail);
                    break;
            }
            return false;
        });
    }

}
