/*
 * Drives the home page web view, its pull-to-refresh layout and its offline remind view through
 * the data binding passed in. The constructor calls initView, which configures the web view, wires
 * both refresh listeners, tracks web view scrolling so a pull only refreshes at the top, and
 * registers a broadcast receiver that switches refresh on or off for ENABLE_SCROLL and
 * STOP_SCROLL. loadData and onRefresh both end in loading ACT_URL; loadUrl adds a timestamp
 * parameter and shows the remind view when offline. The receiver is released by onDestroy.
 */
package cn.ralrobex.mooc.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.View;

import cn.ralrobex.mooc.databinding.FragmentHomeBinding;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.URLConstants;
import cn.ralrobex.mooc.viewmodel.BaseViewModel;

import com.tencent.bugly.crashreport.CrashReport;

import cordova.ConfigXmlParser;

import java.util.List;

import okhttp.utils.NetWorkUtil;

import services.portal.model.PortalDto;

import uilib.smartrefresh.api.ScrollBoundaryDecider;
import uilib.utils.LanguageUtil;

public class HomeFragmentViewModel extends BaseViewModel{
    public static final String ENABLE_SCROLL = "home_enable_scroll";
    public static final String STOP_SCROLL = "home_stop_scroll";
    /**
     * Home page address; onRefresh loads it directly while it starts with "http", otherwise it
     * falls back to loadData.
     */
    private String ACT_URL = URLConstants.BACKEND_SERVICE_HOST_PEOPLE + "?page=HomeFragment";
    /**
     * Last vertical scroll offset, written only by the listener set on API levels above 22;
     * elsewhere it stays 0, so canRefresh always allows a pull.
     */
    private int webViewScrollY = 0;
    private final HomeFragmentViewModelCallBack callBack;
    private final Context context;
    private final FragmentHomeBinding mBinding;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver networkChangeReceiver;

    public HomeFragmentViewModel(Context context, FragmentHomeBinding binding, HomeFragmentViewModelCallBack callBack) {
        this.mBinding = binding;
        this.callBack = callBack;
        this.context = context;
        initView();
    }

    @Override
    public void initView() {
        mBinding.webViewHome.setAppLanguage(LanguageUtil.getH5LanguageWithLanguage(context));
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(context);
        mBinding.webViewHome.init();
        // Refreshing from the remind view retries through onRefresh, which checks connectivity
        // first.
        mBinding.remindWeb.setOnRefreshListener(view -> onRefresh());
        // A pull on the refresh layout reloads through loadData, which appends a fresh timestamp.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        mBinding.refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                // Pull-to-refresh starts only at the top of the page, e.g. scrollY 120 blocks it
                // and 0 allows it.
                return webViewScrollY <= 0;
            }

            @Override
            public boolean canLoadMore(View content) {
                return false;
            }
        });
        // The web view scroll listener is attached only above API 22 (LOLLIPOP_MR1).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            mBinding.webViewHome.setOnScrollListener((webView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                webViewScrollY = scrollY;
            });
        }
        //设置广播接收者
        intentFilter = new IntentFilter();
        //增加过滤的字段,首页滚动开关广播
        intentFilter.addAction(ENABLE_SCROLL);
        intentFilter.addAction(STOP_SCROLL);
        //注册广播
        networkChangeReceiver = new NetworkChangeReceiver();
        // Registered on the supplied context; it stays registered until onDestroy unregisters it.
        context.registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override
    public void loadData() {
        loadUrl(ACT_URL);
        // Re-enables pull-to-refresh in case a STOP_SCROLL broadcast turned it off, then ends any
        // running refresh animation.
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.finishRefresh();
        showRemindView(false);
    }

    /**
     * For ACT_URL, which already holds "?page=HomeFragment", the separator chosen below is "&"; a
     * URL with no "?" gets "?" instead.
     */
    public void loadUrl(String url){
        // The remind view is shown when offline, but the load is still attempted.
        showRemindView(!NetWorkUtil.isNetWorkConnected(context));
        mBinding.refreshLayout.finishRefresh();
        mBinding.progressBar.setVisibility(View.GONE);
        // The current time in milliseconds is appended to the URL as its own query parameter,
        // so every load requests a distinct address.
        mBinding.webViewHome.loadUrl(url + (url.contains("?") ? "&" : "?") + "t=" + System.currentTimeMillis());
    }

    private void showRemindView(boolean isShow) {
        if (isShow) {
            mBinding.remindWeb.setVisibility(View.VISIBLE);
        } else {
            mBinding.remindWeb.setVisibility(View.GONE);
        }
    }

    /**
     * Any exception raised here is sent to the crash reporter instead of propagating to the
     * refresh listener.
     */
    public void onRefresh() {
        try {
            boolean isNetworkConnected = NetWorkUtil.isNetWorkConnected(context);
            if (isNetworkConnected) {
                showRemindView(false);
                if (!StringUtil.isEmpty(ACT_URL) && ACT_URL.startsWith("http")) {
                    // Loads ACT_URL exactly as stored, without the timestamp parameter that
                    // loadUrl adds.
                    mBinding.webViewHome.loadUrl(ACT_URL);
                } else {
                    loadData();
                }
            } else {
                showRemindView(true);
                // When offline, the refresh animation is ended so the layout does not keep
                // spinning.
                mBinding.refreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    public boolean isRemindShow() {
        // A missing remind view counts as hidden.
        if (mBinding.remindWeb == null) {
            return false;
        } else {
            return mBinding.remindWeb.getVisibility() == View.VISIBLE;
        }
    }
    @Override
    public void initData() {

    }

    protected void onDestroy() {
        // Android throws IllegalArgumentException when unregistering a receiver that is not
        // registered, so this should run only once after initView.
        context.unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void cancelLoad() {

    }

    /**
     * Toggles pull-to-refresh for broadcasts matching the intent filter built in initView, whose
     * two actions are ENABLE_SCROLL and STOP_SCROLL.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()){
                case ENABLE_SCROLL:
                    mBinding.refreshLayout.setEnableRefresh(true);
                    Log.d("PJZ","首页滚动");
                    break;
                case STOP_SCROLL:
                    mBinding.refreshLayout.setEnableRefresh(false);
                    Log.d("PJZ","首页不滚动");
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Implemented by the owner to receive the portal list; HomeFragment passes a lambda that
     * forwards it to its loadSuccess.
     */
    public interface HomeFragmentViewModelCallBack {
        void loadSuccess(List<PortalDto> dtoList);
    }
}
