// Stand-in for the Qiniu Android SDK: the storage server is not here, so the bytes go by a plain HTTP PUT to the app's configured storage domain + key (the host and path the app later reads them from).
package com.qiniu.android.storage;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.ralrobex.mooc.util.URLConstants;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class UploadManager {
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    /** Names under "localhost" are the loopback host (RFC 6761), so a local storage stand-in can answer for bucket.localhost. */
    private static final Dns DNS = host -> host.endsWith(".localhost")
            ? Dns.SYSTEM.lookup("localhost") : Dns.SYSTEM.lookup(host);
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().dns(DNS).build();
    private static final int BUFFER = 8192;

    private final Handler main = new Handler(Looper.getMainLooper());

    private interface Data {
        long length();

        InputStream open() throws IOException;
    }

    private static final class CancelledException extends IOException {
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(new Data() {
            @Override
            public long length() {
                return file.length();
            }

            @Override
            public InputStream open() throws IOException {
                return new java.io.FileInputStream(file);
            }
        }, key, token, handler, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(new Data() {
            @Override
            public long length() {
                return data.length;
            }

            @Override
            public InputStream open() {
                return new java.io.ByteArrayInputStream(data);
            }
        }, key, token, handler, options);
    }

    private void upload(Data data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        // A null key fails here with InvalidArgument, whereas the SDK accepts it and lets the
        // server name the object.
        if (token == null || token.isEmpty() || key == null) {
            complete(handler, key, new ResponseInfo(ResponseInfo.InvalidArgument, "no token or key"), null);
            return;
        }
        WORKERS.execute(() -> {
            UpProgressHandler progress = options == null ? null : options.progressHandler;
            UpCancellationSignal cancel = options == null ? null : options.cancellationSignal;
            String mime = options == null || options.mimeType == null ? "application/octet-stream" : options.mimeType;
            try {
                HttpUrl url = objectUrl(key);
                if (url == null) {
                    complete(handler, key, new ResponseInfo(ResponseInfo.InvalidArgument, "no storage domain"), null);
                    return;
                }
                long total = data.length();
                RequestBody body = new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return MediaType.parse(mime);
                    }

                    @Override
                    public long contentLength() {
                        return total;
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        try (Source source = Okio.source(data.open())) {
                            long sent = 0;
                            long n;
                            while ((n = source.read(sink.buffer(), BUFFER)) > 0) {
                                if (cancel != null && cancel.isCancelled()) throw new CancelledException();
                                sink.emitCompleteSegments();
                                sent += n;
                                if (progress != null && total > 0) {
                                    double percent = (double) sent / total;
                                    main.post(() -> progress.progress(key, percent));
                                }
                            }
                        }
                    }
                };
                Request request = new Request.Builder().url(url).put(body)
                        .header("Authorization", "UpToken " + token).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    String text = response.body() == null ? "" : response.body().string();
                    JSONObject json = null;
                    try {
                        json = text.isEmpty() ? null : new JSONObject(text);
                    } catch (JSONException ignored) {
                    }
                    if (response.isSuccessful() && progress != null && total == 0) {
                        // As the SDK does, a finished upload reports full progress, even with no bytes to count.
                        main.post(() -> progress.progress(key, 1.0));
                    }
                    // Any 2xx answer, such as 201 or 204, is reported as 200 so that isOK holds;
                    // the SDK keeps the server's own status code.
                    ResponseInfo info = response.isSuccessful()
                            ? new ResponseInfo(200, null)
                            : new ResponseInfo(response.code(), response.message());
                    complete(handler, key, info, json);
                }
            } catch (CancelledException e) {
                complete(handler, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user"), null);
            } catch (IOException | RuntimeException e) {
                // Every IOException or RuntimeException, timeouts and unknown hosts included,
                // becomes NetworkError (-1) with the exception's message; the SDK gives such
                // failures their own codes.
                complete(handler, key, new ResponseInfo(ResponseInfo.NetworkError, String.valueOf(e.getMessage())), null);
            }
        });
    }

    /** The app reads stored files from its configured storage domain followed by the key. */
    private static HttpUrl objectUrl(String key) {
        Application app = ActivityThread.currentApplication();
        if (app == null) return null;
        HttpUrl url = HttpUrl.parse(URLConstants.getQiNiuDomain(app) + key);
        if (url == null) return null;
        int port = url.port() == HttpUrl.defaultPort(url.scheme()) ? 80 : url.port();
        return url.newBuilder().scheme("http").port(port).build();
    }

    private void complete(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject json) {
        if (handler != null) main.post(() -> handler.complete(key, info, json));
    }
}
