/*
 * Asks the backend service for an upload token for the given file name and returns the okhttp Call
 * so the caller can follow or cancel it.
 */
package cn.ralrobex.mooc.api;

import cn.ralrobex.mooc.api.utils.ApiUtils;
import cn.ralrobex.mooc.util.URLConstants;

import okhttp3.Call;

public class UploadApi {

    public static Call getToken(String fileName, ApiUtils.ApiCallback callback) {
        String url = URLConstants.BACKEND_SERVICE_HOST_NEW + "/files/getUptoken?fileName=" + fileName;
        return ApiUtils.getInstance().get(url, null, callback);
    }
}
