/*
 * Stand-in for Espressif ESPTouch's IEsptouchTask, written from this app's caller
 * (ConnectA1_1_DeviceActivity).
 */
package com.espressif.iot.esptouch;

public interface IEsptouchTask {

    void setEsptouchListener(IEsptouchListener listener);

    /**
     * Blocks until a device answers, the timeout passes or interrupt() is called.
     */
    IEsptouchResult executeForResult();

    void interrupt();
}
