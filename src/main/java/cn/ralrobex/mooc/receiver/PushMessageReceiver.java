/*
 * Handles JPush callbacks for this app, mostly by logging them. onMessage parses a custom
 * message's extra JSON and acts only on type 0, which it treats as a token error. If a screen is
 * in front and it is not one of the login, splash, logout or phone-login screens, the logout
 * screen is launched from it. Otherwise the shared isTokenError flag on MainApplication is set so
 * the error can be handled later. onRegister copies the registration ID into MainApplication for
 * other code to read.
 */
package cn.ralrobex.mooc.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.activity.LogoutActivity;
import cn.ralrobex.mooc.activity.SplashActivity;
import cn.ralrobex.mooc.activity.account.LoginActivity;
import cn.ralrobex.mooc.activity.account.LoginByPhoneActivity;
import cn.ralrobex.mooc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "zb";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e(TAG, "[onMessage] " + customMessage);
        try {
            // Messages without extras are only logged.
            if (!StringUtil.isEmpty(customMessage.extra)) {

                JSONObject jsonObject = new JSONObject(customMessage.extra);
                // The -1 default means a missing or non-numeric type matches no branch, so only an
                // explicit 0 acts.
                int type = jsonObject.optInt("type", -1);
                if (type == 0) {//token error
                    // A null front activity means no screen is showing, so the error is recorded
                    // in the flag instead of being acted on now.
                    if (MainApplication.getInstance().getFrontActivity() != null) {
                        String activityName = MainApplication.getInstance().getFrontActivity().getComponentName()
                                .getClassName();
                        // These screens already belong to the login or logout flow, so showing the
                        // logout screen again would be redundant and only the flag is set.
                        if (activityName.equals(LoginActivity.class.getName()) ||
                                activityName.equals(SplashActivity.class.getName()) ||
                                activityName.equals(LogoutActivity.class.getName()) ||
                                activityName.equals(LoginByPhoneActivity.class.getName())) {
                            MainApplication.getInstance().isTokenError = true;//登录页不需要走token error页面
                            Log.e(TAG, "push token error true 1");
                            return;
                        }
                        Log.d(TAG, "push 说其他登录");
                        // The logout screen is started from the activity currently in front.
                        LogoutActivity.launch(MainApplication.getInstance().getFrontActivity());
                    } else {
                        MainApplication.getInstance().isTokenError = true;
                        Log.e(TAG, "push token error true 2");
                    }
                }


            }
        } catch (JSONException e) {
            // Malformed extra JSON is only printed, and the message is otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        Log.e(TAG, "[onNotifyMessageOpened] 用户点击了通知栏按钮");
        Log.d(TAG, "[onNotifyMessageOpened] 用户点击了通知栏按钮");
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Log.d(TAG, "[onNotifyMessageOpened] 用户点击了通知栏按钮");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // The ID is kept on the application singleton and replaced on each registration callback.
        MainApplication.getInstance().registrationId = registrationId;
        Log.d(TAG, "Android_ID-onRegister----->:" + registrationId);
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.e(TAG, "[onCommandResult] " + cmdMessage);

    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
