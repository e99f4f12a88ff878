/*
 * Stand-in for Espressif ESPTouch's IEsptouchResult, written from this app's caller
 * (ConnectA1_1_DeviceActivity). The outcome of one provisioning run.
 */
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {

    boolean isSuc();

    String getBssid();

    boolean isCancelled();

    InetAddress getInetAddress();
}
