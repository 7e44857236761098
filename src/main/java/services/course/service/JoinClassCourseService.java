/*
 * Thin wrappers that build REST URLs under URLConstants.HOST_NEW for the join-class flow and pass
 * them to ApiUtils with the caller's callback, doing no parsing themselves. A typical path is
 * looking up a join code, validating the class, then joining. The remaining methods serve the side
 * that handles applications: counting pending ones and accepting or rejecting them one at a time
 * or all together. Only the first three methods return the Call to the caller.
 */
package services.course.service;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import services.base.PagingRequestModel;

/**
 * 加入班级课程
 */
public class JoinClassCourseService {

    /**
     * 获取加入码详情
     * @param code
     * @param callback
     * @return
     */
    public static Call getClassCourseDetail(String code, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/classes/code/%s", URLConstants.HOST_NEW, code);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 判断班级是否符合申请条件
     * @param classId
     * @param callback
     * @return
     */
    public static Call checkClassCourse(int classId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/classes/validation/%s", URLConstants.HOST_NEW, classId);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 加入班级课程
     * @param classId
     * @param ocId
     * @param userId
     * @param callback
     * @return
     */
    public static Call joinClassCourse(int classId, int ocId, int userId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/classes/%s/user/addClass?ocId=%s", URLConstants.HOST_NEW, classId, ocId);
        // The body is a JSON array holding the single user id, e.g. userId 42 posts [42].
        List<Integer> data = new ArrayList<>();
        data.add(userId);
        return ApiUtils.getInstance().post(url, JSONArray.toJSONString(data), callback);
    }




    /**
     * 获取待处理个数
     * @param requestModel
     * @param callback
     */
    public static void getJoinCount(PagingRequestModel requestModel, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/classes/user/applyUserList?ocId=%s&type=%s",
                URLConstants.HOST_NEW, requestModel.getOcId(), requestModel.getType());
        // classId is optional: with ocId 7, type 1 and classId 0 the URL ends at ?ocId=7&type=1,
        // with no classId filter.
        if (requestModel.getClassId()>0){
            url += "&classId=" + requestModel.getClassId();
        }
        ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 处理所有申请
     * @param requestModel
     * @param callback
     */
    public static void dealAllApply(PagingRequestModel requestModel, ApiUtils.ApiCallback callback) {
        // Here the request model's type value is sent as operateType, and classId is always
        // included, even when it is zero.
        String url = String.format("%s/classes/users?ocId=%s&classId=%s&operateType=%s",
                URLConstants.HOST_NEW, requestModel.getOcId(), requestModel.getClassId(), requestModel.getType());
        ApiUtils.getInstance().post(url, null, callback);
    }

    /**
     * 同意其中一个申请
     * @param classId
     * @param userId
     * @param ocId
     * @param callback
     */
    public static void agreeOneApply(int classId, int userId, int ocId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/classes/%s/user/%s?ocId=%s",
                URLConstants.HOST_NEW, classId, userId, ocId);
        // Accepting and refusing hit the same URL; only the HTTP verb differs, PUT here and DELETE
        // in refuseOneApply.
        ApiUtils.getInstance().put(url, null, callback);
    }

    /**
     * 拒绝其中一个申请
     * @param classId
     * @param userId
     * @param ocId
     * @param callback
     */
    public static void refuseOneApply(int classId, int userId, int ocId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/classes/%s/user/%s?ocId=%s",
                URLConstants.HOST_NEW, classId, userId, ocId);
        ApiUtils.getInstance().delete(url, null, callback);
    }

}
