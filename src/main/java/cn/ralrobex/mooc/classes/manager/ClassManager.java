/*
 * Fetches the signed-in user's class list and sends exit, cancel-exit and cancel-join requests
 * through one lazily created ClassLoader, passing each loader callback on to a ManagerCallback.
 * getClasses reports twice: first the list read from the local database, then the list returned by
 * the network request. Every public request method overwrites both mCallback and the loader's
 * callback before starting, so all requests share one callback slot. Each request sets its
 * parameters on the loader first and then calls the loader's request method.
 */
package cn.ralrobex.mooc.classes.manager;

import android.content.Context;

import cn.ralrobex.mooc.classes.loader.ClassLoader;
import cn.ralrobex.table.Classes;

import java.util.ArrayList;

import services.core.Session;

import xutils.exception.DbException;

public class ClassManager {

    /**
     * Last list delivered to the caller, either from the database query or the network reply;
     * stays null until the first successful query.
     */
    private ArrayList<Classes> mClasses;
    private final Context mContext;
    private ClassLoader mLoader;
    private ManagerCallback mCallback;

    public ClassManager(Context context) {
        this.mContext = context;
    }

    /**
     * orderStatus is passed to both the database query and the network request, so both results
     * are filtered the same way.
     */
    public void getClasses(boolean isRefresh, int orderStatus, ManagerCallback callback) {
        this.mCallback = callback;
        final int userID = Session.session().getAccount().getUserID();
        // An existing loader is cancelled before reuse so a pending list request is stopped before
        // new parameters and a new callback are set.
        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        } else {
            mLoader.cancel();
        }
        // section 查询
        try {
            mClasses = mLoader.queryClassList(orderStatus, userID);
            // The cached list is reported before the network request starts, so the caller can
            // show something at once and will get onGetClassList again later.
            mCallback.onGetClassList(mClasses);
        } catch (DbException e) {
            // On a database error the caller still gets a callback, with the previous list or null
            // on the first call.
            mCallback.onGetClassList(mClasses);
            e.printStackTrace();
        }
        mLoader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestSuccess(int... result) {
            }

            @Override
            public void onRequestSuccess(ArrayList<Classes> result) {
                try {
                    // The network result replaces the cached list so the next failed database
                    // query falls back to it.
                    mClasses = result;
                    if (mCallback != null) {
                        mCallback.onGetClassList(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFail() {
                if (mCallback != null) {
                    mCallback.onFail();
                }

            }
        });
        // All four loader settings must be in place before requestClasses reads them.
        mLoader.setRefresh(isRefresh);
        mLoader.setUserId(userID);
        mLoader.setStatus(orderStatus);
        mLoader.requestClasses();
    }

    public void exitClass(int classId, int userId, ManagerCallback callback) {
        this.mCallback = callback;
        // Unlike getClasses, an existing loader is not cancelled here.
        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        }
        mLoader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestFail() {
                mCallback.onFail();
            }

            @Override
            public void onRequestSuccess(int... flag) {
                // The first flag, if any, is forwarded; with no flags onSuccess is called without
                // arguments.
                if (flag != null && flag.length > 0) {
                    mCallback.onSuccess(flag[0]);
                } else {
                    mCallback.onSuccess();
                }
            }

            @Override
            public void onRequestSuccess(ArrayList<Classes> result) {

            }

        });
        mLoader.setUserId(userId);
        mLoader.setClassId(classId);
        mLoader.requestExitClass();
    }

    public void cancelExitClass(int classId, int userId, ManagerCallback callback) {
        this.mCallback = callback;
        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        }
        mLoader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestFail() {
                mCallback.onFail();
            }

            @Override
            public void onRequestSuccess(int... flag) {
                // Any flags from the loader are dropped.
                mCallback.onSuccess();
            }

            @Override
            public void onRequestSuccess(ArrayList<Classes> result) {

            }
        });
        mLoader.setUserId(userId);
        mLoader.setClassId(classId);
        mLoader.cancelRequestExitClass();
    }

    public void cancelJoinClass(int classId, int userId, ManagerCallback callback) {
        this.mCallback = callback;
        if (mLoader == null) {
            mLoader = new ClassLoader(mContext);
        }
        mLoader.setCallback(new ClassLoader.Callback() {
            @Override
            public void onRequestFail() {
                mCallback.onFail();
            }

            @Override
            public void onRequestSuccess(int... flag) {
                mCallback.onSuccess();
            }

            @Override
            public void onRequestSuccess(ArrayList<Classes> result) {

            }

        });
        mLoader.setUserId(userId);
        mLoader.setClassId(classId);
        mLoader.cancelRequestJoinClass();
    }

    /**
     * onGetClassList may fire twice per getClasses call; onSuccess may carry a flag from
     * exitClass.
     */
    public interface ManagerCallback {
        void onGetClassList(ArrayList<Classes> classList);

        void onSuccess(int... flag);

        void onFail();

    }

    /**
     * Does nothing if no request has ever been made.
     */
    public void cancel() {
        if (mLoader != null) {
            mLoader.cancel();
        }
    }
}
