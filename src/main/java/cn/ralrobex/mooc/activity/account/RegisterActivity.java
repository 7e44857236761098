/*
 * Registers a new account from a phone number, a password and an SMS code. initView binds a
 * LoginSmsViewModel and loads a captcha image. It also sets text watchers so the send-code button
 * is enabled only when the phone and captcha fields have text, and the register button only when
 * the phone, SMS code and etPhoneNum0 fields have text. Sending a code starts the application-wide
 * countdown and sets peopleOpenClassRegister, so a countdown still running is resumed if the
 * screen is reopened. Registering requires the agreement checkbox. On success the phone and
 * password go back to the caller under result code 1, and links in the terms text open in
 * WebActivity.
 */
package cn.ralrobex.mooc.activity.account;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.common.utils.UserInfoSave;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityRegisterBinding;
import cn.ralrobex.mooc.util.LinkClickableSpan;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.viewmodel.LoginSmsViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.UserInfo;

import uilib.utils.TopToast;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Generated binding for activity_register. Every handler reaches its views through it, so it
     * must be set before any listener or callback runs.
     */
    private ActivityRegisterBinding binding;
    private LoginSmsViewModel mViewModel;
    /**
     * Key that belongs to the captcha image on screen. It is sent with the typed captcha text and
     * replaced whenever a new image arrives.
     */
    private String imgCodeKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // The send-code button starts disabled; the phone and captcha watchers enable it once both
        // fields have text.
        binding.btnGetVerifyCode.setEnabled(false);//置灰
        // 显示注册页面
        mViewModel = new LoginSmsViewModel();
        mViewModel.setPhoneAreaCode("+86");
        // Binding the view model to the layout is what fills registerPhone, imgCode, smsCode and
        // Password, which the click handlers read.
        binding.setLoginSms(mViewModel);

        binding.titleView.setTitle(R.string.register_activity_title);


        // Clears the application-wide token error flag when registration opens, as the SMS login
        // screen also does.
        MainApplication.getInstance().isTokenError = false;

        // Resumes the shared countdown only when peopleOpenClassRegister is set. This screen sets
        // the flag after a code is sent and clears it when the countdown finishes, and the value
        // must also lie strictly between 0 and 60.
        if (MainApplication.getInstance().peopleOpenClassRegister) {

            if (MainApplication.getInstance().mCountDownNum < 60 && MainApplication.getInstance().mCountDownNum > 0) {
                startReadSecond();
            }
        }

        binding.etPhoneNum.setOnClickListener(v -> binding.tvPhoneMsg.setText(""));
        binding.etSmsCode.setOnFocusChangeListener((v, hasFocus) -> binding.tvPwdMsg.setText(""));

        // Here the remembered user name only decides focus: a mobile number moves focus to the SMS
        // code box, and unlike the SMS login screen the phone is not prefilled.
        String userName = UserInfoSave.getUserName(this);
        if (StringUtil.isMobile(userName)) {
            binding.etSmsCode.requestFocus();
        }
        getVerifyCodeImage();
        // Tapping the captcha image fetches a new image and a new key.
        binding.imgCode.setOnClickListener(v -> {
            getVerifyCodeImage();
        });

        // The register button stays unusable until the watchers below see every required field
        // filled.
        binding.btnLogin.setClickable(false);
        binding.btnLogin.setEnabled(false);

        findViewById(R.id.btn_getVerifyCode).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getSmsClick(v);
            }
        });

        // Hides the keyboard first. Without the agreement checkbox ticked, no request is sent and
        // the warning text loginMsg appears.
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideInputKeyboard(v);
                if (binding.checkBox.isChecked()) {
                    binding.loginMsg.setVisibility(View.INVISIBLE);
                    registerClick(v);
                } else {
                    binding.loginMsg.setVisibility(View.VISIBLE);
                }
            }

            // Uses the clicked button's window token to dismiss the soft keyboard for that window.
            protected void hideInputKeyboard(View view) {
                InputMethodManager mInputMethodManager =
                        (InputMethodManager) RegisterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        });

        //监听，注册信息填写完整后按钮变亮

        binding.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each phone edit re-evaluates both buttons. Register needs phone, SMS code and
                // etPhoneNum0 all non-empty, and send-code needs phone and captcha. Clearing the
                // phone disables both. If the phone has text but another field is empty, the
                // button keeps whatever state it had.
                if (!TextUtils.isEmpty(binding.etPhoneNum.getText())) {
                    if (!TextUtils.isEmpty(binding.etSmsCode.getText()) && !TextUtils.isEmpty(binding.etPhoneNum0.getText())) {
                        // The register button's text turns white in both branches, so only the
                        // enabled state tells the two apart.
                        ColorStateList clickableColor = getResources().getColorStateList(R.color.white);
                        binding.btnLogin.setTextColor(clickableColor);
                        binding.btnLogin.setClickable(true);
                        binding.btnLogin.setEnabled(true);
                    }
                } else {
                    binding.btnLogin.setTextColor(getResources().getColor(R.color.white));
                    binding.btnLogin.setClickable(false);
                    binding.btnLogin.setEnabled(false);
                }

                if (!TextUtils.isEmpty(binding.etPhoneNum.getText())) {
                    if (!TextUtils.isEmpty(binding.etImgCode.getText())) {
                        binding.btnGetVerifyCode.setEnabled(true);
                    }
                } else {
                    binding.btnGetVerifyCode.setEnabled(false);
                }


            }
        });

        // Applies the send-code rule from the captcha side: text in both the captcha and phone
        // fields enables it, and an empty captcha disables it.
        binding.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(binding.etImgCode.getText())) {
                    if (!TextUtils.isEmpty(binding.etPhoneNum.getText())) {
                        binding.btnGetVerifyCode.setEnabled(true);
                    }
                } else {
                    binding.btnGetVerifyCode.setEnabled(false);
                }
            }
        });

        // Applies the register rule from the SMS code side: an empty code disables the button, and
        // a filled one enables it only when the phone and etPhoneNum0 also have text.
        binding.etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(binding.etSmsCode.getText())) {
                    if (!TextUtils.isEmpty(binding.etPhoneNum.getText()) && !TextUtils.isEmpty(binding.etPhoneNum0.getText())) {
                        ColorStateList clickableColor = getResources().getColorStateList(R.color.white);
                        binding.btnLogin.setTextColor(clickableColor);
                        binding.btnLogin.setClickable(true);
                        binding.btnLogin.setEnabled(true);
                    }
                } else {
                    binding.btnLogin.setTextColor(getResources().getColor(R.color.white));
                    binding.btnLogin.setClickable(false);
                    binding.btnLogin.setEnabled(false);
                }
            }
        });

        // Applies the same register rule when etPhoneNum0 changes, so the button updates whichever
        // of the three fields is edited last.
        binding.etPhoneNum0.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(binding.etPhoneNum0.getText())) {
                    if (!TextUtils.isEmpty(binding.etPhoneNum.getText()) && !TextUtils.isEmpty(binding.etSmsCode.getText())) {
                        ColorStateList clickableColor = getResources().getColorStateList(R.color.white);
                        binding.btnLogin.setTextColor(clickableColor);
                        binding.btnLogin.setClickable(true);
                        binding.btnLogin.setEnabled(true);
                    }
                } else {
                    binding.btnLogin.setTextColor(getResources().getColor(R.color.white));
                    binding.btnLogin.setClickable(false);
                    binding.btnLogin.setEnabled(false);
                }
            }
        });

        /**
         * 给edittext限制长度
         */

        binding.etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // The captcha box takes at most 4 characters and the SMS box at most 100; the phone box
        // above is capped at 11.
        binding.etImgCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        binding.etSmsCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        binding.loginProtocol.setVisibility(View.VISIBLE);
        // Auto-linking plus clickable links turns plain web addresses in the terms text into
        // tappable links.
        binding.loginProtocol.setAutoLinkMask(Linkify.WEB_URLS);
        binding.loginProtocol.setLinksClickable(true);
        binding.loginProtocol.setTextColor(getResources().getColor(R.color.text_gray1));
        binding.loginProtocol.setHighlightColor(getResources().getColor(R.color.white));
        binding.loginProtocol.setLinkTextColor(getResources().getColor(R.color.main_color));
        String html = getResources().getString(R.string.login_protocol);
        // 对超链接文字域名进行替换
        html = html.replaceAll("ulearning.cn", URLConstants.DOMAIN);
        // Logs the final terms HTML after the domain replacement.
        Log.d("RegisterProtocol", "登录界面下面的一行小字" + html);

        // getClickableHtml replaces each HTML link with a span that opens WebActivity. Linkify
        // then marks bare web addresses, and LinkMovementMethod lets the text view pass taps to
        // those spans.
        binding.loginProtocol.setText(getClickableHtml(html));
        Linkify.addLinks(binding.loginProtocol, Linkify.WEB_URLS);
        binding.loginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //给checkbox添加监听
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.loginMsg.setVisibility(View.INVISIBLE);
            } else {
                binding.loginMsg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 倒计时
     */
    private void startReadSecond() {
        // Disables the button at once; the shared timer then drives the label until onFinish
        // restores it.
        binding.btnGetVerifyCode.setEnabled(false);//置灰
        MainApplication.getInstance().startCountDownTimer(new MainApplication.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick writes the label three times: first the shared mCountDownNum, then the
                // seconds from millisUntilFinished, and last that same text copied into a
                // SpannableString. Integer division turns 45,900 ms into "45s", and that last text
                // is what stays on the button.
                binding.btnGetVerifyCode.setText(MainApplication.getInstance().mCountDownNum + "s");
                binding.btnGetVerifyCode.setClickable(false);
                binding.btnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
                SpannableString spannableString = new SpannableString(binding.btnGetVerifyCode.getText().toString() + "");
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                binding.btnGetVerifyCode.setText(spannableString);
            }

            @Override
            public void onFinish() {
                binding.btnGetVerifyCode.setText(R.string.operation_get_verification_code);
                binding.btnGetVerifyCode.setEnabled(true);
                binding.btnGetVerifyCode.setClickable(true);
                // Clears the flag when the countdown ends, so reopening the screen later does not
                // try to resume it.
                MainApplication.getInstance().peopleOpenClassRegister = false;
            }
        });
    }

    /**
     * 获取验证图片
     */
    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String msg, String source) {
                if (code == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(source);
                        String imgCodeBase64 = jsonObject.optString("image");
                        imgCodeKey = jsonObject.optString("verKey");
                        // The image field is a data URI, and only the part after "base64," is
                        // decoded. If the marker is missing, the cut starts at index 6, since -1
                        // plus 7 is 6.
                        String imgCodeBase64_ = imgCodeBase64.substring(imgCodeBase64.indexOf("base64,") + "base64,".length());
                        byte[] decode = Base64.decode(imgCodeBase64_, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        binding.imgCode.setImageBitmap(bitmap);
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
     * 获取带链接的HTML文本
     *
     * @param html
     * @return
     */
    public CharSequence getClickableHtml(String html) {
        // Parses the HTML and copies it into a SpannableStringBuilder so spans can be added, then
        // collects every URLSpan over the whole text.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Adds a LinkClickableSpan over the same start, end and flags as the given URLSpan. Its click
     * opens that URL in WebActivity and passes header as false.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        LinkClickableSpan clickableSpan = new LinkClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = WebActivity.intentWeb(RegisterActivity.this, urlSpan.getURL());
                intent.putExtra("header", false);
                startActivity(intent);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * 获取手机验证码
     *
     * @param view
     */
    public void getSmsClick(View view) {
        // Reads registerPhone rather than phone. Null or fewer than 7 characters is rejected, and
        // the captcha text must be non-empty before a request is made.
        if (mViewModel.registerPhone == null || mViewModel.registerPhone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
            return;
        } else if (StringUtil.isEmpty(mViewModel.imgCode)) {
            showErrorToast(R.string.input_img_verify_code);
            return;
        }
        doGetSmsCode();
    }


    private void doGetSmsCode() {
        UserApi.getSmsRegisterVerifyCode(mViewModel.registerPhone, mViewModel.phoneAreaCode, imgCodeKey, mViewModel.imgCode, new ApiUtils.ApiCallback() {

            @Override
            public void success(int code, String msg, String source) {
                // Logs the code, message and raw body of every successful response before the code
                // is checked.
                Log.d("RegisterSms", "success: code:" + code + "msg:" + msg + "source:" + source);
                // Success code 1 starts the countdown. Any other code shows the server message and
                // loads a new captcha and key for the next attempt.
                if (code == 1) {
                    startReadSecond();
                    // Set after the countdown starts, so reopening the screen during the countdown
                    // resumes it through the check in initView.
                    MainApplication.getInstance().peopleOpenClassRegister = true;

                    showToastSuccess("发送成功");
                } else {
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
     * 注册
     *
     * @param view
     */
    public void registerClick(View view) {
        // The same phone length rule; the SMS code must have at least 4 characters. The password
        // is not checked here.
        if (mViewModel.registerPhone == null || mViewModel.registerPhone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
            return;
        } else if (mViewModel.smsCode == null || mViewModel.smsCode.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
            return;
        }
        doRegister();
    }

    private void doRegister() {

        // registerPhone goes into both the first and third argument positions, alongside the
        // password and SMS code from the view model.
        UserApi.registerByPhone(mViewModel.registerPhone, mViewModel.Password, mViewModel.registerPhone, mViewModel.smsCode, new ApiUtils.ApiCallback() {

            @Override
            public void success(int code, String reason, String source) {

                if (code == 1) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(source);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The new user record sits under "result". It passes through
                    // StringUtil.getRStr and is parsed by Gson into the shared UserInfo.
                    source = StringUtil.getRStr(jsonObject.optString("result"));
                    Gson gson = new Gson();
                    MainApplication.getInstance().mUserInfo = gson.fromJson(source, UserInfo.class);
                    UserInfoSave.saveUser(RegisterActivity.this, mViewModel.registerPhone);
                    String U = mViewModel.getRegisterPhone();
                    String P = mViewModel.getPassword();
                    showToastSuccess(R.string.people_register_success);
                    // Returns result code 1 rather than RESULT_OK, with the phone under "user" and
                    // the password under "pwd". The Intent only carries this data back to the
                    // caller; setResult does not start LoginActivity.
                    setResult(1, new Intent(RegisterActivity.this, LoginActivity.class).putExtra("user", U).putExtra("pwd", P));
                    RegisterActivity.this.finish();
                } else {
                    // Only this exact reason string is shown as the localized "account exists"
                    // message; any other reason is shown as the server sent it.
                    if ("user has been existed".equals(reason)) {
                        showErrorToast(R.string.people_account_existed);
                    } else {
                        showErrorToast(reason);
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
     * Error and success toasts differ only in TopToast's last two arguments: 1,0 for errors and
     * 0,1 for success. The int overloads look up the string resource first.
     */
    public void showErrorToast(String msg) {
        TopToast.makeText(this, msg, 1, 0).show();
    }

    public void showErrorToast(int msgId) {
        TopToast.makeText(this, getResources().getString(msgId), 1, 0).show();
    }

    public void showToastSuccess(int resId) {
        TopToast.makeText(this, getResources().getString(resId), 0, 1).show();
    }

    public void showToastSuccess(String msg) {
        TopToast.makeText(this, msg, 0, 1).show();
    }
}
