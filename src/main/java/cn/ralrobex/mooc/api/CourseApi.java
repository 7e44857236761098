/*
 * Builds course and activity list URLs, mostly on HOST_NEW, from ids and ActivityRequestModel
 * paging fields. Each method returns the OkHttp Call from ApiUtils so a screen can cancel the
 * request. Most requests are GETs with the parameters formatted into the URL; getICourseUrl passes
 * a query map instead, and haveReadAnnouncement is a POST.
 */
package cn.ralrobex.mooc.api;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import services.activity.model.ActivityRequestModel;

public class CourseApi {

    //获取课程通知
    public static Call getAnnouncementList(int courseId, int page, int pageSize, ApiUtils.ApiCallback callback) {
        // pn is the page number and ps the page size; the course id goes in as ocId.
        String url = String.format("%s/announcements?pn=%s&ps=%s&ocId=%s", URLConstants.HOST_NEW, page, pageSize,
                courseId);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    public static Call haveReadAnnouncement(int id, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/announcements/%s/read", URLConstants.HOST_NEW, id);
        // POST with a null body; the announcement id in the path is the only data sent.
        return ApiUtils.getInstance().post(url, null, callback);
    }

    public static Call getNewAnnouncement(int courseId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/newCourseAnnouncement/%s", URLConstants.HOST_NEW, courseId);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    public static Call getTeacherAppList(int courseId, ApiUtils.ApiCallback callback) {
        // The platform type is fixed at 2 in the query.
        String url = String.format("%s/ocApps/list?ocId=%s&currentPlatformType=2", URLConstants.HOST_NEW, courseId);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    public static Call getActivityWeekList(int ocId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/appHomeActivity/v3/%s",
                URLConstants.HOST_NEW, ocId);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    public static Call liveAccess(int id, int type, ApiUtils.ApiCallback callback) {
        // The first argument is sent as userId and the type as activityTypeId, on HOST rather than
        // HOST_NEW.
        String url = String.format("%s/activity/access?userId=%s&activityTypeId=%s",
                URLConstants.HOST, id, type);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    //***************************************活动接口获取****************************************

    /**
     * 作业列表
     */
    public static Call getStudentHomeWorkList(ActivityRequestModel model, ApiUtils.ApiCallback callback) {
        // A class id of -1 is reset to 0 on the caller's model itself, so the change remains after
        // this call.
        if (model.getClassId() == -1) {
            model.setClassId(0);
        }
        // Status, homeworkType and personStatus are read straight from the model's public fields;
        // a null value is formatted as the text "null".
        String url = String.format("%s/homeworks/student/v2?ocId=%s&pn=%s&ps=%s&status=%s&homeworkType=%s&personStatus=%s",
                URLConstants.HOST_NEW,
                model.getOcId(),
                model.getPageNum(),
                model.getPageSize(),
                model.status,
                model.homeworkType,
                model.personStatus);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 讨论列表
     */
    public static Call getDiscussList(ActivityRequestModel model, ApiUtils.ApiCallback callback) {
        // As in the homework list, a class id of -1 is reset to 0 on the caller's model.
        if (model.getClassId() == -1) {
            model.setClassId(0);
        }
        // Only the page number and the course id are sent; no page size is included.
        String url = String.format("%s/forum/studentForumList?pn=%s&ocId=%s",
                URLConstants.HOST_NEW,
                model.getPageNum(),
                model.getOcId());
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 直播列表
     */
    public static Call getLiveList(ActivityRequestModel model, ApiUtils.ApiCallback callback) {
        // Paged by pn and ps for the given course id.
        String url = String.format("%s/livevideos/stu?pn=%s&ps=%s&ocId=%s",
                URLConstants.HOST_NEW,
                model.getPageNum(),
                model.getPageSize(),
                model.getOcId());
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 课堂列表
     */
    public static Call getClassRoomList(ActivityRequestModel model, ApiUtils.ApiCallback callback) {
        // The course id and the activity type are path segments, and paging goes in the query.
        String url = String.format("%s/classActivity/stu/%s/%s?pn=%s&ps=%s",
                URLConstants.HOST_NEW,
                model.getOcId(),
                model.getType(),
                model.getPageNum(),
                model.getPageSize());
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 考试列表
     */
    public static Call getExamList(ActivityRequestModel model, ApiUtils.ApiCallback callback) {
        // Paged by pn and ps, with ocId after the trailing slash of the path.
        String url = String.format("%s/exams/student/?pn=%s&ps=%s&ocId=%s",
                URLConstants.HOST_NEW,
                model.getPageNum(),
                model.getPageSize(),
                model.getOcId());
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * The textbook id and the platform type are passed as a query map rather than formatted into
     * the URL.
     */
    public static Call getICourseUrl(int textbookId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/icourse/url", URLConstants.HOST_NEW);
        Map<String, String> params = new HashMap<>();
        params.put("textbookId", String.valueOf(textbookId));
        params.put("currentPlatformType", "2");
        return ApiUtils.getInstance().get(url, params, callback);
    }

}
