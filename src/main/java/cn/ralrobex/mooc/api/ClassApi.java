/*
 * Class management GET requests, with ids built into paths or queries on the backend and new
 * hosts.
 */
package cn.ralrobex.mooc.api;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

public class ClassApi {

    public static void classMember(int classId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/class/getClassInfo/%s",
                URLConstants.BACKEND_SERVICE_HOST, classId);
        ApiUtils.getInstance().get(url, null, callback);
    }

    public static void getCourseClassList(int organizationCourseId, int isExist, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/classes/manager?ocId=%s&isExist=%s",
                URLConstants.HOST_NEW, organizationCourseId, isExist);
        ApiUtils.getInstance().get(url, null, callback);
    }

    public static void deleteClassMember(int uid, int classId, ApiUtils.ApiCallback callback) {
        // The path puts the classId first and the uid second, the reverse of the parameter order.
        String url = String.format("%s/class/quitClassByTeacher/%s/%s",
                URLConstants.BACKEND_SERVICE_HOST, classId, uid);
        ApiUtils.getInstance().get(url, null, callback);
    }

}
