/*
 * Lets the signed-in user link the account to a new phone number, guarded by an image captcha and
 * an SMS code. The captcha image and its key are fetched on open and again on tap or after a
 * rejected SMS request. The area-code picker's result fills the location text that both server
 * calls send. The SMS button's countdown runs on a timer held by MainApplication, so reopening the
 * page mid-count resumes it. A confirmed change updates the cached user and returns RESULT_OK to
 * the caller.
 */
package cn.ralrobex.mooc.message.activity;

import android.content.Context;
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
import cn.ralrobex.mooc.activity.PhoneAreaCodeActivity;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityPersonTelChangeBinding;
import cn.ralrobex.mooc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息-电话修改-把账号关联到新的手机页面
 */

public class PersonTelChangeActivity extends BaseActivity {
    private ActivityPersonTelChangeBinding mBinding;
    /**
     * Server key for the captcha image now shown; it is sent with the typed code so the server can
     * match the two, and is replaced on every reload.
     */
    private String imgCodeKey;

    public static Intent intent(Context context) {
        Intent intent=new Intent(context, PersonTelChangeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView
                (PersonTelChangeActivity.this, R.layout.activity_person_tel_change);
        mBinding.titleView.setTitle(R.string.text_related_cell_phone);
        mBinding.titleView.showBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonTelChangeActivity.this.finish();
            }
        });

        // The count lives in MainApplication and outlives this activity, so only a value strictly
        // between 0 and 60 is treated as a countdown still running; the button is then locked
        // again instead of allowing a new request.
        if (MainApplication.getInstance().mCountDownNum < 60 && MainApplication.getInstance().mCountDownNum > 0) {
            startReadSecond();
        }
        getVerifyCodeImage();
        mBinding.imageCode.setOnClickListener(view -> {
            getVerifyCodeImage();
        });
    }

    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int status, String message, String result) {
                if (status == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String gifImage = jsonObject.optString("image");
                        imgCodeKey = jsonObject.optString("verKey");
                        // The image arrives as a data URI such as "data:image/gif;base64,AAAA";
                        // skipping past "base64," (7 characters) leaves only the Base64 payload to
                        // decode.
                        byte[] decode = Base64.decode(gifImage.substring(gifImage.indexOf("base64,") + 7), Base64.DEFAULT);
                        Bitmap imgBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        mBinding.imageCode.setImageBitmap(imgBitmap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String error) {
                showErrorToast(error);
            }
        });
    }

    public void phoneAreaClick(View view) {
        // Opens the area-code picker with request code 11; the chosen code comes back through
        // onActivityResult.
        PhoneAreaCodeActivity.launch(this, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any activity result returned with RESULT_OK must
        // carry a "code" extra.
        if (resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            mBinding.tvPhoneLocation.setText(code);
        }
    }

    public void smsCodeClick(View view) {
        String phone = mBinding.phoneNum.getText().toString();
        // Only the length is checked, so any 11 characters pass; the area code is taken as shown
        // in tvPhoneLocation.
        if (phone.length() != 11) {
            showErrorToast(R.string.input_phone_error);
            return;
        }
        String imgCode = mBinding.etImgCode.getText().toString();
        if (StringUtil.isEmpty(imgCode)) {
            showErrorToast(R.string.input_img_verify_code);
            return;
        }
        showProgressDialog();
        UserApi.getSmsCodeByChangePhone(phone, mBinding.tvPhoneLocation.getText().toString(), imgCodeKey, imgCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int status, String message, String data) {
                hideProgressDialog();
                if (status == 1) {
                    showToastSuccess(R.string.success);
                    startReadSecond();
                } else {
                    showErrorToast(message);
                    // A rejected request loads a new image and key, so the next attempt is made
                    // against a fresh captcha.
                    getVerifyCodeImage();
                }
            }

            @Override
            public void fail(String error) {
                hideProgressDialog();
                showErrorToast(error);
            }
        });

    }

    /**
     * Disables the button for the countdown; each tick shows the shared mCountDownNum with an "s"
     * suffix rather than millisUntilFinished, and onFinish restores the label and re-enables it.
     */
    private void startReadSecond() {
        mBinding.checkNumBtn.setEnabled(false);
        MainApplication.getInstance().startCountDownTimer(new MainApplication.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.checkNumBtn.setText(MainApplication.getInstance().mCountDownNum + "s");
            }

            @Override
            public void onFinish() {
                mBinding.checkNumBtn.setText(R.string.operation_get_verification_code);
                mBinding.checkNumBtn.setEnabled(true);
            }
        });
    }


    public void confirmClick(View view) {
        final String mobile = mBinding.phoneNum.getText().toString();
        if (mobile.length() != 11) {
            showErrorToast(R.string.hint_input_new_telphone);
            return;
        }
        String checkNum = mBinding.checkNum.getText().toString();
        // Only emptiness is checked here; the server decides whether the SMS code is valid.
        if (checkNum.length() == 0) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }
        showProgressDialog();
        UserApi.changePhone(mobile, checkNum, mBinding.tvPhoneLocation.getText().toString(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int status, String message, String data) {
                hideProgressDialog();
                if (status == 1) {
                    showToastSuccess(R.string.success);
                    // Both phone fields of the cached user are set to the new number so screens
                    // reading either one agree with the server without a reload.
                    mAccount.getUser().setTelphone(mobile);
                    mAccount.getUser().setCellphone(mobile);
                    PersonTelChangeActivity.this.setResult(RESULT_OK);
                    PersonTelChangeActivity.this.finish();
                } else {
                    showErrorToast(message);
                }
            }

            @Override
            public void fail(String error) {
                hideProgressDialog();
                showErrorToast(error);
            }
        });

    }
}
