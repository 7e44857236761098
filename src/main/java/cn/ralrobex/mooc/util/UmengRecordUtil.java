/*
 * Forwards an action string to AppService through AppService.doWork, as an intent with action
 * ACTION_MobclickAgent built on the activity in front.
 */
package cn.ralrobex.mooc.util;

import android.app.Activity;
import android.content.Intent;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.service.AppService;

public class UmengRecordUtil {
    public static void startRecord(String action) {
        Activity currentActivity = MainApplication.getInstance().getFrontActivity();
        // Without a front activity nothing is sent.
        if (currentActivity == null) return;
        Intent service = new Intent(currentActivity, AppService.class);
        // A null action sends an empty map extra instead of an action extra.
        if (action == null) {
            service.putExtra("map", "");
        } else {
            service.putExtra("action", action);
        }
        service.setAction("ACTION_MobclickAgent");
        AppService.doWork(currentActivity, service);
    }
}
