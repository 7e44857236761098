/*
 * Builds addresses for the app's web pages and opens each one in WebActivity. Most methods format
 * a route from a host given by URLConstants plus integer ids, then pass it to
 * WebActivity.intentWeb and start the resulting Intent. Many of them first record a named
 * analytics event through UmengRecordUtil.startRecord. A few pick between two routes based on the
 * caller's role, a flag, the configured domain or URLConstants.isNewGroupHomework. The methods
 * keep no state, so each call stands alone and needs no setup beyond a Context that can start
 * activities.
 */
package cn.ralrobex.mooc;

import android.content.Context;
import android.content.Intent;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.model.ToolsDto;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import services.core.Account;
import services.core.UserInfo;

import uilib.vo.AppsVO;

/**
 * h5页面跳转工具类
 *
 */

public class H5Router {
    /**
     * Records the attendance publish event, then opens the attendance start route on the activity
     * backend host. The path puts activityId before attendanceId, which is the reverse of the
     * parameter order: course 5, class 9, attendance 7 and activity 3 give
     * .../attendance/start/5/9/3/7.
     */
    public static void attendance(Context context,int courseId,int classId,int attendanceId,int activityId) {
        UmengRecordUtil.startRecord("course_activity_attendance_public");
        context.startActivity(WebActivity.intentWeb(context, String.format("%s/attendance/start/%s/%s/%s/%s", URLConstants.BACKEND_SERVICE_HOST_ACTIVITY,
                courseId, classId, activityId, attendanceId)));
    }

    /**
     * Passes the caller's URL to intentWeb exactly as given, without recording an event and
     * without adding any parameters.
     */
    public static void openH5Page(Context context,String url) {
        context.startActivity(WebActivity.intentWeb(context, url));
    }

    /**
     * The resource id goes into the query after the hash fragment, so resourceId 42 gives
     * .../#/resource/microCourse?resourceId=42 on the umobile host.
     */
    public static void editWeike(Context context,int resourceId) {
        context.startActivity(WebActivity.intentWeb(context, String.format("%s/#/resource/microCourse?resourceId=%s",
                URLConstants.host("umobile", URLConstants.DOMAIN), resourceId)));
    }

    /**
     * Uses the same umobile host as editWeike, but here the id is the last path segment of the
     * upload-modify route.
     */
    public static void modifyResource(Context context,int resourceId) {
        context.startActivity(WebActivity.intentWeb(context, String.format("%s/#/resource/modifyFileUpload/%s",
                URLConstants.host("umobile", URLConstants.DOMAIN), resourceId)));
    }

    /**
     * Adds the account's user id as the query only when the app URL has no '?' yet. A URL that
     * already has a query is passed on unchanged, without the id. A null url skips the check and
     * goes straight to intentWeb. For example, .../app with user 12 becomes .../app?userid=12.
     */
    public static void appsWeb(Context context, AppsVO appsVO, Account account) {
        String url = appsVO.url;
        if (url != null) {
            if (!url.contains("?")) {
                url = String.format("%s?userid=%s", url, account.getUserID());
            }
        }
        context.startActivity(WebActivity.intentWeb(context, url));
    }

    /**
     * When access is allowed, the tool's homepage is used; otherwise its guide page is used. Only
     * the homepage gets the userid appended, under the same no-'?' rule as the AppsVO overload.
     * The guide page is opened as returned.
     */
    public static void appsWeb(Context context, ToolsDto toolsDto, Account account) {
        String url;
        if (toolsDto.isCanAccess()) {
            url = toolsDto.getHomepage();
            if (url != null) {
                if (!url.contains("?")) {
                    url = String.format("%s?userid=%s", url, account.getUserID());
                }
            }
        } else {
            url = toolsDto.getGuidePage();
        }
        // Records an event only for tool ids 1, 2, 3, 6 and 7; any other id opens the page without
        // a record. Case 6 falls into default, which only breaks, so it ends the same way as the
        // other cases.
        switch (toolsDto.getId()) {
            case 1:
                UmengRecordUtil.startRecord("SMALL_APP_TEACHING");
                break;
            case 2:
                UmengRecordUtil.startRecord("SMALL_APP_WORD_DICTATE");
                break;
            case 3:
                UmengRecordUtil.startRecord("SMALL_APP_SPEECH");
                break;
            case 7:
                UmengRecordUtil.startRecord("SMALL_APP_LIVE");
                break;
            case 6:
                UmengRecordUtil.startRecord("SMALL_APP_MOBILE_EXAM");
            default:
                break;
        }
        context.startActivity(WebActivity.intentWeb(context, url));
    }

    /**
     * The answer publish route has a fixed -1 between the course and class ids, for example
     * .../#/answer/publish/5/-1/9.
     */
    public static void publicOrEditInterlocution(Context context,int courseId, int classId) {
        UmengRecordUtil.startRecord("course_activity_answer_public");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/answer/publish/%s/-1/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, classId)));
    }

    /**
     * The path segments follow the parameter order: aId, answerId, classId, courseId.
     */
    public static void detailInterlocution(Context context, int aId,int answerId,int classId, int courseId) {
        UmengRecordUtil.startRecord("CLICK_ANSWER");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/answer/start/%s/%s/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        aId, answerId, classId, courseId)));
    }

    /**
     * Builds the announcement create route with participateId and classId, then a fixed trailing
     * -1.
     */
    public static void publishAnnouncement(Context context,int participateId,int classId) {
        UmengRecordUtil.startRecord("course_publish_notice");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/annoncement/create/%s/%s/-1", URLConstants.host("umobile", URLConstants.DOMAIN),
                        participateId, classId)));
    }

    /**
     * Opens the strategy detail route with the notice, course and classroom ids in that order.
     */
    public static void courseStrategyDetail(Context context,int noticeId, int courseId, int classRoomId) {
        UmengRecordUtil.startRecord("COURSE_STRATEGY_DETAIL");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/courseMore/TeaCourseStrategyDetail/%s/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        noticeId, courseId, classRoomId)));
    }

    /**
     * Path segments are classId, courseId, noticeId, userId, in the same order as the parameters.
     */
    public static void detailAnnouncement(Context context, int classId, int courseId, int noticeId, int userId) {
        UmengRecordUtil.startRecord("course_detail_notice");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/annoncement/detailList/%s/%s/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        classId, courseId, noticeId, userId)));
    }

    /**
     * participateId is compared with the student role constant, so here it acts as a role. A
     * student gets the ClassDetail route with a fixed -1 and the role value. Any other value,
     * including teacher, gets the course-manage Detail route with only the course and class ids.
     */
    public static void courseHomeMore(Context context,int courseId,int classId,int participateId) {
        if (UserInfo.ROLE_STU == participateId) {
            UmengRecordUtil.startRecord("course_class_click_student");
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/#/courseMore/ClassDetail/%s/%s/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                            courseId, classId, -1, participateId)));
        } else {
            UmengRecordUtil.startRecord("course_manage_click_teacher");
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/#/courseMore/Detail/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                            courseId,classId )));
        }
    }

    /**
     * The %S conversion upper-cases its text; for an int the digits are unchanged, so type formats
     * the same as with %s.
     */
    public static void publicVote(Context context,int writeId,int type, int status, int voteId) {
        UmengRecordUtil.startRecord("course_activity_vote_public");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/vote/publish/%s/%S/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        writeId, type, status, voteId)));
    }

    /**
     * showGrade chooses the "publish" segment, otherwise "detailList". It is followed by writeId,
     * type, status and classId. For example, true with 3, 1, 0, 9 gives
     * .../#/score/publish/3/1/0/9.
     */
    public static void gradeOfTea(Context context,int writeId, int type, int status, int classId, boolean showGrade) {
        UmengRecordUtil.startRecord("course_activity_grade_public");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/score/%s/%s/%S/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        showGrade ? "publish" : "detailList",  writeId, type, status, classId)));
    }

    /**
     * showUpLoad selects the student photo route, otherwise the teacher one. Both fix the segments
     * 0/0/0/-1 and pass shareId as classphotoId, with jump=app added.
     */
    public static void photoUpload(Context context, int shareId, boolean showUpLoad) {
        context.startActivity(WebActivity.intentWeb(context, showUpLoad ?
                String.format("%s/#/photograph/stu/info/0/0/0/-1?classphotoId=%s&jump=app", URLConstants.host("umobile", URLConstants.DOMAIN),shareId) :
                String.format("%s/#/photograph/tea/info/0/0/0/-1?classphotoId=%s&jump=app", URLConstants.host("umobile", URLConstants.DOMAIN),shareId)));
    }

    /**
     * Opens the student classroom route with shareId, courseId, classId and classStatus as path
     * segments, in that order.
     */
    public static void enterSharePhotoUpload(Context context,int shareId, int courseId, int classId, int classStatus) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/classroom/classroom_stu/%s/%s/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        shareId, courseId, classId, classStatus)));
    }

    /**
     * Path segments are courseId, status and courseClassId; status uses %S, which leaves digits
     * unchanged.
     */
    public static void gradeOfStu(Context context, int courseId, int status, int courseClassId) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/score/listOfStu/%s/%S/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                         courseId, status, courseClassId)));
    }

    /**
     * Uses the activityVue host with the mdiscuss path prefix and the course id as the final
     * segment.
     */
    public static void publishDetail(Context context, int courseId) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/mdiscuss/#/teacher/publish/%s", URLConstants.host("activityVue", URLConstants.DOMAIN), courseId)));
    }


    /**
     * When DOMAIN contains the literal checked here, the exam page is served under the activityvue
     * host with a /mexam prefix. Otherwise it comes from its own mexam host at the root. In both
     * cases userId and id are the last two segments.
     */
    public static void examDetail(Context context,int userId,int id) {
        if(URLConstants.DOMAIN.contains("tongshike")){
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/mexam/#/details/%s/%s", URLConstants.host("activityvue", URLConstants.DOMAIN),userId,id)));
        }else {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/#/details/%s/%s", URLConstants.host("mexam", URLConstants.DOMAIN),userId,id)));
        }
    }


    /**
     * Uses the same host split as examDetail. participateId is sent as the userid query value and
     * dormId as courseid.
     */
    public static void examList(Context context,int participateId, int dormId) {
        UmengRecordUtil.startRecord("COURSE_EXAM_DETAIL");
        if(URLConstants.DOMAIN.contains("tongshike")){
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/mexam/#/?userid=%s&courseid=%s", URLConstants.host("activityvue", URLConstants.DOMAIN), participateId, dormId)));
        }else {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/#/index?userid=%s&courseid=%s", URLConstants.host("mexam", URLConstants.DOMAIN), participateId, dormId)));
        }

    }

    /**
     * Records the same event name as examList, then opens the post details route on the
     * activityVue host with postId and discussId.
     */
    public static void discussDetail(Context context,
                                     int postId, int discussId) {
        UmengRecordUtil.startRecord("COURSE_EXAM_DETAIL");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/mdiscuss/#/postDetails/%s/%s", URLConstants.host("activityVue", URLConstants.DOMAIN),
                        postId, discussId)));
    }

    /**
     * Uses the vote publish route of publicVote, but fills its segments as courseId, voteId,
     * writeStatus, courseStatus rather than in parameter order. Course 4, courseStatus 1, vote 8
     * and writeStatus 2 give .../vote/publish/4/8/2/1.
     */
    public static void editVote(Context context,int courseId, int courseStatus, int voteId, int writeStatus) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/vote/publish/%s/%S/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, voteId, writeStatus, courseStatus)));
    }

    /**
     * isStudent chooses detailOfStu, otherwise detailOfTea. The segments that follow are voteId,
     * status, classId and type, which is not the parameter order.
     */
    public static void voteDetail(Context context,int voteId, int type,int classId, int status,boolean isStudent) {
        UmengRecordUtil.startRecord("CLICK_VOTE");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/vote/%s/%s/%S/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN), isStudent? "detailOfStu" : "detailOfTea",
                        voteId,status, classId, type)));
    }


    /**
     * Builds the homework host route with a fixed -1 after the course id, plus ocId and ub2=1 in
     * the query.
     */
    public static void publicWork(Context context,int courseId, int ocId) {
        UmengRecordUtil.startRecord("course_activity_work_personal_public");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/publishTea/%s/-1?ocId=%s&ub2=1", URLConstants.host("homework", URLConstants.DOMAIN), courseId, ocId)));
    }


    // 我的仓库
    public static void mineResource(Context context,int joinState) {
        // joinState is the only path segment of the repository route.
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/repository/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        joinState)));
    }

    /**
     * Only the student and teacher role values open a page; for any other participateId the method
     * returns without starting an activity. Both routes take courseId and modeStyle as path
     * segments and ocId as a query value.
     */
    public static void draftWork(Context context,int courseId, int modeStyle, int participateId, int ocId) {
        if (UserInfo.ROLE_STU == participateId) {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/#/stuWriting/%s/%s?ocId=%s&ub2=1", URLConstants.host("homework", URLConstants.DOMAIN),
                            courseId, modeStyle, ocId)));
        } else if (UserInfo.ROLE_TEA == participateId) {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/#/publishTea/%s/%s?ocId=%s&ub2=1", URLConstants.host("homework", URLConstants.DOMAIN),
                            courseId, modeStyle, ocId)));
        }
    }

    public static void workSubmitList(Context context,
                                      int courseId, int modeStyle, int homeworkId) {
        // homeworkId is sent in the ocId query parameter, after courseId and modeStyle in the
        // path.
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/teaModifyList/%s/%s?ocId=%s&ub2=1", URLConstants.host("homework", URLConstants.DOMAIN),
                        courseId, modeStyle, homeworkId)));
    }

    /**
     * Builds the Intent directly instead of using intentWeb. The formatted URL goes under the
     * "weburl" extra and header is set to false. The HOMEWORK_INFO_TEA template is filled with
     * courseId first, then studentId.
     */
    public static void workSubmitListTest(Context context,int courseId, int studentId) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("weburl", String.format(URLConstants.HOMEWORK_INFO_TEA,
                courseId,
                studentId));
        intent.putExtra("header", false);
        context.startActivity(intent);
    }

    /**
     * participateId is sent as the ocId query value after the course and homework path segments.
     */
    public static void stuWorkDeital(Context context,int courseId, int homeworkId, int participateId) {
        UmengRecordUtil.startRecord("CLICK_PER_HOMEWORK");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/stuDetail/%s/%s?ocId=%s&ub2=1", URLConstants.host("homework", URLConstants.DOMAIN),
                        courseId, homeworkId, participateId)));

    }

    /**
     * Fills the HOMEWORK_TEST_INFO_STU template with courseId, then homeworkId, and opens the
     * result through intentWeb.
     */
    public static void stuTestWorkDeital(Context context,int courseId, int homeworkId) {
        UmengRecordUtil.startRecord("CLICK_TEST_HOMEWORK");
        context.startActivity(WebActivity.intentWeb(context,
                String.format(URLConstants.HOMEWORK_TEST_INFO_STU,
                        courseId,
                        homeworkId)));
    }

    /**
     * isNewGroupHomework chooses the route. The groupwork mobile page on the homework backend
     * sends only participateId as ocId, with homeworkId=0. The older static activity page takes
     * courseId and participateId around a fixed 1/-1.
     */
    public static void publicGroupWork(Context context,int courseId, int participateId) {
        UmengRecordUtil.startRecord("course_activity_work_group_public");
        if (URLConstants.isNewGroupHomework(context)) {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/groupwork/mobile.html#/assignHomework?ocId=%s&homeworkId=0", URLConstants.BACKEND_HOMEWORK_HOST, participateId)));
        } else {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/static/activity/index.html#/homework/assignment/%s/1/-1/%s", URLConstants.BACKEND_SERVICE_HOST, courseId, participateId)));
        }
    }

    /**
     * status becomes the homeworkId query value in the new groupwork page. In the older page it is
     * the path segment after the fixed 1.
     */
    public static void teaGroupWorkDraft(Context context,int courseId, int status, int participateId) {
        if (URLConstants.isNewGroupHomework(context)) {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/groupwork/mobile.html#/assignHomework?ocId=%s&homeworkId=%s", URLConstants.BACKEND_HOMEWORK_HOST, participateId, status)));
        } else {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/static/activity/index.html#/homework/assignment/%s/1/%s/%s", URLConstants.BACKEND_SERVICE_HOST, courseId, status, participateId)));
        }
    }

    /**
     * oqid is the homeworkId query value in the new groupwork page and a path segment in the older
     * detailForTea route. participateId fills ocId or the last segment, depending on the route.
     */
    public static void teaGroupWorkDetail(Context context,int courseId, int oqid, int participateId) {
        if (URLConstants.isNewGroupHomework(context)) {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/groupwork/mobile.html#/homeWorkList?ocId=%s&homeworkId=%s", URLConstants.BACKEND_HOMEWORK_HOST, participateId, oqid)));
        } else {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/static/activity/index.html#/homework/detailForTea/%s/%s/%s", URLConstants.BACKEND_SERVICE_HOST, courseId, oqid, participateId)));
        }
    }

    /**
     * The base URL is chosen first and activityType is appended afterwards. Both bases already
     * contain '?', so "&" extends the existing query: activityType 3 adds &activityType=3, while 0
     * or a negative value adds nothing.
     */
    public static void groupWorkDetail(Context context,int courseid, int oqid, int studentId, int activityType) {
        UmengRecordUtil.startRecord("CLICK_GROUP_HOMEWORK");
        String url;
        if (URLConstants.isNewGroupHomework(context)) {
            url = String.format("%s/groupwork/mobile.html#/studentHomework?ocId=%s&homeworkId=%s", URLConstants.BACKEND_HOMEWORK_HOST, studentId, oqid);
        } else {
            url = String.format("%s/static/activity/index.html#/homework/stuDetailOfCheck/%s/%s?ocId=%s", URLConstants.BACKEND_SERVICE_HOST,
                    courseid, oqid, studentId);
        }
        if (activityType > 0) {
            url += String.format("&activityType=%s", activityType);
        }
        context.startActivity(WebActivity.intentWeb(context, url));
    }

    /**
     * Opens a bundled asset page through intentAsset, so the route has no host. The name string is
     * placed into the path as given, because String.format applies no URL encoding.
     */
    public static void growthStudentDetail(Context context,int studentId, int classId, int courseId, String name, int score) {
        context.startActivity(WebActivity.intentAsset(context,
                String.format("/activity/index.html#/growth/intergralCheckStu/%s/%s/%s/%s/%s", studentId, classId, courseId, name, score)));
    }

    /**
     * Opens the bundled live-create asset route with courseId, a fixed -1 and classId.
     */
    public static void liveCreate(Context context,int courseId, int classId) {
        context.startActivity(WebActivity.intentAsset(context,
                String.format("/activity/index.html#/LiveBroadcast/creat/%s/-1/%s", courseId, classId)));
    }

    /**
     * The query maps userId to roleId, participateId to userId and shareKey to token. channelId is
     * inserted as given.
     */
    public static void liveDetail(Context context,int participateId, String channelId, int userId, String shareKey) {
        UmengRecordUtil.startRecord("LIVE_DETAIL");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/ulearning/live.html?channelId=%s&roleId=%s&userId=%s&token=%s",URLConstants.BACKEND_SERVICE_HOST_WWW, channelId, userId, participateId, shareKey)));
    }

    /**
     * Opens the pick publish route with a fixed 8 between classId and participateId.
     */
    public static void chooseCreate(Context context,int courseId, int classId, int participateId) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/pick/publish/%s/%s/8/%s", URLConstants.BACKEND_SERVICE_HOST_ACTIVITY,
                        courseId, classId, participateId)));

    }

    /**
     * chooseId is the last segment, after courseId, classId and participateId.
     */
    public static void chooseDetail(Context context,int courseId, int chooseId, int participateId, int classId) {
        // 老师进入详情页，其他角色进入学生页
        String type = participateId == UserInfo.ROLE_TEA ? "detail" : "student";
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/pick/%s/%s/%s/%s/%s", URLConstants.BACKEND_SERVICE_HOST_ACTIVITY, type,
                        courseId, classId, participateId, chooseId)));
    }

    /**
     * Opens the teacher course strategy list on the umobile host for the given course.
     */
    public static void assessDetail(Context context,int courseId) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/courseMore/TeaCourseStrategy/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId)));
    }

    /**
     * Records the file-add event; parentId goes in the query, after courseId and courseStatus in
     * the path.
     */
    public static void resourceAddFile(Context context,int courseId, int courseStatus, int parentId) {
        UmengRecordUtil.startRecord("course_resource_file_add");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/resource/createFile/%s/%s?parentId=%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, courseStatus, parentId)));
    }

    /**
     * type 1 records the picture-text event, and any other value records the link event. type is
     * also a path segment of the create route.
     */
    public static void resourceAddTextPic(Context context,int courseId, int courseStatus, int type, int parentId) {
        if (type == 1) {
            UmengRecordUtil.startRecord("course_resource_pictext_add");
        } else {
            UmengRecordUtil.startRecord("course_resource_link_add");
        }
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/resource/create/%s/%s/%s?parentId=%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, courseStatus, type, parentId)));
    }

    /**
     * The path puts courseId before classId, the reverse of the parameter order, and ends with a
     * fixed -1.
     */
    public static void addTeacher(Context context,int classId, int courseId) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/courseMore/AddTeacher/%s/%s/-1", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, classId)));
    }

    /**
     * Opens the grade create route with courseId, courseStatus and a fixed trailing -1.
     */
    public static void creatClass(Context context,int courseId, int courseStatus) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/grade/create/%s/%s/-1", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, courseStatus)));
    }

    /**
     * A student role value gets stuDetail, and every other value gets teaDetail. Both take
     * localType as a query value after the course, class and resource ids.
     */
    public static void resourceDetail(Context context,int courseId, int classId, int resourceId, int participateId, int localType) {
        UmengRecordUtil.startRecord("course_resource_detail");
        if (UserInfo.ROLE_STU == participateId) {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/#/resource/stuDetail/%s/%s/%s?localType=%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                            courseId, classId, resourceId, localType)));
        } else {
            context.startActivity(WebActivity.intentWeb(context,
                    String.format("%s/#/resource/teaDetail/%s/%s/%s?localType=%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                            courseId, classId, resourceId, localType)));
        }
    }

    /**
     * classid and unitid are fixed to -1 in the progress page query, and ub2=1 is always added.
     */
    public static void progress(Context context,int userId, int courseId, int ocId) {
        UmengRecordUtil.startRecord("course_book_progress_teacher");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/static/view/pages/progress.html?userId=%s&courseid=%s&classid=-1&unitid=-1&ocId=%s&ub2=1",
                        URLConstants.BACKEND_SERVICE_HOST, userId, courseId, ocId)));
    }

    /**
     * Opens the ClassDetail route with courseId, classId, courseStatus and status as segments. It
     * is the same route courseHomeMore uses for students.
     */
    public static void classDetail(Context context,int courseId, int classId, int courseStatus, int status) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/courseMore/ClassDetail/%s/%s/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, classId, courseStatus, status)));
    }

    /**
     * Opens the grade list route for the course with its courseStatus.
     */
    public static void classList(Context context,int courseId, int courseStatus) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/grade/list/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, courseStatus)));
    }

    /**
     * Opens the classroom create route with courseId, classId and userId in the path.
     */
    public static void createClasses(Context context,int courseId, int classId, int userId) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/classroom/createClass/%s/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, classId, userId)));
    }

    /**
     * Records the activity-list event, then opens the classroom list route with the same three ids
     * as createClasses.
     */
    public static void openClasses(Context context,int courseId, int classId, int userId) {
        UmengRecordUtil.startRecord("CLASSROOM_INTO_ACTIVITY_LIST");
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/classroom/list/%s/%s/%s", URLConstants.host("umobile", URLConstants.DOMAIN),
                        courseId, classId, userId)));
    }

    /**
     * Opens the email revise route; it takes no ids, only the umobile host.
     */
    public static void editEmail(Context context) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/user/reviseEmail", URLConstants.host("umobile", URLConstants.DOMAIN))));
    }

    /**
     * Opens the email bind route on the umobile host, with no parameters.
     */
    public static void bindEmail(Context context) {
        context.startActivity(WebActivity.intentWeb(context,
                String.format("%s/#/user/bindEmail", URLConstants.host("umobile", URLConstants.DOMAIN))));
    }

}
