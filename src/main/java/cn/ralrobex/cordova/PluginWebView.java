package cn.ralrobex.cordova;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import cordova.CordovaInterfaceImpl;
import cordova.CordovaWebViewImpl;

/**
 * 嵌在页面中的网页（首页、课程页），与 WebActivity 一样加载 config.xml 中的插件。
 */
public class PluginWebView extends WebView {

    public interface OnScrollListener {
        void onScroll(WebView webView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private CordovaWebViewImpl cordovaWebView;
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
        if (cordovaWebView != null) {
            return;
        }
        cordovaWebView = new CordovaWebViewImpl(this);
        cordovaWebView.init(new CordovaInterfaceImpl(findActivity(getContext())));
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
        init();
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
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this, l, t, oldl, oldt);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cordovaWebView != null) {
            cordovaWebView.handleDestroy();
        }
        super.onDetachedFromWindow();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
