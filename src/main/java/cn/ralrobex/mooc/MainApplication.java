/*
 * Application object that holds process-wide state and wires up third-party SDKs in two stages.
 * onCreate does the light setup: it stores the singleton, sets default refresh header and footer
 * views, pre-initialises analytics and picks a region and language from the system locale. It also
 * tracks activities through lifecycle callbacks, registers a network receiver and subscribes to
 * the EventBus. initDelay does the heavier setup (database tables, push, crash reporting, login
 * SDKs, Android ID caching) and must be called from elsewhere. The tracked activity list feeds
 * getFrontActivity, appOffLine and finishApp, and two independent 60-second countdown timers are
 * shared across screens through swappable callbacks.
 */
package cn.ralrobex.mooc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JNotifyActivity;
import cn.ntalker.api.Ntalker;
import cn.ralrobex.core.receiver.NetConnInfoReceiver;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.core.utils.PrefManager;
import cn.ralrobex.mooc.activity.LogoutActivity;
import cn.ralrobex.mooc.activity.SplashActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.activity.account.LoginByPhoneActivity;
import cn.ralrobex.mooc.event.RefreshEvent;
import cn.ralrobex.mooc.manager.ManagerFactory;
import cn.ralrobex.mooc.manager.MyActivityManager;
import cn.ralrobex.mooc.model.db.SystemNotifyModel;
import cn.ralrobex.mooc.util.FileUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.projections.ProjectionActivity;
import cn.ralrobex.projections.ProjectionManager;

import com.ixtavik.project.sender.BJCastSender;
import com.tencent.bugly.Bugly;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.lannonia.LannoNia;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yhao.floatwindow.FloatWindow;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp.OldHttpUtils;

import org.afinal.simplecache.ACache;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import services.core.Account;
import services.core.Session;
import services.core.UserInfo;
import services.course.dto.CourseDTO;
import services.course.dto.CourseModel;
import services.course.dto.TextBookDto;
import services.resource.CoursePageDownloadModel;
import services.resource.DownloadModel;

import uilib.smartrefresh.SmartRefreshLayout;
import uilib.smartrefresh.footer.UmoocFooter;
import uilib.smartrefresh.header.UmoocHeader;
import uilib.utils.ACacheUtils;
import uilib.utils.LanguageUtil;

import xutils.DbUtils;
import xutils.exception.DbException;

public final class MainApplication extends MultiDexApplication {
    /**
     * Used both to create the WeChat API object and to register the app with it in initDelay.
     */
    public static final String WECHAT_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Assigned at the start of onCreate, so getInstance returns null before that point.
     */
    private static MainApplication globalContext;
    private Tencent mTencent;
    public String registrationId;
    /**
     * Read from the manifest meta-data key "DBVersion" in initDelay and stays 0 until initDelay
     * runs.
     */
    public static int DB_VERSION;

    /**
     * Returns true when no activity is tracked, or when the only tracked one is the push SDK's
     * JNotifyActivity. For example, a list holding just [JNotifyActivity] gives true, and
     * [SplashActivity] gives false.
     */
    public boolean appOffLine() {
        boolean emptyFlag = mActivityList == null || mActivityList.isEmpty();
        try {

            if (!emptyFlag && mActivityList.size() == 1 && mActivityList.get(0) instanceof JNotifyActivity) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the check above throws, the result falls back to whether the list was empty.
        return emptyFlag;
    }

    private IWXAPI wxapi;

    public String schemeUrl = "";
    /**
     * Idle value is 60; each tick decrements it and onFinish restores it, so 60 is how
     * startCountDownTimer tells that the timer is not running.
     */
    public int mCountDownNum = 60;
    public int mCountDownNumLogin = 60;
    public String mainTabCurrentTag = "course_click";
    /**
     * While true, every resumed screen except the login, splash, logout and phone-login screens
     * triggers a jump to LogoutActivity.
     */
    public boolean isTokenError = false;
    public boolean isRefreshUserInfo = false;
    public boolean isSpeechInit = false;
    public CountDownTimer mCountDownTimer;
    public CountDownTimer mCountDownTimerLogin;
    private CountDownCallback mCountDownCallback;

    private CountDownCallback mCountDownCallbackLogin;
    public CourseDTO courseDTO;
    public CourseModel baseCourse;//单门课程信息
    public UserInfo mUserInfo;
    public TextBookDto textBookDto;
    public String fileDir;
    /**
     * Activities in creation order, added in onActivityCreated and removed in onActivityDestroyed;
     * the last entry is treated as the front one.
     */
    public List<Activity> mActivityList;
    private EventBus eventBus;
    public String androidID;
    //登录页跳转控制
    public boolean peopleOpenClassLogin = false;
    public boolean peopleOpenClassRegister = false;
    private static final String KEY_ANDROIDID = "yxy_Android";

    /**
     * Returns the value cached under KEY_ANDROIDID if there is one. Otherwise it reads the system
     * ANDROID_ID only when the splash agreement flag equals "1", and returns "" when it does not.
     * This path does not write the cache; initDelay does that.
     */
    public String getAndroidID() {
        Log.d("zb", "正在获取Android_ID");
        String agreementFlag = ACacheUtils.get(this).getAsString(KEY_ANDROIDID);
        if (agreementFlag != null) {
            return agreementFlag;
        }

        if ("1".equals(ACache.get(MainApplication.this).getAsString(SplashActivity.AGREEMENT_KEY))) {
            Log.d("zb", "获取androidID");
            this.androidID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            return this.androidID;
        } else return "";
    }

    /**
     * Stays true until some value is cached under KEY_ANDROIDID, which initDelay writes.
     */
    public boolean isFirstLuanch() {
        String agreementFlag = ACacheUtils.get(this).getAsString(KEY_ANDROIDID);
        if (agreementFlag == null) {
            return true;
        } else return false;
    }

    public boolean isFirstLuanch = true;

    @Override
    protected void attachBaseContext(Context base) {
        // The saved language may list several entries separated by commas, and only the first is
        // used: "zh-TW,en" becomes "zh-TW".
        String currentLanguage = LanguageUtil.getSavedLanguage(base); //获取当前使用过的语言字段
        Log.d("zb2", "获取系统使用过的语言资源" + currentLanguage);
        if (currentLanguage.split(",").length > 0) {
            currentLanguage = currentLanguage.split(",")[0];
        }
        Log.d("zb2", "当前语言为：" + currentLanguage);
        // The base context is wrapped with the chosen locale before super so that resources
        // resolve in that language; the application's own locale is then set as well.
        Context context = LanguageUtil.attachBaseContext(base, currentLanguage);
        super.attachBaseContext(context);
        LanguageUtil.setContextLocale(this, currentLanguage);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        globalContext = this;
        eventBus = EventBus.getDefault();
        // Ends with a separator so callers can append file names directly.
        this.fileDir = getExternalFilesDir(null) + File.separator;
        // These defaults apply to every SmartRefreshLayout created later, so they are set before
        // any activity exists.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new UmoocHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new UmoocFooter(context));
        // Only a pre-init here; the full UMConfigure.init call happens in initDelay.
        UMConfigure.preInit(MainApplication.this, "YOUR_UMENG_APP_KEY", "GooglePlay");
        initAppDoMain();
        // Created before the lifecycle callbacks are registered, because onActivityCreated adds to
        // it.
        mActivityList = new ArrayList<>();
        setAppLifecycle();
        // Network changes reach only receivers registered at run time.
        registerReceiver(new NetConnInfoReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Enables onRefreshEvent; the matching unregister is in onTerminate.
        eventBus.register(MainApplication.this);
    }

    /**
     * The order matters: the database flag and tables are handled first, and the Android ID is
     * cached partway through. After that cache write, getAndroidID returns the cached value and
     * isFirstLuanch returns false.
     */
    public void initDelay() {
        Log.d("zb", "初始化若干函数");
        initDB();
        DB_VERSION = AppUtils.getIntMeta(this, "DBVersion");

        URLConstants.configUploadCloud(this);
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
        // Must run before any WebView is created in this process, because the data directory
        // suffix cannot be changed afterwards.
        initPieWebView();

        wxapi = WXAPIFactory.createWXAPI(this, WECHAT_ID, true);
        wxapi.registerApp(WECHAT_ID);
        //qq登录注册
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Completes the analytics setup that onCreate only pre-initialised.
        UMConfigure.init(MainApplication.this, 1, "");
        // Keeps the analytics SDK from capturing uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(false);
        UmengRecordUtil.startRecord("AA_Test_action");
        initNtalker();

        HashMap hashMap = new HashMap();

        LannoNia.init(this, hashMap);
        // Passes the saved language to the HTTP helper in lower case, for example "zh-TW" becomes
        // "zh-tw".
        OldHttpUtils.init(LanguageUtil.getSavedLanguage(this).toLowerCase());
        Log.d("zb", "获取androidID");
        this.androidID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Written with ACache under the same key that getAndroidID and isFirstLuanch read.
        ACache.get(this).put(KEY_ANDROIDID, androidID);
        Log.d("zzy2", "init the fuck delay");
        RecordManager.getInstance().init(this, false);
        JPushInterface.setDebugMode(false); 	// 设置开启日志,发布时请关闭日志
        Log.d("zb", "正在init极光SDK");
        JPushInterface.init(MainApplication.this);     		// 初始化 JPush
        // Kept in a public field so other code can send it wherever it is needed.
        registrationId = JPushInterface.getRegistrationID(this);
        Log.d("zb", "获取registrationId:" + registrationId);
        ManagerFactory.checkManagerFactory(MainApplication.this);
    }


    /**
     * Acts only when no area has been chosen (-1) and the system tag is neither zh-CN, zh-Hans nor
     * English. Tags are matched with contains, in order. "fr" gives area 3; "ms" gives area 6 and
     * English; "es" or "pt" gives area 4, with "pt" also switching to English; "id", "ar" or "th"
     * gives area 1. "TW" or "Hant" keeps -1 but saves zh-TW, and anything else keeps -1 and saves
     * English. Example: "pt-BR" gives area 4 and language "en".
     */
    private void initAppDoMain() {
        Log.d("zb", "Locale.getDefault().toLanguageTag()=" + Locale.getDefault().toLanguageTag());
        int userSelectedArea = URLConstants.getUserSelectedArea(this);
        String sysLanguage = Locale.getDefault().toLanguageTag();
        Log.d("zb", "获取系统语言：" + sysLanguage);
        if (userSelectedArea == -1 && !sysLanguage.equalsIgnoreCase("zh-CN")
                && !sysLanguage.startsWith("zh-Hans") && !sysLanguage.startsWith("en")) {
            Log.d("zb", "进入判断体");
            if (sysLanguage.contains("fr")) {
                userSelectedArea = 3;
            } else if (sysLanguage.contains("ms")) {
                userSelectedArea = 6;
                LanguageUtil.saveLanguage(this, "en");
            } else if (sysLanguage.contains("es") || sysLanguage.contains("pt")) {
                userSelectedArea = 4;
                if (sysLanguage.contains("pt"))
                    LanguageUtil.saveLanguage(this, "en");
            } else if (sysLanguage.contains("id") || sysLanguage.contains("ar") || sysLanguage.contains("th")) {
                userSelectedArea = 1;
            } else if (sysLanguage.contains("TW") || sysLanguage.contains("Hant")) {
                LanguageUtil.saveLanguage(this, "zh-TW");
            } else
                LanguageUtil.saveLanguage(this, "en");
        }
        // Written on every start, even when the value is unchanged, so a -1 is stored back as -1.
        URLConstants.setUserSelectedArea(this, userSelectedArea);

    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        eventBus.unregister(MainApplication.this);
    }

    /**
     * Number of started activities minus stopped ones; 0 means none are visible.
     */
    private int activityCount = 0;

    private void setAppLifecycle() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                String actName = activity.getComponentName().getClassName();
                // Names are compared as full class names. The logout screen is launched from the
                // last-created activity, which may not be the one being resumed.
                if (isTokenError && !actName.equals(LoginActivity.class.getName()) && !actName.equals(SplashActivity.class.getName()) && !actName.equals(LogoutActivity.class.getName()) && !actName.equals(LoginByPhoneActivity.class.getName())) {
                    //跳到注销页面
                    Log.d("zb2", "onActivityResumed 说其他登录");
                    LogoutActivity.launch(MainApplication.getInstance().getFrontActivity());
                }

                // Updated on every resume; onRefreshEvent reads it to decide whether projection
                // should stop.
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                activityCount--;
                // Reaching 0 means the app has left the foreground, so any live session is closed.
                if (activityCount == 0) {
                    Log.d("zb", "程序退出了");
                    if (LannoNia.isLive()) {
                        LannoNia.closeLive();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                //activity 销毁的时候把缓存清空
                mActivityList.remove(activity);
            }
        });
    }

    /**
     * @return 获得当前前台Activity
     */
    public Activity getFrontActivity() {
        if (mActivityList == null || mActivityList.isEmpty()) return null;
        // The most recently created activity that has not been destroyed.
        return mActivityList.get(mActivityList.size() - 1);
    }

    private void initNtalker() {
        Ntalker.getInstance().enableDebug(false);
        Ntalker.getInstance().initSDK(this, "YOUR_NTALKER_SITE_ID");
    }

    private void initDB() {

        // The "init" flag in the "db" preferences makes directory and table setup run only once;
        // it is set only after the tables step returns.
        boolean isInit = new PrefManager(this, "db").getBoolean("init", false);
        if (!isInit) {
//初始化数据库并建立表
            checkAndInitAppDirs();
            initDbAndTables();
            new PrefManager(this, "db").put("init", true);
        }
    }

    private void checkAndInitAppDirs() {
        File f1 = getDatabasePath("test");
        FileUtil.makeDir(f1);
        FileUtil.makeDir(getCacheDir());
        FileUtil.makeDir(getFilesDir());
    }

    private void initDbAndTables() {
        try {
            // Each table is created only if it is missing, so running this again is harmless.
            DbUtils.create(getBaseContext()).createTableIfNotExist(CoursePageDownloadModel.class);
            DbUtils.create(getBaseContext()).createTableIfNotExist(DownloadModel.class);
            DbUtils.create(getBaseContext()).createTableIfNotExist(SystemNotifyModel.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public MainApplication() {
    }


    public static MainApplication getInstance() {
        return globalContext;
    }

    public Tencent getTencent() {
        return mTencent;
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    public void finishApp() {
        for (Activity activity : mActivityList) {
            activity.finish();
        }
    }

    /**
     * Matches by full class name, so every instance of the given class is kept open.
     */
    public void finishApp(Class<?> noFinishs) {
        for (Activity activity : mActivityList) {
            if (activity.getComponentName().getClassName().equals(noFinishs.getName()))
                continue;
            activity.finish();
        }
    }

    public void clearNotify() {
        NotificationManager mgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.cancelAll();
    }

    /**
     * The file name gets the logged-in user's ID appended, so each account has separate settings:
     * "settings" becomes "settings_42" for user 42. With no account, the bare name is used.
     */
    public SharedPreferences getSharePref(String spName) {
        Account account = Session.session().getAccount();
        if (account == null)
            return getSharedPreferences(spName, Context.MODE_PRIVATE);

        spName = spName + "_" + account.getUserID();
        return getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void copy(String copyText) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, copyText));
    }

    /**
     * The callback is replaced on every call, so the latest screen receives the ticks. The timer
     * object is built only once. It starts only when the counter is at its idle value of 60; if a
     * screen reopens with 42 seconds left, it just rebinds the callback and the countdown
     * continues without restarting.
     */
    public void startCountDownTimer(CountDownCallback countDownCallback) {
        mCountDownCallback = countDownCallback;
        if (mCountDownTimer == null) {
            // Duration is taken from the counter when the object is built: 60 gives 60000 ms with
            // 1000 ms ticks.
            mCountDownTimer = new CountDownTimer(mCountDownNum * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mCountDownCallback.onTick(millisUntilFinished);
                    mCountDownNum--;
                }

                @Override
                public void onFinish() {
                    mCountDownCallback.onFinish();
                    mCountDownNum = 60;
                    mCountDownTimer.cancel();
                }
            };
        }
        if (mCountDownNum == 60) {
            mCountDownTimer.start();
        }

    }

    /**
     * Works like startCountDownTimer, but with its own counter, timer and callback, so the two
     * countdowns never affect each other.
     */
    public void startCountDownTimerLogin(CountDownCallback countDownCallback) {
        mCountDownCallbackLogin = countDownCallback;
        if (mCountDownTimerLogin == null) {
            mCountDownTimerLogin = new CountDownTimer(mCountDownNumLogin * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mCountDownCallbackLogin.onTick(millisUntilFinished);
                    mCountDownNumLogin--;
                }

                @Override
                public void onFinish() {
                    mCountDownCallbackLogin.onFinish();
                    mCountDownNumLogin = 60;
                    mCountDownTimerLogin.cancel();
                }
            };
        }
        if (mCountDownNumLogin == 60) {
            mCountDownTimerLogin.start();
        }

    }

    private void initPieWebView() {
        // From Android 9, processes of one app cannot share a WebView data directory, so every
        // process except the main one gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!"cn.ralrobex.mooc".equals(processName)) {//判断不等于默认进程名称
                // Uses the process name as the suffix, or "zzy" when the name is null or blank.
                WebView.setDataDirectorySuffix(getString(processName, "zzy"));
            }
        }
    }

    /**
     * Scans the running processes for this process's pid and returns null when none matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    public String getString(String value, String defaultValue) {
        // A value that contains only whitespace counts as blank.
        if (value == null || value.trim().length() == 0)
            return defaultValue;
        return value;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Delivered on the main thread, which the Toast and the float window calls need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        Log.d("zb", "main->onRefreshEvent");
        // Projection is stopped only while it is active and the current screen is not the
        // projection screen itself. The sender session is torn down first, then the flag is
        // cleared and projection is stopped.
        if ("TYPE_STOP_MEDIA_PROJECTION".equals(refreshEvent.type)) {
            if (ProjectionManager.getInstance().isProjecting()) {
                Activity activity = MyActivityManager.getInstance().getCurrentActivity();
                if (!(activity instanceof ProjectionActivity)) {
                    Log.d("zb", "main->正在投屏，停止");
                    BJCastSender.getInstance().destroyCtrlSession();
                    ProjectionManager.getInstance().setProjecting(false);
                    ProjectionManager.getInstance().stopProjection();
                    if (refreshEvent.msg != null)
                        Toast.makeText(this, refreshEvent.msg, Toast.LENGTH_LONG).show();
                    // Hides the floating control window and then releases it, if one exists.
                    if (FloatWindow.get() != null) {
                        FloatWindow.get().hide();
                        FloatWindow.destroy();
                    }
                }

            }
        }
    }

    /**
     * Receives countdown events from startCountDownTimer and startCountDownTimerLogin; onTick gets
     * the milliseconds left.
     */
    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
