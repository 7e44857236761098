/*
 * Loads the members of one class through UserCallback, reading a per-account local database when
 * the network is unavailable and the backend otherwise. Callers set the callback and class id,
 * then call requestUsers, which records requestType so that handleResponse, handleSucceed and
 * handleFail each pick the class-list branch. The offline path runs a database thread and signals
 * its own Handler, which calls handleSucceed or handleFail. On the online path, handleResponse
 * parses the body and writes it back to the database: users are saved or updated and the class's
 * membership rows are rebuilt, so a later offline request can read them.
 */
package cn.ralrobex.mooc.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.ralrobex.mooc.loader.BaseLoader;
import cn.ralrobex.table.ClassUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

import xutils.DbUtils;
import xutils.db.sqlite.SqlInfo;
import xutils.db.table.DbModel;
import xutils.exception.DbException;

public class UserLoader extends BaseLoader{

    private final int REQUEST_USER_TYPE = 1;      //请求一个用户
    private final int REQUEST_USERS_TYPE = 2;     //请求班级下的所有用户
    private final int REQUEST_USER_BY_USERNAME_TYPE = 3;  //根据学号、工号或者用户名请求一个用户

    private UserCallback mCallback;

    private UserInfo mUser;      //当前请求的用户
    private int mUserId;         //当前请求用户的userID
    private List<UserInfo> mUsers;   //当前请求的用户列表
    private int mClassId;        //当前请求用户所在的班级ID
    private int requestType;

    private DbUtils mDbUtils;

    public UserLoader(Context context) throws DbException {
        super(context);
        // The database name is the logged-in account's login name plus _db, giving each account
        // its own cache; this needs a session with an account when the loader is built.
        mDbUtils = DbUtils.create(context, Session.session().getAccount().getLoginName() + "_db");
        // The user table must exist before the offline query or any save touches it.
        mDbUtils.createTableIfNotExist(UserInfo.class);
    }

    public void setCallback(UserCallback callback){
        this.mCallback = callback;
    }
    public void setUserId(int userID){
        this.mUserId = userID;
    }
    public void setClassId(int classID){
        this.mClassId = classID;
    }

    public void requestUsers(){
        // requestType is set before either path so that the handlers below take the users branch.
        requestType = REQUEST_USERS_TYPE;
        if(!isNetworkAvailable()){
            // The no-argument Handler binds to the calling thread's Looper, so the callbacks are
            // delivered on the thread that called requestUsers.
            this.mHttpHandler = new Handler(){
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                    switch (msg.what) {
                        case 0: // case 0就是本地查询出错的情况
                            handleFail();
                            break;
                        case 1: // case 1就是查询成功的情况
                            handleSucceed();
                            break;
                    }
                }
            };
            mHttpThread = new Thread(){
                @Override
                public void run() {
                    try{
                        // The query joins users with the membership rows for mClassId, and
                        // distinct keeps a user from appearing twice if they have several
                        // membership rows for the class.
                        String sql = "select distinct user.* from u_user_tab user join c_classuser_tab cu on user.userID = cu.userID where cu.classID=" + mClassId;
                        List<DbModel> models = mDbUtils.findDbModelAll(new SqlInfo(sql));
                        // A non-null result, even an empty list, is reported as success with the
                        // users read.
                        if(models != null){
                            mUsers = new ArrayList<>();
                            for(int i = 0; i < models.size(); i++){
                                DbModel model = models.get(i);
                                UserInfo user = new UserInfo();
                                // Columns are copied by name onto a new UserInfo, so these names
                                // must match the stored table's columns.
                                user.setUserID(model.getInt("userID"));
                                user.setUserName(model.getString("userName"));
                                user.setName(model.getString("name"));
                                user.setEmail(model.getString("email"));
                                user.setRemark(model.getString("remark"));
                                user.setRole(model.getInt("role"));
                                user.setSex(model.getInt("sex"));
                                user.setStudentID(model.getString("studentID"));
                                user.setTelphone(model.getString("telphone"));
                                user.setAvatar(model.getString("avatar"));
                                mUsers.add(user);
                            }
                            mHttpHandler.sendEmptyMessage(1);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                        mHttpHandler.sendEmptyMessage(0);
                    }
                }
            };
            mHttpThread.setPriority(Thread.MAX_PRIORITY);
            mHttpThread.start();
        }else{
            // The class id goes in the path on BACKEND_SERVICE_HOST.
            mUrl = String.format("%s/class/getClassInfo/%s", BACKEND_SERVICE_HOST, mClassId);
            this.setUrl(mUrl);
            executeGet();
        }
    }
    @Override
    public boolean handleResponse(String response) {

        // The single-user branch parses one object and caches it; a cache write error is only
        // logged and still returns true, so only a JSON error leads to the false at the end.
        if(requestType == REQUEST_USER_TYPE){
            try {
                mUser = parseUser(new JSONObject(response));
                try {
                    mDbUtils.saveOrUpdate(mUser);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(requestType == REQUEST_USERS_TYPE) {
            try {
                // The users branch expects a JSON array, and a parse error returns false.
                JSONArray array = new JSONArray(response);
                // Each response starts a new list, so an earlier request's users are not repeated.
                mUsers = new ArrayList<>();
                UserInfo user;
                ClassUser classUser;
                // If the membership loader cannot be created, users are still saved, but no
                // membership rows are written.
                ClassUserLoader classUserLoader = null;
                try {
                    classUserLoader = new ClassUserLoader(mContext);
                } catch (DbException e) {
                    e.printStackTrace();
                }

                try {
                    // mUserId is overwritten with the logged-in user's id for the delete below.
                    mUserId = Session.session().getAccount().getUserID();
                    // Clears this class's membership rows, except the current user's, before
                    // re-adding them from the response, so members no longer returned drop out of
                    // the cache; for example, user 7 in class 3 deletes rows with classID 3 and a
                    // userID other than 7.
                    mDbUtils.execNonQuery("delete from c_classuser_tab where userID != " + mUserId + " and classID = " + mClassId);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                for(int i = 0; i < array.length(); i++){
                    user = parseUser(array.getJSONObject(i));
                    try {
                        // The user is added to mUsers before the save, so a DbException keeps the
                        // user in the result but skips their membership row.
                        mUsers.add(user);
                        mDbUtils.saveOrUpdate(user);


                        if(classUserLoader != null) {
                            classUser = new ClassUser();
                            classUser.setClassID(mClassId);
                            classUser.setUserID(user.getUserID());
                            // The user's role becomes the membership userType.
                            classUser.setUserType(user.getRole());
                            classUserLoader.saveClassUser(classUser);
                        }


                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }


                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }

        // Any other requestType counts as failure.
        return false;
    }

    private UserInfo parseUser(JSONObject jo){
        UserInfo user = new UserInfo();
        // The opt getters never throw on missing keys: missing ints become 0, missing sex and role
        // become -1, and missing strings become empty.
        user.setUserID(jo.optInt("userID"));
        user.setUserName(jo.optString("userName"));
        user.setName(jo.optString("name"));
        user.setStudentID(jo.optString("studentID"));
        user.setEmail(jo.optString("email"));
        user.setTelphone(jo.optString("telphone"));
        user.setSex(jo.optInt("sex", -1));
        user.setRole(jo.optInt("role", -1));
        user.setRemark(jo.optString("remark"));
        user.setAvatar(jo.optString("avatar"));
        return user;
    }

    @Override
    public void handleSucceed() {
        if(requestType == REQUEST_USER_TYPE){
            if(mCallback != null){
                mCallback.onRequestUserSuccessed(mUser);
            }
        } else if(requestType == REQUEST_USERS_TYPE) {
            if(mCallback != null){
                // The list callback runs first; afterwards the class list for the logged-in user
                // is queried again.
                mCallback.onRequestUsersSuccessed(mUsers);
            }
            try {
                Account account = Session.session().getAccount();
                // A DbException here is only logged and has no effect on the callback already
                // made.
                cn.ralrobex.mooc.classes.loader.ClassLoader classLoader = new cn.ralrobex.mooc.classes.loader.ClassLoader(mContext);
                classLoader.queryClassList(0, account.getUserID());
            } catch (DbException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void handleFail() {
        // handleFail mirrors handleSucceed, with one failure method per request type and nothing
        // done for other types.
        if(requestType == REQUEST_USER_TYPE){
            if(mCallback != null){
                mCallback.onRequestUserFailed();
            }
        } else if(requestType == REQUEST_USERS_TYPE) {
            if(mCallback != null){
                mCallback.onRequestUsersFailed();
            }
        }

    }

    @Override
    public void handleCancel() {

    }

    @Override
    public void handleDestroy() {

    }
    /**
     * Each request type has a success method and a failure method; requestUsers reports only
     * through the two Users methods.
     */
    public interface UserCallback{
        public void onRequestUserSuccessed(UserInfo user);
        public void onRequestUserFailed();
        public void onRequestUsersSuccessed(List<UserInfo> users);
        public void onRequestUsersFailed();
    }
}
