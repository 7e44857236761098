package cn.ralrobex.mooc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.ralrobex.core.Constant;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.activity.ActiveCoursewareActivity;
import cn.ralrobex.mooc.activity.account.RegisterActivity;
import cn.ralrobex.mooc.activity.course.CourseResourceDetailActivity;
import cn.ralrobex.mooc.activity.course.CourseSearchActivity;
import cn.ralrobex.mooc.activity.course.CourseSelectActivity;
import cn.ralrobex.mooc.activity.course.ResourceSearchActivity;
import cn.ralrobex.mooc.activity.course.TeacherCourseAppDetailActivity;
import cn.ralrobex.mooc.message.activity.MyMessageActivity;
import cn.ralrobex.mooc.message.activity.PersonTelChangeActivity;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.widget.MyToast;
import cn.ralrobex.table.Classes;
import services.activity.model.ResourceRequestModel;
import services.course.dto.CourseModel;
import services.course.dto.CourseResourceItemDto;
import services.course.dto.TextBookDto;
import services.course.service.PlayerInfoService;

/**
 * Opens the app's screens with the extras each one reads.
 */
public class ActivityRouter {

    /** Request code of the register screen; LoginActivity takes its result (user, pwd) under it. */
    public static final int REQUEST_REGISTER = 1;

    /** Request code of textbook activation, as CoursewareListActivity uses it. */
    public static final int REQUEST_ACTIVATE_COURSEWARE = 13;

    /** Request code of the password page; its findpwd action answers with the login name and new password. */
    public static final int REQUEST_FIND_PASSWORD = 10;

    /**
     * Opens the password page; from a screen, for its result (UserPlugin findpwd: result code 10,
     * "loginname" and "password").
     */
    public static void forgetPassword(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(WebActivity.intentWeb(context, URLConstants.FORGET_PWD), REQUEST_FIND_PASSWORD);
        } else {
            H5Router.openH5Page(context, URLConstants.FORGET_PWD);
        }
    }

    /**
     * Opens registration; the new account's name and password come back to the caller.
     */
    public static void register(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RegisterActivity.class), REQUEST_REGISTER);
    }

    public static void singleSignOn(Context context) {
        H5Router.openH5Page(context, URLConstants.TO_LOGIN_WITH_SINGLE_SIGN_ON);
    }

    /**
     * The online customer service. Its chat comes from the customer-service SDK, which has no
     * chat to open here, so the user is told that the service cannot be reached.
     */
    public static void smartService(Context context) {
        MyToast.show(context, R.string.ui1_service_unavailable);
    }

    public static void myMessage(Context context) {
        context.startActivity(MyMessageActivity.intent(context, null, null));
    }

    public static void functionUseDesc(Context context) {
        H5Router.openH5Page(context, URLConstants.FEATURE_USE_DESC);
    }

    /**
     * Opens the change of the linked phone number; requestCode -1 asks for no result.
     */
    public static void changeTell(Activity activity, int requestCode) {
        Intent intent = PersonTelChangeActivity.intent(activity);
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Opens the course player at a chapter or a page of a textbook's course. An id of -1 is left
     * out; the player opens the chapter, else the page. The player's files (PLAYER_PATH) are
     * fetched first when missing or older than the server's.
     */
    public static void chapterToCourseLearn(Context context, int chapterId, int pageId, int classId, long courseId) {
        StringBuilder url = new StringBuilder("file://").append(Constant.PLAYER_PATH).append("index.html?courseId=").append(courseId);
        if (chapterId != -1) {
            url.append("&chapterId=").append(chapterId);
        }
        if (pageId != -1) {
            url.append("&pageId=").append(pageId);
        }
        if (classId != -1) {
            url.append("&classId=").append(classId);
        }
        Handler main = new Handler(Looper.getMainLooper());
        new PlayerInfoService().getPlayerInfo(context, msg -> {
            // 1: the player is ready; 0: it could not be fetched (obj: the reason).
            if (msg.what == 1) {
                main.post(() -> H5Router.openH5Page(context, url.toString()));
            } else if (msg.what == 0) {
                String reason = String.valueOf(msg.obj);
                main.post(() -> MyToast.show(context, reason));
            }
            return true;
        });
    }

    /**
     * Opens textbook activation for a textbook, or for a code the user types when dto is null.
     */
    public static void activateCourseware(Activity activity, TextBookDto dto) {
        ActiveCoursewareActivity.launch(activity, dto, REQUEST_ACTIVATE_COURSEWARE);
    }

    public static void classMemberToClassDetailStu(Activity activity, Classes classes, int requestCode) {
        Intent intent = cn.ralrobex.mooc.message.activity.ClassDetailsActivity.intent(activity);
        intent.putExtra("group", classes);
        if (classes != null) {
            intent.putExtra("classId", classes.getClassID());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void classMemberToClassDetailTea(Activity activity, Classes classes, int requestCode) {
        Intent intent = cn.ralrobex.yxytea.myclass.ClassDetailsActivity.intent(activity);
        intent.putExtra("classes", classes);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens a course's resources, inside the folder itemDto when given.
     *
     * @param teacherId the teacher whose resources the list was filtered by, -1 for all
     */
    public static void courseResourceDetail(Context context, CourseModel courseModel, CourseResourceItemDto itemDto, int teacherId) {
        Intent intent = new Intent(context, CourseResourceDetailActivity.class);
        intent.putExtra("object", courseModel);
        if (itemDto != null) {
            intent.putExtra("resource_parentid", itemDto);
        }
        intent.putExtra("teacherId", teacherId);
        context.startActivity(intent);
    }

    public static void courseSearch(Context context) {
        context.startActivity(CourseSearchActivity.intent(context));
    }

    public static void resourceSearch(Context context, ResourceRequestModel requestModel) {
        Intent intent = ResourceSearchActivity.intent(context);
        intent.putExtra(ResourceSearchActivity.COURSE_ID, requestModel);
        context.startActivity(intent);
    }

    /**
     * Opens the choice of a course's textbooks; requestCode -1 asks for no result.
     */
    public static void selectTeachCourse(Activity activity, int courseId, int requestCode) {
        CourseSelectActivity.launch(activity, courseId, requestCode);
    }

    /**
     * Opens a course app (textbook, activities, homework, discussion, live...) at the tab action
     * names; broadcastAction, when given, is the change notice the screen reacts to.
     */
    public static void teacherCourseAppDetail(Context context, CourseModel courseModel, String action) {
        TeacherCourseAppDetailActivity.launch(context, courseModel, action);
    }

    public static void teacherCourseAppDetail(Context context, CourseModel courseModel, String action, String broadcastAction) {
        TeacherCourseAppDetailActivity.launch(context, courseModel, action, broadcastAction);
    }
}
