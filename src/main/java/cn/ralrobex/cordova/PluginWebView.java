/*
 * Each instance creates its plug-ins lazily through init, which runs on the first loadUrl. It then
 * registers in a static weak set. The static result handlers find the instances whose activity
 * matches the host and forward the results to their Cordova interface and plug-in manager.
 * Detaching from the window destroys the Cordova side and unregisters the instance.
 */
package cn.ralrobex.cordova;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import cordova.CordovaInterfaceImpl;
import cordova.CordovaWebViewImpl;
import cordova.PluginManager;

/**
 * 嵌在页面中的网页（首页、课程页），与 WebActivity 一样加载 config.xml 中的插件。
 * The hosting activity hands its results to the plug-ins through the static onActivityResult and
 * onRequestPermissionsResult, as WebActivity does for its own page.
 */
public class PluginWebView extends WebView {

    public interface OnScrollListener {
        void onScroll(WebView webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    /**
     * Weak keys let pages that were never detached still be collected. The set is not thread-safe,
     * so every access synchronizes on it.
     */
    private static final Set<PluginWebView> PAGES = Collections.newSetFromMap(new WeakHashMap<>());

    private CordovaWebViewImpl cordovaWebView;
    private CordovaInterfaceImpl cordovaInterface;
    private PluginManager pluginManager;
    private OnScrollListener onScrollListener;
    private String appLanguage;

    public PluginWebView(Context context) {
        super(context);
    }

    public PluginWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page's language, sent to it as the Accept-Language of each page load. */
    public void setAppLanguage(String language) {
        this.appLanguage = language;
    }

    /** Creates the plugins of config.xml for this page; later calls do nothing. */
    public void init() {
        // The guard makes init idempotent, so loadUrl can call it on every load.
        if (cordovaWebView != null) {
            return;
        }
        cordovaWebView = new CordovaWebViewImpl(this);
        // The activity found from the view's context is the one pagesOf compares with the host
        // later.
        cordovaInterface = new CordovaInterfaceImpl(findActivity(getContext()));
        pluginManager = cordovaWebView.init(cordovaInterface);
        synchronized (PAGES) {
            PAGES.add(this);
        }
        // Replaces any earlier WebViewClient. The bridge is injected again after each page
        // finishes, because a new page loses the previous one's scripts.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                cordovaWebView.injectBridge();
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        // Initialising here ensures every page load already has its plug-ins.
        init();
        // javascript: URLs run in the current page and make no request, so they get no header.
        if (appLanguage == null || url.startsWith("javascript:")) {
            super.loadUrl(url);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("Accept-Language", appLanguage);
            super.loadUrl(url, headers);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener gets the new and old scroll offsets in pixels, in the same order as
        // onScrollChanged.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    /** An activity result for the plug-in of host's pages that started the screen. */
    public static void onActivityResult(Activity host, int requestCode, int resultCode, Intent data) {
        // Every matching page receives the result, and each Cordova interface decides whether the
        // request code is its own.
        for (PluginWebView page : pagesOf(host)) {
            page.cordovaInterface.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** A permission answer for the plug-ins of host's pages that wait for one; false when none waits. */
    public static boolean onRequestPermissionsResult(Activity host, int requestCode, String[] permissions, int[] grantResults) {
        // With no matching pages, the method returns false so the host can handle the result
        // itself.
        boolean taken = false;
        for (PluginWebView page : pagesOf(host)) {
            // Within one page, the plug-in manager is asked only when the interface didn't take
            // the result. The |= still visits every page.
            taken |= page.cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults)
                    || page.pluginManager.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
        return taken;
    }

    /**
     * Copies the matches while holding the lock, so the callbacks above run without holding it.
     */
    private static List<PluginWebView> pagesOf(Activity host) {
        List<PluginWebView> pages = new ArrayList<>();
        synchronized (PAGES) {
            for (PluginWebView page : PAGES) {
                if (page.cordovaInterface.getActivity() == host) {
                    pages.add(page);
                }
            }
        }
        return pages;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A page that was never initialised has no Cordova side to destroy.
        if (cordovaWebView != null) {
            cordovaWebView.handleDestroy();
        }
        // Removing the page means results for its activity no longer reach it after detaching.
        synchronized (PAGES) {
            PAGES.remove(this);
        }
        super.onDetachedFromWindow();
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrapper contexts, such as a theme wrapper, until it reaches the Activity that
        // hosts the view.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
