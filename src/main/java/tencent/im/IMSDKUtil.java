/*
 * Static facade over the Tencent IM SDK. initIMSdk builds the TUIKit configuration, registers a
 * connection-event listener and initializes the kit. After that, login, logout, isLogged and
 * joinGroup delegate to the SDK singletons TIMManager and TIMGroupManager. initIMSdk is meant to
 * run before the other calls, since they reach those singletons directly.
 */
package tencent.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.ralrobex.mooc.MainApplication;
import cn.ralrobex.mooc.R;
import cn.ralrobex.mooc.widget.MyToast;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class IMSDKUtil {
    // Tencent IM SDK app id
    private static final int SDK_APP_ID = 0;

    /**
     * Public static hook for a ProfileInterface implementation; nothing in this class reads or
     * assigns it, so callers set it themselves.
     */
    public static ProfileInterface contactProxy;
    /**
     * Private constructor, since the class is used only through its static methods.
     */
    private IMSDKUtil() {
    }

    public static void initIMSdk(Context context) {
        TUIKitConfigs configs = TUIKit.getConfigs();
        TIMSdkConfig timSdkConfig = new TIMSdkConfig(SDK_APP_ID);
        configs.setSdkConfig(timSdkConfig);
        CustomFaceConfig customFaceConfig = new CustomFaceConfig();
        configs.setCustomFaceConfig(customFaceConfig);
        GeneralConfig generalConfig = new GeneralConfig();
        configs.setGeneralConfig(generalConfig);

        // Each callback first runs the base listener's behaviour, then logs under the "zzy2" tag;
        // only a forced offline also shows a toast, using the MainApplication instance as its
        // context.
        IMEventListener mIMEventListener = new IMEventListener(){

            @Override
            public void onForceOffline() {
                super.onForceOffline();
                Log.d("zzy2", "IM onForceOffline");
                MyToast.show(MainApplication.getInstance(), R.string.token_out_of_date);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                Log.d("zzy2", "IM onUserSigExpired");
            }

            @Override
            public void onConnected() {
                super.onConnected();
                Log.d("zzy2", "IM onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                super.onDisconnected(code, desc);
                Log.d("zzy2", "IM onDisconnected");
            }

        };
        TUIKit.addIMEventListener(mIMEventListener);

        // Initializes the kit with the same app id placed in the SDK config above, and with the
        // configs that now hold the face and general settings.
        TUIKit.init(context, SDK_APP_ID, configs);
    }

    /**
     * An empty identify or sign is refused through the callback's onError, without a login.
     */
    public static void login(String sign, String identify, TIMCallBack callback) {
        if (TextUtils.isEmpty(identify) || TextUtils.isEmpty(sign)) {
            callback.onError(6017, "identifier or sign empty");
            return;
        }
        // The SDK takes identify first and sign second, the reverse of this method's parameter
        // order; its success or error goes to the same callback.
        TIMManager.getInstance().login(identify, sign, callback);
    }

    public static void logout(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }

    /**
     * Login is judged by the SDK reporting a non-empty current login user, so both null and ""
     * count as logged out.
     */
    public static boolean isLogged() {
        return !TextUtils.isEmpty(TIMManager.getInstance().getLoginUser());
    }

    /**
     * Applies to join group s with the fixed reason text "join"; the result arrives on
     * timCallBack.
     */
    public static void joinGroup(String s, TIMCallBack timCallBack) {
        TIMGroupManager.getInstance().applyJoinGroup(s, "join", timCallBack);
    }
}
