/*
 * Opens web pages for activity and class actions sent from a Cordova page, choosing the page from
 * an activity type or from the account role. Every action still ends by returning the result of
 * the base CordovaPlugin execute.
 */
package cn.ralrobex.cordova.plugins;

import android.content.Intent;

import cn.ralrobex.cordova.WebActivity;
import cn.ralrobex.mooc.util.URLConstants;

import cordova.CallbackContext;
import cordova.CordovaPlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

public class UActivePlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        // Argument 0 must be an object holding an int "type" and a string "destionUrl"; a missing
        // key throws JSONException to the caller.
        if ("goToActiveDetail".equals(action)) {
            JSONObject json = args.getJSONObject(0);
            int type = json.getInt("type");
            String destionUrl = json.getString("destionUrl");
            activeDetail(type, destionUrl);
        } else if ("creatClass".equals(action) || "joinClass".equals(action)) {
            createClass();
        }


        return super.execute(action, args, callbackContext);
    }

    /**
     * Only student accounts get the join page, built from JOIN_CLASS plus the account token; for
     * other accounts nothing happens.
     */
    private void createClass() {
        Account account = Session.session().getAccount();

        if (account.isStu()) {
            Intent intent = new Intent(cordova_2.getActivity(), WebActivity.class);
            intent.putExtra("weburl", URLConstants.JOIN_CLASS + account.getToken());
            cordova_2.getActivity().startActivity(intent);
        }
    }

    private void activeDetail(int type, String url) {
        // Types 1, 2 and 5 load an asset page with the url as the hash route, such as "x" giving
        // /activity/index.html#/x. Type 3 opens the url directly in a new task and hides the
        // header for non-students. Any other type opens nothing.
        Account account = Session.session().getAccount();
        switch (type) {
            case 1:
            case 2:
            case 5:
                String weburl = String.format("/activity/index.html#/%s", url);
                Intent inte = WebActivity.intentAsset(cordova_2.getActivity(), weburl);
                cordova_2.getActivity().startActivity(inte);
                break;
            case 3:
                Intent intent = new Intent(cordova_2.getActivity(), WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!account.isStu()) {
                    intent.putExtra("header", false);
                }
                intent.putExtra("weburl", url);
                cordova_2.getActivity().startActivity(intent);
                break;
        }
    }
}
