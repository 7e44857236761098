/*
 * Hosts the course-completion screen: it reads a CourseModel from the launch intent, records the
 * entry through saveEnterStatus, and when the first-in flag is set fetches guide page data and the
 * user's course role into CompleteCourseView. User actions in that view arrive as EventBus events
 * and lead to a refresh, a textbook selection whose result comes back through onActivityResult, or
 * an H5 page. The H5 pages answer with local broadcasts that add teachers or classes to the view,
 * or jump to the teacher course home. courseModel and courseRoleDto are public static fields, and
 * onDestroy nulls them and unregisters both listeners.
 */
package cn.ralrobex.mooc.activity.course;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityCompleteCourseBinding;
import cn.ralrobex.yxytea.view.CompleteCourseView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import services.course.dto.CourseModel;
import services.course.dto.CourseRoleDto;
import services.course.dto.GuidePageDto;
import services.course.service.CourseMyService;
import services.course.service.CreateCourseService;

import uilib.RemindAlertDialog;

public class CompleteCourseActivity extends BaseActivity {
    /**
     * Request code passed to the textbook selection route; onActivityResult only acts on results
     * that carry this value.
     */
    private final int REQUEST_CODE = 1000;
    private ActivityCompleteCourseBinding mBinding;
    /**
     * Static, so it is shared by every instance of this screen; set from the intent in onCreate,
     * read by loadData, saveEnterData, loadRole, the receiver and the event handler, and nulled in
     * onDestroy.
     */
    public static CourseModel courseModel;
    /**
     * Kept in a field so onDestroy can unregister the same receiver that initData registered.
     */
    private BroadcastReceiver receiver;
    private static final String FIRST_IN = "firstIn";
    private static final String COURSE_MODEL = "courseModel";
    private static final String U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5 = "UNotificationNameCourseClassModifyH5";
    private static final String U_NOTIFICATION_NAME_COURSE_GOTO_H5 = "UNotificationNameCourseGotoH5";
    private static final String U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5 = "UNotificationNameCourseTeamModifyH5";
    /**
     * Filled by loadRole's success callback from the role JSON and nulled in onDestroy.
     */
    public static CourseRoleDto courseRoleDto;

    /**
     * Starts this screen with the course model as a Serializable extra and the flag that decides
     * whether onCreate loads the guide data and role.
     */
    public static void launch(Context context, CourseModel courseModelRoot, boolean isFirstIn) {
        Intent intent = new Intent(context, CompleteCourseActivity.class);
        intent.putExtra(COURSE_MODEL, courseModelRoot);
        intent.putExtra(FIRST_IN, isFirstIn);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEventBus();
        // Registers the H5 broadcast receiver; its callback reads mBinding, which is assigned on
        // the next line.
        initData();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complete_course);
        // Must come before saveEnterData, loadData and loadRole, which all read courseModel.id.
        courseModel = (CourseModel) getIntent().getSerializableExtra(COURSE_MODEL);
        saveEnterData();
        mBinding.titleView.setTitle(R.string.complete_your_course);
        // Back does not leave directly: it asks for confirmation, and only the confirm button
        // dismisses the dialog and finishes; cancel just dismisses it.
        mBinding.titleView.showBackButton((View.OnClickListener) view -> new RemindAlertDialog(CompleteCourseActivity.this)
                .setTitleText(getResources().getString(R.string.hint))
                .setContentText(getResources().getString(R.string.course_not_complete_remind))
                .setConfirmText(getResources().getString(R.string.leave))
                .setCancelText(getResources().getString(R.string.cancel))
                .setCancelClickListener(Dialog::dismiss)
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .show());
        final boolean isFirstIn = getIntent().getBooleanExtra(FIRST_IN, false);
        // The view always gets the flag, but data and role are fetched here only on first entry;
        // otherwise loading waits for a COMPLETE_COURSE_VIEW_ON_REFRESH event.
        mBinding.completeCourseView.setFirstIn(isFirstIn);
        if (isFirstIn) {
            loadData();
            loadRole();
        }
    }

    private void initData() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent rintent) {
                if (rintent.getAction() == null) {
                    return;
                }
                // notifyStr stays null when there are no extras, no "userdata" string, or the
                // string is not valid JSON; optString yields an empty string when "notify" is
                // absent. Either value is still passed to addTeacher or addClass.
                String notifyStr = null;
                Bundle bundle = rintent.getExtras();
                if (bundle != null) {
                    String userData = bundle.getString("userdata");
                    if (userData != null) {
                        try {
                            JSONObject object = new JSONObject(userData);
                            notifyStr = object.optString("notify");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                String action = rintent.getAction();
                switch (action) {
                    case U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5:
                        mBinding.completeCourseView.addTeacher(notifyStr, true);
                        break;
                    case U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5:
                        mBinding.completeCourseView.addClass(notifyStr, true);
                        break;
                    case U_NOTIFICATION_NAME_COURSE_GOTO_H5:
                        // Opens the teacher course home with the current model, then finishes so
                        // this screen does not stay on the back stack.
                        TeacherCourseHomeActivity.launch(CompleteCourseActivity.this, courseModel);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_TEAM_MODIFY_H5);
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_CLASS_MODIFY_H5);
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_GOTO_H5);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    /**
     * Shows a progress dialog and asks the server for the course's guide page data. The callback
     * gets a Message: what 0 carries an error string, shown as a toast only if non-empty; what 1
     * carries a GuidePageDto for the view.
     */
    private void loadData() {
        showProgressDialog();
        new CreateCourseService().completeCourse(courseModel.id, message -> {
            // Hidden before the finishing check, so the dialog is dismissed even when the screen
            // is closing; a finishing screen then drops the result.
            hideProgressDialog();
            if (isFinishing()) {
                return false;
            }
            switch (message.what) {
                case 0: {
                    final String errMessage = (String) message.obj;
                    if (!TextUtils.isEmpty(errMessage)) {
                        showErrorToast(errMessage);
                    }
                    break;
                }
                case 1: {
                    if (message.obj != null) {
                        mBinding.completeCourseView.notifyData((GuidePageDto) message.obj);
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        });
    }

    private void saveEnterData() {
        // Fire-and-forget: the callback ignores the reply and returns false.
        new CreateCourseService().saveEnterStatus(courseModel.id, message -> false);
    }

    /**
     * Fetches the user's role for this course; failures are ignored, so the view keeps whatever
     * role it had. On success the JSON is parsed with fastjson into the static courseRoleDto and
     * handed to the view.
     */
    private void loadRole() {
        CourseMyService.getUserRole(courseModel.id, new ApiUtils.ApiCallback() {
            @Override
            public void fail(String message) {

            }

            @Override
            public void success(int what, String message, String json) {
                CompleteCourseActivity.courseRoleDto = com.alibaba.fastjson.JSONObject.parseObject(json, CourseRoleDto.class);
                mBinding.completeCourseView.setCourseRoleDto(CompleteCourseActivity.courseRoleDto);
            }
        });
    }

    /**
     * Routes CompleteCourseView events by tag on the main thread: refresh reloads guide data,
     * add-course opens textbook selection for a result, and add-teacher, add-class and skip open
     * H5 pages with the user ID and course ID. Unknown tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CompleteCourseView.CompleteCourseViewEvent event) {
        switch (event.getTag()) {
            case "COMPLETE_COURSE_VIEW_ON_REFRESH": {
                loadData();
                break;
            }
            case "COMPLETE_COURSE_VIEW_ON_ADD_COURSE": {
                ActivityRouter.selectTeachCourse(CompleteCourseActivity.this, courseModel.id, REQUEST_CODE);
                break;
            }
            case "COMPLETE_COURSE_VIEW_ON_ADD_TEACHER": {
                H5Router.addTeacher(CompleteCourseActivity.this, mAccount.getUserID(), courseModel.id);
                break;
            }
            case "COMPLETE_COURSE_VIEW_ON_ADD_CLASS": {
                H5Router.creatClass(CompleteCourseActivity.this, mAccount.getUserID(), courseModel.id);
                break;
            }
            case "COMPLETE_COURSE_VIEW_ON_SKIP": {
                H5Router.classList(CompleteCourseActivity.this, mAccount.getUserID(), courseModel.id);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the selection started with REQUEST_CODE are used; the
        // "selectedCourses" string goes to addTextBook as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data.getExtras() != null) {
                final String textBook = data.getExtras().getString("selectedCourses");
                mBinding.completeCourseView.addTextBook(textBook);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static fields are cleared so the model and role are not kept after the screen is
        // gone; the receiver is unregistered only if initData created it.
        courseRoleDto = null;
        courseModel = null;
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        unregisterEventBus();
    }
}
