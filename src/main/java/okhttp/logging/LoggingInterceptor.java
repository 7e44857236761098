/*
 * Intercepts each OkHttp call to put configured headers on it, log the request and response
 * through Printer, append a line per call to a file, and react to one server business code. A
 * Builder collects level, tags, headers, logger and the debug switch, and build() gives that same
 * Builder to the interceptor, which reads it on every call. intercept merges headers first. Only
 * in debug mode with a level other than NONE does it log the request, proceed and record the
 * outcome. For text responses it then reads the body, logs it and returns a copy with a rebuilt
 * body.
 */
package okhttp.logging;

import android.text.TextUtils;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.activity.LogoutActivity;
import cn.ralrobex.mooc.activity.SplashActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.activity.account.LoginByPhoneActivity;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import services.utils.DateUtil;

public class LoggingInterceptor implements Interceptor {
    /**
     * Kept by reference rather than copied, so headers, level and tags are read at call time; only
     * the debug flag is fixed when the interceptor is constructed.
     */
    private final Builder builder;
    private final boolean isDebug;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        isDebug = builder.isDebug;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Configured headers go in first, then each name from the original request is added back,
        // so a name present in both ends up with both values. Headers.get returns only the last
        // value of a name, so a name sent twice keeps one value. Example: configured token=a and
        // original token=b gives token: a and token: b.
        if (builder.getHeaders().size() > 0) {
            Headers headers = request.headers();
            Iterator<String> iterator = headers.names().iterator();
            Request.Builder builder = request.newBuilder();
            builder.headers(this.builder.getHeaders());
            while (iterator.hasNext()) {
                String name = iterator.next();
                String value = headers.get(name);
                if (value != null) {
                    builder.addHeader(name, value);
                }
            }
            request = builder.build();
        }
        // Header merging above runs even with logging off; this early return skips request
        // logging, the file write and the code 2301 handling.
        if (!isDebug || builder.getLevel() == Level.NONE) {
            return chain.proceed(request);
        }
        RequestBody requestBody = request.body();
        MediaType contentType = requestBody != null ? requestBody.contentType()
                : null;
        String subtype = null;
        if (null != contentType)
            subtype = contentType.subtype();
        // Text-like subtypes go to the JSON printer; anything else, including a missing body or
        // content type, goes to the file printer. Example: application/json; charset=utf-8 has
        // subtype json, while multipart/form-data has subtype form-data and takes the file path.
        if (subtype != null
                && (subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("plain") || subtype
                .contains("html"))) {
            Printer.printJsonRequest(builder, request);
        } else {
            Printer.printFileRequest(builder, request);
        }
        // Start time for tookMs; the file write after proceed happens before the end time is
        // taken, so the measured time includes it.
        long st = System.nanoTime();
        Response response;
        // One line is appended to the file for each call, marked ERROR on failure, and the
        // exception is rethrown so the caller still sees it. The URL comes from chain.request(),
        // the request before header merging.
        try {
            response = chain.proceed(request);
            writeContent("Response===>" + DateUtil.getCurStrDate() + "---"
                    + chain.request().url());
        } catch (Exception e) {
            e.printStackTrace();
            writeContent("Response===>ERROR:" + DateUtil.getCurStrDate()
                    + "---" + chain.request().url() + ",ERROR:"
                    + e.getLocalizedMessage());
            throw e;
        }

        List<String> segmentList = new ArrayList<>();
        // When the tag is a Request, its encoded path segments go to the printer; with no tag the
        // list stays empty; a tag of any other type skips response logging and returns the
        // response untouched.
        if (request.tag() == null
                || request.tag() instanceof Request) {
            Request requests = (Request) request.tag();
            if (requests != null)
                segmentList = requests.url().encodedPathSegments();
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - st);
            String headers = response.headers().toString();
            int statusCode = response.code();
            boolean isSuccess = response.isSuccessful();
            ResponseBody responseBody = response.body();
            contentType = responseBody != null ? responseBody.contentType() : null;
            subtype = null;
            if (null != contentType)
                subtype = contentType.subtype();
            if (subtype != null
                    && (subtype.contains("json") || subtype.contains("xml")
                    || subtype.contains("plain") || subtype
                    .contains("html"))) {
                // string() reads the body to its end and closes it, so the response handed back
                // below must carry a new body rather than the consumed one.
                String body = responseBody.string();
                String jsonString = Printer.getJsonString(body);
                Printer.printJsonResponse(builder, tookMs, isSuccess,
                        statusCode, headers, jsonString, segmentList);

                // The rebuilt body holds the string from Printer.getJsonString, not the raw body
                // text, under the original content type.
                ResponseBody resp = ResponseBody.create(
                        contentType, jsonString);
                try {
                    // Only a JSON object body is inspected; an array or other text raises
                    // JSONException, gets a warning log and falls through to the normal return.
                    JSONObject object = new JSONObject(jsonString);
                    int code = object.optInt("code", 0);
                    // Server code 2301 sends the user to LogoutActivity unless the front activity
                    // is already the login, splash, logout or phone login screen; the launch is
                    // posted with runOnUiThread so it runs on the UI thread.
                    if (code == 2301) {
                        if(MainApplication.getInstance().getFrontActivity() != null) {
                            String className = MainApplication.getInstance().getFrontActivity().getComponentName().getClassName();
                            if (!className.equals(LoginActivity.class.getName()) && !className.equals(SplashActivity.class.getName()) && !className.equals(LogoutActivity.class.getName()) && !className.equals(LoginByPhoneActivity.class.getName())) {
                                MainApplication.getInstance().getFrontActivity().runOnUiThread(() -> {
                                    Log.d("zb2", "api 说其他登录");
                                    LogoutActivity.launch(MainApplication.getInstance().getFrontActivity());
                                });
                            }
                        }
                        // Even with no front activity, the response comes back with its status
                        // replaced by 2301, so callers can detect this case from response.code().
                        return response.newBuilder()
                                .code(2301)
                                .body(resp)
                                .build();
                    }
                } catch (JSONException e) {
                    Log.w("zzy2", "JSONArray cannot be converted to JSONObject");
                }
                // Normal text path: the original status is kept and only the consumed body is
                // replaced.
                return response.newBuilder()
                        .code(statusCode)
                        .body(resp)
                        .build();
            } else {
                // Non-text responses are logged without reading the body, so the original response
                // is returned as is.
                Printer.printFileResponse(builder, tookMs, isSuccess,
                        statusCode, headers, segmentList);
            }
        }
        return response;
    }
    /**
     * Opens the file in append mode on every call, so each line goes after the existing content.
     * The path is fileDir followed directly by a.txt, so fileDir must end with its own separator.
     * IO errors are printed and otherwise ignored.
     */
    public void writeContent(String content) {//在原有的内容后面继续添加内容
        FileWriter fw = null;
        try {
            fw = new FileWriter(MainApplication.getInstance().fileDir+"a.txt",true);
            fw.write(content + "\n");
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every setter returns this so calls chain. Defaults are level BASIC, log type Log.INFO, no
     * headers and debug off, so nothing is logged until loggable(true) is called.
     */
    public static class Builder {
        private Level level = Level.BASIC;

        private String requestTag;
        private String responseTag;

        /**
         * Collects headers from addHeader; set replaces any earlier value for the same key, so
         * adding token twice keeps only the second value.
         */
        private Headers.Builder builder = new Headers.Builder();
        /**
         * Static, so tag() changes the fallback tag for every Builder, not only this one.
         */
        private static String TAG = "zzy2";
        private Logger logger;
        private boolean isDebug;
        private int type = Log.INFO;

        public Builder() {

        }

        public Builder addHeader(String key, String value) {
            builder.set(key, value);
            return this;
        }

        int getType() {
            return type;
        }

        Level getLevel() {
            return level;
        }

        /**
         * Builds a new Headers object on each call; intercept calls it twice per request when
         * headers are configured.
         */
        Headers getHeaders() {
            return builder.build();
        }

        /**
         * An unset or empty request or response tag falls back to the shared TAG.
         */
        String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? TAG : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? TAG : responseTag;
            }
        }

        Logger getLogger() {
            return logger;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder tag(String tag) {
            TAG = tag;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        /**
         * Read only when build() runs; calling it afterwards does not change an interceptor that
         * is already built.
         */
        public Builder loggable(boolean debug) {
            isDebug = debug;
            return this;
        }

        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
