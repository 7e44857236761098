/*
 * Runs one HTTP request at a time against the URL in mUrl, for subclasses that turn the response
 * into app data through abstract callbacks. The public execute methods first cancel any earlier
 * request. They then start a worker thread that performs a GET, POST, PUT, DELETE or file
 * download, and the worker posts the outcome to a Handler created on the calling thread. That
 * Handler runs handleSucceed or handleFail, then handleDestroy. Each private executeHttp method
 * builds its own Apache HttpClient, adds session headers such as the token and org cookie, stores
 * the body in mResponse, maps the status to err_msg and on 200 hands the body to handleResponse.
 * The download streams bytes into mFile and reports the expected length and a running byte count
 * through extra Handler messages.
 */
package cn.ralrobex.mooc.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.ralrobex.core.utils.ResourceUtils;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.courseparse.StoreCourse;
import cn.ralrobex.mooc.util.LogUtil;
import cn.ralrobex.mooc.util.URLConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp.utils.NetWorkUtil;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.core.UserInfo;

/**
 * Subclasses supply handleResponse, which runs on whichever thread performs the request, and the
 * lifecycle callbacks, which the async methods deliver through the Handler on the thread that
 * called them.
 */
public abstract class BaseLoader {

    /**
     * Both hosts are public, static and not final, so a change made anywhere applies to every
     * loader; both start from the same URLConstants value.
     */
    public static String SERVICE_HOST = URLConstants.BACKEND_SERVICE_HOST;
    public static String BACKEND_SERVICE_HOST = URLConstants.BACKEND_SERVICE_HOST;
    /**
     * Codes written into err_msg by the file download: ERROR_CODE_REQUEST_RECORESE for failures
     * outside the read loop, cancellation included, and ERROR_CODE_NETWORK_STOP when the stream
     * ends early.
     */
    protected static final String ERROR_CODE_REQUEST_RECORESE = "1";
    protected static final String ERROR_CODE_NETWORK_STOP = "3";

    /**
     * Milliseconds; used for the connect and socket timeouts of every request, so 60000 gives each
     * one 60 seconds.
     */
    protected static final int HTTP_TIME_OUT = 60000;

    /**
     * Values of Message.what sent from the worker thread to mHttpHandler. Only the Handler built
     * in executeFile handles CONTENT_LENGTH and PROCESS, and those two carry a Long in msg.obj.
     */
    private static final int HTTP_HANDLER_MESSAGE_CONTENT_LENGTH = 0;
    private static final int HTTP_HANDLER_MESSAGE_SUCCEED = 1;
    private static final int HTTP_HANDLER_MESSAGE_FAIL = 2;
    private static final int HTTP_HANDLER_MESSAGE_DESTROY = 3;
    private static final int HTTP_HANDLER_MESSAGE_PROCESS = 4;

    /**
     * Target of the request; the worker thread reads it when it runs, not when the execute method
     * is called.
     */
    protected String mUrl;

    /**
     * Sent as a timestamp header by GET requests only, and only when not null.
     */
    private String timestamp;

    /**
     * Overwritten from the session account at the start of every request, so a value given through
     * setToken is replaced before any header is built.
     */
    private String mToken;

    /**
     * Body of the last request, URL-decoded for POST only. It is set before the status check, so
     * it also holds error bodies, and it is cleared to null after handleDestroy.
     */
    private String mResponse;

    /**
     * Local path the download writes to; executeFile sets it and the download Handler clears it
     * after handleDestroy.
     */
    private String mFile;

    /**
     * Snapshot of the session user taken in the constructor. The role headers and the PUT userId
     * header come from it, while the token and org id are re-read from the session on every
     * request.
     */
    private UserInfo user;

    /**
     * When its size is positive, that size replaces the server's Content-Length in the first
     * download message. executeFile needs it set, because a null value fails the download.
     */
    private StoreCourse mStoreCourse;

    /**
     * Worker of the current request; each execute call replaces it and cancel nulls it.
     */
    protected Thread mHttpThread;

    /**
     * Handler of the current request. Each Handler checks that it is still this value before
     * acting, so results from a cancelled or superseded request are dropped. The download loop
     * treats null as cancellation.
     */
    protected Handler mHttpHandler;

    /**
     * Form fields for POST. When the map has entries they are sent url-encoded instead of the JSON
     * body, and the JSON content headers are left off.
     */
    protected HashMap<String, String> pMap;

    protected Context mContext;

    /**
     * Starts at HTTP_TIME_OUT and changes only through setTimeout.
     */
    private int mTimeout;

    /**
     * Message for the last failure: a localized timeout or server-error string, the message field
     * of an error body, or a download code. A successful request does not reset it.
     */
    public String err_msg;

    /**
     * Organization id copied from the session before each request; a value of -1 suppresses the
     * Cookie header.
     */
    private int id;

    public int request_type;

    /**
     * Checks connectivity through NetWorkUtil with the stored context; every async execute method
     * uses it to choose between starting a worker and reporting failure.
     */
    public boolean isNetworkAvailable() {
        return NetWorkUtil.isNetWorkConnected(mContext);
    }

    /**
     * Reads the session user immediately, so the session must already hold an account with a user
     * when a loader is built.
     */
    public BaseLoader(Context context) {
        mContext = context;
        user = Session.session().getAccount().getUser();
        mTimeout = HTTP_TIME_OUT;
    }

    /**
     * Builds a fresh client for each request, and each executeHttp method shuts it down through
     * destroyHttpClient on all its exit paths. Connect and socket read timeouts are 60 seconds and
     * the protocol is HTTP/1.1. The http and https schemes use ports 80 and 443 with the default
     * socket factories.
     */
    private HttpClient createHttpClient() {
        final HttpParams params = new BasicHttpParams();
        params.setIntParameter("http.socket.timeout", HTTP_TIME_OUT);
        params.setIntParameter("http.connection.timeout", HTTP_TIME_OUT);

        HttpConnectionParams.setConnectionTimeout(params, HTTP_TIME_OUT);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        // Shutting this manager down in destroyHttpClient releases the connections this client
        // opened.
        final ThreadSafeClientConnManager tsccm = new ThreadSafeClientConnManager(params,
                schemeRegistry);
        return new DefaultHttpClient(tsccm, params);
    }

    /**
     * Accepts null so that error paths can call it without checking first.
     */
    private void destroyHttpClient(HttpClient client) {
        if (client != null) {
            client.getConnectionManager().shutdown();
        }
    }

    public StoreCourse getStoreCourse() {
        return mStoreCourse;
    }

    public void setStoreCourse(StoreCourse storeCourse) {
        mStoreCourse = storeCourse;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    /**
     * Body of the current request, readable from the read step until the DESTROY message clears
     * it.
     */
    protected String getResponse() {
        return mResponse;
    }

    public void setResponse(String response) {
        this.mResponse = response;
    }

    public void setTimeout(int timeout) {
        this.mTimeout = timeout;
    }

    public int getTimeout() {
        return mTimeout;
    }

    /**
     * Starts an asynchronous GET of mUrl. The call first cancels the previous request, which also
     * fires handleCancel. When online, the Handler is created on the calling thread, so that
     * thread must have a Looper. The callbacks arrive on it as handleSucceed or handleFail, then
     * handleDestroy.
     */
    public void executeGet() {

        this.cancel();

        if (this.isNetworkAvailable()) {
            final BaseLoader loader = this;
            mHttpHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Drops messages from a request that cancel or a newer execute call has
                    // replaced.
                    if (this != mHttpHandler) {
                        return;
                    }
                    if (msg.what == HTTP_HANDLER_MESSAGE_SUCCEED) {
                        loader.handleSucceed();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_FAIL) {
                        loader.handleFail();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_DESTROY) {
                        loader.handleDestroy();
                        // Cleared after handleDestroy, so subclasses must read getResponse in a
                        // callback no later than handleDestroy.
                        mResponse = null;
                    }
                }
            };
            // Captured so the worker can later tell whether its request is still the current one.
            final Handler httpHandler = mHttpHandler;

            mHttpThread = new Thread() {
                public void run() {
                    boolean result = false;
                    try {
                        // executeHttpGet declares Exception. Any exception that escapes is logged
                        // and counts as a failure, because result stays false.
                        result = loader.executeHttpGet(mUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posts nothing when the request was cancelled or replaced while it ran, so no
                    // callbacks fire for it.
                    if (httpHandler == mHttpHandler) {
                        if (result) {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
                        } else {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
                        }
                        try {
                            // DESTROY is queued right after the outcome message, so handleDestroy
                            // runs after handleSucceed or handleFail on the same Handler.
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            mHttpThread.start();
        } else {
            // Offline path: a throwaway Handler calls handleFail then handleDestroy 200 ms later,
            // so the caller still gets its callbacks asynchronously, after executeGet has
            // returned. This Handler is not mHttpHandler, so a later cancel does not stop it.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    BaseLoader.this.handleFail();
                    BaseLoader.this.handleDestroy();
                    mResponse = null;
                }
            }.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Same Handler protocol as executeGet, but it posts pJson, or the form fields in pMap when the
     * map has entries.
     */
    public void executePost(final String pJson) {

        this.cancel();

        if (this.isNetworkAvailable()) {
            final BaseLoader loader = this;
            mHttpHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (this != mHttpHandler) {
                        return;
                    }
                    if (msg.what == HTTP_HANDLER_MESSAGE_SUCCEED) {
                        loader.handleSucceed();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_FAIL) {
                        loader.handleFail();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_DESTROY) {
                        loader.handleDestroy();
                        mResponse = null;
                    }
                }
            };
            final Handler httpHandler = mHttpHandler;

            mHttpThread = new Thread() {
                public void run() {
                    boolean result = false;
                    try {
                        // pJson is fixed when executePost is called, while mUrl is read only when
                        // the thread runs.
                        result = loader.executeHttpPost(mUrl, pJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (httpHandler == mHttpHandler) {
                        if (result) {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
                        } else {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
                        }
                        try {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            mHttpThread.start();
        } else {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    BaseLoader.this.handleFail();
                    BaseLoader.this.handleDestroy();
                    mResponse = null;
                }
            }.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Runs the POST on the caller's thread and returns its result directly, so the caller must not
     * be the main thread. No Handler callbacks fire, though handleResponse still runs on a 200. It
     * does not cancel a running request, and when offline it returns false at once without setting
     * err_msg.
     */
    public boolean executePostOnThread(final String pJson) {
        if (this.isNetworkAvailable()) {
            return executeHttpPost(mUrl, pJson);
        }
        return false;
    }

    /**
     * Asynchronous PUT of mUrl with no body, following the same Handler protocol as executeGet.
     */
    public void executePut() {

        this.cancel();

        if (this.isNetworkAvailable()) {
            final BaseLoader loader = this;
            mHttpHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (this != mHttpHandler) {
                        return;
                    }
                    if (msg.what == HTTP_HANDLER_MESSAGE_SUCCEED) {
                        loader.handleSucceed();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_FAIL) {
                        loader.handleFail();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_DESTROY) {
                        loader.handleDestroy();
                        mResponse = null;
                    }
                }
            };
            final Handler httpHandler = mHttpHandler;

            mHttpThread = new Thread() {
                public void run() {
                    boolean result = false;
                    try {
                        result = loader.executeHttpPut(mUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (httpHandler == mHttpHandler) {
                        if (result) {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
                        } else {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
                        }
                        try {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            mHttpThread.start();
        } else {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    BaseLoader.this.handleFail();
                    BaseLoader.this.handleDestroy();
                    mResponse = null;
                }
            }.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Asynchronous DELETE of mUrl, following the same Handler protocol as executeGet.
     */
    public void executeDelete() {

        this.cancel();

        if (this.isNetworkAvailable()) {
            final BaseLoader loader = this;
            mHttpHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (this != mHttpHandler) {
                        return;
                    }
                    if (msg.what == HTTP_HANDLER_MESSAGE_SUCCEED) {
                        loader.handleSucceed();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_FAIL) {
                        loader.handleFail();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_DESTROY) {
                        loader.handleDestroy();
                        mResponse = null;
                    }
                }
            };
            final Handler httpHandler = mHttpHandler;

            mHttpThread = new Thread() {
                public void run() {
                    boolean result = false;
                    try {
                        result = loader.executeHttpDelete(mUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (httpHandler == mHttpHandler) {
                        if (result) {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
                        } else {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
                        }
                        try {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            mHttpThread.start();
        } else {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    BaseLoader.this.handleFail();
                    BaseLoader.this.handleDestroy();
                    mResponse = null;
                }
            }.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Downloads mUrl into the given local path. Besides the outcome messages, its Handler forwards
     * the expected length to handleContentLength and the running byte count to handleProcess.
     */
    public void executeFile(String file) {
        this.cancel();

        // Set before the worker starts, because executeHttpFile reads the field rather than a
        // parameter.
        mFile = file;
        LogUtil.debug(file);

        if (this.isNetworkAvailable()) {
            final BaseLoader loader = this;
            mHttpHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (this != mHttpHandler) {
                        return;
                    }
                    if (msg.what == HTTP_HANDLER_MESSAGE_CONTENT_LENGTH) {
                        // The worker boxes both payloads as Long, one with Long.valueOf and one by
                        // autoboxing a long, so this cast matches.
                        long length = (Long) msg.obj;
                        loader.handleContentLength(length);
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_SUCCEED) {
                        loader.handleSucceed();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_PROCESS) {
                        long length = (Long) msg.obj;
                        loader.handleProcess(length);
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_FAIL) {
                        loader.handleFail();
                    } else if (msg.what == HTTP_HANDLER_MESSAGE_DESTROY) {
                        loader.handleDestroy();
                        mResponse = null;
                        // mFile is cleared as well, so the next download needs a new path from
                        // executeFile.
                        mFile = null;
                    }
                }
            };
            final Handler httpHandler = mHttpHandler;

            mHttpThread = new Thread() {
                public void run() {
                    boolean result = false;
                    try {
                        result = loader.executeHttpFile(mUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (httpHandler == mHttpHandler) {
                        if (result) {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_SUCCEED);
                        } else {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_FAIL);
                        }
                        try {
                            httpHandler.sendEmptyMessage(HTTP_HANDLER_MESSAGE_DESTROY);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            mHttpThread.start();
        } else {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    BaseLoader.this.handleFail();
                    BaseLoader.this.handleDestroy();
                    mResponse = null;
                }
            }.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Interrupts the current worker and forgets both it and its Handler. The worker may keep
     * running, but the identity checks in its thread and Handler discard its outcome, and the
     * download loop stops at its next chunk. handleCancel fires on every call, including the one
     * at the start of each async execute method, even when nothing was running.
     */
    public void cancel() {
        try {
            if (mHttpThread != null) {
                mHttpThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHttpThread = null;
        mHttpHandler = null;
        handleCancel();
    }

    /**
     * Performs the POST on the current thread. It returns true only for status 200 when
     * handleResponse also accepts the body.
     */
    private boolean executeHttpPost(String url, String pJson) {
        LogUtil.err(String.format("HttpPost=%s %s", url, pJson));

        StringBuilder builder = new StringBuilder();
        HttpClient client = createHttpClient();
        BufferedReader reader = null;
        StatusLine statusLine;
        try {
            HttpPost httpPost = new HttpPost(url);
            // JSON content headers are sent only when the URL has no /studyrecord/update path and
            // pMap is empty; in all other cases the Content-Type comes from the entity set below.
            if (url.lastIndexOf("/studyrecord/update") == -1 && (pMap == null || pMap.size() <= 0)) {
                httpPost.addHeader("Content-Type", "application/json;charset=UTF-8");
                httpPost.addHeader("Accept", "application/json;charset=UTF-8");
            }
            httpPost.addHeader("User-Agent", "ANDROID");
            // A role of -1 leaves the role header off.
            if (user.getRole() != -1) {
                httpPost.addHeader("role", ""+user.getRole());
            }
            httpPost.addHeader("userId", getUserID());
            httpPost.addHeader("encode", "1");
            // Token and org id are read from the session on every call, so a change of account
            // takes effect on the next request.
            mToken = Session.session().getAccount().getToken();
            id = Session.session().getAccount().getOrg().getId();
            if (mToken != null) {
                httpPost.addHeader("UA-AUTHORIZATION", mToken);
            }

            // Both values must be present. For org id 12 and token abc the header reads
            // lms_user_org=12;token=abc.
            if (id != -1 && mToken != null) {
                String cookieStrFormat = "%s=%s;%s=%s";
                httpPost.addHeader(
                        "Cookie",
                        String.format(cookieStrFormat, "lms_user_org", id,
                                "token", mToken));
            }
            if (mToken != null) {
                // The token goes out in up to three places: UA-AUTHORIZATION, the cookie above and
                // this oauth2 Authorization header.
                httpPost.addHeader("Authorization", String.format("oauth2 %s", mToken));
            }
            HttpResponse response = null;

            // Copies pMap into name-value pairs, so the HashMap's iteration order decides the
            // order of the fields in the body.
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            if (pMap != null) {
                Iterator it = pMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    list.add(new BasicNameValuePair(key, pMap.get(key)));
                }
            }

            // Form parameters take precedence over the raw body
            if (list.size() > 0) {
                HttpEntity httpEntity = new UrlEncodedFormEntity(list, "UTF-8");
                httpPost.setEntity(httpEntity);
            } else {
                StringEntity entity = new StringEntity(pJson, "UTF-8");
                httpPost.setEntity(entity);
            }

            response = client.execute(httpPost);

            statusLine = response.getStatusLine();
            LogUtil.debug(String.format("StatusCode=%s", statusLine.getStatusCode()));

            // The body is decoded as UTF-8 whatever charset the server declares.
            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(),
                    "UTF-8"));

            // Reads the body in chunks of at most 20480 chars (10 * 2048) until read returns -1. A
            // read error discards what was read and fails the request.
            CharBuffer charBuffer = CharBuffer.allocate(10 * 2048);
            while (true) {
                int rLen = 0;
                try {
                    rLen = reader.read(charBuffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    destroyHttpClient(client);
                    return false;
                }
                if (rLen == -1) {
                    break;
                }
                // flip makes the chars just read the readable range that toString returns.
                charBuffer.flip();
                builder.append(charBuffer.toString());
            }

        } catch (ConnectTimeoutException e) {
            // A connect timeout gets a localized message, while every other error below leaves
            // err_msg as it was.
            err_msg = ResourceUtils.getString(mContext, R.string.network_timeout);
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            destroyHttpClient(client);
            return false;
        } catch (Exception e) {
            // Any other failure, such as an invalid URL or a response without an entity, returns
            // false without touching err_msg.
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            destroyHttpClient(client);
            return false;
        }

        // Reached only when the try block completed, so reader is not null here.
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            destroyHttpClient(client);
            return false;
        }

        String r = builder.toString();
        try {
            // Only POST bodies are URL-decoded: %XX escapes are expanded and + becomes a space. If
            // decoding throws, for example on a stray %, the raw text is kept.
            r = URLDecoder.decode(r, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stored before the status check, so getResponse also exposes error bodies.
        this.setResponse(r);
        LogUtil.debug(String.format("%s", r));

        destroyHttpClient(client);

        // Status mapping: 500 to 599 gives the server_error string, any other non-200 status such
        // as 201 or 404 goes to getError, and only 200 reaches handleResponse.
        if (statusLine.getStatusCode() >= 500
                && statusLine.getStatusCode() < 600) {
            err_msg = mContext.getResources().getString(R.string.server_error);
            return false;
        } else if (HttpStatus.SC_OK != statusLine.getStatusCode()) {
            getError(r);
            return false;
        }
        return this.handleResponse(r);
    }

    /**
     * Same read loop and status handling as executeHttpPost, but with no body and no URL decoding.
     * The userId header comes from the constructor's user snapshot and is omitted when it is -1.
     */
    private boolean executeHttpPut(String url) {
        LogUtil.debug(String.format("HttpPut=%s", url));

        StringBuilder builder = new StringBuilder();
        HttpClient client = createHttpClient();
        BufferedReader reader = null;
        StatusLine statusLine;
        try {
            HttpPut httpPut = new HttpPut(url);
            httpPut.addHeader("Content-Type", "application/json;charset=UTF-8");
            httpPut.addHeader("Accept", "application/json;charset=UTF-8");
            httpPut.addHeader("User-Agent", "ANDROID");
            mToken = Session.session().getAccount().getToken();
            id = Session.session().getAccount().getOrg().getId();
            if (mToken != null) {
                httpPut.addHeader("UA-AUTHORIZATION", mToken);
            }

            if (id != -1 && mToken != null) {
                String cookieStrFormat = "%s=%s;%s=%s";
                httpPut.addHeader(
                        "Cookie",
                        String.format(cookieStrFormat, "lms_user_org", id,
                                "token", mToken));
            }
            if (mToken != null) {
                httpPut.addHeader("Authorization", String.format("oauth2 %s", mToken));
            }
            if (user.getRole() != -1) {
                httpPut.addHeader("role", ""+user.getRole());
            }
            if (user.getUserID() != -1) {
                httpPut.addHeader("userId", ""+user.getUserID());
            }

            // PUT sends no entity; only headers and the URL reach the server.
            HttpResponse response = client.execute(httpPut);

            statusLine = response.getStatusLine();
            LogUtil.debug(String.format("StatusCode=%s", statusLine.getStatusCode()));

            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(),
                    "UTF-8"));

            CharBuffer charBuffer = CharBuffer.allocate(10 * 2048);
            while (true) {
                int rLen = 0;
                try {
                    rLen = reader.read(charBuffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    destroyHttpClient(client);
                    return false;
                }
                if (rLen == -1) {
                    break;
                }
                charBuffer.flip();
                builder.append(charBuffer.toString());
            }

        } catch (ConnectTimeoutException e) {
            err_msg = ResourceUtils.getString(mContext, R.string.network_timeout);
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            destroyHttpClient(client);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            destroyHttpClient(client);
            return false;
        }

        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            destroyHttpClient(client);
            return false;
        }

        String r = builder.toString();
        this.setResponse(r);
        LogUtil.debug(String.format("%s", r));

        destroyHttpClient(client);

        if (statusLine.getStatusCode() >= 500
                && statusLine.getStatusCode() < 600) {
            err_msg = mContext.getResources().getString(R.string.server_error);
            return false;
        } else if (HttpStatus.SC_OK != statusLine.getStatusCode()) {
            getError(r);
            return false;
        }
        return this.handleResponse(r);
    }

    /**
     * Same pattern as executeHttpPost, with a GET, a form-encoded Content-Type header and no URL
     * decoding. The timestamp header appears only here, and userId comes from the session account
     * rather than the user snapshot.
     */
    private boolean executeHttpGet(String url) throws Exception {
        LogUtil.err(String.format("HttpGet=%s", mUrl));

        StringBuilder builder = new StringBuilder();
        HttpClient client = createHttpClient();
        BufferedReader reader = null;
        StatusLine statusLine;
        try {

            HttpGet httpGet = new HttpGet();
            httpGet.addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            httpGet.addHeader("userId", "" + Session.session().getAccount().getUserID());
            httpGet.addHeader("User-Agent", "ANDROID");
            mToken = Session.session().getAccount().getToken();
            id = Session.session().getAccount().getOrg().getId();
            if (mToken != null) {
                httpGet.addHeader("UA-AUTHORIZATION", mToken);
            }
            if (id != -1 && mToken != null) {
                String cookieStrFormat = "%s=%s;%s=%s";
                httpGet.addHeader(
                        "Cookie",
                        String.format(cookieStrFormat, "lms_user_org", id,
                                "token", mToken));
            }

            if (mToken != null) {
                httpGet.addHeader("Authorization", String.format("oauth2 %s", mToken));
            }

            if (timestamp != null) {
                httpGet.addHeader("timestamp", timestamp);
            }
            if (user.getRole() != -1) {
                httpGet.addHeader("role", ""+user.getRole());
            }
            // An invalid url makes the URI constructor throw, and the generic catch turns that
            // into false.
            httpGet.setURI(new URI(url));

            HttpResponse response = client.execute(httpGet);

            statusLine = response.getStatusLine();
            LogUtil.debug(String.format("StatusCode=%s", statusLine.getStatusCode()));

            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(),
                    "UTF-8"));

            CharBuffer charBuffer = CharBuffer.allocate(10 * 2048);
            while (true) {
                int rLen = 0;
                try {
                    rLen = reader.read(charBuffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    destroyHttpClient(client);
                    return false;
                }
                if (rLen == -1) {
                    break;
                }
                charBuffer.flip();
                builder.append(charBuffer.toString());
            }

        } catch (ConnectTimeoutException e) {
            err_msg = ResourceUtils.getString(mContext, R.string.network_timeout);
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            destroyHttpClient(client);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            destroyHttpClient(client);
            return false;
        }

        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            destroyHttpClient(client);
            return false;
        }

        String r = builder.toString();
        this.setResponse(r);
        LogUtil.debug(String.format("%s", r));

        destroyHttpClient(client);

        if (statusLine.getStatusCode() >= 500
                && statusLine.getStatusCode() < 600) {
            err_msg = mContext.getResources().getString(R.string.server_error);
            return false;
        } else if (HttpStatus.SC_OK != statusLine.getStatusCode()) {
            getError(r);
            return false;
        }
        return this.handleResponse(r);
    }

    /**
     * DELETE with JSON content headers and no body. Every exception, a connect timeout included,
     * returns false with err_msg unchanged.
     */
    private boolean executeHttpDelete(String url) throws Exception {
        LogUtil.debug(String.format("HttpDelete=%s", mUrl));

        StringBuilder builder = new StringBuilder();
        HttpClient client = createHttpClient();
        BufferedReader reader = null;
        StatusLine statusLine;
        try {

            HttpDelete httpDelete = new HttpDelete();
            httpDelete.addHeader("Content-Type", "application/json;charset=UTF-8");
            httpDelete.addHeader("Accept", "application/json;charset=UTF-8");
            httpDelete.addHeader("userId", "" + Session.session().getAccount().getUserID());
            httpDelete.addHeader("User-Agent", "ANDROID");
            mToken = Session.session().getAccount().getToken();
            id = Session.session().getAccount().getOrg().getId();
            if (mToken != null) {
                httpDelete.addHeader("UA-AUTHORIZATION", mToken);
            }
            if (id != -1 && mToken != null) {
                String cookieStrFormat = "%s=%s;%s=%s";
                httpDelete.addHeader(
                        "Cookie",
                        String.format(cookieStrFormat, "lms_user_org", id,
                                "token", mToken));
            }
            if (mToken != null) {
                httpDelete.addHeader("Authorization", String.format("oauth2 %s", mToken));
            }
            if (user.getRole() != -1) {
                httpDelete.addHeader("role", ""+user.getRole());
            }
            httpDelete.setURI(new URI(url));

            HttpResponse response = client.execute(httpDelete);

            statusLine = response.getStatusLine();
            LogUtil.debug(String.format("StatusCode=%s", statusLine.getStatusCode()));

            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(),
                    "UTF-8"));

            CharBuffer charBuffer = CharBuffer.allocate(10 * 2048);
            while (true) {
                int rLen = 0;
                try {
                    rLen = reader.read(charBuffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    destroyHttpClient(client);
                    return false;
                }
                if (rLen == -1) {
                    break;
                }
                charBuffer.flip();
                builder.append(charBuffer.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            destroyHttpClient(client);
            return false;
        }

        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            destroyHttpClient(client);
            return false;
        }

        String r = builder.toString();
        this.setResponse(r);
        LogUtil.debug(String.format("%s", r));

        destroyHttpClient(client);

        if (statusLine.getStatusCode() >= 500
                && statusLine.getStatusCode() < 600) {
            err_msg = mContext.getResources().getString(R.string.server_error);
            return false;
        } else if (HttpStatus.SC_OK != statusLine.getStatusCode()) {
            getError(r);
            return false;
        }
        return this.handleResponse(r);
    }

    /**
     * Downloads url into mFile with HttpURLConnection instead of HttpClient and without the
     * session headers, sending progress through mHttpHandler. It returns true once the stream ends
     * without error.
     */
    private boolean executeHttpFile(String url) throws Exception {
        LogUtil.debug(String.format("HttpFile=%s", mUrl));

        RandomAccessFile _RandomAccessFile = null;
        File file = new File(mFile);
        // The target file is always recreated empty. A failure to create it when absent returns
        // false, while a failure while replacing it, or while opening the RandomAccessFile,
        // propagates to the worker, which counts it as a failure.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
                return false;
            }
        } else {
            file.delete();
            file.createNewFile();
        }

        InputStream inputStream = null;
        _RandomAccessFile = new RandomAccessFile(file, "rw");

        try {
            // A malformed url throws here and fails through the outer catch with
            // ERROR_CODE_REQUEST_RECORESE.
            URL _Url = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) _Url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(HTTP_TIME_OUT);
            conn.setReadTimeout(HTTP_TIME_OUT);
            conn.setRequestProperty("User-Agent", " Mozilla/5.0 (compatible; MSIE 10.0; Windows NT 6.2; Trident/6.0)");
            // identity asks for an uncompressed body, so a reported Content-Length counts the
            // bytes that will be written to the file.
            conn.setRequestProperty("Accept-Encoding", "identity");

            // The download always starts from the beginning of the file
            long _LastPosition = 0;
            // Writing starts at offset 0 of the freshly emptied file, so no earlier download is
            // resumed.
            _RandomAccessFile.seek(0);

            // Returns -1 when the server sends no length.
            int contentLength = conn.getContentLength();
            Message message = Message.obtain();
            message.what = HTTP_HANDLER_MESSAGE_CONTENT_LENGTH;
            // A positive course size takes precedence over the header and is cast to int before
            // boxing, so a course of size 3000 reports 3000 whatever the server says. If
            // mStoreCourse is null, the exception lands in the outer catch with
            // ERROR_CODE_REQUEST_RECORESE.
            message.obj = Long.valueOf(mStoreCourse.getSize() > 0 ? (int)mStoreCourse.getSize() : contentLength);
            // Uses the field rather than the captured Handler. If cancel has already nulled it,
            // this call throws and the outer catch reports ERROR_CODE_REQUEST_RECORESE.
            mHttpHandler.sendMessage(message);

            inputStream = conn.getInputStream();
            int readLen = 0;
            byte[] data = new byte[1024];
            try {
                // Each read of up to 1024 bytes is written at the current file position and
                // reported as the cumulative total; for example, reads of 1024 and then 500 bytes
                // report 1024 and then 1524.
                while ((readLen = inputStream.read(data)) != -1) {
                    _LastPosition += readLen;
                    _RandomAccessFile.write(data, 0, readLen);

                    // cancel nulls mHttpHandler. The plain Exception skips the IOException catch
                    // below and ends in the outer catch with ERROR_CODE_REQUEST_RECORESE, leaving
                    // the partial file on disk.
                    if (null == mHttpHandler) {
                        _RandomAccessFile.close();
                        throw new Exception();
                    }
                    Message message1 = Message.obtain();
                    message1.what = HTTP_HANDLER_MESSAGE_PROCESS;
                    message1.obj = _LastPosition;
                    mHttpHandler.sendMessage(message1);

                }
            } catch (IOException e) {
                // A read failure whose message is unexpected end of stream maps to
                // ERROR_CODE_NETWORK_STOP; any other read failure sets the code 0.
                if (e.getMessage().trim().equals("unexpected end of stream")) {
                    err_msg = ERROR_CODE_NETWORK_STOP;
                } else {
                    err_msg = "0";
                }
                e.printStackTrace();
                _RandomAccessFile.close();
                inputStream.close();
                return false;
            }

        } catch (Exception e) {
            // Covers connection and header failures as well as the cancellation branch in the read
            // loop.
            err_msg = ERROR_CODE_REQUEST_RECORESE;
            e.printStackTrace();
            _RandomAccessFile.close();
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        }

        // Normal end of stream; inputStream is set here because the loop only runs after
        // getInputStream returned.
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            _RandomAccessFile.close();
            return false;
        }
        _RandomAccessFile.close();
        return true;
    }

    /**
     * Parses a 200 body, and its return value becomes the request result, so returning false
     * routes to handleFail. It runs on the worker thread for the async methods and on the caller's
     * thread for executePostOnThread.
     */
    public abstract boolean handleResponse(String response);

    /**
     * Runs on the Handler's thread after handleResponse returned true, or for executeFile after
     * the whole stream was written.
     */
    public abstract void handleSucceed();

    /**
     * Optional download hook. It receives the course size or the server's length, and -1 when the
     * course size is not positive and the server gives no length.
     */
    public void handleContentLength(long contentLength) {
    }

    /**
     * Optional download hook receiving the number of bytes written so far, once per chunk.
     */
    public void handleProcess(long process) {
    }

    /**
     * Runs on the Handler's thread. err_msg may hold the reason, though the offline path and
     * several error branches leave it unchanged.
     */
    public abstract void handleFail();

    /**
     * Last callback of a request that completes or finds no network; mResponse is cleared right
     * after it.
     */
    public abstract void handleDestroy();

    /**
     * Runs synchronously inside cancel, so it also fires at the start of every execute method
     * except executePostOnThread.
     */
    public abstract void handleCancel();

    /**
     * Returns the account user id as a string, for example 42 becomes 42 in text; POST sends it as
     * the userId header.
     */
    public String getUserID() {
        return Session.session().getAccount().getUserID() + "";
    }

    /**
     * Reads the message field of a JSON error body into err_msg. A body without that field gives
     * an empty string, and a body that is not JSON leaves err_msg unchanged.
     */
    public void getError(String result) {
        try {
            err_msg = new JSONObject(result).optString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
