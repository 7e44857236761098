/*
 * Shows a full-screen launch screen and decides where the app goes next. On first run it requires
 * acceptance of the user agreement, stored under AGREEMENT_KEY in ACache, before anything else
 * starts; afterwards init runs after a 1.5 s delay. init finishes deferred application setup and
 * records the database version. It then handles any incoming yxy deep link through scheme, and
 * either shows the guide banner on first launch or tries a silent login. Every route ends in
 * goNext, which opens region selection, the main screen or the login screen and closes this
 * activity. The shared state is the binding, mAccount, Session and MainApplication.schemeUrl.
 */
package cn.ralrobex.mooc.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.bgabanner.BGALocalImageSize;
import cn.ralrobex.common.utils.PreferencesUtils;
import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.TextBookApi;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.databinding.SplashActivityBinding;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.message.utils.CommonUtils;
import cn.ralrobex.mooc.util.LinkClickableSpan;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;

import okhttp.utils.NetWorkUtil;

import org.afinal.simplecache.ACache;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.course.dto.TextBookDto;

public class SplashActivity extends BaseActivity implements Handler.Callback {
    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Key in ACache whose presence (any non-null value) means the agreement was accepted; both
     * accept buttons store "1" under it.
     */
    public static String AGREEMENT_KEY = "user_agreement_key";
    private SplashActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("zb2","启动测试");
        // The title feature and fullscreen flags are set before super.onCreate and setContentView,
        // because a window feature cannot be requested once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // When the activity is launched on top of an existing task, for example by a deep link
        // while the app is running, only the link is processed and the splash finishes. The
        // running task stays as it is, with no layout, agreement check or init.
        if (!isTaskRoot()) {
            scheme();
            finish();
            return;
        }

        Handler handler = new Handler(this);
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        setLogo();
        //查看本地缓存是否有key存在
        //检查是否接受用户协议
        if (ACache.get(this).getAsString(AGREEMENT_KEY)==null) {
            showUserAgreementAccessDialog();
        }else {
            handler.postDelayed(this::init, 1500);
        }
    }

    /*** 设置logo  ***/
    private void setLogo () {
        int logoRsID;
        Locale locale = Locale.getDefault();
        // Only the tags zh-CN and zh-Hans-CN choose the Chinese logo. For example, zh-TW or en-US
        // falls to logo_en.
        if (locale.toLanguageTag().equalsIgnoreCase("zh-CN") || locale.toLanguageTag().equalsIgnoreCase("zh-Hans-CN")) {//中文简体
            logoRsID = R.drawable.logo_zh;
        } else {
            logoRsID = R.drawable.logo_en;
        }

        // mAccount comes from BaseActivity, and getOrg() must return non-null here. The
        // organisation logo URL wins when present, and the locale logo is its Glide error
        // fallback.
        String accountLogo = mAccount.getOrg().getLogo();

        if (!StringUtil.isEmpty(accountLogo)) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(logoRsID);
            Glide.with(this).load(accountLogo).apply(requestOptions).into(binding.logo);
        } else {
            binding.logo.setImageResource(logoRsID);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.d("zb","正在启动处理初始化");
        init();
        return false;
    }

    /**
     * 初始化
     */
    private void init() {
        // Stored DBVersion 0 means nothing was ever stored. For example, with DB_VERSION 5 and a
        // stored 4, updateApp may run and 5 is saved, so the next launch skips this block until
        // DB_VERSION grows.
        MainApplication.getInstance().initDelay();
        SharedPreferences spf_db = getSharedPreferences("db_shared_preference", MODE_PRIVATE);
        int version = MainApplication.DB_VERSION; //db版本
        int DB_version = spf_db.getInt("DBVersion", 0);
        if (DB_version == 0 || version > DB_version) {
            if (!StringUtil.isEmpty(Session.session().getAccount().getUserID() + "")) {
                ManagerFactory.managerFactory().updateApp();
            }
            SharedPreferences.Editor editor = spf_db.edit();
            editor.putInt("DBVersion", version);
            editor.apply();
        }

        Log.d("zb","scheme跳转....");
        // The deep link is handled before routing so that schemeUrl is set before goNext opens the
        // login or main screen.
        scheme();
        // The value is switched to "second" at once, so the guide banner appears on a single
        // launch only. That launch skips login() and reaches goNext only through the skip or enter
        // buttons.
        if ("first".equals(SharedPreferencesUtils.getMsg(SplashActivity.this, TAG, "first"))) {
            //应用第一次启动
            SharedPreferencesUtils.saveMsg(SplashActivity.this, TAG, "second");
            binding.bannerRela.setVisibility(View.VISIBLE);
            // 设置引导图
            setWelcomeView();
        } else {
            //应用不是第一次启动
            binding.bannerRela.setVisibility(View.GONE);
            login();
        }
    }


    //启动页外链跳转
    private void scheme() {
        // Cleared first so that a URL left over from an earlier launch is not acted on when this
        // intent carries no scan-login link.
        MainApplication.getInstance().schemeUrl = "";
        Intent intent = getIntent();
        Log.d("zb:","content"+intent);
        if (intent != null) {
            String loginRegex = String.format("yxy://app.%s/type=active", URLConstants.DOMAIN);

            String dataresult = intent.getDataString();
            Log.d("zb","fffffff----------->" + (dataresult != null));
            if (dataresult != null && dataresult.contains(loginRegex)) {
                //激活资源
                String loginURL = dataresult.substring(dataresult.indexOf("&") + 1);
                String code = loginURL.substring(loginURL.indexOf("=") + 1);
                Log.d("zb2","识别到外部跳转链接code:"+code);
                getActiveCodeTextBook(code, null, 0);

            } else if (dataresult != null && dataresult.contains("loginCode")) {
                //根据externalUrl获取二维码扫描登录的页面地址
                String url = dataresult.replace("yxy://app?", "");
                Log.d("zb","进入扫码登录");
                if (Session.session().isLoginSuccess()) {
                    Log.d("zb","进入网页");
                    //已经登录
                    H5Router.openH5Page(this, url);
                } else {
                    Log.d("zb","需要跳转");
                    MainApplication.getInstance().schemeUrl = url;
                }
            }
        }
    }
    private void goToLogin(){
        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
        // The login screen is started for a result with request code 100.
        startActivityForResult(intent, 100);
    }



    /**
     * 此处使用前台激活码搜索  未登录状态
     * 查询激活课程的具体接口方法
     *
     */
    private void getActiveCodeTextBook(String activationCode, String mINativeH5Message, int classLessonId) {
        // The progress dialog is hidden in both callbacks. The call goes into callList, which
        // belongs to BaseActivity.
        showProgressDialog(ResourceUtils.getString(R.string.loading));
        callList.add(TextBookApi.searchTextBookByCode(activationCode, classLessonId, mINativeH5Message, new ApiUtils.ApiCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void success(int code, String message, String result) {
                hideProgressDialog();
                List<TextBookDto> textBookList;
                if (TextUtils.isEmpty(result)) {
                    Log.d("zb:","课件查询失败，请稍后重试");
                    showErrorToast(R.string.active_course_search_fail);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String resultObj = jsonObject.optString("result");
                        // The callback code picks the outcome. Codes 0, 2 and 3 show the server
                        // message, and 1 appends the result text to a localized prefix. Code 4
                        // parses the textbook list; any other code does nothing. A JSONException
                        // is only printed, so the user sees no message.
                        switch (code) {
                            case 0://课程不存在
                            case 2://查询失败
                            case 3://参数错误
                                Log.d("zb:501",message);
                                showErrorToast(message);
                                break;
                            case 1://激活码被 N 个人 绑定
                                String errorMsg = getResources().getString(R.string.active_code_use_person) + resultObj;
                                Log.d("zb:507",errorMsg);
                                showErrorToast(errorMsg);
                                break;
                            case 4://成功： 教材
                                // The result string is parsed as a fastjson array, and only its
                                // first textbook is passed to the confirm screen.
                                textBookList = JSONArray.parseArray(resultObj, TextBookDto.class);
                                if (textBookList != null && !textBookList.isEmpty()) {
                                    ActiveCoursewareConfirmActivity.launch(SplashActivity.this, activationCode, textBookList.get(0), 13);
                                } else {//教材激活 没有回来
                                    Log.d("zb:516",message);
                                    showErrorToast(message);
                                }
                                break;

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String message) {
                hideProgressDialog();
                showErrorToast(R.string.active_course_search_fail);
            }
        }));
    }


    public void showUserAgreementAccessDialog() {
        Dialog dialog;
        // The dialog cannot be cancelled by back or outside touch, so the user must press accept
        // or refuse.
        dialog = CommonUtils.getDialog(this, R.layout.forward_normal_dialog);

        TextView title = dialog.findViewById(R.id.forward_name);
        title.setText(R.string.agreement_title);

        TextView text = dialog.findViewById(R.id.content);
        text.setVisibility(View.VISIBLE);
        text.setAutoLinkMask(Linkify.WEB_URLS);
        text.setLinksClickable(true);
        // A transparent highlight stops tapped links from getting a coloured background.
        text.setHighlightColor(getResources().getColor(android.R.color.transparent));
        text.setLinkTextColor(getResources().getColor(R.color.main_color));
        String contentText = getResources().getString(R.string.agreement_access_dialog_text);
        // The HTML anchors become spans that open WebActivity through getClickableHtml. Linkify
        // then makes plain web URLs in the text clickable too.
        text.setText(getClickableHtml(contentText));
        Linkify.addLinks(text, Linkify.WEB_URLS);
        // Without LinkMovementMethod, clickable spans in a TextView get no touch events, so no
        // link would react.
        text.setMovementMethod(LinkMovementMethod.getInstance());

        TextView yesAccess = dialog.findViewById(R.id.forward_confirm);
        yesAccess.setText(R.string.agreement_ok_accept);
        yesAccess.setOnClickListener(v -> {
            dialog.dismiss();
            //用户协议缓存
            ACache.get(getBaseContext()).put(AGREEMENT_KEY, "1");
            init();
        });

        TextView noAccess = dialog.findViewById(R.id.forward_cancel);
        noAccess.setVisibility(View.VISIBLE);
        noAccess.setText(R.string.agreement_no_accept);
        noAccess.setOnClickListener(v -> {
            dialog.dismiss();
            notAcceptAgreement();
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

    }


    public CharSequence getClickableHtml(String html) {
        // Html.fromHtml turns each anchor into a URLSpan. Each one then gets a LinkClickableSpan
        // over the same range with the same flags. The new span opens the link's URL in
        // WebActivity inside the app.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags= clickableHtmlBuilder.getSpanFlags(urlSpan);
        LinkClickableSpan clickableSpan = new LinkClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = WebActivity.intentWeb(getBaseContext(), urlSpan.getURL());
                // NEW_TASK is added because the intent is started from a click handler built
                // around the base context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * A second chance after refusal: accepting here works the same as in the first dialog, and
     * refusing again finishes the splash, so the app goes no further.
     */
    private void notAcceptAgreement(){
        Dialog dialog;
        dialog = CommonUtils.getDialog(this);
        TextView title = dialog.findViewById(R.id.forward_name);
        title.setText(R.string.agreement_no_accept_content);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView yesAccess = dialog.findViewById(R.id.forward_confirm);
        yesAccess.setText(R.string.agreement_ok_accept);
        yesAccess.setOnClickListener(v -> {
            dialog.dismiss();
            //用户协议缓存
            ACache.get(getBaseContext()).put(AGREEMENT_KEY, "1");
            init();
        });

        TextView noAccess = dialog.findViewById(R.id.forward_cancel);
        noAccess.setText(R.string.agreement_no_accept_and_exit);
        noAccess.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
    }

    private void setWelcomeView() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(3000, 3000, 320, 640);
        // Guide images are resolved at runtime by drawable names held in string resources.
        // getIdentifier yields 0 when no drawable has that name.
        int id_guide_one = getResources().getIdentifier(getResources().getString(R.string.app_launch1), "drawable", getPackageName());
        int id_guide_two = getResources().getIdentifier(getResources().getString(R.string.app_launch2), "drawable", getPackageName());
        int id_guide_three = getResources().getIdentifier(getResources().getString(R.string.app_launch3), "drawable", getPackageName());
        int id_guide_four = getResources().getIdentifier(getResources().getString(R.string.app_launch4), "drawable", getPackageName());
        binding.bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.FIT_XY, id_guide_one, id_guide_two, id_guide_three, id_guide_four);
        binding.skipView.setVisibility(View.VISIBLE);
        binding.skipView.setOnClickListener(view -> {
            goNext();
        });
        // Both the banner's enter button and the separate skip view end in goNext. The 0 passes no
        // skip view id to the banner.
        binding.bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, () -> goNext());
        // 关闭默认加载图
        binding.logo.setVisibility(View.GONE);
    }

    private void login() {
        //若网络正常，并且未手动退出登录，则切换身份
        if (!mAccount.isManualLogout() && NetWorkUtil.isNetWorkConnected(this)) {
            String token = PreferencesUtils.get(this, "tea_token");

            // A stored tea_token leads to a status switch; without one, the cached login name and
            // password are used, and empty credentials go straight on.
            if (!StringUtil.isEmpty(token)) {//切换身份
                UserApi.switchUserStatus(token, new ApiUtils.ApiCallback() {
                    @Override
                    public void success(int code, String message, String result) {
                        // The status switch treats code 1 as success, while the credential login
                        // below uses 200. Only on success is the account refreshed from the
                        // result.
                        if (code == 1) {
                            AccountApi.parseAccountInfo(result, mAccount, false);
                        }
                        goNext();
                    }

                    @Override
                    public void fail(String message) {
                        goNext();
                    }
                });
            } else {
                String loginName = mAccount.getLoginName();
                String password = mAccount.getPassword();
                if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(password)) {
                    goNext();
                    return;
                }
                //使用缓存登录
                UserApi.enter(loginName, password, new ApiUtils.ApiCallback() {
                    @Override
                    public void success(int code, String message, String result) {
                        if (code == 200) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The inner "result" field is passed through StringUtil.getRStr before
                            // the account fields are filled from it.
                            result = StringUtil.getRStr(object.optString("result"));
                            AccountApi.parseAccountInfo(result, mAccount, false);
                            goNext();
                        } else {
                            goNext();
                        }
                    }

                    @Override
                    public void fail(String message) {
                        goNext();
                    }
                });
            }
        } else {
            goNext();
        }
    }

    private void goNext() {
        //若无区域选择，要求先进行区域选择
        if (URLConstants.getUserSelectedArea(SplashActivity.this) == -1
                && SelectRegionActivity.showSelectRegoin()
                && !Session.session().isLoginSuccess()) {
            SelectRegionActivity.launch(SplashActivity.this, false);
            finish();
            return;
        }
        // The login state picks the target: a logged-in session opens MainActivity, anything else
        // opens LoginActivity. An offline_msg flag on the incoming intent is passed on.
        Intent intent = new Intent(SplashActivity.this, Session.session().isLoginSuccess() ? MainActivity.class : LoginActivity.class);
        if (null != getIntent() && getIntent().getBooleanExtra("offline_msg", false)) {
            intent.putExtra("offline_msg", true);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish();
    }
}
