/*
 * Opens a one-to-one chat screen when the web page asks for it. execute reads its first argument
 * as a JSON object; if that object is missing or cannot be read, execute returns false and never
 * reaches super. For "goToChat" it uses userName as the chat id and name as the nickname, and it
 * navigates only when both are non-empty. The navigation is posted to the web view's thread with
 * the C2C conversation type.
 */
package cn.ralrobex.cordova.plugins;

import android.util.Log;

import cn.ralrobex.chat.view.ChatActivity;
import cn.ralrobex.mooc.util.StringUtil;

import com.tencent.imsdk.TIMConversationType;

import cordova.CallbackContext;
import cordova.CordovaArgs;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage extends BaseCordovaListener {
    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        Log.d("zzy2", "UMessage execute action=" + action + ",args=" + args.toString());
        // Any failure reading argument 0 is only printed and leaves msg null, so execute returns
        // false for every action in that case.
        JSONObject msg = null;
        try {
            msg = args.getJSONObject(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (msg == null) {
            return false;
        }

        if ("goToChat".equals(action)) {
            String id = msg.optString("userName", "");
            String nickname = msg.optString("name", "");
            if (!StringUtil.isEmpty(id) && !StringUtil.isEmpty(nickname)) {
                // Posting to the web view moves the activity navigation off the plugin's calling
                // thread.
                webView.getView().post(() -> {
                    ChatActivity.navToChat(cordova.getActivity(), 0, id, nickname, TIMConversationType.C2C);
                });
            }
        }

        return super.execute(action, args, callbackContext);
    }
}
