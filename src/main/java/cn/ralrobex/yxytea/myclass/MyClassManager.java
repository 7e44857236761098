/*
 * Gives screens one call per class change: rename, recode, status update, year, delete and course
 * selection. Each call builds a fresh MyClassLoader, registers an adapter that turns the loader's
 * callback into the screen's callback interface, and only then starts the request. Each failure
 * message is passed on unchanged. The manager keeps no state between calls apart from the Context
 * used to build loaders.
 */
package cn.ralrobex.yxytea.myclass;

import android.content.Context;

/**
 * Teacher class administration for the screens. Each call gets its own MyClassLoader, so the
 * loader's single request_type never mixes two calls, and the loader's callback is turned into the
 * screen's callback.
 */
public class MyClassManager {
    /**
     * Used only to construct a loader for each request.
     */
    private final Context mContext;

    public MyClassManager(Context context) {
        mContext = context;
    }

    /**
     * Renaming and recoding share one adapter that forwards all four name/code events. The
     * caller's callback therefore receives whichever of those events the loader reports.
     */
    public void updateClassName(String userID, String classID, String className, final MyClassUpdateNameCodeCallBack callBack) {
        // A new loader for every call keeps two concurrent requests from overwriting each other's
        // request type or listener.
        MyClassLoader loader = new MyClassLoader(mContext);
        // The listener is registered before the request starts, so an early answer is not lost.
        loader.setMyClassLoaderNameCodeCallback(new NameCodeCallback(callBack));
        loader.updateClassName(userID, classID, className);
    }

    public void updateClassCode(String userID, String classID, String classCode, final MyClassUpdateNameCodeCallBack callBack) {
        MyClassLoader loader = new MyClassLoader(mContext);
        loader.setMyClassLoaderNameCodeCallback(new NameCodeCallback(callBack));
        loader.updateClassCode(userID, classID, classCode);
    }

    public void updateClassInfo(String userID, String classID, String status, String opt, final MyClassUpdateInfoCallBack callBack) {
        MyClassLoader loader = new MyClassLoader(mContext);
        // The loader's MyClassLoaderCallback carries both delete and info events. This adapter
        // leaves the delete methods empty, so only the info result reaches the caller.
        loader.setMyClassLoaderCallback(new MyClassLoader.MyClassLoaderCallback() {
            @Override
            public void onDeleteClassSuccessed() {
            }

            @Override
            public void onDeleteClassFailed(String resultMsg) {
            }

            @Override
            public void onUpdateInfoSuccessed() {
                callBack.onUpdateClassInfoSuccessed();
            }

            @Override
            public void onUpdateInfoFailed(String resultMsg) {
                callBack.onUpdateClassInfoFailed(resultMsg);
            }
        });
        loader.updateClassInfo(userID, classID, status, opt);
    }

    public void updateYear(String userID, String classID, String year, final MyClassUpdateDateYearCallBack callBack) {
        MyClassLoader loader = new MyClassLoader(mContext);
        // The loader's CreateTime events are forwarded as the caller's Date events. Its Year
        // events go to the caller's Year events.
        loader.setMyClassLoaderDateYearCallback(new MyClassLoader.MyClassLoaderDateYearCallback() {
            @Override
            public void onUpdateClassCreateTimeSuccessed() {
                callBack.onUpdateClassDateSuccessed();
            }

            @Override
            public void onUpdateClassCreateTimeFail(String resultMsg) {
                callBack.onUpdateClassDateFailed(resultMsg);
            }

            @Override
            public void onUpdateClassYearSuccessed() {
                callBack.onUpdateClassYearSuccessed();
            }

            @Override
            public void onUpdateClassYearFail(String resultMsg) {
                callBack.onUpdateClassYearFailed(resultMsg);
            }
        });
        loader.updateYear(userID, classID, year);
    }

    public void deleteClass(String userID, String classID, final MyClassManagerCallBack callBack) {
        MyClassLoader loader = new MyClassLoader(mContext);
        // This is the mirror of updateClassInfo: only the delete events are forwarded, and the
        // info methods are left empty.
        loader.setMyClassLoaderCallback(new MyClassLoader.MyClassLoaderCallback() {
            @Override
            public void onDeleteClassSuccessed() {
                callBack.onDeleteClassSuccessed();
            }

            @Override
            public void onDeleteClassFailed(String resultMsg) {
                callBack.onDeleteClassFailed(resultMsg);
            }

            @Override
            public void onUpdateInfoSuccessed() {
            }

            @Override
            public void onUpdateInfoFailed(String resultMsg) {
            }
        });
        loader.deleteClass(userID, classID);
    }

    public void updateCheckedCourse(String userID, String classID, String selectCourseIDs, final MyClassCoursesCallBack callBack) {
        MyClassLoader loader = new MyClassLoader(mContext);
        loader.setMyClassCheckedCourseCallback(new MyClassLoader.MyClassLoaderCoursesCallBack() {
            @Override
            public void onUpdateCheckedCourseSuccessed() {
                callBack.onUpdateCheckedCourseSuccessed();
            }

            @Override
            public void onUpdateCheckedCourseFailed(String resultMsg) {
                callBack.onUpdateCheckedCourseFailed(resultMsg);
            }
        });
        // onUpdateCheckedCourse on the loader starts the request. Despite its name, it is not a
        // callback.
        loader.onUpdateCheckedCourse(userID, classID, selectCourseIDs);
    }

    /**
     * Declared static so the adapter holds only the caller's callback and no reference to the
     * manager.
     */
    private static class NameCodeCallback implements MyClassLoader.MyClassLoaderNameCodeCallback {
        private final MyClassUpdateNameCodeCallBack callBack;

        NameCodeCallback(MyClassUpdateNameCodeCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onUpdateClassNameSuccessed() {
            callBack.onUpdateClassNameSuccessed();
        }

        @Override
        public void onUpdateClassNameFail(String resultMsg) {
            callBack.onUpdateClassNameFailed(resultMsg);
        }

        @Override
        public void onUpdateClassCodeSuccessed() {
            callBack.onUpdateClassCodeSuccessed();
        }

        @Override
        public void onUpdateClassCodeFail(String resultMsg) {
            callBack.onUpdateClassCodeFailed(resultMsg);
        }
    }

    /**
     * In each interface below, the failure argument is the loader's resultMsg, passed through
     * unchanged.
     */
    public interface MyClassManagerCallBack {
        void onDeleteClassSuccessed();

        void onDeleteClassFailed(String failedMsg);
    }

    public interface MyClassUpdateInfoCallBack {
        void onUpdateClassInfoSuccessed();

        void onUpdateClassInfoFailed(String failedMsg);
    }

    public interface MyClassUpdateNameCodeCallBack {
        void onUpdateClassNameSuccessed();

        void onUpdateClassNameFailed(String resultMsg);

        void onUpdateClassCodeSuccessed();

        void onUpdateClassCodeFailed(String resultMsg);
    }

    public interface MyClassUpdateDateYearCallBack {
        void onUpdateClassYearSuccessed();

        void onUpdateClassYearFailed(String failedMsg);

        void onUpdateClassDateSuccessed();

        void onUpdateClassDateFailed(String failedMsg);
    }

    public interface MyClassCoursesCallBack {
        void onUpdateCheckedCourseSuccessed();

        void onUpdateCheckedCourseFailed(String info);
    }
}
