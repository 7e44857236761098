/*
 * Hosts a WebView driven by the cordova wrapper classes. onCreate reads the launch extras,
 * attaches a WebViewClient, builds the interface and web view wrappers, and then loads the URL.
 * Each finished page gets the bridge injected, loses its splash background and passes its title to
 * the screen. Activity results and permission results are forwarded to the cordova objects.
 */
package cn.ralrobex.cordova;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.activity.BaseActivity;
import cn.ralrobex.mooc.databinding.ActivityWebBinding;

import cordova.CordovaInterfaceImpl;
import cordova.CordovaWebViewImpl;
import cordova.PluginManager;

/**
 * 网页容器：加载 weburl，页面通过 config.xml 中的插件调用原生功能。
 * Extras: weburl, header (show the title bar, default true), ignore_back (back closes the page
 * instead of stepping back in its history) and splashscreen (a drawable shown until the page loads).
 */
public class WebActivity extends BaseActivity {

    /**
     * intentAsset prepends this root, so paths passed there must begin with a slash.
     */
    public static final String ASSET_ROOT = "file:///android_asset/www";

    private ActivityWebBinding binding;
    private CordovaWebViewImpl cordovaWebView;
    private CordovaInterfaceImpl cordovaInterface;
    private PluginManager pluginManager;
    private boolean ignoreBack;

    /**
     * Only the URL is set, so the other extras take their defaults: header shown, back steps
     * through history, no splash.
     */
    public static Intent intentWeb(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("weburl", url);
        return intent;
    }

    /** path is relative to the pages the app ships, e.g. "/activity/index.html#/detail/7". */
    public static Intent intentAsset(Context context, String path) {
        return intentWeb(context, ASSET_ROOT + path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        Intent intent = getIntent();
        ignoreBack = intent.getBooleanExtra("ignore_back", false);
        ActionBar actionBar = getSupportActionBar();
        // The bar is hidden only when header is given as false; a missing extra keeps it visible.
        if (actionBar != null && !intent.getBooleanExtra("header", true)) {
            actionBar.hide();
        }
        // 0 is the default returned when no splashscreen extra was given.
        int splash = intent.getIntExtra("splashscreen", 0);
        if (splash != 0) {
            binding.webView.setBackgroundResource(splash);
        }
        // The callback reads cordovaWebView, which is assigned before any page can finish, since
        // loading starts only at the end of onCreate.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                cordovaWebView.injectBridge();
                // Clearing the background removes the splash drawable once the page is shown.
                view.setBackground(null);
                if (!TextUtils.isEmpty(view.getTitle())) {
                    setTitle(view.getTitle());
                }
            }
        });
        cordovaInterface = new CordovaInterfaceImpl(this);
        cordovaWebView = new CordovaWebViewImpl(binding.webView);
        // init returns the plugin manager, kept for the permission results the interface does not
        // take.
        pluginManager = cordovaWebView.init(cordovaInterface);
        String url = intent.getStringExtra("weburl");
        if (!TextUtils.isEmpty(url)) {
            cordovaWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when history exists and ignore_back is off; otherwise the default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && !ignoreBack && cordovaWebView.canGoBack()) {
            cordovaWebView.getEngine().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cordovaInterface.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A false return means the interface did not take the result, so it goes to the plugin
        // manager.
        if (!cordovaInterface.onRequestPermissionResult(requestCode, permissions, grantResults)) {
            pluginManager.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        cordovaWebView.handleDestroy();
        binding.webView.destroy();
        super.onDestroy();
    }
}
