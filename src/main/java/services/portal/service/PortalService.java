/*
 * Fetches a user's portal list over HTTP and keeps the JSON text in an ACache entry keyed per user
 * id. The request never touches the cache, so callers read and write it themselves.
 */
package services.portal.service;

import android.content.Context;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import org.afinal.simplecache.ACache;

public class PortalService {
    /**
     * Each user id gets its own key; for example, 42 gives json_data_portallist_userid=42.
     */
    private static final String formatJson = "json_data_portallist_userid=%s";
    public static void requestPartalList(int userId, ApiUtils.ApiCallback callback) {
        String url = String.format("%s/appportal/portalList?userId=%s", URLConstants.HOST, userId);
        ApiUtils.getInstance().get(url, null, callback);
    }

    public static String getCache(Context context, int userId) {
        String cacheKey = String.format(formatJson, userId);
        return ACache.get(context).getAsString(cacheKey);
    }

    public static void putCache(Context context, int userId, String content) {
        String cacheKey = String.format(formatJson, userId);
        ACache.get(context).put(cacheKey, content);
    }
}
