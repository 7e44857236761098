/*
 * Loads the class list for the signed-in account and reports it through ClassListCallBack. The
 * account's role picks the source: students get ClassManager's list filtered by status, and
 * teachers get ClassManagerTea's progress list. The constructor starts the request at once, so the
 * callback must be supplied at construction time. getClasses can be called again later to reload
 * with the same activity, status and callback.
 */
package cn.ralrobex.mooc.loader;

import android.app.Activity;

import cn.ralrobex.mooc.classes.manager.ClassManager;
import cn.ralrobex.table.Classes;
import cn.ralrobex.yxytea.mycourses.manager.ClassManagerTea;

import java.util.ArrayList;

import services.core.Account;
import services.core.Session;

public class ClassLoaderCom {
    private final ClassListCallBack callBack;
    private final Activity activity;
    /** The student list's filter: 0 all, 1 learning, 2 finished (ClassLoader's status). */
    private final int status;

    /**
     * All three fields are assigned before getClasses runs, because both request paths read
     * activity, status and callBack.
     */
    public ClassLoaderCom(Activity activity, int status, ClassListCallBack callBack) {

        this.callBack = callBack;
        this.activity = activity;
        this.status = status;

        getClasses();
    }

    public void getClasses() {

        // The role is read from the session on every call, so a reload follows whatever account is
        // current at that moment.
        Account account = Session.session().getAccount();
        boolean isStu = account.isStu();
        if (isStu) {
            getStuClasses();
        } else {
            getTeaClasses();
        }
    }

    /**
     * status goes straight to ClassManager together with false. onSuccess is left empty, so only
     * onGetClassList and onFail reach the caller.
     */
    private void getStuClasses() {

        ClassManager classManager = new ClassManager(activity);
        classManager.getClasses(false, status, new ClassManager.ManagerCallback() {
            @Override
            public void onSuccess(int... codes) {
            }

            @Override
            public void onFail() {
                callBack.onGetClassListFail();
            }

            @Override
            public void onGetClassList(ArrayList<Classes> classes) {
                callBack.onGetClassListSuccess(classes);
            }
        });
    }

    /**
     * The teacher path ignores status. The error message from a failed progress request is
     * dropped, and the caller only gets onGetClassListFail.
     */
    private void getTeaClasses() {

        ClassManagerTea classManagerTea = new ClassManagerTea(activity);
        classManagerTea.requestProgress(new ClassManagerTea.ClassManagerCallback() {

            @Override
            public void onCourseProgressRequestSucceed(ArrayList<Classes> classes) {
                callBack.onGetClassListSuccess(classes);
            }

            @Override
            public void onCourseProgressRequestFail(String errMsg) {
                callBack.onGetClassListFail();
            }
        });
    }


    public interface ClassListCallBack {

        /**
         * 请求成功的回调
         */
        public void onGetClassListSuccess(ArrayList<Classes> classes);

        /**
         * 请求失败的回调
         */
        public void onGetClassListFail();
    }
}
