/*
 * Picks device and WebSocket endpoints by checking Config.ADDRESS for marker substrings, and
 * supplies the matching ports. The WebSocket host and port can be overridden by system properties;
 * the device port cannot.
 */
package com.renmeria.smartassistant.global;

public class GlobalAddress {

    private final static String IOT_ADDRESS_OF_INTIME = "device.service-host.example";
    private final static String IOT_ADDRESS_OF_OUTTIME = "device_test.service-host.example";

    private final static String WEBSOCKET_OF_INTIME = "ws://websock.other-host.example";
    private final static String WEBSOCKET_OF_OUTTIME = "ws://203.0.113.44";
    private final static int IOT_PORT = 9999;

    private final static int WEBSOCKET_PORT = 1800;

    // 根据服务器地址选择设备连接地址，其余情况使用局域网地址
    public static String getIotAddress() {
        // Checks only the literal substrings "www" and then "test", in that order. Any other
        // address gets the LAN host 192.168.1.232.
        return Config.ADDRESS.contains("www")
                ? IOT_ADDRESS_OF_INTIME
                : Config.ADDRESS.contains("test")
                        ? IOT_ADDRESS_OF_OUTTIME
                        : "192.168.1.232";
    }

    public static int getIotPort() {
        return IOT_PORT;
    }

    public static String getWebSocketAddress() {

        // Checks "www" and then "test", the same order as getIotAddress; only the first branch
        // reads the smartassistant.websocket.host property, so the override has no effect
        // otherwise.
        return Config.ADDRESS.contains("www")
                ? System.getProperty("smartassistant.websocket.host", WEBSOCKET_OF_INTIME)
                : Config.ADDRESS.contains("test")
                        ? WEBSOCKET_OF_OUTTIME
                        : "ws://192.168.1.232";
    }

    public static int getWebSocketPort() {
        // Integer.getInteger returns the default when the property is absent or not a valid
        // integer.
        return Integer.getInteger("smartassistant.websocket.port", WEBSOCKET_PORT);
    }

}
