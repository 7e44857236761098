/*
 * Builds the password login screen from a data-binding layout and reports user actions by posting
 * string constants on the default EventBus instead of calling back directly. Text watchers on the
 * username and password fields enable the login button only when both are non-empty, and show or
 * hide the clear and show/hide icons. Login and single sign-on events are posted only while the
 * agreement checkbox is ticked; otherwise a message is shown. The protocol text under the form
 * becomes links that open an in-app web page. URLConstants.isCn decides whether registration and
 * the alternative login area are visible.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewLogin2Binding;
import cn.ralrobex.mooc.util.LinkClickableSpan;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginView2 extends RelativeLayout implements View.OnClickListener
{
    /**
     * Event strings posted on EventBus, which subscribers compare against these values; of them,
     * this view itself posts LOGIN, FORGET_PASSWORD, REGISTERACCOUNT, VERIFICATION_LOGIN and
     * SSO_LOGIN.
     */
    public static final String LOGIN = "login";

    public static final String LOGIN_SMS = "login_sms";

    public static final String LOGIN_BACK = "login_back";

    public static final String FORGET_PASSWORD = "forget_password";

    public static final String REGISTERACCOUNT = "register_account";

    public static final String VERIFICATION_LOGIN = "verification_login";

    public static final String OTHER_LOGIN = "other_login";

    public static final String LOGIN_WECHAT = "login_wechat";

    public static final String SSO_LOGIN = "sso_login";

    private Context mContext;

    private ViewLogin2Binding binding;

    /**
     * Whether the password is currently shown as plain text; it starts false, so the first tap on
     * the toggle icon switches to plain text.
     */
    private boolean show;

    /**
     * Re-applies the domain-dependent visibility that setupView sets at construction, so it can be
     * called after URLConstants.isCn changes; outside Cn the hidden registerAccount button gets
     * the SSO label, matching how onClick treats it there.
     */
    public void changeDomainUpdate()
    {
        if (URLConstants.isCn)
        {
            binding.otherLogin1Layout.setVisibility(VISIBLE);
            binding.registerAccount.setVisibility(VISIBLE);
            binding.registerAccount.setText(R.string.register_account);
        }
        else
        {
            binding.otherLogin1Layout.setVisibility(GONE);
            binding.registerAccount.setVisibility(GONE);
            binding.registerAccount.setText(R.string.sso_login);
        }
    }

    /**
     * Does not inflate the layout, so binding stays null; methods that touch binding need an
     * instance built by the two-argument constructor.
     */
    public LoginView2(Context context)
    {
        super(context);
    }

    /**
     * Used for XML inflation; stores the context and then builds every child view and listener.
     */
    public LoginView2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        setupView();
    }

    private void setupView()
    {
        // attachToRoot is true, so the layout becomes this view's children; every later binding
        // access depends on this running first.
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()), R.layout.view_login2, this, true);

        binding.titleView.setTitle(R.string.login_confirm);

        binding.login.setOnClickListener(this);
        // Starts disabled because both fields start empty; only the text watchers below enable it.
        binding.login.setClickable(false);
        binding.login.setEnabled(false);
        binding.forgetPassword.setOnClickListener(this);
        binding.verificationLogin.setOnClickListener(this);

        // The username clear icon shows only while the field is focused and non-empty, and losing
        // focus always hides it.
        binding.userNameInput.mEditText.setOnFocusChangeListener(new OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    if (binding.userNameInput.mEditText.length() > 0)
                    {
                        binding.userNameInput.mClearImg.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    binding.userNameInput.mClearImg.setVisibility(View.GONE);
                }
            }
        });

        // For the password field mClearImg is the show/hide toggle and mClearImg2 the clear
        // button, so both appear and disappear together.
        binding.passwordInput.mEditText.setOnFocusChangeListener(new OnFocusChangeListener()
        {

            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    if (binding.passwordInput.mEditText.length() > 0)
                    {
                        binding.passwordInput.mClearImg.setVisibility(View.VISIBLE);
                        binding.passwordInput.mClearImg2.setVisibility(VISIBLE);
                    }
                }
                else
                {
                    binding.passwordInput.mClearImg.setVisibility(View.GONE);
                    binding.passwordInput.mClearImg2.setVisibility(GONE);
                }
            }
        });
        // Emptying the text fires the password watcher, which then hides both icons and disables
        // login.
        binding.passwordInput.mClearImg2.setOnClickListener(v -> binding.passwordInput.mEditText.setText(""));
        binding.passwordInput.setClearImg(R.drawable.password_show);
        // PasswordTransformationMethod masks the characters and HideReturnsTransformationMethod
        // shows them as typed; the icon is swapped with each state.
        binding.passwordInput.mClearImg.setOnClickListener(v -> {
            if (show)
            {
                binding.passwordInput.mClearImg.setImageResource(R.drawable.password_hide);
                binding.passwordInput.mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance()); //让密码阴影化
                show = false;
            }
            else
            {
                binding.passwordInput.mEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //让密码显示
                binding.passwordInput.mClearImg.setImageResource(R.drawable.password_show);
                show = true;
            }
        });
        binding.userNameInput.mClearImg.setOnClickListener(v -> binding.userNameInput.mEditText.setText(""));
        binding.userNameInput.mEditText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // 根据editText是否有内容来确定登录按钮的状态
                if (!TextUtils.isEmpty(binding.userNameInput.mEditText.getText()))
                {
                    // Enabling needs both fields non-empty, so typing a username while the
                    // password is empty leaves the button disabled.
                    if (!TextUtils.isEmpty(binding.passwordInput.mEditText.getText()))
                    {
                        ColorStateList csl = getResources().getColorStateList(R.color.white);
                        binding.login.setTextColor(csl);
                        binding.login.setClickable(true);
                        binding.login.setEnabled(true);
                    }
                    binding.userNameInput.mClearImg.setVisibility(View.VISIBLE);
                }
                else
                {
                    // An empty username always disables the button whatever the password holds;
                    // the text color is white in both branches, so only the enabled and clickable
                    // flags change.
                    binding.userNameInput.mClearImg.setVisibility(View.GONE);
                    binding.login.setTextColor(getResources().getColor(R.color.white));
                    binding.login.setClickable(false);
                    binding.login.setEnabled(false);
                }
            }
        });
        binding.userNameInput.mEditText.hasFocus();
        binding.passwordInput.mEditText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                binding.passwordInput.mEditText.hasFocus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // 根据editText是否有内容来确定登录按钮的状态
                if (!TextUtils.isEmpty(binding.passwordInput.mEditText.getText()))
                {
                    // Mirrors the username watcher: the button is enabled only when the username
                    // is non-empty too.
                    if (!TextUtils.isEmpty(binding.userNameInput.mEditText.getText()))
                    {
                        ColorStateList csl = getResources().getColorStateList(R.color.white);
                        binding.login.setTextColor(csl);
                        binding.login.setClickable(true);
                        binding.login.setEnabled(true);
                    }
                    binding.passwordInput.mClearImg.setVisibility(View.VISIBLE);
                    binding.passwordInput.mClearImg2.setVisibility(View.VISIBLE);
                }
                else
                {
                    // An empty password hides both icons and disables the button regardless of the
                    // username.
                    binding.passwordInput.mClearImg.setVisibility(View.GONE);
                    binding.passwordInput.mClearImg2.setVisibility(GONE);
                    binding.login.setTextColor(getResources().getColor(R.color.white));
                    binding.login.setClickable(false);
                    binding.login.setEnabled(false);
                }
            }
        });

        // 在密码框中按完成键后自动执行登录
        binding.passwordInput.mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the Done action triggers login, and only with the checkbox ticked;
                // returning false leaves the action unconsumed so the default IME handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_DONE)
                {
                    if (binding.checkBox.isChecked())
                    {
                        binding.loginMsg.setVisibility(INVISIBLE);
                        login();
                    }
                    else
                    {
                        binding.loginMsg.setVisibility(VISIBLE);
                    }
                }
                return false;
            }
        });

        // Caps each field at 100 characters, so longer typed or pasted text is cut off; setFilters
        // replaces any filters the layout declared.
        binding.userNameInput.mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        binding.passwordInput.mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        // This one button has two roles: registration in the Cn domain and SSO login elsewhere, as
        // decided in onClick.
        binding.registerAccount.setOnClickListener(this);

        // Same branch as changeDomainUpdate, applied once at construction.
        if (URLConstants.isCn)
        {
            binding.otherLogin1Layout.setVisibility(VISIBLE);
            binding.registerAccount.setVisibility(VISIBLE);
            binding.registerAccount.setText(R.string.register_account);
        }
        else
        {
            binding.otherLogin1Layout.setVisibility(GONE);
            binding.registerAccount.setVisibility(GONE);
            binding.registerAccount.setText(R.string.sso_login);
        }

        binding.loginProtocol.setVisibility(View.VISIBLE);
        // Auto-linking web URLs together with LinkMovementMethod below makes the links tappable;
        // the white highlight color hides the pressed-link background.
        binding.loginProtocol.setAutoLinkMask(Linkify.WEB_URLS);
        binding.loginProtocol.setLinksClickable(true);
        binding.loginProtocol.setTextColor(getResources().getColor(R.color.text_gray1));
        binding.loginProtocol.setHighlightColor(getResources().getColor(R.color.white));//设置超链接背景颜色为白色
        binding.loginProtocol.setLinkTextColor(getResources().getColor(R.color.main_color));

        // Every occurrence of the default domain in the resource text is replaced with
        // URLConstants.DOMAIN before HTML parsing; replaceAll reads its first argument as a regex,
        // so the dot matches any character.
        String s = getResources().getString(R.string.login_protocol).replaceAll("ulearning.cn", URLConstants.DOMAIN);
        Log.d("zb","登录界面下面的一行小字"+s);
        binding.loginProtocol.setText(getClickableHtml(s));
        Linkify.addLinks(binding.loginProtocol, Linkify.WEB_URLS);
        binding.loginProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // INVISIBLE rather than GONE keeps the message's space, so the layout does not shift when
        // the box is ticked or unticked.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                binding.loginMsg.setVisibility(INVISIBLE);

            }
            else
            {
                binding.loginMsg.setVisibility(VISIBLE);
            }
        });
    }

    /**
     * Hides all three field icons for callers resetting the form; the focus and text listeners
     * show them again on the next edit.
     */
    public void ClearImg()
    {
        binding.userNameInput.mClearImg.setVisibility(GONE);
        binding.passwordInput.mClearImg2.setVisibility(GONE);
        binding.passwordInput.mClearImg.setVisibility(GONE);
    }

    /**
     * The URLSpans from parsing are left in place; each link range gets an extra LinkClickableSpan
     * on top that handles the click in the app.
     */
    public CharSequence getClickableHtml(String html)
    {
        // 将Html转化为CharSequence
        Spanned spannedHtml = Html.fromHtml(html);
        //创建一个SpannableStringBuilder对象，因为
        //Spanned不可修改，不能直接通过操作Spanned来改变Span
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        //取出所有的URLSpan
        URLSpan[] urlSpans = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);

        //循环遍历所有的urlSpan
        for (URLSpan urlSpan : urlSpans)
        {
            //设置点击事件
            setLinkClickable(clickableHtmlBuilder, urlSpan);
        }
        // Returned as a spannable CharSequence so the added spans survive setText.
        return clickableHtmlBuilder;
    }

    /**
     * Copies the URLSpan's start, end and flags so the new span covers exactly the same characters
     * with the same inclusive or exclusive behavior at its edges.
     */
    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan)
    {
        //获取URLSpan的起始位置
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        //获取URLSpan的flags
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        LinkClickableSpan clickableSpan = new LinkClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // Opens the link's URL in WebActivity within the app, with the header extra set to
                // false for that activity to read.
                Intent intent = WebActivity.intentWeb(getContext(), urlSpan.getURL());
                intent.putExtra("header", false);
                getContext().startActivity(intent);
            }
        };
        //设置clickableSpan
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    @Override
    public void onClick(View v)
    {
        // Only login, forget_password, register_account and verification_login get this view as
        // their click listener in setupView.
        switch (v.getId())
        {
            case R.id.login:
                Log.d("pjz", "onClick: 点击了登录");
                // With the box ticked it logs in and breaks at once; otherwise it shows the
                // agreement message and goes on to hide the soft keyboard.
                if (binding.checkBox.isChecked())
                {
                    binding.loginMsg.setVisibility(INVISIBLE);
                    login();
                    break;
                }
                else
                {
                    binding.loginMsg.setVisibility(VISIBLE);
                }

                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService((Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                break;

            case R.id.forget_password:
                Log.d("pjz", "onClick: 忘记密码页");
                EventBus.getDefault().post(FORGET_PASSWORD);
                break;

            case R.id.register_account:
                Log.d("pjz", "onClick: 注册帐号页");
                // In the Cn domain this posts the registration event; elsewhere the button acts as
                // SSO login and needs the agreement checkbox, like normal login.
                if (URLConstants.isCn)
                {
                    EventBus.getDefault().post(REGISTERACCOUNT);
                }
                else
                {
                    if (binding.checkBox.isChecked())
                    {
                        binding.loginMsg.setVisibility(INVISIBLE);
                        EventBus.getDefault().post(SSO_LOGIN);
                    }
                    else
                    {
                        binding.loginMsg.setVisibility(VISIBLE);
                    }
                }

                break;

            case R.id.verification_login:
                Log.d("pjz", "onClick: 验证码快捷登录页");
                EventBus.getDefault().post(VERIFICATION_LOGIN);
                break;

            default:
                break;
        }
    }

    /**
     * Fields are checked in order and the first empty one gets an error and ends the call, so at
     * most one error shows per attempt. The event is only the LOGIN string and carries no
     * credentials; getUserName and getPassword expose the field values.
     */
    private void login()
    {
        String username = binding.userNameInput.getContent();
        String pwd = binding.passwordInput.getContent();

        if (StringUtil.isEmpty(username))
        {
            binding.userNameInput.setErrorMsg(R.string.hint_input_username);
            return;
        }

        if (StringUtil.isEmpty(pwd))
        {
            binding.passwordInput.setErrorMsg(R.string.hint_input_pwd_please);
            return;
        }

        EventBus.getDefault().post(LOGIN);
    }

    /**
     * setText fires the username watcher, so a prefilled name also updates the clear icon and, if
     * a password is present, enables login.
     */
    public void setUserName(String userName)
    {
        binding.userNameInput.mEditText.setText(userName);
    }

    public String getUserName()
    {
        return binding.userNameInput.getContent();
    }

    /**
     * Also fires the password watcher, updating the icons and the login button as typing would.
     */
    public void setPassword(String password)
    {
        binding.passwordInput.mEditText.setText(password);
    }

    public String getPassword()
    {
        return binding.passwordInput.getContent();
    }

}
