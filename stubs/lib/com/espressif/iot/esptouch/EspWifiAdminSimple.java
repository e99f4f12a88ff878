/*
 * Stand-in for Espressif ESPTouch's EspWifiAdminSimple, written from this app's caller
 * (ConnectA1_1_DeviceActivity). Reads the connected Wi-Fi network from WifiManager.
 */
package com.espressif.iot.esptouch;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class EspWifiAdminSimple {
    private final Context mContext;

    public EspWifiAdminSimple(Context context) {
        mContext = context.getApplicationContext();
    }

    private WifiInfo getConnectionInfo() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /**
     * The SSID as Android reports it (in double quotes when it is valid UTF-8); "" when unknown.
     */
    public String getWifiConnectedSsid() {
        WifiInfo info = getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        return ssid == null ? "" : ssid;
    }

    /**
     * The SSID to send to the device: the given name, which the caller took from the current network.
     */
    public String getWifiConnectedSsidAscii(String ssid) {
        return ssid;
    }

    public String getWifiConnectedBssid() {
        WifiInfo info = getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }
}
