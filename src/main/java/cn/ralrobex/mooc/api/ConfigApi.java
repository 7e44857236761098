/*
 * Two GET requests, one for the speech resource version and one for an update check. Each returns
 * its Call so the caller can cancel it.
 */
package cn.ralrobex.mooc.api;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import okhttp3.Call;

public class ConfigApi {

    public static Call getSpeechVersion(ApiUtils.ApiCallback callback) {
        String url = String.format("%s/oralresource/version", URLConstants.HOST_NEW);
        return ApiUtils.getInstance().get(url, null, callback);
    }

    public static Call checkUpdate(ApiUtils.ApiCallback callback) {
        String url = String.format("%s/feeds/check2update", URLConstants.BACKEND_SERVICE_HOST);
        return ApiUtils.getInstance().get(url, null, callback);
    }

}
