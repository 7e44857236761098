/*
 * Uploads a user avatar to the backend's updateAvatar endpoint and reports the server's success
 * flag through HeadImageLoaderCallBack. sendImage posts the data, and a successful response body
 * goes through handleResponse. handleResponse keeps the parsed JSON object in a field, and
 * handleSucceed reads it from there. setCallBack must be called before sendImage, because both
 * result paths call the callback without a null check.
 */
package cn.ralrobex.mooc.loader;

import android.content.Context;

import cn.ralrobex.mooc.util.StringUtil;

import java.io.IOException;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.RequestParams;
import okhttp.exception.RequestException;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadImageLoader extends BaseLoader {

    private HeadImageLoaderCallBack headImageLoaderCallBack;
    private JSONObject jsonObject;

    public HeadImageLoader(Context context) {
        super(context);
    }

    public void setCallBack(HeadImageLoaderCallBack callBack) {
        headImageLoaderCallBack = callBack;
    }

    /**
     * p64string is sent unchanged as the request body with a JSON content type, to
     * BACKEND_SERVICE_HOST + "/user/updateAvatar".
     */
    public void sendImage(String p64string) {
        String str = "/user/updateAvatar";
        String s = String.format("%s" + str, BACKEND_SERVICE_HOST);
        RequestParams params = new RequestParams(s);
        params.setData(p64string);
        params.setContentType("application/json;charset=UTF-8");
        RequestCall postCall = OldHttpUtils.postCall(params);
        postCall.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException error) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult responseResult) {
                try {
                    // getData can throw IOException, and a body that cannot be read is reported as
                    // a failure.
                    boolean res = handleResponse(responseResult.getData());
                    if (res) {
                        handleSucceed();
                    } else {
                        handleFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    @Override
    public boolean handleResponse(String response) {

        if (StringUtil.isEmpty(response)) {
            return false;
        }
        // A reply that is not JSON is logged and counts as a failure.
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void handleSucceed() {
        try {
            // getBoolean throws when success is missing or not a boolean. That case is only
            // logged, and no callback fires.
            headImageLoaderCallBack.updateImageSucceed(jsonObject.getBoolean("success"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFail() {
        // Covers transport errors, unreadable bodies, empty bodies and non-JSON replies alike.
        headImageLoaderCallBack.updateImageFail();
    }

    @Override
    public void handleCancel() {

    }

    @Override
    public void handleDestroy() {

    }

    public interface HeadImageLoaderCallBack {
        public void updateImageFail();

        void updateImageSucceed(boolean success);
    }
}
