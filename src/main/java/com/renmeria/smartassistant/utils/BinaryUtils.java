/*
 * Formats bytes as uppercase hex, two digits per byte; null input gives an empty string.
 */
package com.renmeria.smartassistant.utils;

public class BinaryUtils {

    public static String bytesToHexString(byte[] bytes) {
        return bytes == null ? "" : bytesToHexString(bytes, bytes.length);
    }

    /**
     * 前 len 个字节转成大写十六进制字符串，如 {0x0A, -1} 得 "0AFF"
     */
    public static String bytesToHexString(byte[] bytes, int len) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Stops at the shorter of len and the array length, so an oversized len cannot overrun the
        // array; zero or a negative len gives "".
        for (int i = 0; i < len && i < bytes.length; i++) {
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }
}
