/*
 * Shows a forced sign-out prompt that lets the user sign in again or quit, and signs out on its
 * own when a ten-second countdown ends. onCreate resets the application's token-error flag, wires
 * both buttons and starts the countdown. The confirm button stops the timer and calls login(),
 * which reuses the stored account's name and password, parses the returned account, saves the user
 * and posts an event before closing. isUserEvent records that a button was pressed, so onDestroy
 * signs out only when the screen closes without a choice, and the back key is swallowed.
 */
package cn.ralrobex.mooc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import cn.ralrobex.common.BaseEvent;
import cn.ralrobex.common.utils.UserInfoSave;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 强制下线
 */
public class LogoutActivity extends BaseActivity {

    /**
     * Only fills the first label text; the timer length in startCountTimeDown is written out
     * separately.
     */
    private final int maxTime = 10;
    private CountDownTimer mCountDownTimer;
    private TextView tvCancel;
    private ProgressDialog mProgressDialog;
    /**
     * Set to true by either button before it acts, so onDestroy can tell a user's choice from any
     * other way the screen closes.
     */
    private boolean isUserEvent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_logout);
        // The application-wide token-error flag is cleared as soon as this prompt opens.
        MainApplication.getInstance().isTokenError = false;
        TextView textView = findViewById(R.id.textView);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        textView.setText(R.string.main_logout);
        tvConfirm.setText(R.string.operation_relogin);
        // The cancel label carries the seconds left; it starts at maxTime and onTick rewrites it
        // each second.
        tvCancel.setText(String.format(getString(R.string.dialog_quit), String.valueOf(maxTime)));
        tvConfirm.setOnClickListener(v -> {
            isUserEvent = true;
            // Stopping the timer first keeps onFinish from signing the user out while the login
            // request is still pending.
            mCountDownTimer.cancel();
            login();
        });
        tvCancel.setOnClickListener(v -> {
            isUserEvent = true;
            // Both callbacks are empty, so AppUtils.logout() below runs right away without waiting
            // for the server's answer.
            UserApi.logout(new ApiUtils.ApiCallback() {
                @Override
                public void success(int code, String url, String msg) {

                }

                @Override
                public void fail(String errMsg) {

                }
            });
            AppUtils.logout();
        });
        startCountTimeDown();
    }

    private void startCountTimeDown() {
        // Runs 10 seconds and ticks once a second; the cast binds before the division, so 7400 ms
        // becomes the int 7400 and then 7400 / 1000 = 7.
        mCountDownTimer = new CountDownTimer(10 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvCancel.setText(String.format(getString(R.string.dialog_quit), String.valueOf((int) millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Letting the countdown run out counts as choosing to quit.
                AppUtils.logout();
            }
        }.start();
    }

    /**
     * The empty body blocks the back key, so the prompt closes only through a button, the
     * countdown or the activity being destroyed.
     */
    @Override
    public void onBackPressed() {

    }

    public void login() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.show();
        // mAccount is not declared here and comes from BaseActivity; its saved login name and
        // password are sent again.
        AccountApi.login(mAccount.getLoginName(), mAccount.getPassword(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String url, String response) {
                // Only code 200 is handled; any other code leaves this callback without doing
                // anything.
                if (code == 200) {
                    // The dialog is touched only while the activity is not already finishing.
                    if (!isFinishing()) {
                        mProgressDialog.dismiss();
                    }
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The account payload sits under the "result" key of the response.
                    String accountString = json.optString("result");
                    accountString = StringUtil.getRStr(accountString);
                    Log.d("zb2:", "再次登录成功");
                    AccountApi.parseAccountInfo(accountString, mAccount, false);
                    UmengRecordUtil.startRecord("LOGIN_SUCCESS");
                    UserInfoSave.saveUser(LogoutActivity.this, mAccount.getLoginName());
                    BaseEvent event = new BaseEvent();
                    // The event's tag carries a JavaScript call string for the subscribers that
                    // handle it.
                    event.setTag("javascript:onReloadUserInfo()");
                    EventBus.getDefault().post(event);
                    // isUserEvent is already true at this point, so onDestroy does not sign the
                    // user out after a successful login.
                    finish();
                }
            }

            @Override
            public void fail(String errMsg) {
                // On failure the pending scheme URL is cleared and the screen still closes, again
                // without a sign-out in onDestroy.
                MainApplication.getInstance().schemeUrl = "";
                if (!isFinishing()) {
                    mProgressDialog.dismiss();
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from firing after the activity is gone.
        mCountDownTimer.cancel();
        if (!isUserEvent) {
            // 非用户操作导致的关闭，同样退出登录
            AppUtils.logout();
        }
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutActivity.class));
    }
}
