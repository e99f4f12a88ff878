/*
 * Stand-in for Espressif ESPTouch's IEsptouchListener, written from this app's caller
 * (ConnectA1_1_DeviceActivity). Told, on the task's thread, of each device that answered.
 */
package com.espressif.iot.esptouch;

public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
