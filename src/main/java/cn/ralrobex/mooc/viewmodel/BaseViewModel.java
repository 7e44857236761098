/*
 * An abstract base for screen view models that takes the session's account when it is constructed.
 * It declares four lifecycle hooks for subclasses to implement. It also offers helpers for looking
 * up a course, building an error dialog and showing top toasts.
 */
package cn.ralrobex.mooc.viewmodel;

import android.app.Dialog;
import android.content.Context;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.manager.ManagerFactory;

import services.core.Account;
import services.core.Session;

import uilib.RemindAlertDialog;
import uilib.utils.TopToast;

public abstract class BaseViewModel {

    /**
     * Read once in the constructor, so an instance keeps the account that was current when it was
     * created.
     */
    public Account mAccount;

    public abstract void initView();

    public abstract void initData();

    public abstract void loadData();

    public abstract void cancelLoad();

    public BaseViewModel() {
        // This runs before a subclass constructor body, so mAccount is already set when subclasses
        // call initView from their constructors.
        mAccount = Session.session().getAccount();
    }

    public StoreCourse getCourse(String courseId) {
        return ManagerFactory.managerFactory().courseManager().getStoreCourse(courseId);
    }

    public RemindAlertDialog getErrorPop(Context context, String content) {
        // Passes 3 as the dialog's type argument.
        return getErrorPop(context, 3, content);
    }

    public RemindAlertDialog getErrorPop(Context context, int error, String content) {
        // The dialog is returned but not shown, so callers must call show(). Its only button
        // dismisses it.
        return new RemindAlertDialog(context, error)
                .setTitleText(context.getResources().getString(R.string.hint))
                .setContentText(content)
                .setConfirmText(context.getResources().getString(R.string.comfirm))
                .setConfirmClickListener(Dialog::dismiss);
    }

    public void showErrorToast(Context context, int resId) {
        // The error and success toast helpers differ only in the last argument: 0 for errors and 1
        // for success.
        TopToast.makeText(context, context.getResources().getString(resId),
                1, 0).show();
    }

    public void showErrorToast(Context context, String errorMessage) {
        TopToast.makeText(context, errorMessage,
                1, 0).show();
    }

    public void showSuccessToast(Context context, String text) {
        TopToast.makeText(context, text,
                1, 1).show();
    }

    public void showSuccessToast(Context context, int resId) {
        TopToast.makeText(context, context.getResources().getString(resId),
                1, 1).show();
    }


}
