/*
 * Wraps one OkHttp Call and runs it either blocking (execute) or queued on OkHttp's threads
 * (syncExecute), turning responses into ResponseResult and failures into RequestException, and
 * delivering callbacks on the main thread through RequestCallback's handler. When a successful
 * request carries a DownloadTag, the body is streamed to the tagged file with progress events,
 * appending to the existing file when a RANGE header was sent and the server advertises byte
 * ranges. The isExecuting flag is shared by every path: set on start, cleared on success, failure
 * or cancel, and checked by the download loop, so cancel() stops a copy in progress. Each path
 * removes the URL's entry from the OldHttpUtils registry when it finishes.
 */
package okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

import okhttp.exception.RequestException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "WeakerAccess"})
public class RequestCall {
    // Taken from the params at construction so registry removal uses the same key OldHttpUtils
    // registered.
    private final String url;
    /** What the call was built from, so that it can be built again (with a renewed token). */
    private final RequestParams params;
    // An OkHttp Call can execute only once, which is why execute checks isExecuted before running
    // it.
    private final Call call;
    //是否正在执行
    private boolean isExecuting = false;

    // Null unless syncExecute set it; downloadProcess skips progress events when it is null.
    private RequestCallback requestCallback;

    RequestCall(RequestParams params, Call call) {
        this.url = params.getUrl();
        this.params = params;
        this.call = call;
    }

    public String getUrl() {
        return url;
    }

    public RequestParams getParams() {
        return params;
    }

    public boolean isPost() {
        // Reads the method from the built request, so it reflects how OldHttpUtils built the call.
        return "POST".equals(call.request().method());
    }

    // Blocks the calling thread; an IOException from the network removes the registry entry,
    // clears the flag and is rethrown to the caller.
    public ResponseResult execute() throws Exception {
        isExecuting = true;
        Response response;
        ResponseResult responseResult = null;
        boolean isDownload;
        // If the call was already executed, no response is fetched and responseResult stays null.
        if (call != null && !call.isExecuted()) {
            try {
                response = call.execute();
                responseResult = new ResponseResult(response);
            } catch (IOException e) {
                OldHttpUtils.removeRequestCall(url);
                isExecuting = false;
                throw e;
            }
        }
        OldHttpUtils.removeRequestCall(url);
        if (responseResult == null) {
            isExecuting = false;
            throw null;

        } else {
            isDownload = isDownload(responseResult);
            if (isDownload) {
                try {
                    downloadProcess(responseResult);
                } catch (Exception e) {
                    isExecuting = false;
                    e.printStackTrace();
                    throw e;
                }
            } else {
                // Reads the whole body into the cached string now, so later getData or
                // getObjectData calls reuse it instead of reading the consumed stream.
                responseResult.getData();
            }
            isExecuting = false;
            return responseResult;
        }
    }

    // Enqueues the call and returns at once; both callbacks below run on an OkHttp worker thread
    // and post to the main thread for the user callback.
    public RequestCall syncExecute(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
        isExecuting = true;
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                Log.d("zzy2", "syncExecute onFailure "+e.getLocalizedMessage());
                e.printStackTrace();
                // After cancel() the flag is false, so the failure caused by cancelling reaches no
                // callback.
                if (!isExecuting) {
                    return;
                }
                isExecuting = false;
                OldHttpUtils.removeRequestCall(url);
                if (null == RequestCall.this.requestCallback) {
                    return;
                }
                RequestCall.this.requestCallback.mHandler.post(() -> {
                    // The front activity may be null; each message then falls back to the built-in
                    // Chinese text instead of a string resource.
                    Context context = MainApplication.getInstance().getFrontActivity();
                    RequestException exception = null;
                    int code;

                    // 为1时需要从错误信息中解析json
                    int flag = 0;
                    // Connection, SSL and unknown-host failures all become NETWORD_ERROR with type
                    // 0 and the network-unavailable message.
                    if (e instanceof ConnectException || e instanceof SSLException
                            || e instanceof UnknownHostException) {
                        exception = new RequestException(ERROR.NETWORD_ERROR);
                        if (null == context) {
                            Log.d("zb","网络不可用结果1："+ call.toString());
                        }
                        exception.setMessage(null != context ? context.getResources()
                                .getString(R.string.networkerror) : "当前网络不可用，请检查网络连接");
                        flag = 0;
                        exception.setType(0);
                    } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
                        exception = new RequestException(ERROR.TIMEOUT_ERROR);
                        if (null == context) {
                            Log.d("zb","网络不可用结果2："+ call.toString());
                        }
                        exception.setMessage(null != context ? context.getResources()
                                .getString(R.string.network_timeout) : "网络不给力，访问超时，请稍后再试");
                        flag = 0;
                        exception.setType(0);

                    } else if (e instanceof RequestException) {
                        // RequestException instances come from onResponse below, carrying either
                        // the code from a JSON error body or the HTTP status; codes 400 and 401
                        // also set flag so a JSON message is parsed afterwards.
                        exception = (RequestException) e;
                        code = ((RequestException) e).getCode();
                        flag = 0;
                        switch (code) {
                            case ERROR.COMMON_INFO_ERROR:
                                exception.setType(1);
                                break;
                            case ERROR.PERMISSION_ERROR:
                            case ERROR.COMMON_ERROR:
                                exception.setType(1);
                                flag = 1;
                                break;
                            case ERROR.URL_ERROR:
                                exception.setType(2);
                                exception.setMessage(null != context ? context.getResources()
                                        .getString(R.string.network_error_url) : "找不到您要访问的内容，请致电4001234567");
                                break;
                            case ERROR.SERVER_ERROR_500:
                            case ERROR.SERVER_ERROR_502:
                                exception.setType(2);
                                exception.setMessage(null != context ? context.getResources()
                                        .getString(R.string.network_error_server) : "访问服务器错误，请致电4001234567");
                                break;
                            case ERROR.PARSE_ERROR:
                                exception.setMessage(null != context ? context.getResources()
                                        .getString(R.string.network_error_json) : "数据解析错误，请致电4001234567");
                                exception.setType(2);
                                break;

                            default:
                                // Codes not listed keep their code and the original message, with
                                // type 2; for example HTTP 403 with a non-JSON body ends here.
                                exception = new RequestException(exception.getCode());
                                exception.setMessage(e.getMessage());
                                exception.setType(2);
                                break;
                        }
                    } else {
                        // Any other IOException becomes UNKNOWN with type 0 and the
                        // network-unavailable message.
                        exception = new RequestException(ERROR.UNKNOWN);
                        exception.setMessage(null != context ? context.getResources()
                                .getString(R.string.networkerror) : "当前网络不可用，请检查网络连接");
                        exception.setType(0);

                    }
                    // Runs only for 400/401 whose message starts with a brace: a message of
                    // {"code":1201,"message":"x"} gives code 1201, message x and type 1, while a
                    // missing key throws and resets to UNKNOWN with type 0.
                    if (!TextUtils.isEmpty(exception.getMessage()) && flag != 0
                            && exception.getMessage().trim().startsWith("{")) {
                        try {
                            JSONObject jsonObject = new JSONObject(exception.getMessage());
                            String message = jsonObject.getString("message");
                            int errorCode = jsonObject.getInt("code");
                            exception.setMessage(TextUtils.isEmpty(message) ? "" : message);
                            exception.setCode(errorCode);
                            if (errorCode == ERROR.COMMON_INFO_ERROR) {
                                exception.setType(1);
                            }
                        } catch (Exception e1) {
                            exception.setMessage(null != context ? context.getResources()
                                    .getString(R.string.networkerror) : "当前网络不可用，请检查网络连接");
                            exception.setCode(ERROR.UNKNOWN);
                            exception.setType(0);
                        }
                    }
                    // Delivered on the main thread with the final code, message and type.
                    RequestCall.this.requestCallback.onFailed(exception);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("zzy2", "syncExecute onResponse ");
                boolean isDownload;
                // The registry entry is dropped before the body is read, whatever the outcome.
                OldHttpUtils.removeRequestCall(url);
                final ResponseResult responseResult = new ResponseResult(response);
                // A non-2xx response reads its body and passes a RequestException straight into
                // onFailure, which is why RequestException must be an IOException; optInt and
                // optString give 0 and an empty string when keys are absent.
                if (!responseResult.isSuccessful()) {
                    Log.e("RequestCall", url + "   request fail====" + responseResult.getData());
                    try {
                        JSONObject jsonObject = new JSONObject(responseResult.getData());
                        RequestException exception = new RequestException(jsonObject.optInt("code")
                                , jsonObject.optString("message"));
                        onFailure(call, exception);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not JSON falls back to the HTTP status and reason phrase,
                        // e.g. 404 becomes URL_ERROR with the not-found message.
                        onFailure(call, new RequestException(response.code(), responseResult.getErrorMsg()));
                    }
                    return;
                }
                isDownload = isDownload(responseResult);
                if (isDownload) {
                    try {
                        downloadProcess(responseResult);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The HTTP status of the successful response becomes the code, so such a
                        // failure normally lands in the default branch; a cancelled download
                        // reports nothing because isExecuting is already false.
                        onFailure(call, new RequestException(response.code(), e.getMessage()));
                        return;
                    }
                } else {
                    responseResult.getData();
                }
                // Cleared before the success is posted, so isExecuting() reads false once
                // onSucceeded runs.
                isExecuting = false;
                if (null == RequestCall.this.requestCallback) {
                    //接口回调为null,直接return
                    return;
                }
                RequestCall.this.requestCallback.mHandler.post(() -> RequestCall.this.requestCallback.onSucceeded(responseResult));
            }
        });
        return this;
    }


    // A download needs both a 2xx response and a DownloadTag tag; any other tag type counts as a
    // normal request.
    private boolean isDownload(ResponseResult responseResult) {
        return responseResult.isSuccessful() && call.request().tag()
                != null && call.request().tag() instanceof DownloadTag;
    }

    /**
     * 是否支持断点续传
     *
     * @param responseResult 请求结果
     * @return 是否支持
     */
    private boolean isSupportRange(ResponseResult responseResult) {
        // An Accept-Ranges header decides on its own and must equal bytes exactly; only when it is
        // absent is Content-Range checked, e.g. bytes 100-199/200 gives true.
        if (responseResult == null) {
            return false;
        }
        String ranges = responseResult.getHeaders().get("Accept-Ranges");
        if (ranges != null) {
            return "bytes".equals(ranges);
        }
        ranges = responseResult.getHeaders().get("Content-Range");
        if (ranges != null) {
            return ranges.startsWith("bytes");
        }
        return false;
    }


    private void downloadProcess(ResponseResult response) throws Exception {
        // OkHttp header lookup ignores case, so a Range header set with any capitalisation is
        // found.
        String range = call.request().header("RANGE");
        String outputFilePath = ((DownloadTag) call.request().tag()).outputFilePath;
        InputStream is = response.getResponseBody().byteStream();
        byte[] buff = new byte[2048];
        BufferedSink sink = null;
        long downloadSize = 0L;
        // 总文件大小
        long total = response.getContentLength();
        try {
            File locationFile = new File(outputFilePath);
            // 下载到本地文件
            if (range != null && isSupportRange(response)) {
                // 如果range不是null，并且服务也支持断点续传
                downloadSize = locationFile.length(); // 获取文件长度
                // Appending keeps the bytes already on disk, so the download continues where the
                // file ends.
                sink = Okio.buffer(Okio.appendingSink(locationFile));
                // For example 300 bytes already on disk and a content length of 700 give a total
                // of 1000, and progress starts at 300.
                total = total + downloadSize; // 重新计算总大小（原文件大小 + 需要下载的文件大小）
            } else {
                // 重新创建文件
                sink = Okio.buffer(Okio.sink(locationFile));
            }

            // Fails only when the server reports a length of zero and nothing is on disk; an
            // unknown length of -1 still proceeds.
            if (total == 0 && downloadSize == 0) {
                throw new Exception("file size is zore...");
            }
            int readBytes;
            // The flag is checked before each 2048-byte read, so cancel() stops the copy within
            // one buffer.
            while (isExecuting && (readBytes = is.read(buff)) != -1) {
                sink.write(buff, 0, readBytes);
                downloadSize = downloadSize + readBytes;
                if (null == requestCallback) {
                    continue;
                }
                // 监听下载进度
                final long finalTotal = total;
                // Copies into final locals for the lambda; each chunk posts one progress event to
                // the main thread.
                final long finalDownloadSize = downloadSize;
                requestCallback.mHandler.post(() -> requestCallback.onLoading(finalTotal,
                        finalDownloadSize));
            }
            // Turns a cancelled copy into an error so the partial file is not reported as a
            // finished download.
            if (!isExecuting) {
                throw new IOException("download canceled");
            }
        } catch (Exception e) {
            // Rethrown as is; the finally block closes both the body stream and the file sink on
            // success or failure.
            throw e;
        } finally {
            if (is != null) {
                is.close();
            }
            if (sink != null) {
                sink.close();
            }
        }
    }

    /**
     * 取消请求
     */
    public void cancel() {
        // Only a running call is cancelled, but the flag is always cleared, which also ends a
        // download loop and silences onFailure.
        if (isExecuting) {
            call.cancel();
        }
        isExecuting = false;
    }

    public boolean isExecuting() {
        return isExecuting;
    }


    // Snapshot of one response; the body itself stays open until getData or a download reads it.
    public static class ResponseResult {
        private int code;
        private String errorMsg;
        private boolean isSuccessful;
        private String data;
        private long contentLength;
        private ResponseBody responseBody;
        private Headers headers;

        ResponseResult(Response response) {
            this.responseBody = response.body();
            this.code = response.code();
            // -1 when there is no body, and OkHttp also reports -1 when the length is unknown.
            this.contentLength = response.body() != null ? response.body()
                    .contentLength() : -1;
            this.isSuccessful = response.isSuccessful();
            this.errorMsg = response.message();
            this.headers = response.headers();
        }


        /**
         * 将data转为特定类型的类
         *
         * @param tClass 指定类型的对象
         */
        public <T> T getObjectData(Class<T> tClass) throws IOException {
            // Parses the cached body string with fastjson into the given class.
            return JSON.parseObject(getData(), tClass);
        }


        /**
         * 将data转为特定类型的列表
         * @param tClass 指定类型的对象
         */
        public <T> List<T> getListObjectData(Class<T> tClass) throws IOException {
            return JSON.parseArray(getData(), tClass);
        }

        public String getData() throws IOException {
            // A ResponseBody can be consumed only once, so the string is read on the first call
            // and cached for later ones.
            if (data == null) {
                data = responseBody.string();
            }
            return data;
        }


        public int getCode() {
            return code;
        }

        public long getContentLength() {
            return contentLength;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public Headers getHeaders() {
            return headers;
        }

        ResponseBody getResponseBody() {
            return responseBody;
        }
    }

    public static abstract class RequestCallback {
        Handler mHandler = null;

        public RequestCallback() {
            // Bound to the main looper, so every callback runs on the UI thread whichever thread
            // created the callback.
            mHandler = new Handler(Looper.getMainLooper());
        }

        /**
         * 成功后的回调
         *
         * @param responseResult 请求成功结果
         */
        public abstract void onSucceeded(ResponseResult responseResult);

        /**
         * 失败后的回调
         *
         * @param exception 错误结果
         */
        public abstract void onFailed(RequestException exception);

        /**
         * 下载的回调
         *
         * @param totalLength    总长度
         * @param readByteLength 当前读取到长度
         */
        public void onLoading(long totalLength, long readByteLength) {

        }


    }

    // Codes 1000–1006 describe local failures, while 400–502 equal HTTP status values, so a
    // non-JSON error response's status lands directly in the switch in onFailure.
    public static class ERROR {
        public final static int UNKNOWN = 1000;// 未知错误
        public final static int PARSE_ERROR = 1001;// 解析错误
        public final static int NETWORD_ERROR = 1002;// 网络错误
        public final static int HTTP_ERROR = 1003;// http错误
        public final static int SSL_ERROR = 1005;// ssl验证错误
        public final static int TIMEOUT_ERROR = 1006;// 请求超时
        //逻辑共有异常请求
        public final static int COMMON_ERROR = 400;
        public final static int PERMISSION_ERROR = 401;
        public final static int URL_ERROR = 404;
        public final static int SERVER_ERROR_500 = 500;
        public final static int SERVER_ERROR_502 = 502;
        public final static int COMMON_INFO_ERROR = 1201;
        public final static int TOKEN_REQUIRED_ERROR = 2001;//token必须
        public final static int TOKEN_INVALID_ERROR = 2101;//授权token
        public final static int TOKEN_OUT_OF_DATE_ERROR = 2201;//授权token过期
    }

}
