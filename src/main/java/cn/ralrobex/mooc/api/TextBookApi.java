/*
 * Builds the REST URLs for textbook features and hands each one to the shared ApiUtils singleton
 * along with the caller's ApiCallback. Every method is a thin static wrapper and the class keeps
 * no state. Most paths sit under URLConstants.HOST_NEW, but getTextBookInfo uses
 * BACKEND_SERVICE_HOST_NEW instead. Methods that return the okhttp Call give the caller a handle
 * on the request, while the void methods discard it.
 */
package cn.ralrobex.mooc.api;

import android.text.TextUtils;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import okhttp3.Call;

import services.base.PagingRequestModel;
import services.core.Session;
import services.course.dto.TextBookAddModel;

public class TextBookApi {

    /**
     * 获取所有教材
     * @param model
     * @param callback
     */
    public static void getAllTextBookList(PagingRequestModel model, ApiUtils.ApiCallback callback){
        // The template has two placeholders, and the keyword branch adds a third, so the arguments
        // passed to String.format must match the branch taken.
        String url = "%s/textbook/list?ocId=%s";
        // TextUtils.isEmpty treats null and empty alike, so either one leaves out the keyword
        // parameter; for example, ocId 12 with no keyword gives HOST_NEW/textbook/list?ocId=12.
        if(!TextUtils.isEmpty(model.getKeyword())){
            url += "&keyword=%s";
            url = String.format(url, URLConstants.HOST_NEW, model.getOcId(), model.getKeyword());
        } else {
            url = String.format(url, URLConstants.HOST_NEW, model.getOcId());
        }
        // All query values are already in the URL, so the params argument is null.
        ApiUtils.getInstance().get(url, null, callback);
    }


    /**
     * 教材认证
     * @param textbookCode
     * @param qrcode
     * @param ocId
     * @param textBookId
     * @param callback
     */
    public static Call activeTextBookByCode(String textbookCode, String qrcode, int ocId, int textBookId, ApiUtils.ApiCallback callback) {
        // This base form puts only the code in the path; the two checks below replace the whole
        // URL rather than append to it.
        String url = String.format("%s/textbook/code/%s", URLConstants.HOST_NEW, textbookCode);
        if(!StringUtil.isEmpty(qrcode)) {
            url = String.format("%s/textbook/code/%s?sign=%s", URLConstants.HOST_NEW, textbookCode, qrcode);
        }

        // This check runs last, so when both ids are positive this form wins and the sign from
        // qrcode is not sent; if either id is zero or negative, the earlier URL stands.
        if(ocId > 0 && textBookId > 0){
            url = String.format("%s/textbook/code/%s?ocId=%s&textBookId=%s", URLConstants.HOST_NEW, textbookCode, ocId, textBookId);
        }

        // This call uses PUT, whereas the code lookup below uses GET on the same path.
        return ApiUtils.getInstance().put(url, null, callback);
    }

    /**
     * 根据授权码查询教材
     * @param textbookCode
     * @param callback
     */
    public static Call searchTextBookByCode(String textbookCode, int id, String qrcode, ApiUtils.ApiCallback callback) {
        String url = "";
        // An id of 0 means no textbook filter; any other value, including a negative one, is sent
        // as textbookId.
        if(id == 0){
            url = String.format("%s/textbook/code/%s", URLConstants.HOST_NEW, textbookCode);
        } else {
            url = String.format("%s/textbook/code/%s?textbookId=%s", URLConstants.HOST_NEW, textbookCode, id);
        }

        // A non-empty qrcode rebuilds the URL with sign first and keeps the textbookId choice made
        // above; for example, code AB with id 5 gives
        // .../textbook/code/AB?sign=<qrcode>&textbookId=5.
        if(!StringUtil.isEmpty(qrcode)) {
            if(id == 0){
                url = String.format("%s/textbook/code/%s?sign=%s", URLConstants.HOST_NEW, textbookCode, qrcode);
            } else {
                url = String.format("%s/textbook/code/%s?sign=%s&textbookId=%s", URLConstants.HOST_NEW, textbookCode, qrcode, id);
            }
        }

        return ApiUtils.getInstance().get(url, null, callback);
    }


    /**
     * 更新课程绑定的教材 增删改  必须传递所有字段
     */
    public static void updateCourseTextBook(TextBookAddModel textBookAddModel, ApiUtils.ApiCallback callback){
        String url = String.format("%s/oc/textbook/add", URLConstants.HOST_NEW);
        // WriteMapNullValue makes fastjson write null fields as explicit nulls instead of omitting
        // them, so the body always lists every field of the model.
        ApiUtils.getInstance().post(url, JSONObject.toJSONString(textBookAddModel, SerializerFeature.WriteMapNullValue), callback);
    }


    /**
     * 获取当前教材页权限数据
     * @param textbookId                    教材id
     * @param classId                       班级id
     * @param pageId                        页id
     * @param callback
     */
    public static void checkPermissionTextBook(int textbookId, int classId, int pageId, ApiUtils.ApiCallback callback){
        // All three ids go into the query string as they are, zero values included.
        String url = String.format("%s/textbook/qrcode/permissionInfo?textbookId=%s&classId=%s&pageId=%s", URLConstants.HOST_NEW, textbookId, classId, pageId);
        ApiUtils.getInstance().get(url, null, callback);
    }



    /**
     * 获取课程绑定所有或者一个目录绑定的教材，学生与老师使用不同的接口
     * @param id                                   课程ID或者目录id
     * @param callback
     */
    public static Call getCoursewareGroup(int id, ApiUtils.ApiCallback callback) {
        // The role is read from the current Session at call time, so the same id goes to the
        // student list path or to the other path depending on who is logged in.
        String url = Session.session().getAccount().isStu() ? "%s/textbook/student/%s/list" : "%s/oc/textbook/%s";
        url = String.format(url, URLConstants.HOST_NEW, id);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    /**
     * 获取单个教材
     */
    public static Call getTextBookInfo(String id, ApiUtils.ApiCallback callback) {
        // Unlike the other lookups, the id here is a String and the host is
        // BACKEND_SERVICE_HOST_NEW.
        String url = String.format("%s/homepage/textbooks/%s", URLConstants.BACKEND_SERVICE_HOST_NEW, id);

        return ApiUtils.getInstance().get(url, null, callback);

    }

    /**
     * 根据教材id查询教材绑定的课程信息
     * @param textbookId
     * @param callback
     */
    public static void getTextBookCourses(int textbookId, ApiUtils.ApiCallback callback){
        // The textbook id goes in the path, not the query.
        String url = String.format("%s/textbook/%s/courses", URLConstants.HOST_NEW, textbookId);
        ApiUtils.getInstance().get(url, null, callback);
    }

    //学生的教材列表
    public static void getMyTextBookList(ApiUtils.ApiCallback callback){
        // No id is passed, so the result depends on whoever the request identifies as the current
        // student.
        String url = String.format("%s/textbook/student/list", URLConstants.HOST_NEW);
        ApiUtils.getInstance().get(url, null, callback);
    }
}
