// Replaces xUtils' HttpUtils: GET requests and file downloads (resumable) over okhttp3, callbacks on the main thread.
package xutils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import xutils.exception.HttpException;
import xutils.http.HttpHandler;
import xutils.http.ResponseInfo;
import xutils.http.callback.RequestCallBack;
import xutils.http.client.HttpRequest;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /** Progress is reported at most this often, and once more at the end. */
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    public HttpHandler<String> send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        final HttpHandler<String> handler = new HttpHandler<>();
        EXECUTOR.execute(() -> {
            try {
                // No request body is given, so OkHttp throws for methods that need one, such as
                // POST or PUT, and that error reaches onFailure through the catch below. xUtils,
                // by contrast, sends such requests.
                Call call = CLIENT.newCall(new Request.Builder().url(url).method(method.name(), null).build());
                handler.setCall(call);
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        fail(handler, callBack, new HttpException(response.code(), response.message()), text);
                        return;
                    }
                    final ResponseInfo<String> info = new ResponseInfo<>(text, response.code());
                    post(handler, () -> callBack.onSuccess(info));
                }
            } catch (IOException | RuntimeException e) {
                fail(handler, callBack, new HttpException(e), e.getMessage());
            }
        });
        return handler;
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
        return download(url, target, null, false, false, callBack);
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callBack) {
        return download(url, target, null, autoResume, false, callBack);
    }

    /**
     * Downloads url into the file target. With autoResume, an existing partial file is continued from its
     * length (a server that does not resume sends the whole file again). params: the callers pass null (no
     * extra request parameters). autoRename: the callers pass false; the target name is kept.
     */
    public HttpHandler<File> download(String url, String target, Object params, boolean autoResume,
                                      boolean autoRename, RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<>();
        EXECUTOR.execute(() -> {
            File file = new File(target);
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                long existing = autoResume && file.isFile() ? file.length() : 0;
                Request.Builder rb = new Request.Builder().url(url);
                if (existing > 0) {
                    rb.header("RANGE", "bytes=" + existing + "-");
                }
                Call call = CLIENT.newCall(rb.build());
                handler.setCall(call);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        fail(handler, callBack, new HttpException(response.code(), response.message()), response.message());
                        return;
                    }
                    ResponseBody body = response.body();
                    boolean append = existing > 0 && response.code() == 206;
                    long done = append ? existing : 0;
                    long length = body == null ? -1 : body.contentLength();
                    final long total = length < 0 ? -1 : done + length;
                    long lastReport = 0;
                    try (InputStream in = body == null ? null : body.byteStream();
                         OutputStream out = new FileOutputStream(file, append)) {
                        if (in != null) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                if (handler.isCancelled()) {
                                    return;
                                }
                                out.write(buffer, 0, n);
                                done += n;
                                long now = System.currentTimeMillis();
                                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                                    lastReport = now;
                                    final long current = done;
                                    post(handler, () -> callBack.onLoading(total, current, false));
                                }
                            }
                        }
                    }
                    final long current = done;
                    post(handler, () -> callBack.onLoading(total < 0 ? current : total, current, false));
                    final ResponseInfo<File> info = new ResponseInfo<>(file, response.code());
                    post(handler, () -> callBack.onSuccess(info));
                }
            } catch (IOException | RuntimeException e) {
                fail(handler, callBack, new HttpException(e), e.getMessage());
            }
        });
        return handler;
    }

    private <T> void fail(HttpHandler<T> handler, RequestCallBack<T> callBack, HttpException error, String msg) {
        post(handler, () -> callBack.onFailure(error, msg));
    }

    /**
     * Callbacks for a cancelled handler are dropped here, so onCancelled is never called, and this
     * stub never calls onStart at all. xUtils, by contrast, calls onStart before a request and
     * onCancelled after a cancel.
     */
    private void post(HttpHandler<?> handler, Runnable r) {
        mainHandler.post(() -> {
            if (!handler.isCancelled()) {
                r.run();
            }
        });
    }
}
