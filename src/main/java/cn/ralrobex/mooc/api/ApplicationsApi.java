/*
 * Two backend calls: one fetches the tool list for a user id, and one posts a feedback JSON string
 * exactly as the caller built it.
 */
package cn.ralrobex.mooc.api;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

public class ApplicationsApi {

    public static void getTools(int userId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/smallApp/appList?userId=%s",
                URLConstants.BACKEND_SERVICE_HOST,
                userId);
        ApiUtils.getInstance().get(url, null, callback);
    }

    public static void feedback(String json, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/feeds/feedback/v2", URLConstants.BACKEND_SERVICE_HOST);
        ApiUtils.getInstance().post(url, json, callback);
    }

}
