/*
 * A serializable base study record that captures the app version code, version name and creation
 * time when it is built. It can render these, together with the device details, as a JSON string.
 */
package cn.ralrobex.core.model;

import cn.ralrobex.core.utils.AppUtils;
import cn.ralrobex.mooc.MainApplication;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc : 学习记录表
 */

public class RecordModel implements Serializable {

    private static final long serialVersionUID = 0L;
    /**
     * 应用版本
     */
    public int appVersion;
    /**
     * 应用版本名称
     */
    public String appVersionName;
    /**
     * 系统时间
     */
    public long sysTime;

    public RecordModel() {
        appVersion = AppUtils.versionCode(MainApplication.getInstance());
        appVersionName = AppUtils.versionName(MainApplication.getInstance());
        sysTime = System.currentTimeMillis();
    }

    /**
     * 获取json形式额外信息
     */
    public String extrJsonInfo() {

        // On a JSON error the stack trace is printed and an empty string is returned instead of
        // throwing.
        try {
            JSONObject json = new JSONObject();
            json.put("appVersion", appVersion);
            json.put("appVersionName", appVersionName);
            json.put("sysTime", sysTime);
            // Device fields are read from static AppUtils values at call time and are not stored
            // in the record.
            json.put("phoneName", AppUtils.phoneName);
            json.put("phoneSDK", AppUtils.phoneSDK);
            json.put("phoneVersion", AppUtils.phoneVersion);

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

}
