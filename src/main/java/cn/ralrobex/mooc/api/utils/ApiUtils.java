/*
 * Sends JSON and query-string HTTP requests through one shared OkHttp client and turns each reply
 * into a call on an ApiCallback on the main thread. Each public request method builds a request,
 * adds the common headers from setHeader, and enqueues it with the callback from getCallback. It
 * then returns the Call, so the caller can cancel it. The response callback parses the body as
 * JSON and chooses success or fail. Transport failures, and non-200 replies that carry a code
 * field, go through errorCallback, which maps them to a message from the app's string resources.
 * The instance is a lazily created singleton held by Inner.
 */
package cn.ralrobex.mooc.api.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.event.LoginFailEvent;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp.exception.RequestException;
import okhttp.logging.Level;
import okhttp.logging.LoggingInterceptor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.utils.DateUtil;

public class ApiUtils {
    /**
     * Static, yet assigned in the private constructor; because Inner runs that constructor once,
     * every request shares this one client and its settings.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so every success and fail callback runs on the UI thread,
     * whichever OkHttp thread finished the call.
     */
    private final Handler handler;

    private ApiUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        LoggingInterceptor logInterceptor = new LoggingInterceptor
                .Builder()
                .loggable(false)
                .setLevel(Level.BASIC)
                .log(Log.INFO)
                .request("Request")
                .response("Response")
                .build();
        builder.addInterceptor(logInterceptor);
        // TLS goes through MyX509TrustManager, which checks the server certificate's dates and
        // then the platform trust store.
        builder.sslSocketFactory(new MyTLSSocketFactory(), new MyX509TrustManager());
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        // With retries off, a failed connection is not tried again; it goes straight to onFailure
        // and so to errorCallback.
        builder.retryOnConnectionFailure(false);
        mOkHttpClient = builder.build();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Touching Inner here is what first creates the instance; JVM class initialization makes that
     * happen once, even under concurrent calls.
     */
    public static ApiUtils getInstance() {
        return Inner.okHttpUtils;
    }

    /**
     * A null json is sent as the empty object "{}", so the server always gets a JSON body.
     */
    public Call post(String url, String json, final ApiCallback callback) {
        Log.d("zzy2", "post url :" + url);
        AppUtils.writeHttpLog("POST===>" + DateUtil.getCurStrDate() + "---" + url);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json == null ? "{}" : json);
        Request.Builder requestBuilder = new Request.Builder();
        setHeader(requestBuilder);
        requestBuilder.url(url);
        requestBuilder.post(requestBody);

        // enqueue runs the call on OkHttp's dispatcher threads; this method returns at once and
        // the outcome arrives later through the ApiCallback.
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(getCallback(callback));
        return call;
    }

    /**
     * Builds the query string by hand: url "u" with the map {a=1, b=2} goes to "u?a=1&b=2&", in
     * the map's iteration order. A null map leaves the url unchanged, and an empty map yields
     * "u?".
     */
    public Call get(String url, Map<String, String> param, final ApiCallback callback) {
        AppUtils.writeHttpLog("GET===>" + DateUtil.getCurStrDate() + "---" + url);

        StringBuilder stringBuilder = new StringBuilder(url);
        if (param != null) {
            stringBuilder.append("?");
            Set<Map.Entry<String, String>> entry = param.entrySet();
            for (Map.Entry<String, String> anEntry : entry) {
                stringBuilder.append(anEntry.getKey());
                stringBuilder.append("=");
                stringBuilder.append(anEntry.getValue());
                stringBuilder.append("&");
            }
        }
        // Only the base url is logged here, not the one with the query string.
        Log.d("zzy2", "get url :" + url);
        Request.Builder requestBuilder = new Request.Builder().url(stringBuilder.toString());
        setHeader(requestBuilder);
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(getCallback(callback));
        return call;
    }

    /**
     * Same as post but with the DELETE method; a null json is again sent as "{}".
     */
    public Call delete(String url, String json, final ApiCallback callback) {
        Log.d("zzy2", "delete url :" + url);
        AppUtils.writeHttpLog("POST===>" + DateUtil.getCurStrDate() + "---" + url);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json == null ? "{}" : json);
        Request.Builder requestBuilder = new Request.Builder();
        setHeader(requestBuilder);
        requestBuilder.url(url);
        requestBuilder.delete(requestBody);

        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(getCallback(callback));
        return call;
    }

    /**
     * PUT counterpart of post, with the same body and header handling.
     */
    public Call put(String url, String json, final ApiCallback callback) {
        Log.d("zzy2", "put url :" + url);
        AppUtils.writeHttpLog("POST===>" + DateUtil.getCurStrDate() + "---" + url);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json == null ? "{}" : json);
        Request.Builder requestBuilder = new Request.Builder();
        setHeader(requestBuilder);
        requestBuilder.url(url);
        requestBuilder.put(requestBody);

        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(getCallback(callback));
        return call;
    }

    /**
     * Adds the headers that every request shares; the parameter is the request builder.
     * Authorization carries the session token only when both an account and its token exist, so
     * requests made while logged out go without it.
     */
    private void setHeader(Request.Builder listener) {
        if (Session.session().getAccount() != null && Session.session().getAccount().getToken() != null) {
            listener.addHeader("Authorization", Session.session().getAccount().getToken());
        }
        // Connection: close asks the server to close the connection after each reply, so
        // connections are not kept for reuse.
        listener.addHeader("Connection", "close");
        listener.addHeader("Accept-Language", "zh-hans-sg");
        listener.addHeader("User-Agent", "App people Android");
        listener.addHeader("uversion", "2");
        listener.addHeader("version", AppUtils.versionName(MainApplication.getInstance()));
        listener.addHeader("versionCode", String.valueOf(AppUtils.versionCode(MainApplication.getInstance())));
        listener.addHeader("platform", "android");
        listener.addHeader("clientId", MainApplication.getInstance().getAndroidID());
    }


    /**
     * Posts an empty JSON object with a token the caller supplies instead of the session's token.
     */
    public Call postWithToken(String url, String token, final ApiCallback callback) {
        Log.d("zzy2", "post url :" + url);
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), "{}");
        Request.Builder requestBuilder = new Request.Builder();
        setHeader(requestBuilder);
        requestBuilder.url(url);
        requestBuilder.post(requestBody);
        // header() replaces any Authorization value that setHeader added, so this token wins even
        // when a session token exists.
        requestBuilder.header("Authorization", token);
        Call call = mOkHttpClient.newCall(requestBuilder.build());
        call.enqueue(getCallback(callback));
        return call;
    }


    /**
     * Adapts OkHttp's Callback to ApiCallback; every path below ends in exactly one success or
     * fail, posted to the main thread.
     */
    private Callback getCallback(final ApiCallback callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("zb", "网络错误4" + e.getMessage());
                errorCallback(e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {

                try {
                    // The body is read once here; a read failure throws IOException, which the
                    // outer catch reports through fail with its message.
                    final String json = response.body().string();
                    try {
                        JSONObject params = new JSONObject(json);
                        // The text comes from "msg" when that key exists and otherwise from
                        // "message"; optString gives "" when neither is present.
                        String msg;
                        if (params.has("msg")) {
                            msg = params.optString("msg");
                        } else {
                            msg = params.optString("message");
                        }
                        // Only bodies with a "code" key look at the HTTP status: a 200 passes the
                        // body's code to success, and anything else becomes an error. Bodies with
                        // "status" go to success with that value whatever the HTTP status. Bodies
                        // with neither key get code 1.
                        if (params.has("code")) {
                            if (response.code() == 200) {
                                handler.post(() -> callback.success(params.optInt("code"), msg, json));
                            } else {
                                // For these two codes, a LoginFailEvent tagged TOKEN_OUT_OF_DATE
                                // is posted on EventBus first; the caller then still gets fail,
                                // like any other error.
                                if (params.optInt("code") == 2201 || params.optInt("code") == 2101) {//token失效，通知重新登录
                                    LoginFailEvent event = new LoginFailEvent();
                                    event.setTag("TOKEN_OUT_OF_DATE");
                                    event.setMsg(getContext().getResources().getString(R.string.token_out_of_date));
                                    EventBus.getDefault().post(event);
                                    // The exception carries the HTTP status, not the body's code.
                                    // So a 401 reply holding {"code":2201,"msg":"m"} reaches
                                    // errorCallback with code 401.
                                    RequestException exception = new RequestException(response.code(), msg);
                                    errorCallback(exception, callback);
                                } else {
                                    Log.d("zb", "网络不可用3" + response.headers().toString());
                                    RequestException exception = new RequestException(response.code(), msg);
                                    errorCallback(exception, callback);
                                }
                            }
                        } else if (params.has("status")) {
                            handler.post(() -> callback.success(params.optInt("status"), msg, json));
                        } else {
                            handler.post(() -> callback.success(1, msg, json));
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object still counts as success, with code 1,
                        // an empty message and the raw text as data.
                        handler.post(() -> callback.success(1, "", json));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.post(() -> callback.fail(e.getMessage()));
                }
            }
        };
    }

    private Context getContext() {
        return MainApplication.getInstance();
    }

    /**
     * Maps any failure to a RequestException and hands its message to fail on the main thread.
     * Connection, SSL and unknown-host failures become 1002 with the network-error text. Timeouts
     * become 1006, and anything unrecognised becomes 1000.
     */
    private void errorCallback(Exception e, ApiCallback callback) {
        RequestException exception;
        if (e instanceof ConnectException || e instanceof SSLException || e instanceof UnknownHostException) {
            exception = new RequestException(1002);
            exception.setMessage(getContext().getResources().getString(R.string.networkerror));
        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
            exception = new RequestException(1006);
            exception.setMessage(getContext().getResources().getString(R.string.network_timeout));
        } else if (e instanceof RequestException) {//服务器错误
            exception = ((RequestException) e);
            // The switch runs on the code stored in the exception, which from onResponse is the
            // HTTP status. For example, a 500 reply gets the server-error text, a 404 gets the
            // URL-error text, and 400 or 401 only have their type set to 1.
            switch (exception.getCode()) {
                case 400://客服端传入错误参数
                case 401://未认证，需要登录
                case 1201:
                    exception.setType(1);
                    break;
                case 404://404错误
                    exception.setMessage(getContext().getResources().getString(R.string.network_error_url));
                    break;
                case 500://服务器错误
                case 502://服务器错误
                    exception.setMessage(getContext().getResources().getString(R.string.network_error_server));
                    break;
                case 1001://解析错误
                    exception.setMessage(getContext().getResources().getString(R.string.network_error_json));
                    break;
                default:
                    // Any other code gets a fresh exception with the same code and the message
                    // taken from e.getMessage().
                    exception = new RequestException(exception.getCode());
                    exception.setMessage(e.getMessage());
            }
        } else {
            exception = new RequestException(1000);//未知错误
            exception.setMessage(getContext().getString(R.string.networkerror));
        }
        // Copied into a final local because the lambda below needs an effectively final variable,
        // and exception is reassigned above.
        final RequestException result = exception;
        handler.post(() -> callback.fail(result.getMessage()));
    }

    /**
     * Holder class: its field is created when Inner is first loaded, which happens on the first
     * getInstance call.
     */
    private static final class Inner {
        private static final ApiUtils okHttpUtils = new ApiUtils();
    }


    /**
     * Both methods are called on the main thread; success carries the chosen code, the message and
     * the raw body, while fail carries only a message.
     */
    public interface ApiCallback {
        void success(int code, String msg, String data);

        void fail(String msg);
    }


}
