/*
 * Talks to the course backend for one user: it fetches the course-list timestamp, the course list,
 * per-course progress and course content, and it deletes notes or bookmarks. Each request method
 * first stores its kind in mCourseLoaderRequestType. The shared handleResponse, handleSucceed and
 * handleFail then branch on that field, so a second request started before the first is handled
 * changes how the first response is read. A parsed course list is reordered with unexpired courses
 * first, merged with the per-user list kept in ACache, and written back. Results go to
 * CourseLoaderCallback, except progress, which goes to CourseProgresCallback.
 */
package cn.ralrobex.mooc.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.utils.DateUtil;

public class CourseLoader extends BaseLoader {

    /**
     * Cache key for one user's course list. With mUserId "42" the key is "COURSE_LIST_STORE_42".
     * If setUserId was never called, String.format writes "null" in its place.
     */
    private final String COURSE_LIST_STORE_KEY_FORMAT = "COURSE_LIST_STORE_%s";
    /**
     * 时间戳获取标示
     */
    private static final int COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST = 0X01;
    /**
     * 课程列表获取标示
     */
    private static final int COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST = 0X02;
    /**
     * 课程结构获取标示
     */
    private static final int COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST = 0X03;

    /**
     * The request-type codes must stay distinct, because every handler compares
     * mCourseLoaderRequestType against them.
     */
    private static final int COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS = 0X06;

    /**
     * handleSucceed and handleFail treat the notes and bookmarks delete types alike, so both
     * report through the same pair of callbacks.
     */
    private final int DELETE_NOTES_REQUEST_TYPE = 0X04;
    private final int DELETE_BOOKMARKS_REQUEST_TYPE = 0X05;
    /**
     * 课程请求时间戳
     */
    private String mTimestamp;
    /**
     * Kind of the most recent request. Each request method sets it before sending, and all three
     * handlers read it to pick their branch.
     */
    private int mCourseLoaderRequestType;
    /**
     * Merged course list. It is null until restoreData or the first course-list response fills it,
     * and it is the list passed to onCoursesListRequestSucceed.
     */
    public ArrayList<StoreCourse> mMyStoreCourses;
    /**
     * Progress per course id as built by courseProgressParser. It is read by handleSucceed for the
     * progress request type.
     */
    private HashMap<Integer, Float> mCouresProgress;
    /**
     * Course given to requestCourseStruct. Its download path is set there, and it is returned
     * unchanged in the success callback.
     */
    private StoreCourse mStoreCourse;

    /**
     * Part of the cache key. It must be set before storeData or restoreData for the list to be
     * stored per user.
     */
    private String mUserId;
    private CourseLoaderCallback mCourseLoaderCallback;

    private CourseProgresCallback mCourseProgresCallback;

    public CourseLoader(Context context) {
        super(context);

    }

    public void setCourseLoaderCallback(CourseLoaderCallback courseLoaderCallback) {
        this.mCourseLoaderCallback = courseLoaderCallback;
    }

    public void setCourseProgresCallback(CourseProgresCallback mCourseProgresCallback) {
        this.mCourseProgresCallback = mCourseProgresCallback;
    }

    /**
     * Returns whether the body was accepted for the current request type. Any exception thrown
     * while parsing, such as malformed JSON in the course-list or bookmark branches, is caught and
     * turns into false.
     */
    @Override
    public boolean handleResponse(final String response) {
        try{
            // An empty body, a body that is not JSON, or an empty or missing timestamp all make
            // this branch return false. Only a non-empty timestamp is stored and returns true.
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST) {

                if (!StringUtil.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String timestamp = jsonObject.optString("timestamp");

                        if (StringUtil.isEmpty(timestamp)) {
                            mTimestamp = null;
                            return false;
                        } else {
                            mTimestamp = timestamp;
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST) {

                // Courses whose limit has passed according to DateUtil.isExpire are moved after
                // the unexpired ones, and server order is kept inside each group. For example, [A
                // expired, B, C expired] becomes [B, A, C].
                JSONArray jsonArray = new JSONArray(response);
                ArrayList<StoreCourse> courses = parseMyCoursesDownloadsData(jsonArray);
                ArrayList<StoreCourse> expires = new ArrayList<StoreCourse>();
                ArrayList<StoreCourse> courseArrayList = new ArrayList<StoreCourse>();

                for (StoreCourse course : courses) {
                    boolean expire = DateUtil.isExpire(course.getLimit());
                    if (expire) {
                        expires.add(course);
                    } else {
                        courseArrayList.add(course);
                    }
                }
                courses.clear();

                courses.addAll(courseArrayList);

                courses.addAll(expires);

                // The reordered list is merged with the cached one here, and the merged result
                // becomes mMyStoreCourses.
                updateData(courses);


            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST) {

                // For course content, only an empty body fails in this branch. The body itself is
                // not parsed.
                if (StringUtil.isEmpty(response)) {
                    return false;
                }
            } else if (mCourseLoaderRequestType == DELETE_BOOKMARKS_REQUEST_TYPE) {
                // Bookmark deletion fails on an empty body or on a result field equal to "error".
                // Any other JSON object counts as success. Delete-notes responses match no branch
                // and reach the final return true.
                if (StringUtil.isEmpty(response) || new JSONObject(response).optString("result").equals("error")) {
                    return false;
                }
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS) {
                // A body that is not a JSON array is logged but still returns true and leaves
                // mCouresProgress as it was. handleSucceed then reports that older map, or reports
                // a failure if the map is still null.
                if (StringUtil.isEmpty(response)) {
                    return false;
                } else {
                    try {
                        JSONArray jsonArray = new JSONArray(response);

                        mCouresProgress = courseProgressParser(jsonArray);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 解析服务端返回的数据，并封装成课件列表数据
     *
     * @param response
     * @return
     */
    ArrayList<StoreCourse> parseMyCoursesDownloadsData(JSONArray response)
            throws JSONException {

        // Each array element becomes one StoreCourse with status 1 and empty download and extract
        // paths. Its index is the element's position i, counted before entries without an id are
        // skipped, so the indexes can have gaps.
        ArrayList<StoreCourse> courses = new ArrayList<StoreCourse>();

        for (int i = 0; i < response.length(); i++) {

            JSONObject jsonObject = response.getJSONObject(i);
            String code = jsonObject.optString("code");
            String description = jsonObject.optString("description");
            String author = jsonObject.optString("author");
            String copyright = jsonObject.optString("copyright");
            String id = jsonObject.optString("id");

            if (StringUtil.isEmpty(id)) {
                continue;
            }

            // org.json's optDouble returns NaN when price is missing or not numeric, so the cast
            // gives Float.NaN.
            float price = (float) jsonObject.optDouble("price");
            String title = jsonObject.optString("title");
            String link = jsonObject.optString("link");
            String cover = jsonObject.optString("cover");
            String limit = jsonObject.optString("limit");
            String structModifyDate = jsonObject.optString("structModifyDate");
            String needApprove = jsonObject.optString("needapprove");
            // inUCC becomes -1 when absent. courseType below becomes 0 when absent.
            int inUCC = jsonObject.optInt("inUCC", -1);

            StoreCourse course = new StoreCourse();
            course.copyright = copyright;
            course.author = author;

            // 设置时间格式
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");

            Date date = null;
            // Calendar.set with a day past the end of the month rolls over under the default
            // lenient calendar. For example, January 20 becomes day 50 of January, which resolves
            // to February 19 in a non-leap year.
            if (StringUtil.isEmpty(limit)) {
                // 设置默认时间为30天后的同一天日期
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.set(Calendar.DAY_OF_MONTH,
                        calendar.get(Calendar.DAY_OF_MONTH) + 30);
                Date time = calendar.getTime();
                date = calendar.getTime();
            } else {
                try {
                    // DateFormat.parse reads from the start of the string and ignores trailing
                    // text after a valid yyyy-MM-dd date. It throws only when the start cannot be
                    // parsed.
                    date = simpleDateFormat.parse(limit);
                } catch (ParseException e) {
                    // 解析错误设置默认时间为30天后的同一天日期
                    e.printStackTrace();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    calendar.set(Calendar.DAY_OF_MONTH,
                            calendar.get(Calendar.DAY_OF_MONTH) + 30);
                    Date time = calendar.getTime();
                    date = calendar.getTime();
                }
            }

            int courseType = jsonObject.optInt("courseType");
            course.setCourseType(courseType);
            course.setNeedapprove(needApprove);
            course.setInUCC(inUCC);
            course.setIndex(i);
            course.setId(id);
            course.setTitle(title);
            course.setCode(code);
            course.setIntroduction(description);
            course.setObjective("");
            course.setLink(link);
            course.setPrice(price);
            course.setCover(cover);
            course.setStructModifyDate(structModifyDate);

            // Every branch above assigns date, so the limit is set on every parsed course.
            if (date != null) {
                course.setLimit(date);
            }

            course.setStatus(1);
            course.setDownload("");
            course.setExtract("");

            courses.add(course);
        }
        return courses;
    }

    /**
     * Runs after handleResponse returns true and dispatches on the same request type. Each branch
     * returns silently when the callback it needs is not set.
     */
    @Override
    public void handleSucceed() {

        if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST) {

            if (mCourseLoaderCallback == null) {
                return;
            }

            // The timestamp is cleared when the request starts and is set only on a non-empty
            // value, so null here means no usable timestamp arrived.
            if (mTimestamp != null) {
                mCourseLoaderCallback
                        .onCoursesListTimestampRequestSucceed(mTimestamp);
            } else {
                mCourseLoaderCallback
                        .onCoursesListTimestampRequestFail(null);
            }
        } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST) {

            if (mCourseLoaderCallback == null) {
                return;
            }
            // This is the merged list from updateData, not the raw parsed list, so the caller sees
            // cached course objects with their local state kept.
            if (mMyStoreCourses != null) {
                mCourseLoaderCallback
                        .onCoursesListRequestSucceed(mMyStoreCourses);
            } else {
                mCourseLoaderCallback
                        .onCoursesListRequestFail(null);
            }

        } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST) {

            if (mCourseLoaderCallback == null) {
                return;
            }

            // The course-content success passes back the same StoreCourse that was handed to
            // requestCourseStruct.
            mCourseLoaderCallback.onCourseStructRequestSucceed(mStoreCourse);
        } else if (mCourseLoaderRequestType == DELETE_NOTES_REQUEST_TYPE || mCourseLoaderRequestType == DELETE_BOOKMARKS_REQUEST_TYPE) {
            if (mCourseLoaderCallback == null) {
                return;
            }

            mCourseLoaderCallback.onDeleteNoteOrBookMarkSuccessed();
        } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS) {
            // Progress uses its own callback, which is set separately through
            // setCourseProgresCallback.
            if (mCourseProgresCallback == null) {
                return;
            }

            if (mCouresProgress != null) {
                mCourseProgresCallback.onCoursesListProgerssSucceed(mCouresProgress);
            } else {
                mCourseProgresCallback.onCoursesListProgerssFail(null);
            }
        }
    }

    /**
     * Everything is nested under the mCourseLoaderCallback check, so a progress failure reaches
     * CourseProgresCallback only if a CourseLoaderCallback is also set. Every failure reason
     * passed here is null.
     */
    @Override
    public void handleFail() {

        if (mCourseLoaderCallback != null) {
            if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST) {

                mCourseLoaderCallback
                        .onCoursesListTimestampRequestFail(null);

            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST) {
                mCourseLoaderCallback
                        .onCoursesListRequestFail(null);

            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST) {
                mCourseLoaderCallback.onCourseStructRequestFail();
            } else if (mCourseLoaderRequestType == DELETE_NOTES_REQUEST_TYPE || mCourseLoaderRequestType == DELETE_BOOKMARKS_REQUEST_TYPE) {
                mCourseLoaderCallback.onDeleteNoteOrBookMarkFailed();
            } else if (mCourseLoaderRequestType == COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS) {
                if (mCourseProgresCallback != null) {
                    mCourseProgresCallback.onCoursesListProgerssFail(null);
                }
            }
        }
    }

    @Override
    public void handleCancel() {

    }

    /**
     * Only the timestamp is cleared. The course list, the progress map and the callbacks stay in
     * place.
     */
    @Override
    public void handleDestroy() {

        mTimestamp = null;
    }

    /**
     * 发起课程列表时间戳请求
     */
    public void requestTimestamp() {

        // Cleared first so that a response that fails to parse cannot leave an earlier timestamp
        // to be reported.
        this.mTimestamp = null;
        this.mCourseLoaderRequestType = COURSE_LOADER_REQUEST_TYPE_TIMESTAMP_REQUEST;

        Account account = Session.session().getAccount();

        // GET with the account's user id and classID=-1. The callbacks below call the handlers
        // directly on whatever thread delivers them.
        RequestCall requestCall = OldHttpUtils.getCall(BACKEND_SERVICE_HOST
                + "/courses/getTimeStamp?operation=getTimeStamp&userID="
                + account.getUserID() + "&classID=-1");

        requestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException error) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseResult) {
                try {
                    // getData can throw IOException, and a body that cannot be read is reported
                    // the same way as a rejected one.
                    boolean res = handleResponse(responseResult.getData());
                    if (res) {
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

    public void deleteNotes(JSONArray jsonArray) {
        // The type is set before setUrl and executePost, so when the handlers run they take the
        // delete branch.
        this.mCourseLoaderRequestType = DELETE_NOTES_REQUEST_TYPE;

        String notesdelete = "notesdelete";
        // The body is the JSON array as text, posted to BACKEND_SERVICE_HOST +
        // "/study/notesdelete".
        String url = String.format("%s/study/%s", BACKEND_SERVICE_HOST, notesdelete);
        this.setUrl(url);

        this.executePost(jsonArray.toString());
    }

    public void deleteBookMarks(JSONArray jsonArray) {
        // Same flow as deleteNotes, but the path is "/study/bookmarksdelete", and handleResponse
        // also checks the result field.
        this.mCourseLoaderRequestType = DELETE_BOOKMARKS_REQUEST_TYPE;

        String notesdelete = "bookmarksdelete";
        String url = String.format("%s/study/%s", BACKEND_SERVICE_HOST, notesdelete);
        this.setUrl(url);

        this.executePost(jsonArray.toString());
    }

    /**
     * GET with classID=-1 for the current user. Unlike the timestamp and progress requests, the
     * parse, sort and cache merge run on a new thread, and the result callbacks are posted back to
     * the main looper.
     */
    public void requestCourses() {

        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_TYPE_COURSES_REQUEST;
        Account account = Session.session().getAccount();

        RequestCall requestCall = OldHttpUtils.getCall(BACKEND_SERVICE_HOST
                + "/courses/getCourse?operation=getCourse&userID="
                + account.getUserID() + "&classID=-1");

        requestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException error) {
                // A transport failure calls handleFail on the delivering thread, not through the
                // main-looper handler.
                handleFail();
            }

            @Override
            public void onSucceeded(final RequestCall.ResponseResult responseResult) {
                // The handler is bound to the main looper, so posts from the worker thread run
                // handleSucceed and handleFail on the UI thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            boolean res = handleResponse(responseResult.getData());
                            if(res){
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleSucceed();
                                    }
                                });
                            }else{
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleFail();
                                    }
                                });
                            }
                        }catch (IOException e){
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handleFail();
                                }
                            });
                        }
                    }
                }).start();

            }
        });
    }

    /**
     * GET /courses/progress for the current user. The response is handled inline, like the
     * timestamp request, with no extra thread.
     */
    public void requestCouresProgress() {
        mCourseLoaderRequestType = COURSE_LOADER_REQUEST_TYPE_COURSES_PROGRESS;
        Account account = Session.session().getAccount();

        RequestCall requestCall = OldHttpUtils.getCall(BACKEND_SERVICE_HOST + "/courses/progress?userId=" + account.getUserID());

        requestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseResult) {
                try {
                    boolean res = handleResponse(responseResult.getData());
                    if (res) {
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

    /**
     * 发起课程结构请求
     *
     * @param course
     */
    public void requestCourseStruct(final StoreCourse course) {
        // Kept in a field so the success callback can return it and handleSucceed can use it for
        // the course-content type.
        this.mStoreCourse = course;
        this.mCourseLoaderRequestType = COURSE_LOADER_REQUEST_TYPE_COURSESTRUCT_REQUEST;

        Account account = Session.session().getAccount();

        // The account token is set on the loader before the content request is built.
        setToken(account.getToken());

        // The cache directory is fileDir/courseCache/course_<id>. mkdir creates only the last
        // directory, so courseCache must already exist for it to be created.
        File courseDownload = new File(
                MainApplication.getInstance().fileDir + "/"
                        + "courseCache" + "/" + "course_" + course.getId());

        if (!courseDownload.exists()) {
            courseDownload.mkdir();
        }
        // The download path is recorded on the course whether or not the directory already
        // existed.
        course.setDownload(courseDownload.getAbsolutePath());

        String userID = "" + account.getUserID();

        String url = String.format("%s/courses/content?userID=%s&courseID=%s", BACKEND_SERVICE_HOST, userID, course.getId());

        final RequestParams params = new RequestParams(url);

        OldHttpUtils.cancelRequestCall(url);
        RequestCall requestCall = OldHttpUtils.getCall(params);

        // This request does not use handleResponse, handleSucceed or handleFail, and it calls
        // mCourseLoaderCallback directly. The response body is not read; only isSuccessful decides
        // the outcome.
        requestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException error) {
                if (mCourseLoaderCallback != null) {
                    mCourseLoaderCallback.onCourseStructRequestFail();
                }
            }

            @Override
            public void onSucceeded(final RequestCall.ResponseResult responseResult) {
                // With no callback set, the response is ignored.
                if (mCourseLoaderCallback == null) {
                    return;
                }
                if (responseResult.isSuccessful()) {
                    // Success is posted to the main looper from a new thread. An unsuccessful
                    // status reports failure directly on the delivering thread.
                    final Handler handler = new Handler(Looper.getMainLooper());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCourseLoaderCallback.onCourseStructRequestSucceed(mStoreCourse);
                                    }
                                });
                            }catch (Exception e){
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mCourseLoaderCallback.onCourseStructRequestFail();
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    mCourseLoaderCallback.onCourseStructRequestFail();
                }
            }

            @Override
            public void onLoading(long total, long current) {

            }
        });
    }

    /**
     * Maps each element's id to its progress. A missing id goes under key -1, a missing progress
     * becomes NaN, and a repeated id keeps the later value. For example, [{"id":3,"progress":0.5}]
     * gives {3=0.5}.
     */
    private HashMap<Integer, Float> courseProgressParser(JSONArray response) throws JSONException {
        HashMap<Integer, Float> progress = new HashMap<Integer, Float>();
        for (int i = 0; i < response.length(); i++) {

            JSONObject jsonObject = response.getJSONObject(i);

            int id = jsonObject.optInt("id", -1);
            float progerss = (float) jsonObject.optDouble("progress");
            progress.put(id, progerss);
        }
        return progress;
    }

    /**
     * 更新本地课件数据
     *
     * @param courses
     */
    private void updateData(ArrayList<StoreCourse> courses) {

        // With nothing in memory, the list is loaded from the cache. Otherwise the in-memory list
        // is written out first, so the cache holds it before the merge.
        if (mMyStoreCourses == null) {
            restoreData();
        } else {
            storeData();
        }

        // The merge keeps server order. Each server course that has a cached match reuses the
        // cached object with server fields copied in. Unmatched server courses are added as they
        // are, and cached courses the server no longer returns are dropped. For example, cached
        // [X, Y] and server [Y, Z] give [Y (cached, updated), Z].
        if (mMyStoreCourses != null) {

            synchronized (mMyStoreCourses) {
                ArrayList<StoreCourse> delList = new ArrayList<StoreCourse>();

                for (int j = 0; j < courses.size(); j++) {
                    StoreCourse storeCourse = courses.get(j);
                    String id = storeCourse.getId();
                    boolean isRemot = true;

                    for (int i = 0; i < mMyStoreCourses.size(); i++) {
                        StoreCourse course = mMyStoreCourses.get(i);
                        if (id.equals(course.getId())) {
                            isRemot = false;
                            course.setCover(storeCourse.getCover());
                            course.setTitle(storeCourse.getTitle());
                            course.setLink(storeCourse.getLink());
                            course.setIntroduction(storeCourse
                                    .getIntroduction());
                            course.setObjective(storeCourse.getObjective());
                            course.setLimit(storeCourse.getLimit());

                            course.setCourseType(storeCourse.getCourseType());
                            course.setNeedapprove(storeCourse.getNeedapprove());
                            course.setInUCC(storeCourse.getInUCC());
                            course.setIndex(storeCourse.getIndex());

                            // Status 1 is left alone. Status 0 takes the server's status, which is
                            // always 1 from parseMyCoursesDownloadsData. Any other status becomes
                            // 4 when structModifyDate changed.
                            if (course.getStatus() != 1) {

                                if (course.getStatus() == 0) {
                                    course.setStatus(storeCourse.getStatus());
                                } else {
                                    // 当前课件结构更新日期发生变化，强制结构更新
                                    if (!course
                                            .getStructModifyDate()
                                            .equals(storeCourse
                                                    .getStructModifyDate())) {
                                        course.setStatus(4);
                                    }
                                }
                            }
                            // The new date is copied after the comparison, so the next merge
                            // compares against the latest value.
                            course.setStructModifyDate(storeCourse
                                    .getStructModifyDate());
                            delList.add(course);

                            break;
                        }
                    }
                    if (isRemot) {
                        delList.add(storeCourse);
                    }
                }

                // The list is replaced rather than edited in place. The lock was taken on the
                // previous list object.
                mMyStoreCourses = delList;
            }
        } else {

            // With no cached list, the reordered server list is used as it is.
            mMyStoreCourses = courses;
        }
        // The merged list is written back under the current user's key.
        storeData();
    }

    /**
     * Removes, then writes the list under the user's key. It is synchronized on the loader,
     * together with restoreData.
     */
    public synchronized void storeData() {

        ACache.get(mContext).remove(String.format(COURSE_LIST_STORE_KEY_FORMAT, mUserId));
        ACache.get(mContext).put(
                String.format(COURSE_LIST_STORE_KEY_FORMAT, mUserId), mMyStoreCourses);
    }

    @SuppressWarnings("unchecked")
    public synchronized void restoreData() {

        // The cast holds as long as the cached object is the ArrayList<StoreCourse> that storeData
        // writes under the same key.
        mMyStoreCourses = (ArrayList<StoreCourse>) ACache.get(mContext)
                .getAsObject(String.format(COURSE_LIST_STORE_KEY_FORMAT,
                        mUserId));
    }

    /**
     * Must be called before storeData or restoreData, because the cache key is built from this
     * value.
     */
    public void setUserId(String uid) {

        this.mUserId = uid;
    }

    public String getUserId() {

        return mUserId;
    }

    public interface CourseProgresCallback {
        /**
         * Receives the id-to-progress map built by courseProgressParser.
         */
        void onCoursesListProgerssSucceed(HashMap<Integer, Float> couresProgress);

        /**
         * Every call to this method passes a null reason.
         */
        void onCoursesListProgerssFail(String reason);
    }

    /**
     * 课程请求回调接口
     */
    public interface CourseLoaderCallback {

        /**
         * 请求成功的回调
         */
        public void onCoursesListTimestampRequestSucceed(String timestamp);

        /**
         * 请求失败的回调
         */
        public void onCoursesListTimestampRequestFail(String result);

        /**
         * 请求成功的回调
         */
        public void onCoursesListRequestSucceed(
                ArrayList<StoreCourse> mMyStoreCourses);

        /**
         * 请求失败的回调
         */
        public void onCoursesListRequestFail(String result);

        /**
         * Called after either a notes or a bookmarks deletion is accepted.
         */
        public void onDeleteNoteOrBookMarkSuccessed();

        /**
         * Called on failure of either delete request, with no detail about the cause.
         */
        public void onDeleteNoteOrBookMarkFailed();

        /**
         * 请求课程结构成功
         *
         * @param storeCourse
         */
        public void onCourseStructRequestSucceed(StoreCourse storeCourse);

        /**
         * 请求课程结构失败
         */
        public void onCourseStructRequestFail();
    }
}
