package com.renmeria.smartassistant.standin;

/** The cloud stand-in's add-device (devices, their status, provisioning, sub-device networking) and the device WebSocket actions. */
final class DeviceActions {

    private DeviceActions() {
    }

    static void register(CloudServer s) {
    }
}
