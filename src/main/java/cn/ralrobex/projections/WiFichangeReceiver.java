package cn.ralrobex.projections;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

/**
 * Registered by MediaService for Wi-Fi on/off (WIFI_STATE_CHANGED) and connection changes
 * (STATE_CHANGE). Keeps WiFiStateManager's enabled flag, connection flag and local IP current.
 */
public class WiFichangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        WiFiStateManager manager = WiFiStateManager.getInstance();
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (state == WifiManager.WIFI_STATE_ENABLED) {
                manager.setIsEnable(true);
            } else if (state == WifiManager.WIFI_STATE_DISABLED) {
                manager.setIsEnable(false);
                manager.setConnectInfo(false, "0.0.0.0");
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (info != null && info.isConnected()) {
                // Reads the enabled flag and the new local IP from the WifiManager.
                manager.init(context.getApplicationContext());
            } else {
                manager.setConnectInfo(false, "0.0.0.0");
            }
        }
        Log.d("zb", "WiFi状态变化:" + manager);
    }
}
