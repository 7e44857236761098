/*
 * Fetches a student's class memberships and sends exit and cancel requests for a class to the
 * backend, mirroring the results in a per-account local database of Classes and ClassUser rows.
 * Each public request method records a requestType and mUrl, then runs an OldHttpUtils call; its
 * callback hands the body to handleResponse, which dispatches on requestType to parse JSON and
 * update the database, and then handleSucceed or handleFail reports to the Callback. requestType,
 * mClassess and mClassStatus are shared instance state, so one instance should run one request at
 * a time. setUserId, setStatus, setClassId and setCallback must be called before a request that
 * uses them.
 */
package cn.ralrobex.mooc.classes.loader;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ralrobex.mooc.loader.BaseLoader;
import cn.ralrobex.table.ClassUser;
import cn.ralrobex.table.Classes;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.core.UserInfo;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.sqlite.WhereBuilder;
import xutils.db.table.DbModel;
import xutils.exception.DbException;

public class ClassLoader extends BaseLoader {

    private int mUserId; //本地用户编号
    /**
     * Must be set before requestClasses; both the URL and queryClassList read it.
     */
    private int mStatus; //班级状态 0全部 1未结课 2结课
    private int mClassId;
    /**
     * Holds 100 as a "no status to report" marker, which the exit and cancel requests set first;
     * any other value is passed to the Callback as its single int argument.
     */
    private int mClassStatus;
    private final int SUCCEED = 1, FAIL = 0, WAIT = -2;
    private ArrayList<Classes> mClassess;
    private final int REQUEST_CLASS_TYPE = 0, REQUEST_CLASSLIST_TYPE = 1
            , REQUEST_EXIT_CLASS_TYPE = 2 ,REQUEST_CANCEL_EXIT_CLASS_TYPE = 3, REQUEST_CANCEL_JOIN_CLASS_TYPE = 4;
    private DbUtils dbUtils;
    private Callback mCallback;
    private int requestType;

    public ClassLoader(Context context) {
        super(context);
        // Each login name gets its own database file, named after it with "_db" appended. Table
        // creation failures are only logged.
        this.dbUtils = DbUtils.create(context,Session.session().getAccount().getLoginName() + "_db");
        try {
            dbUtils.createTableIfNotExist(Classes.class);
            dbUtils.createTableIfNotExist(ClassUser.class);
        }catch (DbException e){
            e.printStackTrace();
        }
    }

    public void setCallback(Callback c){
        this.mCallback = c;
    }

    public void setUserId(int uid){
        this.mUserId = uid;
    }

    public void setStatus(int status){
        this.mStatus = status;
    }

    public void setClassId(int cid){
        this.mClassId = cid;
    }

    /**
     * With no network, answers from the local database instead of the backend. Online, it replaces
     * this user's cached memberships with the server's list and then reads them back with the same
     * status filter.
     */
    public void requestClasses(){
        requestType = REQUEST_CLASSLIST_TYPE;
        if(!isNetworkAvailable()){
            // A Handler created without a Looper binds to the calling thread's Looper, so the
            // Callback runs on the thread that called requestClasses while the query runs on the
            // worker thread below.
            mHttpHandler = new Handler(){
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    switch (msg.what){
                        case FAIL:
                            if(mCallback != null)
                                mCallback.onRequestFail();
                            break;
                        case SUCCEED:
                            if(mCallback != null)
                                mCallback.onRequestSuccess(mClassess);
                            break;
                    }
                }
            };
            mHttpThread = new Thread(){
                @Override
                public void run() {
                    try {
                        // mClassess is written on the worker thread and read in the handler after
                        // SUCCEED arrives.
                        mClassess = queryClassList(mStatus,mUserId);
                        mHttpHandler.sendEmptyMessage(SUCCEED);
                    } catch (DbException e) {
                        e.printStackTrace();
                        mHttpHandler.sendEmptyMessage(FAIL);
                    }
                }
            };
            mHttpThread.start();
        }else {
            mUrl = String.format("%s/class/getUserClasses/%s/%s",BACKEND_SERVICE_HOST,mUserId,mStatus);
            OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
                @Override
                public void onFailed(RequestException e) {
                    handleFail();
                }

                @Override
                public void onSucceeded(RequestCall.ResponseResult result) {
                    try {
                        if (handleResponse(result.getData())) {
                            handleSucceed();
                        } else {
                            handleFail();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        handleFail();
                    }
                }
            });
        }
    }

    public void requestExitClass() {
        // Resets the marker so a stale status from an earlier request is not reported.
        mClassStatus = 100;
        requestType = REQUEST_EXIT_CLASS_TYPE;
        mUrl = String.format("%s/class/quitClass/%s/%s",BACKEND_SERVICE_HOST,mUserId,mClassId);
        OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    if(handleResponse(result.getData())) {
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

    public void cancelRequestExitClass() {
        mClassStatus = 100;
        requestType = REQUEST_CANCEL_EXIT_CLASS_TYPE;
        mUrl = String.format("%s/class/cancelQuitClass/%s/%s",BACKEND_SERVICE_HOST,mUserId,mClassId);
        OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    if(handleResponse(result.getData())) {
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

    public void cancelRequestJoinClass() {
        mClassStatus = 100;
        requestType = REQUEST_CANCEL_JOIN_CLASS_TYPE;
        mUrl = String.format("%s/class/cancelJoinClass/%s/%s",BACKEND_SERVICE_HOST,mUserId,mClassId);
        OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    if(handleResponse(result.getData())) {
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
     * Does not use mUserId or mClassId; the ids are passed in directly and only go into the URL.
     */
    public void requestClass(int userId,int groupId) {
        requestType = REQUEST_CLASS_TYPE;
        mUrl = String.format("%s/class/getUserInfo/%s/%s",BACKEND_SERVICE_HOST,userId,groupId);
        OldHttpUtils.getCall(mUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    if(handleResponse(result.getData())) {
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

    @Override
    public boolean handleResponse(String response) {

        // Every branch returns true only after its data is parsed and stored. A JSON parse error
        // breaks to the final return false, so handleFail is called.
        switch (this.requestType){
            case REQUEST_CLASSLIST_TYPE:
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    try {
                        // Deletes all of this user's memberships before parsing, so any class
                        // missing from the server reply drops out of the local list. If parsing
                        // then throws JSONException, the rows stay deleted.
                        dbUtils.delete(ClassUser.class, WhereBuilder.b("userID", "=", mUserId)) ;
                        parseClasses(jsonArray);
                        mClassess = queryClassList(mStatus, mUserId);
                        return true;
                    }catch (DbException e){
                        e.printStackTrace();
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CLASS_TYPE:
                try {
                    JSONObject object = new JSONObject(response);
                    String name = object.optString("name");
                    String code = object.optString("code");
                    // A missing status becomes -1; the result is a single Classes holding only
                    // name, code and status.
                    int status = object.optInt("status", - 1);
                    mClassess = new ArrayList<>();
                    Classes classes = new Classes();
                    classes.setName(name);
                    classes.setCode(code);
                    classes.setStatus(status);
                    mClassess.add(classes);
                    return true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_EXIT_CLASS_TYPE:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("status", -1);
                    if(status == 1){//成功退出
                        exitClass(mUserId,mClassId);
                        // Drops this class's push tag, and the broadcast tells listeners that the
                        // tag set changed.
                        Session.session().getAccount().getPushIDs().remove("class_"+ mClassId);
                        mContext.sendBroadcast(new Intent("tags_changed_action"));
                        return true;
                    }else if(status == 0){//退出失败
                        return false;
                    }else{//需要等待老师审批
                        try {
                            mClassStatus = status;
                            updateClassUserStatus(mClassId, mUserId, status);
                            return true;
                        } catch (DbException | NumberFormatException e) {
                            e.printStackTrace();
                            MobclickAgent.reportError(mContext, e);
                        }
                        return false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case REQUEST_CANCEL_EXIT_CLASS_TYPE:
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.optString("status");
                    // This endpoint reports success as the string "success". A database failure is
                    // logged, but the request still counts as successful.
                    if (status.equals("success")) {
                        try {
                            cancelExitClass(mClassId, mUserId);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case REQUEST_CANCEL_JOIN_CLASS_TYPE:
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This endpoint reports success as a boolean. A body that fails to parse leaves
                // object null and falls to return false.
                if (object != null && object.optBoolean("success")) {
                    try {
                        cancelJoinClass(mClassId, mUserId);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public void handleSucceed() {
        switch (this.requestType){
            case REQUEST_CLASSLIST_TYPE:
                mCallback.onRequestSuccess(mClassess);
                break;
            case REQUEST_EXIT_CLASS_TYPE:
                // Exit requests report the pending status only when handleResponse stored one; a
                // finished exit reports with no arguments.
                if(mClassStatus != 100) {
                    mCallback.onRequestSuccess(new int[]{mClassStatus});
                }
                else mCallback.onRequestSuccess();
                break;
            case REQUEST_CANCEL_JOIN_CLASS_TYPE:
                // Nothing in handleResponse changes mClassStatus for this type, so it stays 100
                // and the no-argument success is always reported.
                if(mClassStatus != 100) {
                    mCallback.onRequestSuccess(new int[]{mClassStatus});
                }
                else mCallback.onRequestSuccess();
                break;
            case REQUEST_CLASS_TYPE:
                // The single-class request reports twice: first with the list, then, by falling
                // through, with no arguments.
                mCallback.onRequestSuccess(mClassess);
                // falls through
            case REQUEST_CANCEL_EXIT_CLASS_TYPE:
            default:
                mCallback.onRequestSuccess();
                break;
        }
    }

    @Override
    public void handleFail() {
        mCallback.onRequestFail();
    }

    @Override
    public void handleDestroy() {
    }

    @Override
    public void handleCancel() {

    }

    public void setRefresh(boolean isRefresh) {

    }

    /**
     * Upserts one Classes row and one student ClassUser row for each array element. Missing
     * numeric fields become -1. A database error on one element is logged and the loop goes on,
     * but a malformed element throws JSONException out of the loop.
     */
    private void parseClasses(JSONArray array) throws JSONException{
        for(int i=0; i<array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            Classes classes = new Classes();
            classes.setStudents(obj.optInt("students", -1));
            classes.setClassID(obj.optInt("classID", -1));
            classes.setCode(obj.optString("code"));
            classes.setName(obj.optString("name"));
            classes.setLife(obj.optInt("life", -1));
            classes.setYear(obj.optString("year"));
            classes.setGroupID(obj.optString("groupID"));
            classes.setTeaname(obj.optString("teaname"));
            try {
                saveOrUpdateClassToDB(classes);
            } catch (DbException e) {
                e.printStackTrace();
            }
            ClassUser classUser = new ClassUser();
            classUser.setClassID(classes.getClassID());
            classUser.setStatus(obj.optInt("status", -1));
            classUser.setUserType(UserInfo.ROLE_STU);
            classUser.setUserID(mUserId);
            // joinDate is read as epoch milliseconds and is left unset when absent or JSON null.
            if(obj.has("joinDate") && ! obj.isNull("joinDate")) {
                classUser.setJoinDate(new Date(obj.optLong("joinDate")));
            }
            try {
                saveOrUpdateClassUserToDB(classUser);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads this user's memberships joined with their classes, newest year first and then highest
     * class id. Status 0 returns every membership. Status 1 keeps rows with membership status not
     * 0 and life 0, and any other status keeps rows with membership status not 0 and life 1.
     */
    public  ArrayList<Classes> queryClassList(int status, int userId) throws DbException {

        ArrayList<Classes> list = new ArrayList<Classes>();

        List<DbModel> classModels = null;
        if(status==0) {
            classModels = dbUtils.findDbModelAll(new SqlInfo(
                    "select distinct c.classid, c.year, c.name, c.students, cu.status, c.groupID, c.code, c.teaname from c_class_tab c join c_classuser_tab cu on c.classid = cu.classid where cu.userid = "+userId+" order by c.year desc,c.classid  desc"));
        }else if(status==1) {
            classModels = dbUtils.findDbModelAll(new SqlInfo(
                    "select distinct c.classid, c.year,c.name, c.students, cu.status, c.groupID, c.code, c.teaname from c_class_tab c join c_classuser_tab cu on c.classid = cu.classid where cu.status != 0 and c.life = 0 and cu.userid = "+userId+" order by c.year desc,c.classid  desc"));
        }else {
            classModels = dbUtils.findDbModelAll(new SqlInfo(
                    "select distinct c.classid, c.year,c.name, c.students, cu.status, c.groupID, c.code, c.teaname from c_class_tab c join c_classuser_tab cu on c.classid = cu.classid where cu.status != 0 and c.life = 1 and cu.userid = "+userId+" order by c.year desc,c.classid  desc"));
        }

        if(classModels!=null) {

            for(int i=0; i<classModels.size(); i++) {
                DbModel model = classModels.get(i);
                HashMap<String, String> data = model.getDataMap();
                Classes clz = new Classes();
                clz.setClassID(model.getInt("classID"));
                clz.setClassName(model.getString("name"));
                clz.setStatus(model.getInt("status"));
                clz.setGroupID(model.getString("groupID"));
                clz.setCode(model.getString("code"));
                clz.setTeaname(model.getString("teaname"));
                clz.setYear(model.getString("year"));
                // A NULL students column is absent from the data map, so it is read as 0 rather
                // than passed to getInt.
                if(data.get("students") == null) {
                    clz.setStudents(0);
                }else {
                    clz.setStudents(model.getInt("students"));
                }

                list.add(clz);

            }
        }

        return list;
    }

    /**
     * Removes only the student membership row for this user and class; the Classes row is kept.
     * Database errors are logged, not thrown.
     */
    public void exitClass(int userId,int classId) {
        try{
            Classes clz = getClassByID(classId);
            String groupID = "";
            if(clz!=null)
                groupID = clz.getGroupID();
            dbUtils.delete(ClassUser.class,
                    WhereBuilder.b("userID", "=", userId).and("classID", "=", classId)
                            .and("userType", "=", UserInfo.ROLE_STU));

        }
        catch(DbException e){
            e.printStackTrace();
        }
    }

    public Classes getClassByID(int cid) throws DbException {
        Classes classes = dbUtils.findById(Classes.class, cid);
        return classes;
    }

    
    private void saveOrUpdateClassToDB(Classes cl) throws DbException {
        dbUtils.saveOrUpdate(cl);
    }

    private void updateClassUserStatus(int classID, int userId, int status) throws DbException {
        // Writes the status with a raw SQL update matching classID and userID, whatever the
        // userType.
        dbUtils.execNonQuery(String.format("update c_classuser_tab set status = %s where classID=%s and userID=%s",status,classID,userId));
    }

    private void cancelExitClass(int classID, int userId) throws DbException {

        // Restoring status 1 puts the membership back in the state it had before the exit was
        // requested.
        updateClassUserStatus(classID, userId, 1);

    }

    private void cancelJoinClass(int classID, int userId) throws DbException {
        // Deletes the membership row for this class and user whatever its userType, unlike
        // exitClass, which limits the delete to students.
        dbUtils.execNonQuery(String.format("delete from c_classuser_tab where classID=%s and userID=%s",classID,userId));
    }

    
    private void saveOrUpdateClassUserToDB(ClassUser cu)  throws DbException{

        // Matches an existing row on class, user and student type; the row is inserted when none
        // is found, and otherwise only its status column is updated, so other fields such as
        // joinDate keep their stored values.
        ClassUser oldcu = (ClassUser) dbUtils.findFirst(Selector.from(ClassUser.class)
                .where("classID", "=", cu.getClassID())
                .and("userID", "=", cu.getUserID())
                .and("userType", "=", UserInfo.ROLE_STU));

        if(oldcu==null)
            dbUtils.save(cu);
        else
            dbUtils.update(cu, WhereBuilder.b("classID", "=", cu.getClassID())
                    .and("userID", "=", cu.getUserID())
                    .and("userType", "=", UserInfo.ROLE_STU), "status");
    }

    /**
     * A call with no arguments resolves to the int varargs overload and passes an empty array.
     */
    public interface Callback{
        public void onRequestSuccess(ArrayList<Classes> classess);
        public void onRequestSuccess(int... args);
        public void onRequestFail();
    }
}
