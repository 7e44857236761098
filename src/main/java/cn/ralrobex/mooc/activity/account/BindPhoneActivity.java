/*
 * Changes the account's phone number through an image code and an SMS code, following the same
 * flow as the email screen but with a country prefix. The prefix starts as +86 and can be replaced
 * through PhoneAreaCodeActivity. It is sent with the number both when requesting the SMS code and
 * when committing the change. Numbers shorter than seven characters and codes shorter than four
 * are rejected before any request. On success the number is written to both phone fields of the
 * cached user and RESULT_OK is returned.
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
import cn.ralrobex.mooc.activity.PhoneAreaCodeActivity;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityBindPhoneBinding;
import cn.ralrobex.mooc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {
    private ActivityBindPhoneBinding mBinding;
    /**
     * Request code for the area-code picker started by selectPhoneCountry.
     */
    public static final int REQUEST_CODE = 12;

    /**
     * verKey of the image code currently shown, sent with the typed image code when the SMS code
     * is requested.
     */
    private String imgCodeKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        mBinding.tvPhoneLocation.setText("+86");

        mBinding.titleView.setTitle(R.string.bind_phone);
        mBinding.titleView.showBackButton(v -> finish());
        // Resumes the shared countdown whenever the counter is above 0 and below 60.
        if (MainApplication.getInstance().mCountDownNum > 0 && MainApplication.getInstance().mCountDownNum < 60) {
            startReadSecond();
        }

        // Tapping the number field or focusing the code field clears the related message text.
        mBinding.etPhoneNum.setOnClickListener(v -> mBinding.tvPhoneMsg.setText(""));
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
                        // Strips the data URI prefix: in "data:image/png;base64,AAAA" the marker
                        // sits at index 15, so decoding starts at 15 + 7 = 22, the first payload
                        // character.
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

    public void getSmsClick(View view) {
        String etPhoneNum = mBinding.etPhoneNum.getText().toString();
        // A number passes with 7 or more characters, such as "1234567", while "123456" is
        // rejected. Only length is checked, not the digits or the chosen prefix.
        if (etPhoneNum.length() < 7) {
            showErrorToast(R.string.input_phone_error);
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
        // Sends the number, the current prefix text, the image key and the typed image code
        // together.
        UserApi.getSmsCodeByChangePhone(mBinding.etPhoneNum.getText().toString(),
                mBinding.tvPhoneLocation.getText().toString(),
                imgCodeKey, imgCode, new ApiUtils.ApiCallback() {
                    @Override
                    public void success(int flag, String apiCode, String content) {
                        hideProgressDialog();
                        if(flag == 1){
                            startReadSecond();
                        }else {
                            showErrorToast(apiCode);
                            getVerifyCodeImage();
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
                // The label reads the shared counter, the same value onCreate tests, rather than
                // howLong.
                mBinding.btnGetVerifyCode.setText(MainApplication.getInstance().mCountDownNum + "s");
            }

            @Override
            public void onFinish() {
                // When the shared timer ends, the button text is restored and the button is
                // enabled for another request.
                mBinding.btnGetVerifyCode.setText(R.string.operation_get_verification_code);
                mBinding.btnGetVerifyCode.setEnabled(true);
            }
        });
    }

    public void bindClick(View view) {
        String stringPhone = mBinding.etPhoneNum.getText().toString();
        if (stringPhone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
            return;
        }
        String smsCode = mBinding.etSmsCode.getText().toString();
        // Codes under four characters, such as "123", are rejected locally; "1234" goes to the
        // server.
        if (smsCode.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }
        bindRequest(stringPhone, smsCode);
    }

    private void bindRequest(final String stringPhone, String smsCode) {
        showProgressDialog();
        // The prefix is read from the label at send time, so a choice made after the SMS code was
        // requested is the one committed.
        UserApi.changePhone(stringPhone, smsCode, mBinding.tvPhoneLocation.getText().toString(),
                new ApiUtils.ApiCallback() {
                    @Override
                    public void success(int flag, String apiCode, String content) {
                        hideProgressDialog();
                        if(flag == 1) {
                            // Both cellphone and telphone receive the same number once the server
                            // confirms, before RESULT_OK reaches the caller.
                            mAccount.getUser().setCellphone(stringPhone);
                            mAccount.getUser().setTelphone(stringPhone);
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

    public void selectPhoneCountry(View view){
        PhoneAreaCodeActivity.launch(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is read as the picker's answer. An empty or absent "code" leaves the
        // current prefix, which starts at +86.
        if (resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            if (!StringUtil.isEmpty(code)) {
                mBinding.tvPhoneLocation.setText(code);
            }
        }
    }

    /**
     * Started for a result, so the caller can act once RESULT_OK signals the new number.
     */
    public static void launch(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
