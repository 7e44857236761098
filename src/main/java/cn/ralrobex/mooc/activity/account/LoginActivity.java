/*
 * Runs the login screen, which swaps between three layouts in one activity: the first layout set
 * in onCreate (binding), an account-and-password form (binding2, built by initView) and a
 * phone-plus-SMS-code form (binding3, built by initView2). Most navigation arrives as EventBus
 * string actions in receiveEventBus(String), which route to password login, registration, password
 * recovery, single sign-on, WeChat authorization or the form switches. Password, WeChat and SMS
 * logins each parse the server's account data into mAccount and then call onLoginSucceed, which
 * hands off to toMain. binding2 and binding3 stay null until their init method has run, so login()
 * needs the password form shown first, and an SMS request needs the imgCodeKey that
 * getVerifyCodeImage stores.
 */
package cn.ralrobex.mooc.activity.account;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;
import cn.ralrobex.common.utils.PreferencesUtils;
import cn.ralrobex.common.utils.UserInfoSave;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.activity.MainActivity;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.ActivityLogin2Binding;
import cn.ralrobex.mooc.databinding.ActivityLogin3Binding;
import cn.ralrobex.mooc.databinding.ActivityLoginBinding;
import cn.ralrobex.mooc.util.EncryptUtils;
import cn.ralrobex.mooc.util.LinkClickableSpan;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.viewmodel.LoginSmsViewModel;
import cn.ralrobex.mooc.wxapi.WeiXinLogin;

import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;

public class LoginActivity extends BaseActivity {
    /**
     * Action strings matched in receiveEventBus(String); the WeChat and H5 success actions both
     * lead straight to onLoginSucceed, and CHANGE_DOMAIN has the same value as the "change_domain"
     * case there.
     */
    public static final String LOGIN_WECHAT_SUCCESS = "login_wechat_success";
    public static final String CHANGE_DOMAIN = "change_domain";
    public static final String LOGIN_H5_SUCCESS = "login_h5_success";

    /**
     * Created in onCreate and used only to send the WeChat authorization request for the
     * "login_wechat" action.
     */
    private IWXAPI wxapi;
    /**
     * Binding of the first layout; its only later use is the domain update for the "change_domain"
     * action.
     */
    private ActivityLoginBinding binding;
    /**
     * Created in initView2 and bound to the SMS form, so phone, imgCode and smsCode hold what the
     * user typed when getSmsClick and loginClick validate them.
     */
    private LoginSmsViewModel mViewModel;
    /**
     * The verKey from the latest image-captcha response, sent with the SMS request so the server
     * can match the typed image code; replaced on every captcha refresh.
     */
    private String imgCodeKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Registers both receiveEventBus overloads; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);
        wxapi = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID", false);
        MainApplication.getInstance().isTokenError = false;
    }

    /**
     * Null until initView runs; login() and onActivityResult read the password form through it.
     */
    private ActivityLogin2Binding binding2;
    /**
     * Replaces the content with the password form and prefills it, so anything shown before is
     * discarded.
     */
    private void initView() {
        binding2 = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login2);
        String username = UserInfoSave.getUserName(LoginActivity.this);
        // A saved username is shown with the saved password if one exists; otherwise the session
        // account's login name is used, unless it is empty or starts with "moocpeople_".
        if (username != null) {
            binding2.loginView.setUserName(username);
            String password = PreferencesUtils.get(LoginActivity.this, "user_password");
            if (password != null)
                binding2.loginView.setPassword(password);
        } else {
            Account account = Session.session().getAccount();
			if (!StringUtil.isEmpty(account.getLoginName()) && !account.getLoginName().startsWith("moocpeople_")) {
				binding2.loginView.setUserName(account.getLoginName());
			}
        }
        binding2.loginView.ClearImg();
    }

    /**
     * Null until initView2 runs; the captcha loader, startReadSecond and the countdown callbacks
     * all write into this form.
     */
    private ActivityLogin3Binding binding3;
    /**
     * Builds the SMS login form: view model, field watchers that enable the two buttons, input
     * length caps, the agreement text with clickable links, and a resumed countdown if one is
     * still running.
     */
    private void initView2(){
        binding3 = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login3);
        // The get-code button stays disabled until both the phone and image-code fields are
        // non-empty, which the watchers below enforce.
        binding3.btnGetVerifyCode.setEnabled(false);//默认不可用
        mViewModel = new LoginSmsViewModel();
        mViewModel.setPhoneAreaCode("+86");
        binding3.setLoginSms(mViewModel);
        binding3.titleView.setTitle(R.string.login_confirm);
        MainApplication.getInstance().isTokenError = false;
        // Resumes a countdown left running by an earlier SMS request, so reopening the form cannot
        // send again too soon. Example: mCountDownNumLogin of 45 calls startReadSecond; 0 or
        // exactly 60 leaves the button in its default state.
        if(MainApplication.getInstance().peopleOpenClassLogin){
            if(MainApplication.getInstance().mCountDownNumLogin < 60 && MainApplication.getInstance().mCountDownNumLogin>0){
                startReadSecond();
            }
        }
        // Tapping the phone field clears its error message.
        binding3.etPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding3.tvPhoneMsg.setText("");
            }
        });
        // Any focus change on the SMS code field, gained or lost, clears the password/code
        // message.
        binding3.etSmsCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding3.tvPwdMsg.setText("");
            }
        });
        // A saved username that is a mobile number becomes the phone value, and focus moves
        // straight to the SMS code.
        String username = UserInfoSave.getUserName(LoginActivity.this);
        if(StringUtil.isMobile(username)){
            mViewModel.setPhone(username);
            binding3.etSmsCode.requestFocus();
        }
        // Loads a captcha at once so imgCodeKey is set before the first SMS request; tapping the
        // image loads a fresh one.
        getVerifyCodeImage();
        binding3.imgCode.setOnClickListener(v -> getVerifyCodeImage());
        // Login stays disabled until both phone and SMS code are non-empty.
        binding3.btnLogin.setClickable(false);
        binding3.btnLogin.setEnabled(false);
        findViewById(R.id.btn_getVerifyCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSmsClick(v);
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInputKeyboard(v);
                // The agreement box must be checked before any validation runs; otherwise only the
                // loginMsg warning is shown.
                if (!binding3.checkBox.isChecked()) {
                    binding3.loginMsg.setVisibility(View.VISIBLE);
                } else {
                    binding3.loginMsg.setVisibility(View.INVISIBLE);
                    loginClick(v);
                }
            }
        });

        findViewById(R.id.forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.forgetPassword(LoginActivity.this);
            }
        });

        findViewById(R.id.register_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        // Switches from the SMS form back to the password form.
        findViewById(R.id.account_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView();
            }
        });

        // Each watcher enables a button only when its own field and the other required field are
        // both non-empty, so the order of typing does not matter.
        binding3.etImgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding3.etImgCode.getText())) {
                    binding3.btnGetVerifyCode.setEnabled(false);
                } else {
                    if (!TextUtils.isEmpty(binding3.etPhoneNum.getText())) { //短信验证按钮可用
                        binding3.btnGetVerifyCode.setEnabled(true);
                    }
                }
            }
        });
        binding3.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone field feeds both buttons, so this watcher updates the login button and
                // the get-code button.
                if (TextUtils.isEmpty(binding3.etPhoneNum.getText())) {
                    binding3.btnLogin.setTextColor(getResources().getColor(R.color.white));
                    binding3.btnLogin.setClickable(false);
                    binding3.btnLogin.setEnabled(false);

                } else {
                    if (!TextUtils.isEmpty(binding3.etSmsCode.getText())) { //登录按钮可用
                        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
                        binding3.btnLogin.setTextColor(colorStateList);
                        binding3.btnLogin.setClickable(true);
                        binding3.btnLogin.setEnabled(true);
                    }
                }
                if (TextUtils.isEmpty(binding3.etPhoneNum.getText())) {
                    binding3.btnGetVerifyCode.setEnabled(false);
                } else {
                    if (!TextUtils.isEmpty(binding3.etImgCode.getText())) { //短信验证按钮可用
                        binding3.btnGetVerifyCode.setEnabled(true);
                    }
                }

            }
        });

        binding3.etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS code only affects the login button; clearing it disables login again.
                if (TextUtils.isEmpty(binding3.etSmsCode.getText())) {
                    binding3.btnLogin.setTextColor(getResources().getColor(R.color.white));
                    binding3.btnLogin.setClickable(false);
                    binding3.btnLogin.setEnabled(false);

                } else {
                    if (!TextUtils.isEmpty(binding3.etPhoneNum.getText())) { //登录按钮可用
                        ColorStateList colorStateList = getResources().getColorStateList(R.color.white);
                        binding3.btnLogin.setTextColor(colorStateList);
                        binding3.btnLogin.setClickable(true);
                        binding3.btnLogin.setEnabled(true);
                    }
                }
            }
        });

        // Length caps: 11 characters for the phone, 4 for the image code, 100 for the SMS code.
        // loginClick still requires at least 7 and 4.
        binding3.etPhoneNum.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
        binding3.etImgCode.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
        binding3.etSmsCode.setFilters(new InputFilter[] { new InputFilter.LengthFilter(100) });

        binding3.loginProtocol.setVisibility(View.VISIBLE);
        binding3.loginProtocol.setAutoLinkMask(Linkify.WEB_URLS); // 设置超链接样式
        binding3.loginProtocol.setLinksClickable(true);
        binding3.loginProtocol.setTextColor(getResources().getColor(R.color.text_gray1));// 设置字体颜色
        binding3.loginProtocol.setHighlightColor(getResources().getColor(R.color.white));// 设置高亮颜色
        binding3.loginProtocol.setLinkTextColor(getResources().getColor(R.color.main_color));

        // Swaps the host in the agreement text for URLConstants.DOMAIN so the links follow the
        // configured domain.
        String textHtml = getResources().getString(R.string.login_protocol).replaceAll("ulearning.cn", URLConstants.DOMAIN);
        Log.d("zb", "登录界面下面的一行小字"+textHtml);
        // getClickableHtml makes each anchor open inside the app; the movement method set below is
        // what lets the spans receive taps.
        binding3.loginProtocol.setText(getClickableHtml(textHtml));
        Linkify.addLinks(binding3.loginProtocol, Linkify.WEB_URLS);
        binding3.loginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Checking the box hides the agreement warning, and unchecking shows it again.
        binding3.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                binding3.loginMsg.setVisibility(View.INVISIBLE);
            } else {
                binding3.loginMsg.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.login_slide_in, R.anim.login_slide_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(String action) {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        switch (action) {
            case LOGIN_WECHAT_SUCCESS:
            case LOGIN_H5_SUCCESS:
                onLoginSucceed();
                break;
            case "register":
                startActivityForResult(intent, 1);
                break;
            case "login":
				login();
				break;
            case "forget_password":
                ActivityRouter.forgetPassword(this);
                break;
            case "change_domain": //登录界面修改域名
                binding.loginView.changeDomainUpdate();
                break;
            case "verification_login":
                // Switches the screen to the SMS code form.
                initView2();
                break;
            case "register_account":
                startActivityForResult(intent, 1);
                break;
            case "sso_login":
                ActivityRouter.singleSignOn(this);
                break;
            case "login_wechat":
                // The answer comes back later as a WeiXinLogin event. A false return from sendReq
                // or any exception shows the app-not-installed message.
                try {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "umooc_wechat_login" ;
                    if (!wxapi.sendReq(req) ) {
                        showErrorToast(getString(R.string.login_wechat_app_not_installed));
                    }
                } catch (Exception e) {
                    showErrorToast(getString(R.string.login_wechat_app_not_installed));
                }
                break;
            case "login_sms":
                // Phone login in its own activity with request code 12; RESULT_OK for it goes
                // straight to toMain.
                intent = new Intent(LoginActivity.this, LoginByPhoneActivity.class);
                startActivityForResult(intent, 12);
                break;
            case "other_login": //返回到登录界面日常登录
                // initView sets the password layout again, so this form is inflated twice.
                setContentView(R.layout.activity_login2);
                initView();
                break;
            case "login_back":
                // Opens another LoginActivity for result with request code 100.
                startActivityForResult(new Intent(LoginActivity.this, LoginActivity.class), 100);
                break;
        }
    }

	/**
	 * Needs the password form shown, since it reads binding2. The typed password is stored in
	 * preferences so initView can prefill it, and only its MD5 hash is sent. Any exception on the
	 * way is printed and the request is dropped.
	 */
	public void login() {
		showProgressDialog(getResources().getString(R.string.logining));
		// parseAccountInfo fills mAccount, so an instance is created if none exists yet.
		if (mAccount == null)
			mAccount = new Account();
		
		String password;
		try {
			PreferencesUtils.save(LoginActivity.this, "user_password", binding2.loginView.getPassword());
			password = EncryptUtils.md5Encrypt(binding2.loginView.getPassword());
			AccountApi.login(binding2.loginView.getUserName(), password, new ApiUtils.ApiCallback() {
				@Override
				public void success(int resultCode, String message, String data) {
				    Log.d("zb2:", "登录成功");
					hideProgressDialog();
					// This API reports success as 200, while the others here use 1; for any other
					// code the dialog is hidden and nothing else happens.
					if (resultCode == 200){
						JSONObject jsonObject = null;
						try {
							jsonObject = new JSONObject(data);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						String result = StringUtil.getRStr(jsonObject.optString("result"));
						Log.d("zb2:", "登录成功");
						AccountApi.parseAccountInfo(result, mAccount, false);
                        UmengRecordUtil.startRecord("LOGIN_SUCCESS");
						// The saved username is what initView and initView2 prefill next time.
						UserInfoSave.saveUser(LoginActivity.this, binding2.loginView.getUserName());

						onLoginSucceed();
                        Log.d("zb", "登录流程完成");

					}
				}
				
				@Override
				public void fail(String message) {
					MainApplication.getInstance().schemeUrl = "";
					hideProgressDialog();
					showErrorToast(message);
					// On failure the push tags are replaced with an empty set, sequence 1, and the
					// pending scheme URL is cleared.
					JPushInterface.setTags(LoginActivity.this, 1, new HashSet<String>());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Exchanges a WeChat authorization code for a login. A reply without a token means the WeChat
     * identity has no account yet, so BindAccountActivity opens with the unionId; a reply with a
     * token is parsed into mAccount and finishes the login. The success record is written for
     * either branch, even after a JSON error.
     */
    public void loginWeChat(String code) {
        showProgressDialog(getResources().getString(R.string.logining));
        AccountApi.loginWeChat(code, new ApiUtils.ApiCallback() {
            @Override
            public void success(int resultCode, String message, String data) {
                hideProgressDialog();
                if (resultCode == 1 && !TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String token = jsonObject.optString("token");
                        if (StringUtil.isEmpty(token)) {
                            String unionid = jsonObject.optString("unionId");
                            BindAccountActivity.launch(LoginActivity.this, unionid);
                        } else {
                            AccountApi.parseAccountInfo(data, mAccount, false);
                            onLoginSucceed();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    UmengRecordUtil.startRecord("LOGIN_SUCCESS");
                } else {
                    showErrorToast(message);
                }
            }

            @Override
            public void fail(String message) {
                MainApplication.getInstance().schemeUrl = "";
                hideProgressDialog();
                JPushInterface.setTags(LoginActivity.this, 1, new HashSet<String>());
                showErrorToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 12) {
            toMain();
        }
        if (resultCode == 10 && data != null) { // 找回密码页面传回的账号密码
            initView();
            binding2.loginView.setUserName(data.getStringExtra("loginname"));
            binding2.loginView.setPassword(data.getStringExtra("password"));
        }
        if(resultCode == 1 && requestCode == 1){
            initView();
            String user = data.getExtras().getString("user");
            String pwd = data.getExtras().getString("pwd");
            binding2.loginView.setUserName(user);
            binding2.loginView.setPassword(pwd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
	public void receiveEventBus(WeiXinLogin loginEvent) {
		int errCode = loginEvent.getErrCode();
		switch (errCode) {
		case 0:
			// 微信登录成功
			loginWeChat(loginEvent.getCode());
			break;
		case -4:
			if(!TextUtils.isEmpty(loginEvent.getErrStr())){
				showErrorToast(loginEvent.getErrStr());
			}else{
				showErrorToast(R.string.network_timeout);
			}
			break;
		default:
			break;
		}
	}
    /**
     * Shared end of every successful path. It hides the dialog because WeChat and H5 success
     * events arrive without the password login callback having run.
     */
    private void onLoginSucceed() {
        hideProgressDialog();
        toMain();
    }

    /**
     * When MainActivity started this screen for a result, returns RESULT_OK with login=true
     * instead of opening a second MainActivity; getCallingActivity is null after a plain
     * startActivity. Otherwise it launches MainActivity and passes on the offline_msg flag.
     */
    private void toMain() {
        if (getCallingActivity() != null && getCallingActivity().getClassName().equals(MainActivity.class.getName())) {
            setResult(RESULT_OK, new Intent().putExtra("login", true));
            finish();
            return;
        }
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        Intent mintent = getIntent();
        if (mintent != null && mintent.getBooleanExtra("offline_msg", false)){
            intent.putExtra("offline_msg", true);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (progressDialog != null && keyCode == KeyEvent.KEYCODE_BACK) {
            hideProgressDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Disables the get-code button and lets MainApplication run the countdown, so it keeps going
     * after this activity is gone. Each tick shows whole seconds left, e.g. 42500 ms gives "42s",
     * overwriting the counter text set just before it. onFinish restores the label and clears
     * peopleOpenClassLogin so initView2 will not resume a finished countdown.
     */
    private void startReadSecond() {
        binding3.btnGetVerifyCode.setEnabled(false);

        MainApplication.getInstance().startCountDownTimerLogin(new MainApplication.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                binding3.btnGetVerifyCode.setText(MainApplication.getInstance().mCountDownNumLogin + "s");
                binding3.btnGetVerifyCode.setClickable(false);
                binding3.btnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
                SpannableString spannable = new SpannableString(binding3.btnGetVerifyCode.getText().toString());
                new ForegroundColorSpan(Color.RED);
                binding3.btnGetVerifyCode.setText(spannable);
            }

            @Override
            public void onFinish() {
                binding3.btnGetVerifyCode.setText(R.string.operation_get_verification_code);
                binding3.btnGetVerifyCode.setEnabled(true);
                binding3.btnGetVerifyCode.setClickable(true);
                MainApplication.getInstance().peopleOpenClassLogin = false;
            }
        });
    }

    /**
     * A standalone CountDownTimer that drives a TextView the same way: not clickable during ticks,
     * whole seconds shown, original label and clickability back at the end.
     */
    public class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;


        /**
         * @param textView           The TextView
         * @param millisInFuture     The number of millis in the future from the call
         *                           to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                           is called.
         * @param countDownInterval  The interval along the way to receive
         *                           {@link #onTick(long)} callbacks.
         */
        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 9999 ms still shows "9s".
            mTextView.setClickable(false);
            mTextView.setText(millisUntilFinished / 1000 + "s");
            SpannableString spannable = new SpannableString(mTextView.getText().toString());
            new ForegroundColorSpan(Color.RED);
            mTextView.setText(spannable);
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            mTextView.setText(R.string.operation_get_verification_code);
            mTextView.setClickable(true);
        }
    }

    /**
     * Closes the soft keyboard for the view's window before the login checks show their messages.
     */
    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * On result 1, stores verKey and decodes the image from its data URL: the text after "base64,"
     * (7 characters, hence +7) is Base64 with default flags. If that marker is missing, indexOf
     * gives -1 and only the first 6 characters are dropped. Other result codes change nothing.
     */
    private void getVerifyCodeImage() {
        UserApi.getVerifyCodeImage(new ApiUtils.ApiCallback() {
            @Override
            public void success(int resultCode, String message, String data)  {
                if (resultCode == 1) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String image = jsonObject.optString("image");
                        imgCodeKey = jsonObject.optString("verKey");
                        image = image.substring(image.indexOf("base64,") + 7);
                        byte[] decode = Base64.decode(image, 0);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        binding3.imgCode.setImageBitmap(bitmap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String message) {

                showErrorToast(message);
            }
        });
    }

    /**
     * Requires a phone of at least 7 characters and a non-empty image code before sending; for
     * example "123456" gives the phone error.
     */
    public void getSmsClick(View v) {
        if (mViewModel.phone == null || mViewModel.phone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
        } else if (StringUtil.isEmpty(mViewModel.imgCode)) {
            showErrorToast(R.string.input_img_verify_code);
        } else {
            doGetSmsCode();
        }
    }

    /**
     * Sends phone, area code (set to "+86" in initView2), imgCodeKey and the typed image code. On
     * success the countdown starts and peopleOpenClassLogin is set so a reopened form resumes it.
     * On a refusal a new captcha is loaded, so the next try uses a fresh key and image.
     */
    private void doGetSmsCode() {
        UserApi.getSmsVerifyCode(mViewModel.phone, mViewModel.phoneAreaCode, imgCodeKey, mViewModel.imgCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int resultCode, String message, String data) {
                if (resultCode == 1) {
                    startReadSecond();

                    MainApplication.getInstance().peopleOpenClassLogin = true;
                    showToastSuccess("发送成功");
                } else {
                    showErrorToast(message);
                    getVerifyCodeImage(); //重新生成图片验证码
                }
            }

            @Override
            public void fail(String error) {
                showErrorToast(error);
            }
        });
    }

    /**
     * Requires a phone of at least 7 characters and an SMS code of at least 4 before logging in.
     */
    public void loginClick(View v) {
        if (mViewModel.phone == null || mViewModel.phone.length() < 7) {
            showErrorToast(R.string.input_phone_error);
        } else if (mViewModel.smsCode == null || mViewModel.smsCode.length() < 4) {
            showErrorToast(R.string.input_sms_code_error);
        } else {
            doLogin();
        }
    }

    /**
     * On result 1 the user data is stored on MainApplication and parsed into mAccount, with the
     * password set empty because none was used. The phone is saved as the username so initView2
     * prefills it next time.
     */
    private void doLogin() {
        showProgressDialog();
        UserApi.login(mViewModel.phone, mViewModel.smsCode, new ApiUtils.ApiCallback() {
            @Override
            public void success(int resultCode, String message, String data) {
                hideProgressDialog();
                if (resultCode == 1) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String result = StringUtil.getRStr(jsonObject.optString("result"));
                    MainApplication.getInstance().mUserInfo = new Gson().fromJson(result, UserInfo.class);

                    mAccount.setPassword("");
                    UserInfoSave.saveUser(LoginActivity.this, mViewModel.phone);
                    AccountApi.parseAccountInfo(result, mAccount, false);
                    onLoginSucceed();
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

//隐私协议或用户协议页面的点击事件
public CharSequence getClickableHtml(String html) {
    // Parses the HTML and puts an in-app click span over each URLSpan found in it.
    Spanned spannedHtml = Html.fromHtml(html);
    SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
    // span 获得所有span
    URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
    for (final URLSpan span : urls) {
        setLinkClickable(clickableHtmlBuilder, span);
    }
    return clickableHtmlBuilder;
}

    /**
     * Copies the URLSpan's start, end and flags so the new span covers exactly the same text. A
     * tap opens that URL in WebActivity with its header turned off; the original URLSpan stays in
     * place.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
            final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        LinkClickableSpan clickableSpan = new LinkClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = WebActivity.intentWeb(LoginActivity.this, urlSpan.getURL());
                intent.putExtra("header", false);
                LoginActivity.this.startActivity(intent);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
