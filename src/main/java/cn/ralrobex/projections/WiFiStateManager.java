package cn.ralrobex.projections;

import android.content.Context;
import android.net.wifi.WifiManager;

public class WiFiStateManager {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static WiFiStateManager instance;

    private boolean isEnable = false;
    private String localIP = "0.0.0.0";
    private WifiManager wifiManager = null;
    private boolean isConnected = false;

    public boolean isEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        if (this.isEnable != isEnable) {
            this.isEnable = isEnable;
        }
    }

    public String getLocalIP() {
        return localIP;
    }

    public void setLocalIP(String localIP) {
        this.localIP = localIP;
    }

    public void setConnectInfo(boolean isConnected, String localIP) {
        // localIP must not be null, because equals is called on it directly.
        if (this.isConnected != isConnected || !localIP.equals(this.localIP)) {
            this.isConnected = isConnected;
            this.localIP = localIP;
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    public static WiFiStateManager getInstance() {
        if (instance == null) {
            synchronized (WiFiStateManager.class) {
                if (instance == null) {
                    instance = new WiFiStateManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The WifiManager is looked up once and kept, so later init calls reuse it whatever
        // Context they pass.
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }

        if (wifiManager == null) {
            return;
        }

        if (wifiManager.isWifiEnabled()) {
            isEnable = true;

            // WifiManager reports the address as an int with the first octet in the lowest byte,
            // which is why intToIp reads the low byte first.
            setLocalIP(intToIp(wifiManager.getConnectionInfo().getIpAddress()));

            // An address of all zeros means no IP has been assigned yet, so the state is recorded
            // as not connected.
            if (!localIP.equals("0.0.0.0")) {
                setConnectInfo(true, localIP);
            } else {
                setConnectInfo(false, localIP);
            }
        } else {
            isEnable = false;
        }
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    private WiFiStateManager() {

    }

    @Override
    public String toString() {
        return "WifiStateManager{" +
                "isEnable=" + isEnable +
                ", isConnected=" + isConnected +
                ", localIP='" + localIP + '\'' +
                '}';
    }
}
