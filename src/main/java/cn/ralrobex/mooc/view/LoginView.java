/*
 * The login screen body. It inflates view_login and wires the WeChat, other-login and SMS buttons
 * to post string constants on EventBus, for a subscriber elsewhere to act on. WeChat login is
 * posted only when the agreement box is checked. An extra login row shows only when
 * URLConstants.isCn is true. The protocol line below is built from HTML, and its links open inside
 * WebActivity.
 */
package cn.ralrobex.mooc.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.databinding.ViewLoginBinding;
import cn.ralrobex.mooc.util.LinkClickableSpan;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginView extends RelativeLayout implements View.OnClickListener {
    /**
     * These strings are the EventBus events, so a subscriber must take a String and compare it
     * with these values.
     */
    public static final String LOGIN="login";
    public static final String REGISTER="register";
    public static final String LOGIN_BACK="login_back";
    public static final String FORGET_PASSWORD="forget_password";
    public static final String LOGIN_SMS="login_sms";
    public static final String LOGIN_WECHAT="login_wechat";
    public static final String OTHER_LOGIN="other_login";
    public static final String SSO_LOGIN="sso_login";
    private Context mContext;
    private ViewLoginBinding binding;

    public LoginView(Context context) {
        super(context);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setupView();
    }

    /**
     * Call this after URLConstants.isCn changes. It needs binding, which only the two-argument
     * constructor sets.
     */
    public void changeDomainUpdate() {
        if (URLConstants.isCn) {
            binding.otherLogin1Layout.setVisibility(VISIBLE);
        } else {
            binding.otherLogin1Layout.setVisibility(GONE);
        }
    }

    private void setupView() {
        binding = DataBindingUtil.inflate(ViewUtil.getInflater(getContext()),
                R.layout.view_login, this, true);
        binding.titleView.setTitle(R.string.login_confirm);
        binding.loginWechat.setOnClickListener(this);
        binding.loginOther.setOnClickListener(this);
        findViewById(R.id.login_sms).setOnClickListener(this);
        if (URLConstants.isCn) {
            binding.otherLogin1Layout.setVisibility(VISIBLE);
        } else {
            binding.otherLogin1Layout.setVisibility(GONE);
        }
        //下面的文本
        binding.loginProtocol.setVisibility(VISIBLE);
        binding.loginProtocol.setAutoLinkMask(Linkify.WEB_URLS);
        binding.loginProtocol.setLinksClickable(true);
        binding.loginProtocol.setTextColor(getResources().getColor(R.color.text_gray1));
        binding.loginProtocol.setHighlightColor(getResources().getColor(R.color.white));
        binding.loginProtocol.setLinkTextColor(getResources().getColor(R.color.main_color));
        // Each match of the fixed domain pattern in the protocol string is replaced with
        // URLConstants.DOMAIN, so the links follow the current domain.
        String loginProtocol = getResources().getString(R.string.login_protocol).replaceAll("ulearning.cn", URLConstants.DOMAIN);
        Log.d("zb", "登录界面下面的一行小字" + loginProtocol);
        binding.loginProtocol.setText(getClickableHtml(loginProtocol));
        Linkify.addLinks(binding.loginProtocol, Linkify.WEB_URLS);
        // LinkMovementMethod lets the text view route taps to the click spans; without it the
        // links would show but not respond.
        binding.loginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Parses the HTML into spans. Then, for each URLSpan, it lays a click span over the same
     * start, end and flags. The original URLSpans stay in the builder.
     */
    public CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        // A tap opens the span's URL in the app's WebActivity with a "header" extra set to false,
        // instead of leaving the app.
        LinkClickableSpan clickableSpan = new LinkClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = WebActivity.intentWeb(getContext(), urlSpan.getURL());
                intent.putExtra("header", false);
                getContext().startActivity(intent);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    @Override
    public void onClick(View v) {
        // Views with ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.loginWechat:
                if (binding.checkBox.isChecked()) {
                    EventBus.getDefault().post(LOGIN_WECHAT);
                } else {
                    // Text passed to makeText is not used, because setView replaces the default
                    // toast view with the layout_bottom_toast layout.
                    Toast toast = Toast.makeText(mContext, null, Toast.LENGTH_LONG);//这里的msg在这里使用无效
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.layout_bottom_toast, null);
                    toast.setView(view);
                    toast.show();
                }

                break;
            case R.id.login_other:
                EventBus.getDefault().post(OTHER_LOGIN);
                break;
            case R.id.login_sms:
                EventBus.getDefault().post(LOGIN_SMS);
                break;
        }
    }

    private void login() {
        EventBus.getDefault().post(LOGIN);
    }
}
