/*
 * Changes the account's bound email in two steps, guarded by an image captcha. getVerifyCodeImage
 * fetches a captcha picture and its key. verifyCodeClick sends the email, that key and the typed
 * captcha to ask for an emailed code, then starts a shared countdown that locks the send button,
 * or loads a new captcha if refused. submitClick sends the email with the emailed code; on success
 * it updates the cached user's email and returns RESULT_OK to the caller that started it through
 * launch. Every callback treats code 1 as success.
 */
package cn.ralrobex.mooc.activity;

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
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityPersonModifyEmailBinding;
import cn.ralrobex.mooc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改邮箱
 */
public class ModifyEmailActivity extends BaseActivity {

    private ActivityPersonModifyEmailBinding mBinding;

    /**
     * Pairs the captcha image on screen with the server; it is replaced each time a new image
     * loads, so the typed captcha has to match the latest picture.
     */
    private String imgCodeKey;
    public static final int REQUEST_CODE=11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_modify_email);
        mBinding.titleView.setTitle(R.string.change_bind_email);
        getVerifyCodeImage();
        // Tapping the image loads a new captcha and key.
        mBinding.imageCode.setOnClickListener(v -> getVerifyCodeImage());
    }

    /**
     * 获取图形验证码
     */
    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String url, String msg) {
                if (code == 1) {
                    try {
                        JSONObject object = new JSONObject(msg);
                        String base64 = object.optString("image");
                        imgCodeKey = object.optString("verKey");
                        // Drops a data-URI prefix: the index of "base64," plus its 7 characters
                        // points just past it, so "data:image/png;base64,XYZ" becomes "XYZ".
                        base64 = base64.substring(base64.indexOf("base64,") + 7);
                        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
                        // The decoded bytes are turned into a Bitmap and shown in the captcha
                        // view.
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        mBinding.imageCode.setImageBitmap(decodedByte);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String errMsg) {
                showErrorToast(errMsg);
            }
        });
    }

    public void verifyCodeClick(View v) {
        String email = mBinding.etEmail.getText().toString();
        // Both inputs are checked locally so that no request goes out with a malformed email or an
        // empty captcha.
        if (!StringUtil.isEmail(email)) {
            showErrorToast(R.string.toast_email_format_error);
            return;
        }
        String imgCode = mBinding.etImgCode.getText().toString();
        if (StringUtil.isEmpty(imgCode)) {
            showErrorToast(R.string.input_img_verify_code);
            return;
        }
        showProgressDialog();
        // imgCodeKey from the last image load travels with the typed captcha so the server can
        // match the two.
        UserApi.getEmailVerifyCode(email, imgCodeKey, imgCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String url) {
                hideProgressDialog();
                if (code == 1) {
                    startReadSecond();
                    showToastSuccess(msg);
                } else {
                    showErrorToast(msg);
                    // After a refusal a new captcha is loaded, so the next try uses a fresh image
                    // and key.
                    getVerifyCodeImage();
                }
            }

            @Override
            public void fail(String errMsg) {
                hideProgressDialog();
                showErrorToast(errMsg);
            }
        });
    }

    /**
     * The countdown lives in MainApplication; the button reads mCountDownNum from there rather
     * than millisUntilFinished, and it is enabled again only in onFinish.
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

    public void submitClick(View v) {
        final String email = mBinding.etEmail.getText().toString();
        // The same email check runs again because the field may have been edited after the code
        // was requested.
        if (!StringUtil.isEmail(email)) {
            showErrorToast(R.string.toast_email_format_error);
            return;
        }
        String verifyCode = mBinding.etVerifyCode.getText().toString();
        if (StringUtil.isEmpty(verifyCode)) {
            showErrorToast(R.string.hint_input_verification_code);
            return;
        }
        showProgressDialog();
        UserApi.emailVerifyCodeCommit(email, verifyCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String url) {
                hideProgressDialog();
                if (code == 1) {
                    // The local account copy changes only after the server accepts the code.
                    mAccount.getUser().setEmail(email);
                    // The result reaches the activity that called launch with its request code.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showErrorToast(msg);
                }
            }

            @Override
            public void fail(String errMsg) {
                hideProgressDialog();
                showErrorToast(errMsg);
            }
        });
    }

    /**
     * The caller picks the request code and receives RESULT_OK when the change succeeds.
     */
    public static void launch(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ModifyEmailActivity.class), requestCode);
    }
}
