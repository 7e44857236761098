/*
 * Receiver that routes four broadcast actions to overridable hooks. onReceive matches the intent's
 * action and either passes its "identify" extra to profile or groupProfile, or calls
 * onForceOffline or onUserSigExpired. The static factories build matching intents, so senders and
 * this receiver share the action strings and the extra key. The base hooks only log; subclasses
 * supply the behaviour and can use getContext, which holds the context of the most recent
 * broadcast.
 */
package tencent.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.imsdk.TIMConversationType;

public class ChatBroadcastReceiver extends BroadcastReceiver {
    public final static String ForceOffline = "cn.ulearning.chatlib.broadcast.forceOffline";
    public final static String UserSigExpired = "cn.ulearning.chatlib.broadcast.userSigExpired";
    public final static String PROFILE = "cn.ulearning.chatlib.broadcast.profile";
    public final static String GROUPPROFILE = "cn.ulearning.chatlib.broadcast.groupProfile";
    public final static String TAG = ChatBroadcastReceiver.class.getSimpleName();

    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        // A null intent yields an empty action and identify, which match none of the four actions,
        // so only the context is stored.
        String action = intent != null ? intent.getAction() : "";
        String identify = intent != null ? intent.getStringExtra("identify") : "";
        if (PROFILE.equals(action)) {
            Log.e(TAG, "个人信息:" + identify);
            profile(identify);
        } else if (GROUPPROFILE.equals(action)) {
            Log.e(TAG, "群组信息:" + identify);
            groupProfile(identify);
        } else if (ForceOffline.equals(action)) {
            onForceOffline();
        } else if (UserSigExpired.equals(action)) {
            onUserSigExpired();
        }
    }

    public void profile(String identify) {
        Log.e(TAG, "receive force profile message identify=" + identify);
    }

    public void groupProfile(String identify) {
        Log.e(TAG, "receive force groupProfile message identify=" + identify);
    }

    public void onForceOffline() {
        Log.e(TAG, "receive force offline message");
    }

    public void onUserSigExpired() {
        Log.e(TAG, "receive force onUserSigExpired message");
    }

    public static Intent forceOfflineIntent() {
        return new Intent(ForceOffline);
    }

    public static Intent userSigExpiredIntent() {
        return new Intent(UserSigExpired);
    }

    /**
     * Also adds a "type" extra holding the conversation type; onReceive never reads it, because
     * the action alone picks the hook.
     */
    public static Intent groupIntent(String identify) {
        return new Intent(GROUPPROFILE).putExtra("type", TIMConversationType.Group).putExtra("identify", identify);
    }

    public static Intent profileIntent(String identify) {
        return new Intent(PROFILE).putExtra("type", TIMConversationType.C2C).putExtra("identify", identify);
    }
}
