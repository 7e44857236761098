/*
 * Adds an email address to the current account with a two-step check. An image code is fetched on
 * start and on each tap of the image; its verKey is kept in imgCodeKey and sent with the typed
 * image code to request an email code. A successful request starts the application-wide countdown
 * that locks the get-code button. A valid email with a code of four or more characters is then
 * committed. On success the inherited account's user gets the new email, and RESULT_OK goes back
 * to the caller that used launch.
 */
package cn.ralrobex.mooc.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityBindEmailBinding;
import cn.ralrobex.mooc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BindEmailActivity extends BaseActivity {
    private ActivityBindEmailBinding mBinding;

    /**
     * Key of the image code last fetched. It is replaced on every successful fetch, before the
     * picture is decoded.
     */
    private String imgCodeKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_email);
        mBinding.titleView.setTitle(R.string.bind_email);
        mBinding.titleView.showBackButton(v -> finish());
        // The countdown lives in MainApplication, so a value strictly between 0 and 60 is treated
        // as one still running from an earlier visit. Rejoining it keeps the get-code button
        // locked for the time left.
        if (MainApplication.getInstance().mCountDownNum > 0 && MainApplication.getInstance().mCountDownNum < 60) {
            startReadSecond();
        }

        // Tapping the email field or focusing the code field clears the related message text.
        mBinding.etEmail.setOnClickListener(v -> mBinding.tvPhoneMsg.setText(""));
        mBinding.etSmsCode.setOnFocusChangeListener((v,hasFocus) -> mBinding.tvPwdMsg.setText(""));
        mBinding.imgCode.setOnClickListener(v -> getVerifyCodeImage());
        getVerifyCodeImage();
    }

    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int flag, String apiCode, String content) {
                if (flag == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String base64Img = jsonObject.optString("image");
                        imgCodeKey = jsonObject.optString("verKey");

                        // The image arrives as a data URI. For "data:image/png;base64,AAAA",
                        // "base64," is found at index 15, and 15 + 7 = 22 is where the Base64
                        // payload starts. Only JSONException is caught, and a flag other than 1
                        // leaves the old picture and key in place.
                        byte[] bytes = Base64.decode(base64Img.substring(base64Img.indexOf("base64,") + 7), Base64.DEFAULT);
                        Bitmap bitmap =BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        mBinding.imgCode.setImageBitmap(bitmap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String apiCode) {
                showErrorToast(apiCode);
            }
        });
    }

    /**
     * Validates before asking for the email code: the address must pass StringUtil.isEmail and the
     * image code must be non-empty. The view argument is not used.
     */
    public void getSmsClick(View view) {
        String etEmail = mBinding.etEmail.getText().toString();
        if (!StringUtil.isEmail(etEmail)) {
            showErrorToast(R.string.toast_email_format_error);
            return;
        }
        String imgCode = mBinding.etImgCode.getText().toString();
        if (StringUtil.isEmpty(imgCode)) {
            showErrorToast(R.string.input_img_verify_code);
            return;
        }
        doGetSmsCode(imgCode);

    }

    private void doGetSmsCode(String imgCode) {
        showProgressDialog();
        // Reads the email from the field again rather than reusing the value checked in
        // getSmsClick. imgCodeKey ties the typed code to the image the server issued.
        UserApi.getEmailVerifyCode(mBinding.etEmail.getText().toString(),
                imgCodeKey, imgCode, new ApiUtils.ApiCallback() {
                    @Override
                    public void success(int flag, String apiCode, String content) {
                        hideProgressDialog();
                        if(flag == 1){
                            BindEmailActivity.this.startReadSecond();
                        }else {
                            showErrorToast(apiCode);
                        }
                    }

                    @Override
                    public void fail(String apiCode) {
                        hideProgressDialog();
                        showErrorToast(apiCode);
                    }
                });
    }

    private void startReadSecond() {
        mBinding.btnGetVerifyCode.setEnabled(false);
        MainApplication.getInstance().startCountDownTimer(new MainApplication.CountDownCallback() {
            @Override
            public void onTick(long howLong) {
                // Shows the shared counter value rather than howLong, so the label matches the
                // counter tested in onCreate.
                mBinding.btnGetVerifyCode.setText(MainApplication.getInstance().mCountDownNum + "s");
            }

            @Override
            public void onFinish() {
                mBinding.btnGetVerifyCode.setText(R.string.operation_get_verification_code);
                mBinding.btnGetVerifyCode.setEnabled(true);
            }
        });
    }

    public void bindClick(View view) {
        String etEmail = mBinding.etEmail.getText().toString();
        if (!StringUtil.isEmail(etEmail)) {
            showErrorToast(R.string.toast_email_format_error);
            return;
        }
        String smsCode = mBinding.etSmsCode.getText().toString();
        // Only the length is checked locally: a code shorter than 4 characters, such as "123", is
        // rejected, while "1234" is sent to the server.
        if (smsCode.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }
        bindRequest(etEmail, smsCode);
    }

    private void bindRequest(final String email, String smsCode) {
        showProgressDialog();
        UserApi.emailVerifyCodeCommit(email, smsCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int flag, String apiCode, String content) {
                hideProgressDialog();
                if(flag == 1) {
                    // The cached user is updated only after the server accepts the code, so the
                    // caller receiving RESULT_OK sees the new email.
                    mAccount.getUser().setEmail(email);
                    setResult(RESULT_OK);
                    finish();
                }else {
                    showErrorToast(apiCode);
                }
            }

            @Override
            public void fail(String apiCode) {
                hideProgressDialog();
                showErrorToast(apiCode);
            }
        });
    }

    /**
     * Started for a result, so the caller learns through requestCode and RESULT_OK that the email
     * was bound.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BindEmailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
