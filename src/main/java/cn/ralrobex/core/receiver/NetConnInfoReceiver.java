/*
 * Listens for broadcasts. On a connectivity change it notifies the network observers, and if the
 * reported network is connected it broadcasts an intent named sync_studyrecord_action.
 */
package cn.ralrobex.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.ralrobex.core.event.NetworkEvent;
import cn.ralrobex.mooc.util.LogUtil;

/**
 * 功能：网络连接监听
 */
public class NetConnInfoReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.err("networking..................");
        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            NetworkInfo activeNetInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // Observers are notified before the connection state is checked, so they hear about
            // disconnects as well as connects.
            NetworkEvent.networkEvent().onChange();

            String typeName = activeNetInfo.getTypeName();
            String extraInfo = activeNetInfo.getExtraInfo();
            boolean isConnected = activeNetInfo.isConnected();


            if (isConnected) {
                context.sendBroadcast(new Intent("sync_studyrecord_action"));
                // Only connections that are not mobile, Wi-Fi, WiMAX or Ethernet are logged; the
                // other types lead to nothing more here.
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIMAX) {
                } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                } else {
                    LogUtil.err("其他连接...");
                }
            }

        }

    }

}
