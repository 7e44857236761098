/*
 * Coordinates one class-list refresh for the UI. requestProgress creates a fresh UClassLoader,
 * immediately hands the caller the classes already cached in the database, then starts the server
 * request. The caller's success callback therefore usually fires twice, first with cached data and
 * then with fresh data. The loader reference is dropped when the request ends or when destroy
 * cancels it. A separate year-to-class-course map is written to ACache under "yearclasscourse"
 * after every put.
 */
package cn.ralrobex.yxytea.mycourses.manager;

import android.content.Context;

import cn.ralrobex.table.Classes;
import cn.ralrobex.yxytea.mycourses.loader.UClassLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.afinal.simplecache.ACache;

import services.core.Session;

public class ClassManagerTea {

    private final Context mContext;

    private ClassManagerCallback mClassManagerCallback;

    private final HashMap<String, HashMap<String, Integer>> mYearClassCourseMap = new HashMap<>();

    private ArrayList<Classes> mYearClasses;

    private UClassLoader mCourseLoader;

    public ClassManagerTea(Context context) {
        // Only the application context is kept, so the manager never holds an activity.
        mContext = context.getApplicationContext();
    }

    public void saveYearClassCourseMapToDisk() {
        ACache.getCache().put("yearclasscourse", mYearClassCourseMap);
    }

    public void putYearClassCourseValue(String key, HashMap<String, Integer> value) {
        mYearClassCourseMap.put(key, value);
        saveYearClassCourseMapToDisk();
    }

    public ArrayList<Classes> getClasses() {
        return mYearClasses;
    }

    public void requestProgress(ClassManagerCallback classManagerCallback) {
        mClassManagerCallback = classManagerCallback;
        mCourseLoader = new UClassLoader(mContext);
        mYearClasses = mCourseLoader.queryClassList();
        // First delivery, from the local cache; on a first run it can be an empty list.
        mClassManagerCallback.onCourseProgressRequestSucceed(mYearClasses);
        mCourseLoader.setToken(Session.session().getAccount().getToken());
        // Both timestamp callbacks, whatever the outcome, go on to the full class request.
        mCourseLoader.setClassLoaderCallback(new UClassLoader.ClassLoaderCallback() {
            @Override
            public void onCoursesProgressTimestampRequestSucceed(String timestamp) {
                mCourseLoader.requestProgress();
            }

            @Override
            public void onCoursesProgressTimestampRequestFail(String error) {
                mCourseLoader.requestProgress();
            }

            @Override
            public void onCoursesProgressRequestSucceed(ArrayList<Classes> mMyStoreCourses) {
                mYearClasses = mMyStoreCourses;
                // Cleared before notifying, so a destroy called from inside the callback finds no
                // loader to cancel.
                mCourseLoader = null;
                mClassManagerCallback.onCourseProgressRequestSucceed(mYearClasses);
            }

            @Override
            public void onCoursesProgressRequestFail(String error) {
                mCourseLoader = null;
                mClassManagerCallback.onCourseProgressRequestFail(error);
            }
        });
        mCourseLoader.requestProgress();
    }

    public void destroy() {
        if (mCourseLoader != null) {
            mCourseLoader.cancel();
            mCourseLoader = null;
        }
    }

    public interface ClassManagerCallback {
        void onCourseProgressRequestSucceed(ArrayList<Classes> myStoreCourse);
        void onCourseProgressRequestFail(String error);
    }
}
