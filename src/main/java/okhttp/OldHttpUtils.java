/*
 * Builds one shared OkHttpClient and turns RequestParams into RequestCall wrappers for GET,
 * download and POST requests, adding the same set of common headers to each from static state.
 * getCall, downloadCall and postCall each append a line to a log file, copy the caller's headers,
 * add the common headers through setHeader, run init on demand when client is null, and wrap the
 * resulting OkHttp Call. GET calls are registered in a map keyed by URL so they can be looked up,
 * cancelled or cancelled all at once, and RequestCall removes its own entry when it finishes. The
 * registry map is created by init.
 */
package okhttp;

import android.util.Log;

import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.api.utils.MyTLSSocketFactory;
import cn.ralrobex.mooc.api.utils.MyX509TrustManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp.logging.Level;
import okhttp.logging.LoggingInterceptor;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import services.utils.DateUtil;

import uilib.utils.LanguageUtil;

/**
 * 网络请求工具
 *
 */

public class OldHttpUtils {

    /**
     * Null until init runs; getCall and postCall call init themselves when it is still null, using
     * the saved language in lower case.
     */
    public static OkHttpClient client;

    /**
     * 初始化网络请求客户端
     *
     * @param curLanguage 当前语言类型
     */
    public static void init(String curLanguage) {
        language = curLanguage;
        // Each init replaces the registry with an empty map, so calls registered before a re-init
        // can no longer be found or cancelled by URL, though they keep running.
        requestCallHashMap = new HashMap<>();
        //okhttp封装

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, write and read each time out after 10 seconds; a timeout reaches RequestCall as
        // a SocketTimeoutException and is reported as TIMEOUT_ERROR.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        // 为okHttpClient添加证书
        MyTLSSocketFactory sslSocketFactory = new MyTLSSocketFactory();
        MyX509TrustManager trustManager = new MyX509TrustManager();
        // TLS connections use the app's own socket factory and trust manager rather than the
        // platform defaults.
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor.Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(Log.INFO)
                .request("Request")
                .response("Response")
                .build();
        // Every request from this class goes through this one client and its logging interceptor.
        client = builder.addInterceptor(loggingInterceptor).build();

    }

    public static String language = "";


    /**
     * The value -1 means no organisation value is set; setHeader sends the Cookie header only when
     * this is not -1 and token_cookies is also non-null.
     */
    public static int lms_user_org_cookies = -1;
    /**
     * When non-null, sent unchanged as both the UA-AUTHORIZATION and the Authorization header on
     * every request.
     */
    public static String token_cookies;

    public static void changeHttpLanguage(String curLanguage) {
        language = curLanguage;
    }


    /**
     * 通过url获取call
     *
     * @param url 请求地址
     * @return 请求回调
     */
    public static RequestCall getCall(String url) {
        // Delegates to getCall(RequestParams), so the request is logged, gets the common headers
        // and is registered under its URL.
        return getCall(new RequestParams(url));
    }


    /**
     * 通过url下载文件的call
     *
     * @param url            下载地址
     * @param outputFilePath 下载文件输出路径
     * @return 请求回调
     */

    public static RequestCall downloadCall(String url, String outputFilePath) {
        RequestParams entity = new RequestParams(url);
        // A non-null output path makes getCall tag the request with a DownloadTag, which is what
        // makes RequestCall stream the body to that file.
        entity.setOutputFilePath(outputFilePath);
        return getCall(entity);
    }

    /**
     * get方法获取call
     *
     * @param entity 请求参数
     * @return 请求回调
     */
    public static RequestCall getCall(RequestParams entity) {
        // Appends a line of the form GET===>time---url to the log file before the request is
        // built.
        String write = "GET===>" + DateUtil.getCurStrDate() + "---" + entity.getUrl();
        writeContent(write);
        Request.Builder requestBuilder = new Request.Builder().url(entity.getUrl());
        if (entity.getRequestHeaders() != null) {
            for (String head : entity.getRequestHeaders().keySet()) {
                // Caller headers go in first and setHeader adds its own afterwards; addHeader
                // appends rather than replaces, so a name given both ways is sent twice.
                requestBuilder.addHeader(head, entity.getRequestHeaders().get(head));
            }
        }
        setHeader(requestBuilder);

        if (entity.getOutputFilePath() != null) {
            DownloadTag downloadTag = new DownloadTag();
            downloadTag.outputFilePath = entity.getOutputFilePath();
            requestBuilder.tag(downloadTag);
        }

        if (client == null) {
            init(LanguageUtil.getSavedLanguage(MainApplication.getInstance()).toLowerCase());
        }

        RequestCall requestCall = new RequestCall(entity, client.newCall(requestBuilder.build()));
        // HashMap.put replaces any earlier entry for the same URL, so only the most recent GET to
        // a URL can be found or cancelled by URL.
        addRequestCall(entity.getUrl(), requestCall);
        return requestCall;
    }

    /**
     * post方式获取call
     */
    public static RequestCall postCall(RequestParams entity) {
        String write = "POST===>" + DateUtil.getCurStrDate() + "---" + entity.getUrl();
        writeContent(write);
        Request.Builder requestBuilder = new Request.Builder().url(entity.getUrl());
        if (entity.getRequestHeaders() != null) {
            for (String head : entity.getRequestHeaders().keySet()) {
                requestBuilder.addHeader(head, entity.getRequestHeaders().get(head));
            }
        }
        setHeader(requestBuilder);

        if (entity.getOutputFilePath() != null) {
            requestBuilder.tag(entity.getOutputFilePath());
        }

        // A form body from the params takes priority; otherwise the raw data is sent with the
        // params' content type.
        FormBody formBody = entity.formBody();
        if (formBody != null) {
            requestBuilder.post(formBody);
        } else {
            requestBuilder.post(RequestBody.create(MediaType.parse(entity.getContentType()),
                    entity.getData()));
        }
        if (client == null) {
            init(LanguageUtil.getSavedLanguage(MainApplication.getInstance()).toLowerCase());
        }
        // POST calls are not added to the registry, so cancelRequestCall and removeAll cannot
        // reach them.
        return new RequestCall(entity, client.newCall(requestBuilder.build()));
    }


    private static void setHeader(Request.Builder requestBuilder) {
        // Asks the server to close the connection after each response, so connections are not kept
        // alive for reuse.
        requestBuilder.addHeader("Connection", "close");
        if (token_cookies != null) {
            requestBuilder.addHeader("UA-AUTHORIZATION", token_cookies);
            requestBuilder.addHeader("Authorization", token_cookies);
        }
        if ((lms_user_org_cookies != -1) && (token_cookies != null)) {
            // For example, an org value of 12 and token abc produce the header
            // lms_user_org=12;token=abc.
            requestBuilder.addHeader("Cookie", String.format("%s=%s;%s=%s", "lms_user_org", lms_user_org_cookies, "token", token_cookies));
        }
        requestBuilder.addHeader("Accept-Language", "zh-hans-sg");
        requestBuilder.addHeader("User-Agent", "App demo Android");
        requestBuilder.addHeader("uversion", "2");
        requestBuilder.addHeader("version", AppUtils.versionName(MainApplication.getInstance()));
        requestBuilder.addHeader("versionCode", String.valueOf(AppUtils.versionCode(MainApplication.getInstance())));
        requestBuilder.addHeader("platform", "android");

        Log.d("zb", "287 Android:" + MainApplication.getInstance().getAndroidID());
        // Identifies the device to the server with the app's Android ID on every request.
        requestBuilder.addHeader("clientId", MainApplication.getInstance().getAndroidID());
    }

    /**
     * 所有请求的call
     */
    private static HashMap<String, RequestCall> requestCallHashMap;

    public static void addRequestCall(String url, RequestCall requestCall) {
        requestCallHashMap.put(url, requestCall);
    }

    public static void removeRequestCall(String url) {
        if (requestCallHashMap.containsKey(url)) {
            requestCallHashMap.remove(url);
        }
    }

    /**
     * Cancels the registered call and drops it from the map; a URL with no entry does nothing.
     */
    public static void cancelRequestCall(String url) {
        try {
            RequestCall requestCall = getRequestCall(url);
            if (requestCall != null) {
                requestCall.cancel();
                removeRequestCall(url);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels every registered GET call, then empties the registry.
     */
    public static void removeAll() {
        if (requestCallHashMap.size() > 0) {
            for (RequestCall requestCall : requestCallHashMap.values()) {
                requestCall.cancel();
            }
            requestCallHashMap.clear();
        }
    }


    /**
     * Returns null when no call is registered under the URL.
     */
    public static RequestCall getRequestCall(String url) {
        if (requestCallHashMap.containsKey(url)) {
            return requestCallHashMap.get(url);
        }
        return null;
    }

    /**
     * Opens the file in append mode on each call and writes the text plus a newline; IO errors are
     * only printed, so a logging failure never stops a request.
     */
    public static void writeContent(String text) {
        try {
            String mFilePath = MainApplication.getInstance().fileDir + "a.txt";
            FileWriter fw = new FileWriter(mFilePath, true);
            fw.write(text + "\n");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
