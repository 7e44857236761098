/*
 * Base class for the app's pages. It applies the saved language and a fixed font scale, and it
 * owns one shared progress dialog plus alert, toast and EventBus helpers. It also reports resume
 * and pause to JPush and MobclickAgent. Subclasses add their OkHttp calls to callList, and onStop
 * cancels and removes them all. The session account is written into the saved-state Bundle and
 * restored from it. Listed pages that are rebuilt from saved state restart at SplashActivity
 * instead of showing stale content.
 */
package cn.ralrobex.mooc.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.activity.course.CourseResourceDetailActivity;
import cn.ralrobex.mooc.activity.course.MyCourseDetailActivity;
import cn.ralrobex.mooc.activity.course.TeacherCourseAppDetailActivity;
import cn.ralrobex.mooc.activity.course.student.StudentCourseHomeActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.ViewUtil;
import cn.ralrobex.mooc.widget.MyDialog;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;
import services.core.Session;

import uilib.RemindAlertDialog;
import uilib.RemindAlertNormalDialog;
import uilib.utils.ClickUtil;
import uilib.utils.LanguageUtil;
import uilib.utils.TopToast;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Intent extra keys shared by the pages that pass course, class, chapter, store-course and
     * textbook data to one another.
     */
    public static final String IntentKeyCourseID = "courseid";
    public static final String IntentKeyClassID = "classid";
    public static final String IntentKeyChapterId = "IntentKeyChapterId";
    public static final String IntentKeyStoreCourse = "IntentKeyStoreCourse";
    public static final String IntentKeyOcID = "ocid";
    public static final String IntentKeyTextBook = "IntentKeyTextBook";
    // Activity异常销毁后，Session和Account的临时备份数据Key
    public static final String USER_DATA = "user_data";
    /**
     * Read from Session at the end of onCreate; subclasses use it for the user id, role and
     * password checks.
     */
    public Account mAccount;
    /**
     * Created lazily by the showProgressDialog overloads and set back to null by
     * hideProgressDialog, so the next show builds a new dialog.
     */
    public MyDialog progressDialog;
    /**
     * Calls registered by subclasses; onStop cancels each one and then empties the list.
     */
    public List<Call> callList = new ArrayList<>(4); //请求队列

    @Override
    protected void attachBaseContext(Context newBase) {//语言设置
        //设置语言
        String language = LanguageUtil.getSavedLanguage(newBase);
        // The wrapped base context carries the saved language so resources load in that locale,
        // and setContextLocale then applies the same language to this activity.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language));
        LanguageUtil.setContextLocale(this, language);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Log.d("zb2", "正在进入的Activity:" + getClass());
        // getBooleanExtra defaults to false, so only intents that set logoutBack trigger
        // finishApp.
        if (intent != null)
            if (intent.getBooleanExtra("logoutBack", false)) {
                MainApplication.getInstance().finishApp(LoginActivity.class);
            }
        // 这些页面被系统回收后重建时，回到启动页
        if (savedInstanceState != null) {
            if (this instanceof HeadImageActivity || this instanceof MainActivity
                    || this instanceof ActiveCoursewareActivity || this instanceof TeacherCourseHomeActivity
                    || this instanceof StudentCourseHomeActivity || this instanceof ActiveCoursewareConfirmActivity
                    || this instanceof CourseResourceDetailActivity
                    || this instanceof MyCourseDetailActivity
                    || this instanceof TeacherCourseAppDetailActivity || this instanceof SelectFileActivity) {
                Intent startIntent = new Intent(this, SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the whole current task, so the rebuilt
                // page and everything beneath it are gone when the splash starts.
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(startIntent);
                finish();
            }
        }
        // This still runs for pages just redirected to the splash, because finish() does not
        // return from onCreate; subclass onCreate code also keeps running after super.onCreate.
        ManagerFactory.checkManagerFactory(BaseActivity.this);
        mAccount = Session.session().getAccount();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存Session中的account部分数据到Bundle，以便Activity异常销毁后恢复用户数据
        outState.putSerializable(USER_DATA, Session.session().getAccount());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //恢复Account数据到Session
        Serializable userData = savedInstanceState.getSerializable(USER_DATA);
        // Session is changed only when the bundle holds an account; a null saved account leaves
        // the current one in place.
        if (userData != null) {
            Session.session().setAccount((Account) userData);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Forcing fontScale to 1 keeps text size fixed whatever the system font setting is; the
        // shared configuration is rewritten on every getResources call.
        config.fontScale = 1;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            View view = ViewUtil.inflate(this, null, R.layout.commen_load_layout);
            progressDialog = new MyDialog(this, R.style.myDialogTheme, view);
        }
        // This overload always hides the title, which clears any text an earlier call left on the
        // reused dialog.
        TextView tvLoad = progressDialog.findViewById(R.id.load_title);
        tvLoad.setVisibility(View.GONE);
        progressDialog.show();
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            View view = ViewUtil.inflate(this, null, R.layout.commen_load_layout);
            progressDialog = new MyDialog(this, R.style.myDialogTheme, view);
        }
        // An empty message leaves the title view untouched, so text and visibility from an earlier
        // call can still show.
        if (!StringUtil.isEmpty(msg)) {
            TextView tvLoad = progressDialog.findViewById(R.id.load_title);
            tvLoad.setVisibility(View.VISIBLE);
            tvLoad.setText(msg);
        }
        progressDialog.show();
    }

    public void showProgressDialog(int msgId) {
        if (progressDialog == null) {
            View view = ViewUtil.inflate(this, null, R.layout.commen_load_layout);
            progressDialog = new MyDialog(this, R.style.myDialogTheme, view);
        }
        TextView tvLoad = progressDialog.findViewById(R.id.load_title);
        tvLoad.setVisibility(View.VISIBLE);
        tvLoad.setText(getString(msgId));
        // Of the three overloads, only this one checks isDestroy before showing.
        if (!isDestroy(this))
            progressDialog.show();
    }

    public void hideProgressDialog() {
        // While the activity is finishing, the dialog is neither cancelled nor cleared.
        if (this.isFinishing())
            return;
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                // An exception from cancel is printed, and the reference is still cleared
                // afterwards.
                progressDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The reference is cleared only when the dialog was showing; a built but hidden dialog
            // is kept and reused by the next show.
            progressDialog = null;
        }
    }

    //接口错误提示
    public RemindAlertDialog getErrorPop(String errorMsg) {
        // Defaults to a line count of 3; the confirm button only dismisses the dialog.
        return getErrorPop(3, errorMsg);
    }

    public RemindAlertDialog getErrorPop(int lineNum, String errorMsg) {
        return new RemindAlertDialog(this, lineNum)
                .setTitleText(
                        getResources().getString(R.string.hint))
                .setContentText(errorMsg)
                .setConfirmText(getResources().getString(R.string.comfirm))
                .setConfirmClickListener(Dialog::dismiss);
    }

    //Normal积极行为dialog
    public RemindAlertNormalDialog getNormalPop(int messageId) {
        // The resource overload passes 0 as the line count, while the String overload passes 3.
        return getNormalPop(0,
                getResources().getString(messageId));
    }

    public RemindAlertNormalDialog getNormalPop(String errorMsg) {
        return getNormalPop(3, errorMsg);
    }

    public RemindAlertNormalDialog getNormalPop(int lineNum, String errorMsg) {
        return new RemindAlertNormalDialog(this, lineNum)
                .setMessage(errorMsg)
                .setConfirmText(getResources().getString(R.string.comfirm))
                .setConfirmClickListener(Dialog::dismiss);
    }

    /**
     * Same result as getNormalPop(0, errorMsg).
     */
    public RemindAlertNormalDialog getDialog(String errorMsg) {
        return new RemindAlertNormalDialog(this, 0)
                .setMessage(errorMsg)
                .setConfirmText(getResources().getString(R.string.comfirm))
                .setConfirmClickListener(Dialog::dismiss);
    }

    @Override
    protected void onResume() {//JPush
        super.onResume();
        // SplashActivity returns before the JPush and MobclickAgent resume calls; onPause has no
        // such check.
        if (this instanceof SplashActivity) {
            return;
        }
        Log.d("zb", "JPushInterface.onResume");
        JPushInterface.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {//JPush
        super.onPause();
        Log.d("zb", "JPushInterface.onPause");
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }

    public MyDialog getDialog() {
        View view = View.inflate(this, R.layout.forward_dialog, null);
        // Each call inflates a new forward_dialog view and builds a new dialog; nothing is cached.
        return new MyDialog(this, R.style.myDialogTheme, view, 1);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

        // Every start-for-result from these pages goes through ClickUtil.startActivitySelfCheck;
        // when it returns false, the launch is dropped without any message.
        if (ClickUtil.startActivitySelfCheck(intent))
            super.startActivityForResult(intent, requestCode, options);

    }

    public void registerEventBus() {
        // Checking isRegistered first means repeated calls do not make EventBus throw on a
        // duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void showToastSuccess(int resourceId) {
        // The success and error toasts differ only in their last two int arguments, 0,1 versus
        // 1,0.
        TopToast.makeText(this, getResources().getString(resourceId), 0, 1).show();
    }

    public void showToastSuccess(String msg) {
        TopToast.makeText(this, msg, 0, 1).show();
    }

    public void showErrorToast(int resourceId) {
        TopToast.makeText(this, getResources().getString(resourceId), 1, 0).show();
    }

    public void showErrorToast(String msg) {
        TopToast.makeText(this, msg, 1, 0).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Calls are gathered first and removed after the loop, because removing from callList
        // while iterating it would throw ConcurrentModificationException.
        List<Call> canceledCalls = new ArrayList<>();
        for (Call call : callList) {           // 取消请求
            call.cancel();
            canceledCalls.add(call);
        }
        //全部取消
        callList.removeAll(canceledCalls);           // 把取消的请求从集合中移除
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public static boolean isDestroy(Activity mActivity) {
        // A null activity counts as destroyed, and isDestroyed is consulted only on API 17 and
        // above, where it exists.
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

}
