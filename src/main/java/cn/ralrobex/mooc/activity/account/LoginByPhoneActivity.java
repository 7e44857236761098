/*
 * Signs a user in with a phone number and an SMS code. onCreate binds a LoginSmsViewModel to the
 * layout, and the click handlers read the phone, captcha text and SMS code from it. onCreate also
 * loads a captcha image and keeps its key in imgCodeKey. getSmsClick checks the phone and captcha
 * text, then asks the server for an SMS code with that key; on success the send button counts down
 * on the application-wide timer. loginClick checks the phone and SMS code and sends them; on
 * success it stores the user info and account and returns RESULT_OK to the caller.
 */
package cn.ralrobex.mooc.activity.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.utils.UserInfoSave;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityLoginSmsBinding;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.viewmodel.LoginSmsViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.UserInfo;

/**
 * 使用短信验证码登录
 */

public class LoginByPhoneActivity extends BaseActivity {
 
    /**
     * Request code a caller can use when starting this screen for a result; a successful login
     * sets RESULT_OK before finishing.
     */
    public static final int REQUEST_CODE = 12;// 启动登录页面请求码
    private ActivityLoginSmsBinding mBinding;
    private LoginSmsViewModel mViewModel;
    /**
     * Key that comes with the current captcha image and is sent together with the typed captcha
     * text. Each new image replaces it, so a request always pairs the newest key with the newest
     * picture.
     */
    private String imgCodeKey;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_sms);
        mViewModel = new LoginSmsViewModel();
        mViewModel.setPhoneAreaCode("+86");
        mBinding.setLoginSms(mViewModel);

        mBinding.titleView.setTitle(R.string.login_sms_code);

        // Clears the application-wide token error flag as soon as the login screen opens.
        MainApplication.getInstance().isTokenError = false;

        // The countdown value lives in MainApplication, so it outlasts this screen. A value
        // strictly between 0 and 60 means a countdown started earlier is still running, so the
        // button is locked again and re-attached to that timer.
        if (MainApplication.getInstance().mCountDownNum < 60 && MainApplication.getInstance().mCountDownNum > 0) {
            startReadSecond();
        }

        mBinding.etPhoneNum.setOnClickListener(v -> mBinding.tvPhoneMsg.setText(""));
        mBinding.etSmsCode.setOnFocusChangeListener((v, hasFocus) -> mBinding.tvPwdMsg.setText(""));

        // If the remembered user name is a mobile number, it is prefilled as the phone and focus
        // moves to the SMS code box.
        String userName = UserInfoSave.getUserName(this);
        if (StringUtil.isMobile(userName)) {
            mViewModel.setPhone(userName);
            mBinding.etSmsCode.requestFocus();
        }
        getVerifyCodeImage();
        // Tapping the captcha image fetches a new image and key.
        mBinding.imgCode.setOnClickListener(v -> {
            getVerifyCodeImage();
        });
    }

    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String source) {
                if (code == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(source);
                        String imgCodeBase64 = jsonObject.optString("image");
                        imgCodeKey =  jsonObject.optString("verKey");
                        // The image field is a data URI, and only the part after "base64," is
                        // decoded. If the marker is absent, indexOf gives -1 and the cut starts at
                        // index 6, so "abcdefXYZ" would decode only "XYZ".
                        String imgCodeBase64_ = imgCodeBase64.substring(imgCodeBase64.indexOf("base64,") + "base64,".length());
                        byte[] decode = Base64.decode(imgCodeBase64_, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode,0,decode.length);
                        mBinding.imgCode.setImageBitmap(bitmap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                showErrorToast(msg);
            }
        });
    }

    /**
     * 选择国家编码
     *
     * @param v
     */
    public void selectPhoneCountry(View v) {
    }

    /**
     * 获取手机验证码
     * @param view
     */
    public void getSmsClick(View view) {
        // Only the length is checked: null or fewer than 7 characters is rejected, e.g. "123456"
        // fails and "1234567" passes. The captcha text must also be non-empty.
        if (mViewModel.phone == null || mViewModel.phone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
            return;
        } else if (StringUtil.isEmpty(mViewModel.imgCode)) {
            showErrorToast(R.string.input_img_verify_code);
            return;
        }
        doGetSmsCode();
    }

    private void doGetSmsCode() {
        UserApi.getSmsVerifyCode(mViewModel.phone,mViewModel.phoneAreaCode, imgCodeKey,mViewModel.imgCode, new ApiUtils.ApiCallback() {

            @Override
            public void success(int code, String msg, String source) {
                // This endpoint's success code is 1, as on the login screen. Any other code shows
                // the message and fetches a new captcha image and key for the next attempt.
                if (code == 1) {
                    startReadSecond();
                } else{
                    showErrorToast(msg);
                    getVerifyCodeImage();
                }
            }

            @Override
            public void fail(String msg) {
                showErrorToast(msg);
            }
        });
    }

    /**
     * Disables the button at once. The shared timer's onTick then writes the remaining seconds,
     * and onFinish restores the normal label and enables the button again.
     */
    private void startReadSecond() {
        mBinding.btnGetVerifyCode.setEnabled(false);
        MainApplication.getInstance().startCountDownTimer(new MainApplication.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.btnGetVerifyCode.setText(MainApplication.getInstance().mCountDownNum + "s");
            }

            @Override
            public void onFinish() {
                mBinding.btnGetVerifyCode.setText(R.string.operation_get_verification_code);
                mBinding.btnGetVerifyCode.setEnabled(true);
            }
        });
    }

    /**
     * 登录
     * @param view
     */
    public void loginClick(View view) {
        // The same phone length rule as for sending a code; the SMS code must have at least 4
        // characters.
        if (mViewModel.phone == null || mViewModel.phone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
            return;
        } else if (mViewModel.smsCode == null || mViewModel.smsCode.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }
        doLogin();
    }

    private void doLogin() {
        // The progress dialog is hidden in both callbacks, so success and failure each close it.
        showProgressDialog();

        UserApi.login(mViewModel.phone, mViewModel.smsCode, new ApiUtils.ApiCallback() {

            @Override
            public void success(int code, String reason, String source) {
                hideProgressDialog();

                if (code == 1) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(source);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The user record sits under "result". It passes through StringUtil.getRStr
                    // before Gson turns it into the shared UserInfo.
                    source = StringUtil.getRStr(jsonObject.optString("result"));
                    Gson gson = new Gson();
                    MainApplication.getInstance().mUserInfo = gson.fromJson(source, UserInfo.class);
                    // Clears the password on the account inherited from BaseActivity. It then
                    // saves the phone as the remembered user name and fills that account from the
                    // same result JSON.
                    mAccount.setPassword("");
                    UserInfoSave.saveUser(LoginByPhoneActivity.this, mViewModel.phone);
                    AccountApi.parseAccountInfo(source, mAccount, false);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showErrorToast(reason);
                }
            }

            @Override
            public void fail(String msg) {
                hideProgressDialog();
                showErrorToast(msg);
            }
        });

    }


}
