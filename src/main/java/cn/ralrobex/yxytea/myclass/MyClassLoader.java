/*
 * Sends class-management requests to the server and reports each outcome through listener
 * interfaces; it also reads `Classes` rows from a local per-account database. Each public request
 * method records a `request_type`, builds the endpoint from `SERVICE_HOST`, then either posts a
 * JSON body (`startPostRequest`) or puts the ids in the path of a GET (`startGetRequest`). The
 * response body is judged by `handleResponse`. `handleSucceed` or `handleFail` then uses the
 * stored `request_type` to pick the listener method. Because that type lives in one field, an
 * instance must finish one request before starting another, and the listener for that request must
 * be set first.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;
import android.util.Log;

import cn.ralrobex.mooc.loader.BaseLoader;
import cn.ralrobex.table.Classes;

import java.io.IOException;
import java.util.HashMap;

import okhttp.JsonRequestParams;
import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.exception.DbException;

public class MyClassLoader extends BaseLoader {

    /**
     * Listeners are grouped by feature: delete/info, name/code, create date/year,
     * archive/unarchive, courses, and apply. A request only needs its own group's listener. An
     * unset listener makes the dispatch in `handleSucceed`/`handleFail` throw
     * `NullPointerException`.
     */
    private MyClassLoaderCallback classLoaderCallback;
    private MyClassLoaderNameCodeCallback classLoaderNameCodeCallback;
    private MyClassLoaderDateYearCallback classLoaderDateYearCallback;
    private MyClassLoaderArchiveCallback classLoaderArchiveCallback;
    private MyClassLoaderCoursesCallBack classLoaderCoursesCallBack;
    private ClassLoaderApply applyCallback;

    private Context mContext;
    private DbUtils dbUtils;
    /**
     * Holds the server's "msg" from the last non-success reply and is never reset. A network
     * failure or an unparsable reply therefore reports whatever was stored earlier, or null before
     * any server error.
     */
    private String mResultMsg;

    /**
     * Each value tags the request in flight so the shared handlers can route its result. For
     * example, 3 and 4 both go to `classLoaderNameCodeCallback`, and 7 and 8 both go to
     * `classLoaderArchiveCallback`. A value not listed here would reach no listener.
     */
    private static final  int DEL_CLASS_REQUEST_TYPE = 1;
    private static final  int UPDATE_CLASS_REQUEST_TYPE = 2;
    private static final  int UPDATE_CLASS_NAME_REQUEST_TYPE = 3;
    private static final  int UPDATE_CLASS_CODE_REQUEST_TYPE = 4;
    private static final  int UPDATE_CLASS_CREATETIME_REQUEST_TYPE = 5;
    private static final  int UPDATE_CLASS__YEAR_REQUEST_TYPE = 6;
    private static final  int UPDATE_CLASS__ARCHIVE_REQUEST_TYPE = 7;
    private static final  int UPDATE_CLASS__UNARCHIVE_REQUEST_TYPE = 8;
    private static final  int UPDATE_CLASS__CHECKCOURSE_REQUEST_TYPE = 9;
    private static final  int ALL_APPLY_REQUEST_TYPE = 10;  //全部应用
    private static final  int ONE_APPLY_REQUEST_TYPE = 11;  //保存应用

    public MyClassLoader(Context context) {
        super(context);
        this.mContext = context;
        // The database file is named from the session's login name plus "_db", so login "t01"
        // opens "t01_db". Constructing this therefore needs a logged-in session account.
        dbUtils = DbUtils.create(context, Session.session().getAccount().getLoginName() + "_db");
    }

    public void setMyClassLoaderCallback(MyClassLoaderCallback callback){classLoaderCallback=callback;}

    public void setMyClassLoaderNameCodeCallback(MyClassLoaderNameCodeCallback callback){classLoaderNameCodeCallback=callback;}

    public void setMyClassLoaderDateYearCallback(MyClassLoaderDateYearCallback callback){classLoaderDateYearCallback=callback;}

    public void setMyClassLoaderArchiveCallback(MyClassLoaderArchiveCallback callback){classLoaderArchiveCallback=callback;}

    public void setMyClassCheckedCourseCallback(MyClassLoaderCoursesCallBack callback){
        classLoaderCoursesCallBack = callback;

    }
    public void setApplyCallback(ClassLoaderApply callback){

        applyCallback = callback;
    }
    /**
     * The first %s is always `SERVICE_HOST`. The delete, archive and unarchive templates take two
     * more %s for user id and class id in the path. The rest are POST endpoints whose arguments
     * travel in the JSON body.
     */
    private final String DELETE_CLASS_URL="%s/class/delClass/%s/%s";//删除班级
    private final String UPDATE_CLASS_INFO="%s/class/updateClassInfo";//修改班级信息
    private final String UPDATE_CLASS_NAME="%s/class/updateClassName";//修改班级名称
    private final String UPDATE_CLASS_CODE="%s/class/updateClassCode";//修改班级码
    private final String UPDATE_CLASS_CREATETIME="%s/class/updateClassCreateDate";//修改班级创建时间
    private final String UPDATE_CLASS_YEAR="%s/class/updateClassYear";//修改班级管理年限
    private final String UPDATE_CLASS_CHECKEDCOURSE="%s/class/updateClassCourse";//修改班级已选课程
    private final String UPDATE_CLASS_ARCHIVE="%s/class/placeOnFileClass/%s/%s";//班级归档
    private final String UPDATE_CLASS_UNARCHIVE="%s/class/canclePlaceOnFileClass/%s/%s";//取消归档
    private final String ALL_APPLY = "%s/class/updateClassUsersStatus";//全部应用
    private final String ONE_APPLY = "%s/class/updateClassUserStatus";//单个应用


    /**
     * 修改班级名称
     * @param userID
     * @param classID
     * @param className
     */
    public void  updateClassName(String userID, String classID, String className){
        // `request_type` is assigned before the request starts because the success and failure
        // handlers read it to decide which listener method to call.
        request_type=UPDATE_CLASS_NAME_REQUEST_TYPE;
        mUrl=String.format(UPDATE_CLASS_NAME,SERVICE_HOST);
        setUrl(mUrl);
        pMap=new HashMap<>();
        pMap.put("userID",userID);
        pMap.put("classID", classID);
        pMap.put("className",className);
        JSONObject jo=new JSONObject(pMap);
        // The JSONObject constructor copies the map's entries, so clearing `pMap` here leaves the
        // request body intact while emptying the shared map.
        pMap.clear();
        startPostRequest(jo,getUrl());
    }

    /**
     * 修改班级码
     * @param userID
     * @param classID
     * @param classCode
     */
    public void updateClassCode(String userID, String classID, String classCode){
        request_type=UPDATE_CLASS_CODE_REQUEST_TYPE;
        mUrl=String.format(UPDATE_CLASS_CODE,SERVICE_HOST);
        setUrl(mUrl);
        pMap=new HashMap<>();
        pMap.put("userID",userID);
        pMap.put("classID",classID);
        pMap.put("classCode",classCode);
        JSONObject jo=new JSONObject(pMap);
        pMap.clear();
        startPostRequest(jo,getUrl());
    }

    /**
     * 删除班级
     * @param userId
     * @param classId
     */
    public void deleteClass(String userId, String classId){
        request_type=DEL_CLASS_REQUEST_TYPE;
        // With host H, userId "12" and classId "7", the URL becomes "H/class/delClass/12/7", sent
        // as a GET with no body.
        mUrl=String.format(DELETE_CLASS_URL,SERVICE_HOST,userId,classId);
        setUrl(mUrl);
        startGetRequest(mUrl);
    }

    /**
     * 修改班级信息
     * @param userID
     * @param classID
     * @param status
     * @param opt
     */
    public void updateClassInfo(String userID,String classID,String status,String opt){
        // The body carries the status/opt pair for one class. Its result goes to
        // `classLoaderCallback` as an info update.
        request_type=UPDATE_CLASS_REQUEST_TYPE;
        mUrl=String.format(UPDATE_CLASS_INFO,SERVICE_HOST);
        setUrl(mUrl);
        pMap=new HashMap<>();
        pMap.put("userID",userID);
        pMap.put("classID", classID);
        pMap.put("status",status);
        pMap.put("opt",opt);
        JSONObject jo=new JSONObject(pMap);
        pMap.clear();
        startPostRequest(jo,getUrl());
    }

    /**
     * 修改创建时间
     * @param userID
     * @param classID
     * @param createDate
     */
    public void updateDate(String userID,String classID,String createDate){
        request_type=UPDATE_CLASS_CREATETIME_REQUEST_TYPE;
        setUrl(String.format(UPDATE_CLASS_CREATETIME,SERVICE_HOST));
        pMap=new HashMap<>();
        pMap.put("userID",userID);
        pMap.put("classID",classID);
        pMap.put("createDate",createDate);
        JSONObject jo=new JSONObject(pMap);
        pMap.clear();
        startPostRequest(jo,getUrl());
    }

    /**
     * 修改管理周期
     * @param userID
     * @param classID
     * @param Year
     */
    public void updateYear(String userID,String classID,String Year){
        request_type=UPDATE_CLASS__YEAR_REQUEST_TYPE;
        setUrl(String.format(UPDATE_CLASS_YEAR,SERVICE_HOST));
        pMap=new HashMap<>();
        pMap.put("userID",userID);
        pMap.put("classID", classID);
        pMap.put("year",Year);
        JSONObject jo=new JSONObject(pMap);
        pMap.clear();
        startPostRequest(jo,getUrl());
    }

    /**
     * 归档班级
     * @param userID
     * @param classID
     */

    public void archiveClass(String userID,String classID){
        request_type=UPDATE_CLASS__ARCHIVE_REQUEST_TYPE;
        // This uses the same path shape as delete, with user and class ids in the URL. Unarchive
        // differs only in its endpoint and in type 8 instead of 7.
        mUrl=String.format(UPDATE_CLASS_ARCHIVE,SERVICE_HOST,userID,classID);
        setUrl(mUrl);
        startGetRequest(mUrl);
    }

    /**
     * 取消班级归档
     * @param userID
     * @param classID
     */

    public void unArchiveClass(String userID,String classID){
        request_type=UPDATE_CLASS__UNARCHIVE_REQUEST_TYPE;
        mUrl=String.format(UPDATE_CLASS_UNARCHIVE,SERVICE_HOST,userID,classID);
        setUrl(mUrl);
        startGetRequest(mUrl);
    }

    /**
     * 修改班级已选课程
     * @param userID
     * @param classID
     * @param selectCourseIDs
     */
    public void onUpdateCheckedCourse(String userID,String classID,String selectCourseIDs){
        request_type=UPDATE_CLASS__CHECKCOURSE_REQUEST_TYPE;
        setUrl(String.format(UPDATE_CLASS_CHECKEDCOURSE,SERVICE_HOST));
        pMap=new HashMap<>();
        pMap.put("userID",userID);
        pMap.put("classID", classID);
        // The selected course ids travel as one string under "selectCourseIDs". This method builds
        // no list.
        pMap.put("selectCourseIDs",selectCourseIDs);
        JSONObject jo=new JSONObject(pMap);
        pMap.clear();
        startPostRequest(jo,getUrl());
    }

    /**
     * 全部应用
     * @param userID
     * @param classID
     * @param status
     * @param opt
     */
    public void onAllApply(String userID,String classID,String status,String opt){
        // The body has the same four keys as `updateClassInfo`, but it posts to the users-status
        // endpoint and reports through `applyCallback`.
        request_type = ALL_APPLY_REQUEST_TYPE;
        setUrl(String.format(ALL_APPLY,SERVICE_HOST));
        pMap=new HashMap<>();
        pMap.put("userID",userID);
        pMap.put("classID", classID);
        pMap.put("status",status);
        pMap.put("opt",opt);

        JSONObject jo=new JSONObject(pMap);
        pMap.clear();
        startPostRequest(jo,getUrl());
    }
    /*
    * 单个应用
    * */
    public void onOneApply(String userID,String classID,String studentID,String status,String opt){

        request_type = ONE_APPLY_REQUEST_TYPE;
        setUrl(String.format(ONE_APPLY,SERVICE_HOST));
        pMap=new HashMap<>();
        pMap.put("userID",userID);
        pMap.put("classID", classID);
        // The student id is sent under the key "studentUserID", not the parameter's name.
        pMap.put("studentUserID",studentID);
        pMap.put("status",status);
        pMap.put("opt",opt);
        JSONObject jo=new JSONObject(pMap);
        pMap.clear();
        startPostRequest(jo,getUrl());
    }

    private void startGetRequest(String mUrl){
        // The body is read only in the success path. It counts as success only when
        // `handleResponse` returns true. A transport failure, a reply whose status is not
        // "success", or an `IOException` while reading the data all end in `handleFail`.
        OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {

                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseResult) {

                try {
                    if (handleResponse(responseResult.getData())){
                         handleSucceed();

                    }else {
                        handleFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    /**
     * The flow matches `startGetRequest`, except that the JSON object is attached as the request
     * data of a POST to the given url.
     */
    private void startPostRequest(JSONObject jo,String url){

        JsonRequestParams jsonRequestParams=new JsonRequestParams(url);
        jsonRequestParams.setData(jo);
        OldHttpUtils.postCall(jsonRequestParams).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseResult) {
                try {
                    if (handleResponse(responseResult.getData())){
                        handleSucceed();
                    }else {
                        handleFail();
                    }
                }catch (IOException e){

                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    @Override
    public void handleCancel() {

    }

    @Override
    public void handleFail() {
            // The chain routes on `request_type` and passes the last stored `mResultMsg`. For
            // example, type 9 calls `onUpdateCheckedCourseFailed` on the courses listener. A type
            // outside 1–11 falls through silently.
            if (request_type==DEL_CLASS_REQUEST_TYPE){

                 classLoaderCallback.onDeleteClassFailed(mResultMsg);
            }else  if (request_type==UPDATE_CLASS_REQUEST_TYPE){

                 classLoaderCallback.onUpdateInfoFailed(mResultMsg);
            }else  if (request_type==UPDATE_CLASS_NAME_REQUEST_TYPE){

                 classLoaderNameCodeCallback.onUpdateClassNameFail(mResultMsg);
            }else  if (request_type==UPDATE_CLASS_CODE_REQUEST_TYPE){

                 classLoaderNameCodeCallback.onUpdateClassCodeFail(mResultMsg);
            }else  if (request_type==UPDATE_CLASS_CREATETIME_REQUEST_TYPE){

                 classLoaderDateYearCallback.onUpdateClassCreateTimeFail(mResultMsg);
            }else  if (request_type==UPDATE_CLASS__YEAR_REQUEST_TYPE){

                 classLoaderDateYearCallback.onUpdateClassYearFail(mResultMsg);
            }else  if (request_type==UPDATE_CLASS__ARCHIVE_REQUEST_TYPE){

                 classLoaderArchiveCallback.onUpdateClassArchiveFail(mResultMsg);
            }else  if (request_type==UPDATE_CLASS__UNARCHIVE_REQUEST_TYPE){

                 classLoaderArchiveCallback.onUpdateClassUNArchiveFail(mResultMsg);
            }else  if (request_type==UPDATE_CLASS__CHECKCOURSE_REQUEST_TYPE){

                 classLoaderCoursesCallBack.onUpdateCheckedCourseFailed(mResultMsg);
            }else if (request_type == ALL_APPLY_REQUEST_TYPE){

                applyCallback.onAllApplyFailed(mResultMsg);

            }else if (request_type == ONE_APPLY_REQUEST_TYPE){

                applyCallback.onOneApplyFailed(mResultMsg);
            }
    }

    @Override
    public void handleSucceed() {

            // This mirrors `handleFail` with the same type-to-listener mapping, so adding a
            // request type needs a branch in both methods.
            if (request_type==DEL_CLASS_REQUEST_TYPE){

                classLoaderCallback.onDeleteClassSuccessed();
            }else  if (request_type==UPDATE_CLASS_REQUEST_TYPE){

                classLoaderCallback.onUpdateInfoSuccessed();
            }else  if (request_type==UPDATE_CLASS_NAME_REQUEST_TYPE){

                classLoaderNameCodeCallback.onUpdateClassNameSuccessed();
            }else  if (request_type==UPDATE_CLASS_CODE_REQUEST_TYPE){

                classLoaderNameCodeCallback.onUpdateClassCodeSuccessed();
            }else  if (request_type==UPDATE_CLASS_CREATETIME_REQUEST_TYPE){

                classLoaderDateYearCallback.onUpdateClassCreateTimeSuccessed();
            }else  if (request_type==UPDATE_CLASS__YEAR_REQUEST_TYPE){

                classLoaderDateYearCallback.onUpdateClassYearSuccessed();
            }else  if (request_type==UPDATE_CLASS__ARCHIVE_REQUEST_TYPE){

                classLoaderArchiveCallback.onUpdateClassArchiveSuccessed();
            }else  if (request_type==UPDATE_CLASS__UNARCHIVE_REQUEST_TYPE){

                classLoaderArchiveCallback.onUpdateClassUNArchiveSuccessed();
            }else  if (request_type==UPDATE_CLASS__CHECKCOURSE_REQUEST_TYPE){

                classLoaderCoursesCallBack.onUpdateCheckedCourseSuccessed();
            }else if (request_type==ALL_APPLY_REQUEST_TYPE){

                applyCallback.onAllApplySuccessed();

            }else if (request_type==ONE_APPLY_REQUEST_TYPE){

                applyCallback.onOneApplySuccessed();
            }
    }

    @Override
    public void handleDestroy() {

    }

    @Override
    public boolean handleResponse(String response)  {

        Log.i("取消归档",response);
        try {
            JSONObject jo=new JSONObject(response);
            // Only a reply whose "status" equals "success" counts as success. Any other status
            // stores the "msg" field and returns false. Invalid JSON, a missing "status", or a
            // missing "msg" raise `JSONException`, which ends in the final return false with
            // `mResultMsg` left unchanged.
            if (jo.getString("status").equals("success")){
                return true;

            }else {
                mResultMsg=jo.getString("msg");
                Log.i("错误信息==",mResultMsg);
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void handleContentLength(long contentLength) {
        super.handleContentLength(contentLength);
    }

    public interface ClassLoaderApply{

        void onAllApplySuccessed();
        void onAllApplyFailed(String resultMsg);

        void onOneApplySuccessed();
        void onOneApplyFailed(String resultMsg);
    }


    public interface MyClassLoaderCallback{

        void  onDeleteClassSuccessed();
        void  onDeleteClassFailed(String resultMsg);
        void  onUpdateInfoSuccessed();
        void  onUpdateInfoFailed(String resultMsg);
    }

    public interface MyClassLoaderNameCodeCallback{
      void onUpdateClassNameSuccessed();
      void onUpdateClassNameFail(String resultMsg);
      void onUpdateClassCodeSuccessed();
      void onUpdateClassCodeFail(String resultMsg);

    }

    public interface MyClassLoaderArchiveCallback{
      void onUpdateClassArchiveSuccessed();
      void onUpdateClassArchiveFail(String resultMsg);
       void onUpdateClassUNArchiveSuccessed();
       void onUpdateClassUNArchiveFail(String resultMsg);

   }

    public interface MyClassLoaderDateYearCallback{
    void onUpdateClassCreateTimeSuccessed();
    void onUpdateClassCreateTimeFail(String resultMsg);
    void onUpdateClassYearSuccessed();
    void onUpdateClassYearFail(String resultMsg);

    }

    public interface MyClassLoaderCoursesCallBack{

    void onUpdateCheckedCourseSuccessed();
    void onUpdateCheckedCourseFailed(String resultMsg);
    }
    /**
     * The first `Classes` row whose groupID matches is returned from the per-account database.
     * `DbException` is passed to the caller rather than handled here.
     */
    public Classes getClassByGroupID(String groupID) throws DbException{

       return dbUtils.findFirst(Selector.from(Classes.class).where("groupID","=",groupID));
    }
    /**
     * This is the same lookup keyed on the classID column.
     */
    public Classes getClassByClassID(String classID) throws DbException{

        return dbUtils.findFirst(Selector.from(Classes.class).where("classID","=",classID));
    }
}
