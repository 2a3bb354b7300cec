package cn.calbevik.mlfbnetplatform.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The Wi-Fi network the device is on, told by its access point's MAC address (BSSID); the store's
 * attendance compares it with the store's own Wi-Fi.
 */
public class MacAddressUtils {

    /**
     * The BSSID of the connected Wi-Fi, or null when not connected (or not allowed to read it).
     */
    public static String getConnectedWifiMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getBSSID() == null || "02:00:00:00:00:00".equals(info.getBSSID())) {
            return null;
        }
        return info.getBSSID();
    }
}
