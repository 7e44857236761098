/*
 * Base for services that run HTTP calls from OldHttpUtils and report results to a RequestCallback.
 * syncExecute turns failure codes into localized messages. For codes 2201, 2101 and 2001 it logs
 * in again with the stored Account and repeats the request once, with maxTry blocking further
 * attempts. getCall asks OldHttpUtils to cancel any call for the same URL, then records the URL in
 * urlList. syncExecuteDownload maps messages the same way but never retries, and buildMap joins a
 * map into a parameter string.
 */
package services.base;

import android.text.TextUtils;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.api.AccountApi;
import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.event.LoginFailEvent;
import cn.ralrobex.mooc.util.StringUtil;
import cn.ralrobex.mooc.util.UmengRecordUtil;

import java.util.ArrayList;
import java.util.Map;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

public class BaseService {
    /**
     * Each getCall appends to it, duplicates included; nothing here removes entries.
     */
    public ArrayList<String> urlList;
    /**
     * Tag of each LoginFailEvent this class posts, both when reLogin fails and when a token
     * failure comes back after the one retry.
     */
    public static final String TOKEN_OUT_OF_DATE = "TOKEN_OUT_OF_DATE";

    public BaseService() {
        urlList = new ArrayList<>();
    }

    /**
     * Counts login retries. As an instance field it is shared by every syncExecute on the same
     * service. It is set to 1 before reLogin, and success and every path that ends in
     * callback.onFailed reset it to 0.
     */
    private int maxTry = 0;

    /**
     * Returns the RequestCall it was given. Results reach callback either directly or after one
     * re-login and a rebuilt request.
     */
    public RequestCall syncExecute(final RequestCall requestCall, final RequestCallback callback) {
        requestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                // Codes 1000, 1002 and 1005 share the general network message. Any code not listed
                // leaves exceptionMsg empty, and that empty text still replaces the exception's
                // message.
                int exceptionCode = exception.getCode();
                String exceptionMsg = "";
                switch (exceptionCode) {
                    case 1000:
                    case 1002:
                    case 1005:
                        exceptionMsg = MainApplication.getInstance().getResources().getString(R.string.networkerror);
                        break;
                    case 1001:
                        exceptionMsg = MainApplication.getInstance().getResources().getString(R.string
                                .network_error_json);
                        break;
                    case 500:
                    case 502:
                        exceptionMsg = MainApplication.getInstance().getResources().getString(R.string
                                .network_error_server);
                        break;
                    case 404:
                        exceptionMsg = MainApplication.getInstance().getResources().getString(R.string.network_error_url);
                        break;
                    case 1006:
                        exceptionMsg = MainApplication.getInstance().getResources().getString(R.string.network_timeout);
                        break;
                }
                exception.setMessage(exceptionMsg);

                // Only these three codes start the re-login path; every other code goes straight
                // to callback.onFailed.
                if (exceptionCode == 2201 || exceptionCode == 2101 || exceptionCode == 2001) {
                    //token超时自动调登录的接口后再调当前的接口。
                    if (maxTry < 1) {
                        maxTry++;
                        // Without a stored Account there is nothing to log in with, so the failure
                        // is passed on at once.
                        if (Session.session().getAccount() != null) {
                            reLogin(new ApiUtils.ApiCallback() {
                                @Override
                                public void success(int successType, String message, String result) {
                                    // The retry is built again from the call's own parameters
                                    // (a POST as a POST), with the renewed token; a GET goes
                                    // through getCall, which cancels pending calls for that URL
                                    // and records it again. It runs with the same callback.
                                    // maxTry stays 1, so a second token failure ends in the else
                                    // branch.
                                    RequestParams params = requestCall.getParams();
                                    syncExecute(requestCall.isPost() ? OldHttpUtils.postCall(params) : getCall(params), callback);
                                }

                                @Override
                                public void fail(String message) {
                                    // Reset so that the next token failure on this service may try
                                    // to log in again.
                                    maxTry = 0;
                                    LoginFailEvent failEvent = new LoginFailEvent();
                                    failEvent.setTag(TOKEN_OUT_OF_DATE);
                                    failEvent.setMsg(MainApplication.getInstance().getResources().getString(R.string.token_out_of_date));
                                    EventBus.getDefault().post(failEvent);

                                    callback.onFailed(exception);
                                }
                            });
                        } else {
                            maxTry = 0;
                            callback.onFailed(exception);
                        }
                    } else {
                        // A token failure that arrives with maxTry already 1, such as on the
                        // retried request, posts the out-of-date event and gives up.
                        maxTry = 0;
                        LoginFailEvent failEvent = new LoginFailEvent();
                        failEvent.setTag(TOKEN_OUT_OF_DATE);
                        failEvent.setMsg(MainApplication.getInstance().getResources().getString(R.string.token_out_of_date));
                        EventBus.getDefault().post(failEvent);

                        callback.onFailed(exception);
                    }
                } else {
                    maxTry = 0;
                    callback.onFailed(exception);
                }
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                // Any success, the retried request included, clears the retry count.
                maxTry = 0;
                callback.onSuccessed(result);
            }

            @Override
            public void onLoading(long total, long current) {
                callback.onLoading(total, current);
            }
        });
        return requestCall;
    }

    /**
     * 重新登录,用于token过期重新调用登录接口
     * @param apiCallback
     */
    private void reLogin(final ApiUtils.ApiCallback apiCallback) {
        // Called only after syncExecute found an Account in Session. That account's stored login
        // name and password are sent again.
        final Account account = Session.session().getAccount();
        AccountApi.performLogin(account.getLoginName(), account.getPassword(), new ApiUtils.ApiCallback() {
            @Override
            public void success(int successType, String message, String result) {
                // Only a successType of 200 is passed on; any other value reaches neither of
                // apiCallback's methods.
                if (successType == 200) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The inner result string goes to AccountApi.parseAccountInfo together with
                    // the same Account object read from Session.
                    String rResult = StringUtil.getRStr(jsonObject.optString("result"));
                    Log.d("zb2:", "登录成功");
                    AccountApi.parseAccountInfo(rResult, account, false);

                    UmengRecordUtil.startRecord("LOGIN_SUCCESS");
                    Log.d("zb", "登录流程完成");

                    // Passes on the raw login response, not rResult; the caller in syncExecute
                    // ignores the arguments and only rebuilds the request.
                    apiCallback.success(successType, message, result);
                }
            }

            @Override
            public void fail(String message) {
                apiCallback.fail(message);
            }
        });
    }

    /**
     * Static, so it shares no maxTry with syncExecute and never retries on token codes. Listed
     * codes get a localized message, and any other code keeps the message the exception already
     * had.
     */
    public static RequestCall syncExecuteDownload(final RequestCall requestCall, final RequestCallback callback) {
        requestCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException exception) {
                int exceptionCode = exception.getCode();
                switch (exceptionCode) {
                    case 1000:
                    case 1002:
                    case 1005:
                        exception.setMessage(MainApplication.getInstance().getResources().getString(R.string
                                .networkerror));
                        break;
                    case 1001:
                        exception.setMessage(MainApplication.getInstance().getResources().getString(R.string
                                .network_error_json));
                        break;
                    case 500:
                    case 502:
                        exception.setMessage(MainApplication.getInstance().getResources().getString(R.string
                                .network_error_server));
                        break;
                    case 404:
                        exception.setMessage(MainApplication.getInstance().getResources().getString(R.string.network_error_url));
                        break;
                    case 1006:
                        exception.setMessage(MainApplication.getInstance().getResources().getString(R.string.network_timeout));
                        break;
                }
                callback.onFailed(exception);
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                callback.onSuccessed(result);
            }

            @Override
            public void onLoading(long total, long current) {
                callback.onLoading(total, current);
            }
        });
        return requestCall;
    }

    /**
     * Subclasses must handle failure and success; onLoading does nothing unless overridden.
     */
    public abstract static class RequestCallback {
        public abstract void onFailed(RequestException exception);

        public abstract void onSuccessed(RequestCall.ResponseResult result);

        public void onLoading(long total, long current) {
        }
    }

    /**
     * Asks OldHttpUtils to cancel any call for this URL first, then records the URL and returns a
     * new call.
     */
    public RequestCall getCall(String url) {
        cancelRequestCall(url);
        urlList.add(url);
        return OldHttpUtils.getCall(url);
    }

    /**
     * Same steps as getCall(String), keyed by requestParams.getUrl(). syncExecute uses this
     * overload when it rebuilds a request that is not a POST.
     */
    public RequestCall getCall(RequestParams requestParams) {
        cancelRequestCall(requestParams.getUrl());
        urlList.add(requestParams.getUrl());
        return OldHttpUtils.getCall(requestParams);
    }

    public void cancelRequestCall(String url) {
        OldHttpUtils.cancelRequestCall(url);
    }


    /**
     * 根据map拼接params
     */
    public static String buildMap(Map<String, String> mapParams) {
        // Joins entries as key=value pairs separated by "&", in the map's keySet order, with
        // values appended unencoded: {a=1, b=2} gives "a=1&b=2". An empty value is always followed
        // by "&", so {a=1, b=} gives "a=1&b=&". An empty map gives an empty string. mapParams must
        // not be null, since size() is called on it.
        StringBuilder builderParams = new StringBuilder();
        if (mapParams.size() > 0) {
            int index = 0;
            for (String key : mapParams.keySet()) {
                index++;
                builderParams.append(key).append("=");

                if (TextUtils.isEmpty(mapParams.get(key))) {
                    builderParams.append("&");
                    continue;
                }

                builderParams.append(mapParams.get(key));

                // Leaves out the separator after the last entry. index counts from 1, so it equals
                // size() only on the final key.
                if (index != mapParams.size()) {
                    builderParams.append("&");
                }
            }
        }
        return builderParams.toString();
    }
}
