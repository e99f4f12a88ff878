/*
 * Reads details of the Wi-Fi connection and scan results from WifiManager: the connected network's
 * frequency and whether it is 5 GHz, the scan list without repeated SSIDs, the current SSID
 * without quotes, and the DHCP gateway address and netmask as dotted strings.
 */
package com.renmeria.smartassistant.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.List;

/**
 * 获取当前wifi的频率，以确定是 2.4g or 5G
 */

public class WifiUtil {

    /**
     * API 21 及以下 ，以名称遍历，查找到当前连接的wifi 频率
     */
    public static int getWifiFreq(Context context) {
        WifiManager wifiManager=(WifiManager)(context.getSystemService(Context.WIFI_SERVICE));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
      int frequency=0;
        // Above Lollipop the frequency is read directly; on older versions it is looked up in the
        // scan results by SSID. If nothing matches, 0 is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            frequency= wifiInfo.getFrequency();
        } else {
        String tempSsidString =wifiInfo.getSSID();
        if(tempSsidString != null && tempSsidString.length() > 2) {
            // Assumes the SSID is wrapped in double quotes and removes its first and last
            // characters.
            String templateSSID = tempSsidString
                    .substring(1, tempSsidString.length() - 1);
            List<ScanResult> scanResults= wifiManager.getScanResults();
            for (ScanResult scanResult : scanResults) {
                if(scanResult.SSID.equals(templateSSID)){
                    return  scanResult.frequency;
                }
            }
        }
        }
        return frequency;
    }
    public static boolean is5GWifi(Context context){
        // Frequencies are in MHz, so a 2412 channel gives false and a 5180 channel gives true.
        return getWifiFreq(context)>5000;
    }
    public static List<ScanResult> getAllWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // 搜索到的设备列表
        List<ScanResult> list = wifiManager.getScanResults();
        // Removes repeated SSIDs from the scan list itself, keeping the first occurrence of each.
        // The inner loop runs from the end downward, so a removal never shifts an index it has yet
        // to visit. For example, [A,B,A,A] loses indices 3 and 2 while i is 0, leaving [A,B].
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = list.size() - 1; j > i; j--) {
                    if (list.get(j).SSID.equals(list.get(i).SSID)) {
                        list.remove(j);
                    }
                }
            }
        }
        return  list;
    }
    /**
     * 获取当前wifi信息
     */
    public static String getCurrentWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = "";
        // Quotes are removed only when they appear at both ends; with no connection info the
        // result is an empty string.
        if (wifiInfo != null) {
            int len = wifiInfo.getSSID().length();
            if (wifiInfo.getSSID().startsWith("\"") && wifiInfo.getSSID().endsWith("\"")){
                ssid = wifiInfo.getSSID().substring(1, len-1);
            }else{
                ssid = wifiInfo.getSSID();
            }
        }
        return ssid;
    }

    /**
     * 获取网关IP地址
     */
    public static String getGateWayIp(Context context) {
        String gateWayIp=null;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            DhcpInfo di = wm.getDhcpInfo();
            gateWayIp = long2IpStr(di.gateway);
        }
        return gateWayIp;
    }

    /**
     * 获取网关子网掩码
     */
    public static String getGateWayMask(Context context) {
        String netmask=null;
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            DhcpInfo di = wm.getDhcpInfo();
            netmask = long2IpStr(di.netmask);
        }
        return netmask;
    }


    /**
     * Takes the lowest byte as the first octet. For example, 0x0101A8C0 gives 192.168.1.1. Masking
     * each shifted value with 0xFF keeps the octets correct even when a negative int is
     * sign-extended to long.
     */
    private static String long2IpStr(long ip) {
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf((ip & 0x000000FF)));
        sb.append('.');
        sb.append(String.valueOf((ip >> 8 & 0x000000FF)));
        sb.append('.');
        sb.append(String.valueOf((ip >> 16 & 0x000000FF)));
        sb.append('.');
        sb.append(String.valueOf((ip >> 24 & 0x000000FF)));
        return sb.toString();
    }
}
