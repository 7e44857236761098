/*
 * Hosts the app's main screen: a four-tab bottom bar swaps fragments inside one container, while a
 * title bar view model reacts to tab changes and to its left, middle and right buttons. Once a
 * session is logged in, initUserService sets push tags, logs into chat with local notifications,
 * and registers receivers for course, message and study-record broadcasts. It runs again after a
 * login returns or a new intent arrives. Startup also fires separate network checks for app
 * updates, speech data and smart-class permission, each handled in its own callback. Screens that
 * need a login open LoginActivity with request code 100, and onActivityResult reloads the account
 * from the session.
 */
package cn.ralrobex.mooc.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.ntalker.api.Ntalker;
import cn.ralrobex.common.utils.PreferencesUtils;
import cn.ralrobex.cordova.PluginWebView;
import cn.ralrobex.core.service.CoreHelper;
import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.core.utils.PermissionUtils;
import cn.ralrobex.mooc.ActivityRouter;
import cn.ralrobex.mooc.H5Router;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.account.BindPhoneActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.activity.course.CreateCourseActivity;
import cn.ralrobex.mooc.activity.course.teacher.TeacherCourseHomeActivity;
import cn.ralrobex.mooc.api.ConfigApi;
import cn.ralrobex.mooc.api.UserApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.classes.activity.JoinClassCourseActivity;
import cn.ralrobex.mooc.contact.model.ContactModel;
import cn.ralrobex.mooc.databinding.ActivityMainBinding;
import cn.ralrobex.mooc.event.CourseEvent;
import cn.ralrobex.mooc.event.LoginFailEvent;
import cn.ralrobex.mooc.fragment.course.CourseFragment;
import cn.ralrobex.mooc.fragment.home.HomeFragment;
import cn.ralrobex.mooc.fragment.home.view.HomeFragmentPopContentView;
import cn.ralrobex.mooc.fragment.mine.MineFragment;
import cn.ralrobex.mooc.fragment.study.StudyFragment;
import cn.ralrobex.mooc.message.activity.SystemMessageActivity;
import cn.ralrobex.mooc.model.VersionInfo;
import cn.ralrobex.mooc.util.DialogUtil;
import cn.ralrobex.mooc.util.SharedPreferencesUtils;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.util.UmengRecordUtil;
import cn.ralrobex.mooc.viewmodel.MainTitleViewModel;
import cn.ralrobex.mooc.viewmodel.MainTitleViewModelCallBack;
import cn.ralrobex.mooc.widget.MianTitleView;
import cn.ralrobex.mooc.widget.MyToast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMCallBack;

import okhttp.OldHttpUtils;

import org.afinal.simplecache.ACache;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.util.List;

import services.core.Account;
import services.core.Session;
import services.course.dao.StudyRecordDtoDao;
import services.course.dto.CourseModel;
import services.course.dto.SpeechVersionDto;
import services.course.dto.StudyRecordDto;
import services.course.utils.SpeechUtil;
import services.portal.model.PortalDto;

import tencent.im.IMSDKUtil;

import uilib.RemindAlertNormalDialog;
import uilib.utils.LanguageUtil;

import xutils.exception.DbException;

/**
 * Kept alive by onBackPressed, which moves the task to the background instead of finishing.
 */
public class MainActivity extends BaseActivity {
    /**
     * Action names for the context receiver built in initUserService;
     * U_NOTIFICATION_NAME_COURSE_FINISH travels over the local broadcast manager instead.
     */
    public final static String U_NOTIFICATION_NAME_COURSE_FINISH = "UNotificationNameCourseFinish";
    public static final String TAGS_CHANGED_ACTION = "tags_changed_action";
    public static final String CLASS_CHANGED_ACTION = "class_changed_action";
    public static final String COURSE_CHANGED_ACTION = "course_changed_action";
    public static final String ACTION_HAVE_SYSTEM_UNREAD = "system_unread";
    public static final String ACTION_CLASSES_CHANGED = "classes_changed";
    public static final String SYNC_STUDYRECORD_ACTION = "sync_studyrecord_action";
    public static final String ACTION_HAVE_MESSAGE_UNREAD = "message_unread";
    public static final String ACTION_RESOURCE_CHANGED = "recource_changed";
    /**
     * Actions admitted by the filter onCreate registers for NetworkChangeReceiver.
     */
    public final static String SHOW_MENU = "show";
    public final static String UN_SHOW_MENU = "unshow";

    /**
     * Tab tags passed to setTabSelection and kept in currFragTag.
     */
    public final static String HOME_CLICK = "home_click";
    public final static String COURSE_CLICK = "course_click";
    public final static String STUDY_CLICK = "study_click";
    public final static String MINE_CLICK = "mine_click";

    private ActivityMainBinding mBinding;

    private MainTitleViewModel mTitleViewModel;
    /**
     * Each tab fragment is created on its first selection and then kept, hidden or shown, for the
     * life of the activity.
     */
    private HomeFragment mHomeFragment;
    /**
     * The fragment shown last; the next setTabSelection call hides it.
     */
    private Fragment currentFragment;
    private StudyFragment mStudyFragment;
    private CourseFragment mCourseFragment;
    private MineFragment mMineFragment;

    //当前页面显示的tag
    private String currFragTag = "";
    /**
     * Context-registered receiver from initUserService; it is replaced on each call and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mMainReceiver;

    /**
     * Static handle set in onCreate to the newest instance, read through getInstance.
     */
    private static MainActivity globalActivity;
    private JPluginPlatformInterface mJPluginPlatformInterface;

    /**
     * Filter for the menu receiver; initUserService declares a local filter of the same name.
     */
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Local-broadcast receiver for course finish, held so that it can be replaced or unregistered.
     */
    private BroadcastReceiver receiver;

    public static MainActivity getInstance() {
        return globalActivity;
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * A new intent delivered to the existing instance reloads the account from the session and
     * reinitialises user services, which replaces the receivers registered before.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.mAccount = Session.session().getAccount();
        initUserService();
    }

    /**
     * The order of steps matters: the HTTP client is set up before any API call, a saved account
     * is restored before initUserService reads it, and the binding and title view model exist
     * before setTabSelection uses them. The home tab is selected before the intent extras can open
     * the login screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("zb2","正在启动MainActivity");
        Drawable mDrawable = getResources().getDrawable(R.color.white);
        getWindow().setBackgroundDrawable(mDrawable);
        globalActivity = this;
        // Only the first creation sets up the shared client; later instances reuse it with the
        // language it was built with.
        if(OldHttpUtils.client==null) {
            //初始化网络请求
            OldHttpUtils.init(LanguageUtil.getSavedLanguage(this).toLowerCase());
        }
        // After the activity is recreated, the account saved under user_data replaces the field if
        // it is present.
        if (savedInstanceState != null) {
            //当MainActivity被回收,重新设置用户登录信息
            Object userData = savedInstanceState.get("user_data");
            if (userData != null) {
                mAccount = (Account) userData;
            }
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Title bar clicks arrive here. The left, middle and right buttons each check the
        // session's login flag first and open the login screen otherwise. A tap on the title text
        // only forwards to the home fragment's popup while the home tag is current.
        mTitleViewModel = new MainTitleViewModel(this, mBinding, new MainTitleViewModelCallBack() {
            @Override
            public void onLeftButtonClick(View view) {
                if (Session.session().isLoginSuccess()) {
                    SystemMessageActivity.launch(MainActivity.this);
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onRightButtonClick(View view) {
                if (Session.session().isLoginSuccess()) {
                    if (!PermissionUtils.hasPermission(MainActivity.this, android.Manifest.permission.CAMERA)) {
                        // Without camera permission, a request dialog is shown with code 11.
                        // onRequestPermissionsResult then opens the scanner once the permission is
                        // granted.
                        DialogUtil.showCameraApplyDialog(MainActivity.this, 11);
                    } else {
                        ScanQRCodeActivity.launch(MainActivity.this, true, null);
                    }
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onMiddleButtonClick(View view) {
                if (Session.session().isLoginSuccess()) {
                    // Students join a class course; any other account creates a course, passing 0.
                    if (mAccount.isStu()) {
                        JoinClassCourseActivity.launch(MainActivity.this);
                    } else {
                        CreateCourseActivity.launch(MainActivity.this, 0);
                    }
                } else {
                    goToLogin();
                }
            }

            @Override
            public void onTitleTextClick(boolean showPop, int rotation) {
                // mHomeFragment exists by the time of any tap, because onCreate selects the home
                // tab first.
                if (currFragTag.equals(HOME_CLICK)) {
                    mHomeFragment.showPopWindow(showPop, rotation);
                }
            }
        });
        mJPluginPlatformInterface = new JPluginPlatformInterface(this);
        //清除联系人缓存
        ContactModel.getContactModel().clear();
        //注册EventBus
        registerEventBus();
        // Each tab button routes through setTabSelection, which decides, login state included,
        // what is actually shown.
        mBinding.tabHome.setOnClickListener(v -> setTabSelection(HOME_CLICK));
        mBinding.tabCourse.setOnClickListener(v -> setTabSelection(COURSE_CLICK));
        mBinding.tabApp.setOnClickListener(v -> setTabSelection(STUDY_CLICK));
        mBinding.tabMine.setOnClickListener(v -> setTabSelection(MINE_CLICK));

        //已登录时初始化用户服务
        if (Session.session().isLoginSuccess()) {
            initUserService();
        }

        // Selecting home here creates mHomeFragment, which onActivityResult and the title callback
        // later use without a null check.
        setTabSelection(HOME_CLICK);

        Intent intent = getIntent();
        if (intent != null) {
            // The extra showLoginView=true shows a warning toast and opens the login screen right
            // away.
            boolean bIsLogin = intent
                    .getBooleanExtra("showLoginView", false);
            if (bIsLogin) {
                showErrorToast(R.string.warning_token_and_password_change);
                goToLogin();
            }
        }

        //初始化语音
        initSpeech();
        //检查应用更新
        checkUpdate();

        // 首次启动时提示用户开启通知
        String firstLogin = SharedPreferencesUtils.getMsg(this, "first_login_key", "");
        // The key is saved with a non-empty value on the first run, so the notification prompt
        // appears only once until the app's data is cleared.
        if (TextUtils.isEmpty(firstLogin)) {
            SharedPreferencesUtils.saveMsg(this, "first_login_key", "first_login_key");
            initCheckNotification();
        }

        //获取智慧课堂权限
        getSmartClassPermission();
        // The extra offline_msg=true opens the system message list after startup.
        if(intent!= null){
            boolean isOffLineMsg  = intent.getBooleanExtra("offline_msg",false);
            if (isOffLineMsg){
                SystemMessageActivity.launch(this);
            }
        }


        // This receiver is registered on the context, not on the local broadcast manager, and
        // stays until onDestroy.
        intentFilter = new IntentFilter();
        intentFilter.addAction(SHOW_MENU);
        intentFilter.addAction(UN_SHOW_MENU);
        networkChangeReceiver = new NetworkChangeReceiver();
        //注册广播接收器
        registerReceiver(networkChangeReceiver,intentFilter);

    }

    /**
     * * 选中某个页面fragment
     */
    private void setTabSelection(String tag) {
        currFragTag = tag;
        //先全部设置为点击之前的状态
        mBinding.tabHome.setChecked(false);
        mBinding.tabCourse.setChecked(false);
        mBinding.tabApp.setChecked(false);
        mBinding.tabMine.setChecked(false);

        // Only the four tag constants reach here from this class, and each case assigns a
        // fragment.
        Fragment currFrag = null;
        switch (currFragTag) {
            case HOME_CLICK:
                //首页点击
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                }
                currFrag = mHomeFragment;
                mBinding.tabHome.setChecked(true);
                mTitleViewModel.homeClick();
                break;
            case COURSE_CLICK:
                //课程卡点击
                if (mCourseFragment == null) {
                    mCourseFragment = new CourseFragment();
                }
                currFrag = mCourseFragment;
                mBinding.tabCourse.setChecked(true);
                mTitleViewModel.courseClick();
                break;
            case STUDY_CLICK:
                //应用
                if (!Session.session().isLoginSuccess()) {
                    goToLogin();
                    //选中首页卡片
                    if (mHomeFragment == null) {
                        mHomeFragment = new HomeFragment();
                    }
                    currFrag = mHomeFragment;
                    mBinding.tabHome.setChecked(true);
                    mTitleViewModel.homeClick();
                } else {
                    if (mStudyFragment == null) {
                        mStudyFragment = new StudyFragment();
                    }
                    currFrag = mStudyFragment;
                    mBinding.tabApp.setChecked(true);
                    mTitleViewModel.toolClick();
                }

                break;
            case MINE_CLICK:
                //个人点击
                if (!Session.session().isLoginSuccess()) {
                    goToLogin();
                    //选中首页卡片
                    if (mHomeFragment == null) {
                        mHomeFragment = new HomeFragment();
                    }
                    currFrag = mHomeFragment;
                    mBinding.tabHome.setChecked(true);
                    mTitleViewModel.homeClick();
                } else {
                    if (mMineFragment == null) {
                        mMineFragment = new MineFragment();
                    }
                    currFrag = mMineFragment;
                    mBinding.tabMine.setChecked(true);
                    mTitleViewModel.mineClick();
                }

                break;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding rather than removing keeps the old fragment's views. On the first call
        // currentFragment is null and nothing is hidden; tapping the current tab hides and shows
        // the same fragment in one transaction.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (currFrag.isAdded()) {
            transaction.show(currFrag);
        } else {
            transaction.add(R.id.fragment_content, currFrag);
        }
        // commit() is asynchronous, so currentFragment is updated before the transaction has
        // actually run.
        transaction.commit();
        currentFragment = currFrag;
        // Mirrors the tag into the application instance so that it can be read from there.
        MainApplication.getInstance().mainTabCurrentTag = currFragTag;
    }

    /**
     * Asks the server for version info and shows the update dialog only if the parsed version code
     * is greater than the installed one and differs from the code saved under dont_update.
     * Example: installed 40, server 42, dont_update 42 gives nothing; with dont_update 41 the
     * dialog appears. Parse errors are printed and ignored, and a failed request does nothing.
     */
    private void checkUpdate() {
        ConfigApi.checkUpdate(new ApiUtils.ApiCallback() {
            @Override
            public void success(int errorNumber, String errorInfo, String result) {
                if (!StringUtil.isEmpty(result)) {
                    try {
                        VersionInfo info = new Gson().fromJson(result, VersionInfo.class);
                        if (info == null || PreferencesUtils.getInt(MainActivity.this, "dont_update") == info.getVersionCode()) {
                            return;
                        }
                        int versionCode = AppUtils.versionCode(MainActivity.this);
                        if (versionCode < info.getVersionCode()) {
                            CoreHelper.showUpdateDialog(MainActivity.this, info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String msg) {

            }
        });
    }


    /**
     * 检查用户是否允许接收通知
     */
    private void initCheckNotification() {
        // Called only on the first launch. When notifications are off, the dialog's confirm button
        // opens the app's notification settings; before Android O it only closes the dialog.
        if (!PermissionUtils.isNotificationEnabled(this)) {
            RemindAlertNormalDialog dialog = getNormalPop(0, getString(R.string.warning_notify_permission_fail));
            dialog.setConfirmText(getResources().getString(R.string.setting));
            dialog.setCancelText(getResources().getString(R.string.cancel));
            dialog.setConfirmClickListener(mDialog -> {
                mDialog.cancel();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                    startActivity(intent);
                }
            });
            dialog.show();
        }
    }

    /**
     * 初始化语音
     */
    private void initSpeech() {
        // Fetches the speech package version. When SpeechUtil reports that a download is needed,
        // it downloads from the URL in the DTO and, on success, records that version through
        // SpeechUtil.succeed. Download failures and parse errors are dropped, and onCreate runs
        // the check again on the next launch.
        ConfigApi.getSpeechVersion(new ApiUtils.ApiCallback() {
            @Override
            public void success(int errorNumber, String errorInfo, String result) {
                try {
                    if (!StringUtil.isEmpty(result)) {
                        SpeechVersionDto versionDto = JSONObject.parseObject(result, SpeechVersionDto.class);
                        boolean isNewVersion = SpeechUtil.getIsNewVersion(MainActivity.this, versionDto);
                        //不是最新版本就需要下载
                        if (isNewVersion) {
                            // versionDto is effectively final, so the nested callback can pass the
                            // same DTO to succeed after the download.
                            SpeechUtil.startDown(versionDto.getDownloadUrl(), new ApiUtils.ApiCallback() {
                                @Override
                                public void success(int errorNumber, String errorInfo, String result) {
                                    SpeechUtil.succeed(MainActivity.this, versionDto);

                                }

                                @Override
                                public void fail(String msg) {
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String msg) {
            }
        });
    }

    /**
     * Uploads the study records the course pages saved and the server lacks, marks them synced,
     * and reports the outcome with the sync_course broadcast.
     */
    private void syncStudyRecords() {
        StudyRecordDtoDao dao = StudyRecordDtoDao.getInstance(this);
        List<StudyRecordDto> records;
        try {
            records = dao.getUnsyncedStudyRecords();
        } catch (DbException e) {
            e.printStackTrace();
            return;
        }
        // With nothing unsynced there is no request and no sync_course broadcast, so no toast
        // appears either.
        if (records == null || records.isEmpty()) {
            return;
        }
        ApiUtils.getInstance().post(URLConstants.COURSE_HOST + "/studyrecord/update", new Gson().toJson(records), new ApiUtils.ApiCallback() {
            @Override
            public void success(int code, String message, String json) {
                try {
                    // Only code 1 marks the uploaded records synced. Any other code leaves them
                    // unsynced for the next SYNC_STUDYRECORD_ACTION, and a database error while
                    // marking still broadcasts the server's outcome.
                    if (code == 1) {
                        dao.saveOrUpdateStudyRecords(records, true);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // This broadcast has no auto extra, so mMainReceiver treats it as a manual sync
                // and shows a result toast.
                sendBroadcast(new Intent("cn.ralrobex.mooc.action.sync_course").putExtra("success", code == 1));
            }

            @Override
            public void fail(String msg) {
                sendBroadcast(new Intent("cn.ralrobex.mooc.action.sync_course").putExtra("success", false));
            }
        });
    }

    /**
     * 登录后初始化用户信息
     */
    private void initUserService() {
        // Runs after login: from onCreate when already logged in, from onNewIntent, and from a
        // login result. Because it can run several times, it drops the previous receivers before
        // registering new ones. It reads mAccount's user, so mAccount must be set first.
        logInNtalk();
        CoreHelper.setPushTags(this);
        //新消息以及课程状态变化广播接收
        if (mMainReceiver != null) {
            unregisterReceiver(mMainReceiver);
        }
        mMainReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context arg0, Intent arg1) {
                Log.d("zb","进来了");
                if (arg1 == null || arg1.getAction() == null) {
                    Log.d("zb","进来了但是不对");
                    return;
                }
                // Tag and class changes both just recompute the push tags; the other cases act on
                // the title dot, study records, resource lists and sync results.
                switch (arg1.getAction()) {
                    case TAGS_CHANGED_ACTION:
                    case CLASS_CHANGED_ACTION:
                        //重新设置推送标签
                        CoreHelper.setPushTags(MainActivity.this);
                        break;
                    case ACTION_HAVE_SYSTEM_UNREAD:
                        //有新的系统消息
                        mTitleViewModel.showMiddleRedPoint(true);
                        break;
                    case SYNC_STUDYRECORD_ACTION:
                        //同步学习记录
                        syncStudyRecords();
                        break;
                    case ACTION_RESOURCE_CHANGED:
                        // A page added or changed a resource: the open resource lists reload.
                        LocalBroadcastManager.getInstance(MainActivity.this)
                                .sendBroadcast(new Intent("UNotificationNameCourseResourceChange"));
                        break;
                    case "cn.ralrobex.mooc.action.sync_course": {
                        // A sync flagged auto produces no toast. The sync from syncStudyRecords
                        // sets no auto flag, so it goes on to the toast.
                        boolean isAutoSave = arg1.getBooleanExtra("auto", false);
                        if (isAutoSave) {
                            return;
                        }
                        boolean result = arg1.getBooleanExtra("success", false);
                        Activity activity = MainApplication.getInstance().getFrontActivity();
                        // The toast targets whichever activity is in front, not necessarily this
                        // one, and is skipped when there is none or it is finishing.
                        if (activity != null && !activity.isFinishing()) {
                            if (result) {
                                MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.main_menu_statistics_sync_success);
                            } else {
                                MyToast.show(MainApplication.getInstance().getFrontActivity(), R.string.main_menu_statistics_sync_failed);
                            }
                        }
                    }
                    break;
                }
            }
        };
        //注册接收系统消息广播
        IntentFilter intentFilter = new IntentFilter(TAGS_CHANGED_ACTION);
        intentFilter.addAction(CLASS_CHANGED_ACTION);
        intentFilter.addAction(ACTION_HAVE_SYSTEM_UNREAD);
        intentFilter.addAction(MainActivity.SYNC_STUDYRECORD_ACTION);
        intentFilter.addAction(MainActivity.ACTION_HAVE_MESSAGE_UNREAD);
        intentFilter.addAction(MainActivity.ACTION_RESOURCE_CHANGED);
        intentFilter.addAction(MainActivity.ACTION_CLASSES_CHANGED);
        intentFilter.addAction("cn.ralrobex.mooc.action.sync_course");
        intentFilter.addAction("cn.ralrobex.mooc.action.mystorecourseupdate");
        intentFilter.addAction(COURSE_CHANGED_ACTION);
        registerReceiver(mMainReceiver, intentFilter);
        // Re-registers the local course-finish receiver together with the context one.
        registerReceiver();
        //判断是否需要绑定手机号/邮箱
        if (!URLConstants.isInternational(this) && //非国际版
                PreferencesUtils.get(this, "tea_token") == null &&//非老师端登录
                StringUtil.isEmpty(mAccount.getUser().getTelphone()) &&//没有手机号
                StringUtil.isEmpty(mAccount.getUser().getEmail())) {	 //没有邮箱
                showBindPhoneEmailDialog();
        }
        //跳转至H5页面
        Log.d("zb", "initUserService....");
        // A pending scheme URL held by the application is opened once and then set to an empty
        // string, so later calls do not open it again.
        if (!StringUtil.isEmpty(MainApplication.getInstance().schemeUrl)) {
            Log.d("zb", "打开H5的页面");
            H5Router.openH5Page(MainActivity.this, MainApplication.getInstance().schemeUrl);
            MainApplication.getInstance().schemeUrl = "";
        }
    }

    //提示用户绑定手机号或邮箱
    private void showBindPhoneEmailDialog() {
        // Reached from initUserService only on the non-international build, so there the confirm
        // button, which binds a phone number, is shown. The cancel button is relabelled to bind an
        // email instead, and each button dismisses the dialog before navigating.
        RemindAlertNormalDialog dialog = new RemindAlertNormalDialog(this);
        if (!URLConstants.isInternational(this)) {
            dialog.setConfirmText(getResources().getString(R.string.bind_phone));
        } else {//国际版不显示绑定手机号
            dialog.hideConfirmButton();
        }
        dialog
                .setMessage(R.string.bind_welcom_info)
                .setCancelText(R.string.bind_email)
                .setConfirmClickListener(sweetAlertDialog -> {
                    dialog.dismiss();
                    BindPhoneActivity.launch(this, 0);
                })
                .setCancelClickListener(sweetAlertDialog -> {
                    dialog.dismiss();
                    H5Router.bindEmail(this);
                });
        // Showing a dialog on a finishing activity is avoided; the dialog is then dropped without
        // being shown.
        if (!this.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * 注册广播接受
     */
    private void registerReceiver() {
        // Listens on the local broadcast manager for the course-finish action. Like mMainReceiver,
        // it replaces any earlier instance, so repeated initUserService calls keep a single
        // listener.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On course finish it records an analytics event, notifies course observers, sets
                // publish status 3 on the application's baseCourse and opens the teacher course
                // home for it. baseCourse must be non-null when this action arrives.
                if (U_NOTIFICATION_NAME_COURSE_FINISH.equals(intent.getAction())) {
                    UmengRecordUtil.startRecord("course_end");
                    CourseEvent.getInstance().notifyObserverUpdate();
                    CourseModel model = MainApplication.getInstance().baseCourse;
                    model.setPublishStatus(3);
                    //直接跳转到已结束的课程详情
                    Log.d("zb2","正在启动TeacherCourseHomeActivity");
                    TeacherCourseHomeActivity.launch(MainActivity.this, model);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(U_NOTIFICATION_NAME_COURSE_FINISH);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

    }

    public MianTitleView getTitleView() {
        return mBinding.title;
    }

    /**
     * EventBus delivers these events on the main thread. A popup dismissal runs the title's
     * dismiss animation, and an item choice passes the chosen portal and picture flag to the
     * title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(HomeFragment.HomeFragmentEvent event) {
        switch (event.getTag()) {
            case "HOME_FRAGMENT_POP_DISMISS":
                //popBar消失动画
                mTitleViewModel.onPopDisMiss();
                break;
            case "HOME_FRAGMENT_VIEW_CHOOSE_ITEM":
                PortalDto portalDto = event.getPortalDto();
                boolean isShowPic = event.isShowPic();
                //直接调用修改效果
                mTitleViewModel.setPortalDto(portalDto, isShowPic);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(HomeFragmentPopContentView.HomeFragmentPopContentViewEvent event) {
        // A tap inside the popup content always passes true for the picture flag to the title.
        if ("HOME_FRAGMENT_ITEM_CLICK".equals(event.getTag())) {
            PortalDto portalDto = event.getPortalDto();
            //直接调用修改效果
            mTitleViewModel.setPortalDto(portalDto,true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(LoginFailEvent loginFailEvent) {
        // An expired token clears the stored tea_token and the cached user before logout, so the
        // initUserService check afterwards no longer sees a teacher login.
        switch (loginFailEvent.getTag()) {
            case "TOKEN_OUT_OF_DATE":
                //老师端用户token失效，退出登录
                PreferencesUtils.clear(this, "tea_token");
                ACache.get(this).put("user", "");
                AppUtils.logout();
                break;
        }
    }

    /**
     * Notification id counter for chat messages. Each notification takes the next id, so new ones
     * stack instead of replacing earlier ones; the counter starts at 0 for each new activity.
     */
    private int index = 0;

    //登录ntalk
    private void logInNtalk() {
        // For each unread chat message, a local notification is posted whose tap starts
        // SplashActivity in a new task. The listener is set before CoreHelper.loginNtalk runs.
        Ntalker.getInstance().setOnUnreadMsgListener((id, title, content, time, count, silent) -> {
            Intent sysIntent = new Intent(MainApplication.getInstance().getFrontActivity(),SplashActivity.class);
            sysIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_ONE_SHOT lets the pending intent be sent only once.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, sysIntent, PendingIntent.FLAG_ONE_SHOT);
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentIntent(contentIntent)
                    .setTicker(getResources().getString(R.string.app_name)) // 设置在status bar上显示的提示文字
                    .setContentTitle(title) // 通知标题
                    .setContentText(content) // TextView中显示的详细内容
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setAutoCancel(true);
            // From Android O on, a notification needs a channel. Creating the channel again with
            // the same id on each message keeps the existing channel, which the platform does not
            // duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("yxy_foreground_noti", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
                notificationChannel.enableLights(false);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(notificationChannel);
                builder.setChannelId("yxy_foreground_noti");
            }
            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND;
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // When the manager is null, nothing is posted and no id is used up.
                manager.notify(index, notification);
                index++;
            }
        });
        CoreHelper.loginNtalk();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A visible shadow overlay is hidden every time the screen comes back to the foreground.
        if (mBinding.shadow.getVisibility() == View.VISIBLE) {
            mBinding.shadow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and initUserService registered: both course and message
        // receivers, EventBus, the contact cache and the IM session. networkChangeReceiver is
        // unregistered without a check, which depends on onCreate having registered it.
        super.onDestroy();
        if (mMainReceiver != null) {
            //当Activity销毁的时候注销广播接收器
            unregisterReceiver(mMainReceiver);
        }
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        //清空联系人缓存
        ContactModel.getContactModel().clear();
        //注销事件
        unregisterEventBus();
        //退出im
        if (IMSDKUtil.isLogged()) {
            IMSDKUtil.logout(new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Log.d("zzy2", "im logout onError " + code + "," + desc);
                }

                @Override
                public void onSuccess() {
                    Log.d("zzy2", "im logout onSuccess");
                }
            });
        }
        unregisterReceiver(networkChangeReceiver);
    }

    /**
     * Queries smart-classroom access for the current user ID. On errorNumber 1, it reads
     * result.permission into the account's user, and optInt yields 0 when the key is missing or
     * not a number. Other codes and JSON errors leave the previous value.
     */
    private void getSmartClassPermission() {
        //检测是否有权限
        UserApi.getSmartClassRoom(mAccount.getUserID(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int errorNumber, String errorInfo, String result) {
                if (errorNumber == 1) {
                    try {
                        org.json.JSONObject jsonObj = new org.json.JSONObject(result);
                        org.json.JSONObject objPermission = jsonObj.getJSONObject("result");
                        int permission = objPermission.optInt("permission");
                        mAccount.getUser().permission = permission;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String msg) {
                Log.d("zzy2", "msg=" + msg);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Web plug-ins see every result before the login check below.
        PluginWebView.onActivityResult(this, requestCode, resultCode, data);
        // Request 100 is the login started by goToLogin. When it returns login=true, the account
        // is reloaded, the home data refreshed and user services reinitialised. mHomeFragment
        // exists because onCreate selected the home tab.
        if (requestCode == 100) {
            if (data != null && data.getBooleanExtra("login", false)) {
                mAccount = Session.session().getAccount();
                //重新登录后，刷新首页数据
                mHomeFragment.loadData();
                initUserService();
            }
        }
    }

    @Override
    public void onBackPressed() {
        //不调用super.onBackPressed，退到后台
        moveTaskToBack(true);
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Every login prompt uses request code 100, so onActivityResult can pick up the new
        // session.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An answer that a plug-in of the home or course page waits for is theirs.
        if (PluginWebView.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            return;
        }
        // An empty result array, such as from a cancelled request, ends here before
        // grantResults[0] is read.
        if (grantResults.length == 0) {
            return;
        }
        Log.d("zb2","权限的回调方法requestCode:" + requestCode + "grant:" + grantResults[0]);
        // Codes 7 and 14 open their screens when the first result is granted. A denial on 7 falls
        // through to the check for 14, which tests the same value and fails too, so both denial
        // cases reach the loop.
        switch (requestCode) {
            case 7://智慧教学的读写权限
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    ActivityRouter.smartService(this);
                    return;
                }
            case 14://我的消息权限
                if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    ActivityRouter.myMessage(this);
                    return;
                }
        }
        // Shows the failure toast for the first denied permission of code 11, 7 or 14 and stops
        // there.
        for (int grant : grantResults) {
            if (grant == PackageManager.PERMISSION_DENIED && requestCode == 11) {
                MyToast.show(this, R.string.permission_camera_fail);
                return;
            } else if (grant == PackageManager.PERMISSION_DENIED && requestCode == 7){
                MyToast.show(this, R.string.permission_read_storage_fail);
                return;
            }else if(grant  == PackageManager.PERMISSION_DENIED && requestCode == 14){
                MyToast.show(this, R.string.permission_read_phone_state_fail);
                return;
            }
        }
        // Only code 11 with every permission granted gets here; the scanner opens after a fresh
        // camera check.
        switch (requestCode) {
            case 11://扫一扫权限
                if (PermissionUtils.hasPermission(this, android.Manifest.permission.CAMERA)) {
                    UmengRecordUtil.startRecord("CLICK_CODE");
                    ScanQRCodeActivity.launch(this, true, null);
                } else {
                    //提示相机权限获取失败
                    MyToast.show(this, R.string.permission_camera_fail);
                }
                break;

        }
    }

    @Override
    protected void onStart() {
        // The push plug-in interface is started and stopped with the activity's visible lifecycle.
        super.onStart();
        mJPluginPlatformInterface.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mJPluginPlatformInterface.onStop(this);
    }

    /**
     * Handles only SHOW_MENU and UN_SHOW_MENU, the two actions in the filter from onCreate, by
     * showing or hiding the bottom tab menu.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context,Intent intent) {
            String intentString = intent.getAction();
            switch (intentString){
                case SHOW_MENU:
                    mBinding.tabMenu.setVisibility(View.VISIBLE);
                    break;
                case UN_SHOW_MENU:
                    mBinding.tabMenu.setVisibility(View.GONE);
            }
        }
    }
}
