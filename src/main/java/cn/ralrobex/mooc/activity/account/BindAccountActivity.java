/*
 * Binds an existing account to a WeChat user id. The id arrives as the "wxUserId" extra that
 * launch sets, and the user types a login name and password to link with it. Two text watchers
 * keep the bind button clickable only while both fields hold text, and the password field's Done
 * key takes the same path as the button. login checks the inputs, then loginBind sends them with
 * the id. On success the account data is parsed into the inherited mAccount, an EventBus string
 * event is posted and the screen closes; on failure a toast is shown and push tags are reset.
 */
package cn.ralrobex.mooc.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityLoginBindBinding;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

import services.core.Account;

public class BindAccountActivity extends BaseActivity {
    private ActivityLoginBindBinding mBinding;
    private String wxUserId;
    private boolean isShowPwd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_bind);
        // May be null when the launching intent lacks the extra; login turns null into an empty
        // string before sending.
        wxUserId = getIntent().getStringExtra("wxUserId");

        mBinding.remind.setText(R.string.login_bind_remind);
        mBinding.titleView.setTitle(R.string.login_bind_title);
        initView();
    }

    private void initView() {
        //已有账户?去绑定
        mBinding.bind.setOnClickListener(v -> login());
        // Starts unclickable because both fields start empty; the text watchers below switch it on
        // once both have text.
        mBinding.bind.setClickable(false);

        //未有账户,去注册
        mBinding.noAccount.setOnClickListener(v -> ActivityRouter.register(this));

        //忘记密码
        mBinding.forgetPassword.setOnClickListener(v -> ActivityRouter.forgetPassword(this));

        mBinding.loginname.requestFocus();  //默认第一个获取焦点

        // isShowPwd starts false, so the first tap reveals the password as plain text and swaps to
        // the open-eye icon, and the next tap masks it again. The flag flips after the branch so
        // it records the state just applied.
        mBinding.hideBtn.setOnClickListener(v -> {
            if (isShowPwd) {
                mBinding.hideBtn.setImageResource(R.drawable.password_hide);
                mBinding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                mBinding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mBinding.hideBtn.setImageResource(R.drawable.password_show);
            }
            isShowPwd = !isShowPwd;
        });

        mBinding.clearBtnName.setOnClickListener(view -> mBinding.loginname.setText(""));

        mBinding.loginname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the live field content rather than s. The button is enabled only if the
                // password is also non-empty, while emptying the name disables it whatever the
                // password holds.
                if (!TextUtils.isEmpty(mBinding.loginname.getText())) {
                    if (!TextUtils.isEmpty(mBinding.password.getText())) {
                        ColorStateList colorStateList = getResources().getColorStateList(R.color.btn_alpha_white_text);
                        mBinding.bind.setTextColor(colorStateList);
                        mBinding.bind.setClickable(true);
                    }
                    mBinding.clearBtnName.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearBtnName.setVisibility(View.GONE);
                    mBinding.bind.setTextColor(getResources().getColor(R.color.white_bg_alpha_70));
                    mBinding.bind.setClickable(false);
                }
            }
        });

        mBinding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the name watcher: the button needs both fields filled. This field also
                // controls whether the show/hide toggle is visible.
                if (!TextUtils.isEmpty(mBinding.password.getText())) {
                    if (!TextUtils.isEmpty(mBinding.loginname.getText())) {
                        ColorStateList colorStateList = getResources().getColorStateList(R.color.btn_alpha_white_text);
                        mBinding.bind.setTextColor(colorStateList);
                        mBinding.bind.setClickable(true);
                    }
                    mBinding.hideBtn.setVisibility(View.VISIBLE);
                } else {
                    mBinding.hideBtn.setVisibility(View.GONE);
                    mBinding.bind.setTextColor(getResources().getColor(R.color.white_bg_alpha_70));
                    mBinding.bind.setClickable(false);
                }
            }
        });
        // Returning false leaves the Done action unconsumed, so the default editor handling still
        // runs after login is attempted.
        mBinding.password.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                }
            return false;
        });
    }


    private void login() {
        String name = mBinding.loginname.getText().toString();
        String pwd = mBinding.password.getText().toString();
        // Rechecked here because the Done key reaches login even while the button is unclickable.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(pwd)) {
            showErrorToast(R.string.hint_input_username_pwd);
        } else {
            String wxUserId = this.wxUserId;
            loginBind(name, pwd, wxUserId == null ? "" : wxUserId);
        }
    }

    private void loginBind(String name, String password, String wxUserId) {
        showProgressDialog(getResources().getString(R.string.logining));
        // mAccount comes from BaseActivity; a fresh Account is created when none exists so
        // parseAccountInfo has an object to fill.
        if (mAccount == null) {
            mAccount = new Account();
        }
        AccountApi.loginBindWeChat(name, password, wxUserId, new ApiUtils.ApiCallback() {
            @Override
            public void success(int loginFlag, String loginExt, String content) {
                hideProgressDialog();
                UmengRecordUtil.startRecord("LOGIN_SUCCESS");
                // Parsing happens before the event is posted, so the account is already filled
                // when "login_wechat_success" goes out.
                AccountApi.parseAccountInfo(content, mAccount, false);
                EventBus.getDefault().post("login_wechat_success");
                finish();
            }

            @Override
            public void fail(String apiCode) {
                // On failure the application-wide schemeUrl is cleared. JPush tags are then
                // replaced with an empty set under sequence number 1, so no tags remain set for
                // this device.
                MainApplication.getInstance().schemeUrl = "";
                hideProgressDialog();
                showErrorToast(apiCode);
                JPushInterface.setTags(BindAccountActivity.this, 1, new HashSet<>());
            }
        });
    }

    /**
     * Entry point for other screens; the id is stored under the same "wxUserId" key that onCreate
     * reads.
     */
    public static void launch(Activity activity, String wxUserId) {
        Intent intent = new Intent(activity, BindAccountActivity.class);
        intent.putExtra("wxUserId", wxUserId);
        activity.startActivity(intent);
    }

}
