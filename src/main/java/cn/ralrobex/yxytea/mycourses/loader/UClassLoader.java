/*
 * Fetches the teacher's class list from the backend, replaces the cached Classes rows in a
 * per-login SQLite database and reports back through ClassLoaderCallback. mCourseLoaderRequestType
 * is the shared state that ties the steps together: each request method sets it first, and
 * handleResponse, handleSucceed and handleFail all branch on it to choose how to parse and which
 * callback to fire. requestProgress runs the HTTP call and routes its outcome through
 * handleResponse into handleSucceed or handleFail. On success the callback receives the list
 * re-read from the database by queryClassList rather than the parsed objects.
 */
package cn.ralrobex.yxytea.mycourses.loader;

import android.content.Context;

import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.loader.BaseLoader;
import cn.ralrobex.table.ClassUser;
import cn.ralrobex.table.Classes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import org.json.JSONArray;
import org.json.JSONObject;

import services.core.Session;

import xutils.DbUtils;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.WhereBuilder;
import xutils.exception.DbException;

public class UClassLoader extends BaseLoader {

    private ClassLoaderCallback mCourseLoaderCallback;

    private static final int COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST = 3;
    private static final String COURSE_TIMESTAMP_REQUEST_FORMAT =
            "%s/courses/getTimeStamp?userID=%s&classID=0";

    private static final int COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST = 4;

    /**
     * Set by each request method before anything else. A value other than the two constants makes
     * handleResponse return true without parsing, and makes handleSucceed and handleFail do
     * nothing.
     */
    private int mCourseLoaderRequestType;
    /**
     * Filled only by the timestamp branch of handleResponse; cleared when a timestamp request
     * starts and in handleDestroy.
     */
    private String mTimestamp;

    public String mUserId;
    private StoreCourse mStoreCourse;
    public ArrayList<StoreCourse> mMyStoreCourses;

    private HashMap<String, HashMap<String, Object>> mCourseClassesConfig;

    private DbUtils dbUtils;

    public UClassLoader(Context context) {
        super(context);

        // One database file per login name, so the Session must already hold a logged-in account
        // when the loader is built; table-creation errors are only printed and the constructor
        // still completes.
        dbUtils = DbUtils.create(context, Session.session().getAccount().getLoginName() + "_db");
        try {
            dbUtils.createTableIfNotExist(Classes.class);
            dbUtils.createTableIfNotExist(ClassUser.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void setClassLoaderCallback(ClassLoaderCallback callback) {
        this.mCourseLoaderCallback = callback;
    }

    public void requestProgress() {
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST;

        String userID = "" + Session.session().getAccount().getUserID();
        String m_studyProgressRequestUrl = BACKEND_SERVICE_HOST + "/class/classDetailList?userID="+userID;

        // Drops any call still registered under the same URL before issuing the new one.
        OldHttpUtils.cancelRequestCall(m_studyProgressRequestUrl);
        OldHttpUtils.getCall(m_studyProgressRequestUrl).syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseResult) {
                try {
                    // A parse failure returns false and is reported as a failure, just like a
                    // transport error or an IOException from reading the body.
                    if(handleResponse(responseResult.getData()))
                        handleSucceed();
                    else
                        handleFail();
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    public void requestProgressTimestamp() {
        mTimestamp = null;
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST;
        // No request is sent here: handleSucceed runs at once, so the timestamp handed to the
        // callback is the null set above.
        setUrl(String.format(COURSE_TIMESTAMP_REQUEST_FORMAT, BACKEND_SERVICE_HOST, getUserID()));
        handleSucceed();
    }

    @Override
    public void handleDestroy() {

        mTimestamp = null;
    }

    @Override
    public void handleCancel() {

    }

    @Override
    public boolean handleResponse(String response) {
        try {
            // root.get throws when "timestamp" is missing, so that case returns false through the
            // catch below.
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST) {
                JSONObject root = new JSONObject(response);
                Object tObj = root.get("timestamp");
                if (tObj != null)
                    mTimestamp = tObj.toString();
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST) {

                JSONArray classesArray = new JSONArray(response);
                // Every cached class is removed before the entries are parsed, so classes the
                // server no longer lists disappear. If parsing fails part way, the table keeps
                // only the rows saved up to that point. ClassUser rows are not touched here.
                dbUtils.deleteAll(Classes.class);
                for(int i=0;i<classesArray.length();i++){
                    JSONObject item = classesArray.getJSONObject(i);
                    // Entries without a "classes" key, or with a JSON null there, are skipped;
                    // each remaining entry contributes all of its classes.
                    if(item.has("classes") && !item.isNull("classes")){
                        JSONArray classArray = item.getJSONArray("classes");
                        ArrayList<Classes> arrayList = new ArrayList<>();
                        for(int j=0;j<classArray.length();j++){
                            Classes classes = new Classes();
                            JSONObject account =  classArray.getJSONObject(j);
                            // Missing integer fields default to -1 and missing strings to the
                            // empty string; e.g. an entry without joinClassApproval is stored as
                            // the string "-1".
                            classes.setClassID(account.optInt("classID",-1));
                            classes.setClassName(account.optString("classname"));
                            classes.setCode(account.optString("code"));
                            classes.setLife(account.optInt("life",-1));
                            classes.setYear(account.optString("year"));
                            classes.setCreateDate(account.optLong("createDate"));
                            classes.setGroupID(account.optString("groupID"));
                            classes.setRePractice(account.optString("rePractice"));
                            classes.setShowAnswer(account.optString("showAnswer"));
                            classes.setStudents(account.optInt("students",-1));
                            classes.setApplycount(account.optInt("applycount",-1));
                            classes.setJoinClassApproval(account.optInt("joinClassApproval",-1)+"");
                            classes.setExitClassApproval(account.optInt("exitClassApproval",-1));
                            classes.setUserID(account.optInt("userID",-1));
                            classes.setActivityid(account.optInt("activityid",-1));
                            classes.setCoursesID(account.optString("coursesID"));
                            classes.setTitle(account.optString("title"));
                            // The teacher name comes from the logged-in user, not from the
                            // response.
                            classes.setTeaname(Session.session().getAccount().getUser().getName());
                            arrayList.add(classes);
                            // Saved one by one as parsed; a database error inside saveClass is
                            // printed and does not stop the loop.
                            saveClass(classes);
                        }
                        Collections.sort(arrayList, new Comparator<Classes>() {
                            @Override
                            public int compare(Classes classes, Classes t1) {
                                return classes.getClassID()-t1.getClassID();
                            }
                        });

                    }
                }
            }
            // Reached for either branch and for an unknown request type; any JSON or database
            // exception thrown above returns false instead.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores the class and then its membership link for the current user and role; a failure
     * writing the class does not prevent writing the link.
     */
    private void saveClass(Classes classes) {
        try {
            saveOrUpdateClassToDB(classes);
        } catch (DbException e) {
            e.printStackTrace();
        }

        ClassUser classUser = new ClassUser();
        classUser.setClassID(classes.getClassID());
        classUser.setUserType(Session.session().getAccount().getUser().getRole());
        classUser.setUserID(Session.session().getAccount().getUserID());
        try {
            saveOrUpdateClassUserToDB(classUser);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    private void saveOrUpdateClassToDB(Classes classes) throws DbException {
        dbUtils.saveOrUpdate(classes);
    }

    /**
     * Reads every cached class ordered by the year column. When the query throws DbException the
     * result is an empty list, never null.
     */
    public ArrayList<Classes> queryClassList() {
        ArrayList<Classes> arrayList = new ArrayList<>();
        try {
            arrayList.addAll(dbUtils.findAll(Selector.from(Classes.class).orderBy("year",true)));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return arrayList;
    }

    /**
     * Upserts by the triple classID, userID and userType. An existing row with the same triple has
     * only its status column rewritten; otherwise a new row is inserted, so repeated refreshes do
     * not duplicate links.
     */
    private void saveOrUpdateClassUserToDB(ClassUser classUser) throws DbException{
        ClassUser result = dbUtils.findFirst(Selector.from(ClassUser.class)
                .where("classID", "=", classUser.getClassID())
                .and("userID", "=", classUser.getUserID())
                .and("userType", "=", classUser.getUserType()));
        if (result != null) {
            dbUtils.update(classUser, WhereBuilder.b("classID", "=", classUser.getClassID())
                    .and("userID", "=", classUser.getUserID())
                    .and("userType", "=", classUser.getUserType()), "status");
        } else {
            dbUtils.save(classUser);
        }
    }

    @Override
    public void handleSucceed() {
        // Without a callback both outcomes are silent. For the class request, the list passed on
        // is re-read from the database, so it reflects what saveClass managed to write.
        if (mCourseLoaderCallback != null) {
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST) {
                mCourseLoaderCallback.onCoursesProgressTimestampRequestSucceed(mTimestamp);
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST) {
                mCourseLoaderCallback.onCoursesProgressRequestSucceed(queryClassList());
            }
        }
    }

    @Override
    public void handleFail() {
        if (mCourseLoaderCallback != null) {
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_TIMESTAMP_REQUEST) {
                // Failures always pass a null error string.
                mCourseLoaderCallback.onCoursesProgressTimestampRequestFail(null);
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_PROGRESS_TYPE_COURSES_REQUEST) {
                mCourseLoaderCallback.onCoursesProgressRequestFail(null);
            }
        }
    }

    /**
     * Fired from handleSucceed or handleFail, one call per finished request, on whichever thread
     * invoked those methods.
     */
    public interface ClassLoaderCallback {
        void onCoursesProgressTimestampRequestSucceed(String timestamp);
        void onCoursesProgressTimestampRequestFail(String error);

        void onCoursesProgressRequestSucceed(ArrayList<Classes> mMyStoreCourses);
        void onCoursesProgressRequestFail(String error);
    }
}
