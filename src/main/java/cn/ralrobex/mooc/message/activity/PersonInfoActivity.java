/*
 * Shows the signed-in user's profile and routes each editable field to its own editor. bindData
 * fills every row from the inherited mAccount and runs again whenever an editor returns RESULT_OK,
 * an avatar upload finishes or an email-bound event arrives. WeChat binding is a two-step flow:
 * bindWechatClick sends an auth request through the app-wide IWXAPI, and the WeiXinLogin event
 * that comes back over EventBus carries the code that bindWechat sends to the server. Unbinding
 * and binding both update the shared Account and save it through Session, then redraw only the
 * WeChat label.
 */
package cn.ralrobex.mooc.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.ChangePwdActivity;
import cn.ralrobex.mooc.activity.HeadImageActivity;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityUserInfoBinding;
import cn.ralrobex.mooc.message.utils.UserUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.wxapi.WeiXinLogin;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

import uilib.RemindAlertDialog;

public class PersonInfoActivity extends BaseActivity {

    public static final String H5_BIND_EMAIL_SUCCESS = "h5_bind_email_success";
    /**
     * Request code shared by the name, gender, student-ID and phone editors; the avatar editor
     * uses 200 instead.
     */
    private final int PERSON_INFO_REAUEST = 88;
    private ActivityUserInfoBinding mBinding;

    /**
     * The "who" and "user" extras travel with the intent, but the screen itself renders from
     * mAccount rather than from these extras.
     */
    public static void launch(Context context, Account account) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.putExtra("who", "me");
        intent.putExtra("user", account);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);

        mBinding.titleView.setTitle(R.string.personal_info);
        mBinding.titleView.showBackButton(view -> finish());

        // Registration lets the two receiveEventBus overloads get String flags and WeiXinLogin
        // results on the main thread.
        EventBus.getDefault().register(this);

        // 国际版隐藏手机号、账号绑定和退出登录
        if (URLConstants.isInternational(this)) {
            // These rows are hidden before bindData runs; bindData only ever hides the binding
            // row, never shows it, so they stay hidden.
            mBinding.linearPhone.setVisibility(View.GONE);
            mBinding.bindAccountLayout.setVisibility(View.GONE);
            mBinding.logout.setVisibility(View.GONE);
        }
        // bindData is the single place that copies account fields into views, and later refreshes
        // reuse it.
        bindData();
    }

    private void bindData() {
        UserInfo user = mAccount.getUser();
        // With no user, the views keep their layout defaults.
        if (user == null) return;

        // 更新头像
        if (user.isStudent() && user.teacher != null) {
            //当学生绑定老师时，学生头像显示为老师头像
            UserUtils.setUserAvatar(this, user.role, user.getSex(), mBinding.imgUserAvatar, user.teacher.getAvatar());
        } else {
            UserUtils.setUserAvatar(this, user.role, user.getSex(), mBinding.imgUserAvatar, user.getAvatar());
        }

        //更新用户名
        mBinding.tvUserName.setText(StringUtil.isEmpty(user.getUserName()) ? "--" : user.getUserName());
        // This can hide the binding row in any edition, in addition to the international case
        // above.
        if (!StringUtil.isEmpty(user.getUserName()) && user.getUserName().startsWith("moocpeople_")) {
            // 系统生成的用户名，隐藏账号绑定布局
            mBinding.bindAccountLayout.setVisibility(View.GONE);

        }
        //更新真实姓名
        mBinding.tvRealName.setText(StringUtil.isEmpty(user.getName()) ? "--" : user.getName());
        //更新性别
        mBinding.tvGender.setText(user.getSex() == 0 ? R.string.sex_madam : R.string.sex_male);
        //更新手机号
        mBinding.tvPhoneNum.setText(StringUtil.isEmpty(user.getTelphone()) ? "--" : user.getTelphone());
        //更新邮箱地址
        mBinding.tvEmail.setText(StringUtil.isEmpty(user.getEmail()) ? "--" : user.getEmail());
        //更新学校名称
        mBinding.tvSchoolName.setText(StringUtil.isEmpty(user.orgName) ? "--" : user.orgName);
        //更新学校学籍号
        mBinding.tvSchoolNum.setText(StringUtil.isEmpty(user.getStudentID()) ? "--" : user.getStudentID());
        //更新绑定微信状态
        mBinding.tvWechatBind.setText(mAccount.isBindWechat() ? R.string.to_unbind : R.string.to_bind);

        //注册模式为1时显示单一注册标识
        mBinding.tvSingleRegister.setVisibility(mAccount.getUser().registerMode == 1 ? View.VISIBLE : View.GONE);
    }

    public void headImgClick(View view) {
        // The result comes back through onActivityResult as a "url" extra naming a local image
        // file, which triggers uploadAvatar.
        HeadImageActivity.launch(this, 200);
    }

    public void changePwdClick(View view) {
        ChangePwdActivity.launch(this);
    }

    /**
     * 姓名修改
     */
    public void nameClick(View view) {
        PersonInfoSetActivity.launch(this, 1, PERSON_INFO_REAUEST);
    }

    public void userNameClick(View view) {
    }

    /**
     * 性别修改
     */
    public void genderClick(View view) {
        PersonInfoSetActivity.launch(this, 4, PERSON_INFO_REAUEST);
    }

    /**
     * 手机号修改
     */
    public void phoneClick(View view) {
        // Uses the same request code as the field editors, so its RESULT_OK also leads to a full
        // bindData refresh.
        ActivityRouter.changeTell(this, PERSON_INFO_REAUEST);
    }

    /**
     * 邮箱修改
     */
    public void emailClick(View view) {
        Log.d("zb","进入修改邮箱");
        // No result is awaited here; the updated email arrives as the H5_BIND_EMAIL_SUCCESS event
        // or an "email" result extra.
        H5Router.editEmail(this);
    }

    /**
     * 学籍号修改
     */
    public void schoolNumClick(View view) {
        PersonInfoSetActivity.launch(this, 2, PERSON_INFO_REAUEST);
    }

    /**
     * 退出登录
     */
    public void logoutClick(View view) {
        final RemindAlertDialog remindDialog = new RemindAlertDialog(this);
        remindDialog.setTitleText(getResources().getString(R.string.hint)).setContentText(getResources().getString(R.string.logout_message))
                .setConfirmText(getResources().getString(R.string.confirm_logout))
                .setCancelText(getResources().getString(R.string.cancel_logout))
                .setCancelClickListener(dialog -> dialog.dismiss())
                .setConfirmClickListener(sweetAlertDialog -> {
                    remindDialog.dismiss();
                    // Logging out is delegated to the web page at USER_LOGOUT; nothing here clears
                    // the local session.
                    startActivity(WebActivity.intentWeb(this, URLConstants.USER_LOGOUT));
                }).show();
    }

    /**
     * 微信绑定
     */
    public void bindWechatClick(View view) {
        // The bound state decides the branch, so a single row both binds and unbinds.
        if (mAccount.isBindWechat()) {
            //已经绑定则显示解绑确认
            final RemindAlertDialog remindDialog = new RemindAlertDialog(this);
            remindDialog.setTitleText(getResources().getString(R.string.hint)).setContentText(getResources().getString(R.string.logout_bind_wechat_remind))
                    .setConfirmText(getResources().getString(R.string.comfirm))
                    .setConfirmTextColor(getResources().getColor(R.color.main_color))
                    .setCancelText(getResources().getString(R.string.cancel))
                    .setCancelClickListener(dialog -> dialog.dismiss())
                    .setConfirmClickListener(dialog -> {
                        unBindWechat();
                        remindDialog.dismiss();
                    }).show();
        } else {
            //弹出登录授权界面
            try {
                // send oauth request
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "umooc_wechat_login";
                IWXAPI wxapi = MainApplication.getInstance().getWxapi();

                // sendReq returns false when the request cannot be handed to WeChat; the error
                // toast then says the app is not installed, as it does for any exception.
                if (!wxapi.sendReq(req))
                    showErrorToast(getString(R.string.login_wechat_app_not_installed));
            } catch (Exception e) {
                e.printStackTrace();
                showErrorToast(R.string.login_wechat_app_not_installed);
            }
        }
    }

    private void unBindWechat() {
        showProgressDialog();
        // The progress dialog stays up until one of the callbacks runs.
        AccountApi.unBindWeChat(mAccount.getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideProgressDialog();
                showToastSuccess(R.string.logout_unbind_success_remind);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The union ID is cleared and the account saved only when the response JSON
                    // has status true; malformed JSON skips this and falls through to the label
                    // update.
                    boolean successStatus = jsonObject.optBoolean("status");
                    if (successStatus) {
                        mAccount.setUnionId("");
                        Session.session().setAccount(mAccount);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The label is recomputed from the account rather than from the response, so a
                // failed status leaves it showing "unbind".
                mBinding.tvWechatBind.setText(mAccount.isBindWechat() ? R.string.to_unbind : R.string.to_bind);
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls see the newest launch.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked: any editor returning RESULT_OK triggers the checks
        // below and a rebind.
        if (resultCode == RESULT_OK) {
            // 更新头像
            if (data != null) {
                String url = data.getStringExtra("url");
                if (url != null) {
                    uploadAvatar(url);
                    // Marks user info for refresh elsewhere in the app as soon as the upload
                    // starts, before its result is known.
                    MainApplication.getInstance().isRefreshUserInfo = true;
                }
                String email = data.getStringExtra("email");
                if (email != null) {
                    // Writes to the cached user only; persisting it is left to the screen that
                    // produced the result.
                    mAccount.getUser().setEmail(email);
                }

            }
            // This runs even when data is null, so editors that return only RESULT_OK, such as
            // PersonInfoSetActivity, still get their changes shown.
            bindData();
        }
    }

    private void uploadAvatar(String path) {
        // The dialog shown here is hidden by updateUserAvatar's callbacks or by this fail
        // callback, covering both network calls.
        showProgressDialog();
        UserApi.uploadHeadImg(new File(path), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                String url = URLConstants.getObsType() < 2 ? URLConstants.getQiNiuDomain(PersonInfoActivity.this)
                        + data : data;
                updateUserAvatar(url);
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        });
    }

    private void updateUserAvatar(String url) {
        UserApi.updateUserAvatar(mAccount.getUserID(), url, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String data) {
                hideProgressDialog();
                // The local avatar changes only after the server accepts the new URL; on failure
                // the dialog closes with no message and the old avatar stays.
                mAccount.getUser().setAvatar(url);
                bindData();
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Events are String flags posted on the default bus; unrecognised flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String eventFlag) {
        switch (eventFlag) {
            case H5_BIND_EMAIL_SUCCESS:
                //更新邮箱
                Log.d("zb","更新邮箱信息");
                // Rebinds from mAccount, so the new email must already be in the account before
                // this event is posted.
                bindData();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(WeiXinLogin message) {
        // Only 0 (authorised) and -4 (denied) are handled; other codes, such as a user cancel, are
        // dropped silently.
        switch (message.getErrCode()) {
            case 0: //授权成功
                String code = message.getCode();

                // The one-time auth code is exchanged server-side together with the current user
                // ID.
                bindWechat(code, mAccount.getUserID());

                break;
            case -4: //授权失败
                if (!TextUtils.isEmpty(message.getErrStr())) {
                    showErrorToast(message.getErrStr());
                } else {
                    showErrorToast(R.string.network_timeout);
                }
                break;
        }
    }


    public void bindWechat(final String code, final int userID) {

        showProgressDialog();
        AccountApi.bindWeChat(code, userID, new ApiUtils.ApiCallback() {
            @Override
            public void success(int resultCode, String message, String data) {
                hideProgressDialog();

                JSONObject jsonObject = null;
                try {
                    if (data != null) jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A null body or unparsable JSON counts as not successful, so the account is left
                // unchanged.
                boolean successStatus = jsonObject != null && jsonObject.optBoolean("status");
                if (successStatus) {
                    // The server's unionId is stored and the account saved through Session so the
                    // bound state outlives this screen.
                    mAccount.setUnionId(jsonObject.optString("unionId", ""));
                    Session.session().setAccount(mAccount);
                }
                // The success toast appears whatever the status was; the label below reflects the
                // real account state.
                showToastSuccess(R.string.logout_bind_success_remind);
                mBinding.tvWechatBind.setText(mAccount.isBindWechat() ? R.string.to_unbind : R.string.to_bind);
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(message);
            }
        });
    }
}
