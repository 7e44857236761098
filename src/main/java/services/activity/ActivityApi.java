/*
 * Builds REST URLs for course activity features and sends each through the shared ApiUtils
 * instance with no extra parameters, leaving the reply to the caller's ApiCallback. The static
 * request methods read the current role from Session on each call and choose student or teacher
 * URLs and parameters from it. The private parse methods instead use the role captured when the
 * object is constructed. They turn reply JSON into DTOs with paging fields, using fastjson for the
 * items and org.json for the paging numbers, which become 0 when a key is missing.
 */
package services.activity;

import android.text.TextUtils;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.json.JSONException;

import services.activity.model.ActivityAllDto;
import services.activity.model.ActivityAllItemDto;
import services.activity.model.ActivityRequestModel;
import services.activity.model.ClassRoomItemModelStuDto;
import services.activity.model.ClassRoomItemModelTeaDto;
import services.activity.model.ClassRoomModelDto;
import services.activity.model.DiscussListDto;
import services.activity.model.HomeWorkModel;
import services.activity.model.HomeWorkModelDto;
import services.activity.model.HomeWorkModelStu;
import services.activity.model.LiveModelDto;
import services.base.PagingRequestModel;
import services.core.Session;

public class ActivityApi {

    /**
     * Role captured once in the constructor; the parse methods choose the item class from it, so a
     * role change after construction is not reflected.
     */
    private boolean stu;

    public ActivityApi(){
        // Expects the session to hold an account, which is read directly.
        stu = Session.session().getAccount().isStu();
    }

    /**
     * 活动列表
     * @param userId 用户Id
     * @param callback 回调
     */
    public static void showList(int userId, ApiUtils.ApiCallback callback){
        // Ints are formatted with %s as plain decimal text; example: userId 12 gives
        // HOST/activity/showList?userId=12.
        String url = String.format("%s/activity/showList?userId=%s", URLConstants.HOST,userId);
        ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 活动访问记录
     *
     * @param userId    用户ID
     * @param itemType 类型
     * @param callback  回调
     */
    public static void access(int userId, int itemType, ApiUtils.ApiCallback callback) {
        // itemType is sent under the query name activityTypeId.
        String url = String.format("%s/activity/access?userId=%s&activityTypeId=%s", URLConstants.HOST,userId,itemType);
        ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 所有活动列表
     *
     * @param requestModel
     * @param callback
     */
    public static void getAllActivityList(ActivityRequestModel requestModel, ApiUtils.ApiCallback callback) {
        // ocId is a path segment and paging goes in pn and ps. Example: ocId 5, page 1, size 10
        // gives HOST_NEW/appHomeActivity/allActivitys/5?pn=1&ps=10, and a teacher then adds
        // teacherId from userId and classId.
        StringBuilder urlBuilder = new StringBuilder(String.format("%s/appHomeActivity/allActivitys/%s?pn=%s&ps=%s", URLConstants.HOST_NEW, requestModel.getOcId(),requestModel.getPageNum(),requestModel.getPageSize()));
        if(!Session.session().getAccount().isStu()){
            // 老师角色时
            urlBuilder.append(String.format("&teacherId=%s&classId=%s", requestModel.getUserId(), requestModel.getClassId()));
        }
        ApiUtils.getInstance().get(urlBuilder.toString(), null, callback);
    }

    /**
     * 作业列表
     * @param requestModel
     * @param callback
     */
    public static void getHomeWorkList(ActivityRequestModel requestModel, ApiUtils.ApiCallback callback) {
        // Changes the caller's model in place, so a classId of -1 stays 0 after this call.
        if(requestModel.getClassId() == -1){
            requestModel.setClassId(0); // classId 为 -1 时改传 0
        }
        String url = "";
        if(Session.session().getAccount().isStu()){// 学生角色
            // Students are queried by course and paging only; classId, type and userId are not
            // sent.
            url = String.format("%s/homeworks/student?ocId=%s&pn=%s&ps=%s", URLConstants.HOST_NEW,requestModel.getOcId(),requestModel.getPageNum(),requestModel.getPageSize());
        }else{
            // Types 2 and 8 both send homeworkType=2 and type 3 sends 3; any other type omits
            // homeworkType. Example: type 8, page 1, size 20, classId 0, ocId 5, userId 7 gives
            // homeworks?pn=1&ps=20&classId=0&ocId=5&homeworkType=2&teacherId=7.
            switch (requestModel.getType()) {
                case 2:
                    url = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&homeworkType=%s&teacherId=%s", URLConstants.HOST_NEW, requestModel.getPageNum(), requestModel.getPageSize(), requestModel.getClassId(),requestModel.getOcId(),2,requestModel.getUserId());
                    break;
                case 3:
                    url = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&homeworkType=%s&teacherId=%s", URLConstants.HOST_NEW, requestModel.getPageNum(), requestModel.getPageSize(), requestModel.getClassId(),requestModel.getOcId(),3,requestModel.getUserId());
                    break;
                // 类型 8 按作业类型 2 查询
                case 8:
                    url = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&homeworkType=%s&teacherId=%s", URLConstants.HOST_NEW, requestModel.getPageNum(), requestModel.getPageSize(), requestModel.getClassId(),requestModel.getOcId(),2,requestModel.getUserId());
                    break;
                default:
                    url = String.format("%s/homeworks?pn=%s&ps=%s&classId=%s&ocId=%s&teacherId=%s", URLConstants.HOST_NEW, requestModel.getPageNum(), requestModel.getPageSize(), requestModel.getClassId(),requestModel.getOcId(),requestModel.getUserId());
                    break;
            }
        }

        ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 讨论置顶
     *
     * @param discussionId
     * @param ocId
     * @param callback
     */
    public static void onTopDiscuss(int discussionId, int ocId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/forum/topping?ocId=%s&discussionId=%s", URLConstants.HOST_NEW,ocId,discussionId);
        // Sent as a PUT with null params; both ids travel in the query string.
        ApiUtils.getInstance().put(url, null, callback);
    }

    /**
     * 讨论列表
     * @param requestModel
     * @param callback
     */
    public static void getDiscussList(ActivityRequestModel requestModel, boolean isStu, ApiUtils.ApiCallback callback) {
        // Same in-place rewrite of -1 to 0 as for homework.
        if(requestModel.getClassId() == -1){
            requestModel.setClassId(0); // classId 为 -1 时改传 0
        }
        String url = "";
        // The role comes from the session; the student list sends only pn and ocId, with no page
        // size or class.
        if(Session.session().getAccount().isStu()){
            url = String.format("%s/forum/studentForumList?pn=%s&ocId=%s", URLConstants.HOST_NEW, requestModel.getPageNum(), requestModel.getOcId());
        }else {
            url = String.format("%s/forum/teacherForumList?pn=%s&ocId=%s&classId=%s&teacherId=%s", URLConstants.HOST_NEW, requestModel.getPageNum(), requestModel.getOcId(), requestModel.getClassId(), requestModel.getUserId());
        }
        ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 直播列表
     * @param requestModel
     * @param callback
     */
    public static void getLiveList(ActivityRequestModel requestModel, ApiUtils.ApiCallback callback) {

        String url = "";
        if(Session.session().getAccount().isStu()){
            url = String.format("%s/livevideos/stu?pn=%s&ps=%s&ocId=%s", URLConstants.HOST_NEW, requestModel.getPageNum(), requestModel.getPageSize(), requestModel.getOcId());
        }else {
            url = String.format("%s/livevideos/tea?pn=%s&ps=%s&ocId=%s", URLConstants.HOST_NEW, requestModel.getPageNum(), requestModel.getPageSize(), requestModel.getOcId());
            // Here -1 drops the parameter instead of sending 0. Example: classId -1 and userId 7
            // add only &teacherId=7.
            if(requestModel.getClassId() != -1){
                url += "&classId=" + requestModel.getClassId();
            }
            if(requestModel.getUserId() != -1){
                url += "&teacherId=" + requestModel.getUserId();
            }
        }
        ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * Returns null for empty input. fastjson maps the fields first, then org.json rereads pageNum
     * and pageSize into pn and ps, which become 0 when those keys are missing; the catch covers
     * only the org.json step.
     */
    private LiveModelDto parseLiveData(String json) {
        LiveModelDto liveModelDto = null;
        if(!TextUtils.isEmpty(json)) {
            liveModelDto = JSONObject.parseObject(json, LiveModelDto.class);
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                int pageNum = jsonObject.optInt("pageNum");
                int pageSize = jsonObject.optInt("pageSize");
                if (liveModelDto != null) {
                    liveModelDto.setPn(pageNum);
                    liveModelDto.setPs(pageSize);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return liveModelDto;
    }

    private DiscussListDto parseDiscussData(String json) {
        DiscussListDto discussListDto = null;
        if(!TextUtils.isEmpty(json)) {
            // Both roles parse to DiscussListDto with the same call, so the role does not change
            // the result; empty input gives null.
            if(stu) {
                discussListDto = JSONObject.parseObject(json, DiscussListDto.class);
            }else{
                discussListDto = JSONObject.parseObject(json, DiscussListDto.class);
            }
        }
        return discussListDto;
    }

    /**
     * Returns a DTO in every case, empty for empty input. optString gives an empty string for a
     * missing list and the text null for a JSON null, and both leave the list empty. A
     * JSONException is swallowed, so the paging fields keep their defaults if parsing fails before
     * they are set.
     */
    private ActivityAllDto parseAllActivityData(String json) {
        ActivityAllDto allDto = new ActivityAllDto();
        if(!TextUtils.isEmpty(json)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                int pn = jsonObject.optInt("pageNum");
                int ps = jsonObject.optInt("pageSize");
                int total = jsonObject.optInt("total");
                String listStr = jsonObject.optString("list");
                List<ActivityAllItemDto> list = null;
                if(!TextUtils.isEmpty(listStr) && !"null".equals(listStr)){
                    list = JSONArray.parseArray(listStr, ActivityAllItemDto.class);
                    allDto.getList().addAll(list);
                }
                allDto.setPn(pn);
                allDto.setPs(ps);
                allDto.setTotal(total);
            } catch (JSONException e) {
            }
        }
        return allDto;
    }

    private HomeWorkModelDto parseHomeWorkData(String json) {
        HomeWorkModelDto homeWorkDto = new HomeWorkModelDto();
        if(!TextUtils.isEmpty(json)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                // This reply is read with the keys pn, ps and homeworkList, unlike the pageNum,
                // pageSize and list keys used by the other parsers.
                int pn = jsonObject.optInt("pn");
                int ps = jsonObject.optInt("ps");
                int total = jsonObject.optInt("total");
                String listStr = jsonObject.optString("homeworkList");
                if(!TextUtils.isEmpty(listStr) && !listStr.equals("null")){
                    // Students get HomeWorkModelStu items and teachers HomeWorkModel items, both
                    // added to the same list in the DTO.
                    if(stu){// 学生
                        List<HomeWorkModelStu> list = JSONArray.parseArray(listStr, HomeWorkModelStu.class);
                        homeWorkDto.getHomeworkList().addAll(list);
                    }else{// 老师
                        List<HomeWorkModel> list = JSONArray.parseArray(listStr, HomeWorkModel.class);
                        homeWorkDto.getHomeworkList().addAll(list);
                    }
                }
                homeWorkDto.setPn(pn);
                homeWorkDto.setPs(ps);
                homeWorkDto.setTotal(total);
            } catch (JSONException e) {
            }
        }
        return homeWorkDto;
    }

    /**
     * 班级教室
     * @param requestModel
     * @param callback
     */
    public static void getClassRoomList(ActivityRequestModel requestModel, ApiUtils.ApiCallback callback) {

        String url = "";
        if(Session.session().getAccount().isStu()){// 学生角色
            // Students address the list by ocId and type as path segments; teachers put classId
            // between them and add teacherId. Example teacher: ocId 5, classId 3, type 1 gives
            // classActivity/5/3/1 with pn, ps and teacherId.
            url = String.format("%s/classActivity/stu/%s/%s?pn=%s&ps=%s", URLConstants.HOST_NEW, requestModel.getOcId(),requestModel.getType(), requestModel.getPageNum(), requestModel.getPageSize());
        }else{
            url = String.format("%s/classActivity/%s/%s/%s?pn=%s&ps=%s&teacherId=%s", URLConstants.HOST_NEW, requestModel.getOcId(),requestModel.getClassId(),requestModel.getType(), requestModel.getPageNum(), requestModel.getPageSize(),requestModel.getUserId());
        }

        ApiUtils.getInstance().get(url, null, callback);
    }

    private ClassRoomModelDto parseClassRoomData(String json) {
        ClassRoomModelDto classRoomDto = new ClassRoomModelDto();
        if(!TextUtils.isEmpty(json)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                // Uses pageNum and pageSize like the activity list parser; a JSONException is
                // printed and the DTO is returned with whatever was set before it.
                int pageNum = jsonObject.optInt("pageNum");
                int pageSize = jsonObject.optInt("pageSize");
                int total = jsonObject.optInt("total");
                String listStr = jsonObject.optString("list");
                if(!TextUtils.isEmpty(listStr)){
                    // The item class follows the role captured at construction.
                    if(stu){
                        List<ClassRoomItemModelStuDto> list = JSONArray.parseArray(listStr, ClassRoomItemModelStuDto.class);
                        classRoomDto.getList().addAll(list);
                    }else{
                        List<ClassRoomItemModelTeaDto> list = JSONArray.parseArray(listStr, ClassRoomItemModelTeaDto.class);
                        classRoomDto.getList().addAll(list);
                    }
                }
                classRoomDto.setPn(pageNum);
                classRoomDto.setPs(pageSize);
                classRoomDto.setTotal(total);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return classRoomDto;
    }

    /**
     * 获取当前课程培训班列表
     * @param requestModel
     * @param callback
     */
    public static void getActivityClassList(ActivityRequestModel requestModel, ApiUtils.ApiCallback callback) {
        String url ="";

        // keyword is appended only when non-empty, inserted into the query as given; isExist is
        // always sent.
        if (!TextUtils.isEmpty(requestModel.getKeyword())) {
            url = String.format("%s/classes/manager?ocId=%s&isExist=%s" +
                    "&keyword=%s", URLConstants.HOST_NEW, String.valueOf(requestModel.getOcId()), String.valueOf(requestModel.getIsExist()), requestModel.getKeyword());
        }else{
            url = String.format("%s/classes/manager?ocId=%s&isExist=%s", URLConstants.HOST_NEW, String.valueOf(requestModel.getOcId()), String.valueOf(requestModel.getIsExist()));
        }

        ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 获取老师团队的列表
     * @param pagingRequestModel
     * @param callback
     */
    public static void getActivityTeaList(PagingRequestModel pagingRequestModel, ApiUtils.ApiCallback callback) {
        // Fixed to page 1 with size 9999, so the whole team comes back in one request; only ocId
        // is read from the model.
        String url = String.format("%s/teachingteam/%s?pn=1&ps=9999", URLConstants.HOST_NEW, pagingRequestModel.getOcId());
        ApiUtils.getInstance().get(url, null, callback);
    }

}
