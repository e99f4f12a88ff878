/*
 * Maps a spoken air-purifier attribute to a fixed key string for checkState: seven attribute names
 * give "1" to "7", anything else gives null, reported as unsupported; attr.value is ignored and
 * the static airKey keeps only the last result.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

import com.renmeria.smartassistant.outsideremotelib.speech.internal.CtrAttr;

public class XrAirClearControl {
    private static String airKey = null;

    static String action(CtrAttr attr) {
        String attrCtr = attr.attr;
        if ("开关".equals(attrCtr)) {
            airKey = "1";
        } else if ("定时".equals(attrCtr)) {
            airKey = "2";
        } else if ("风速".equals(attrCtr)) {
            airKey = "3";
        } else if ("自动".equals(attrCtr)) {
            airKey = "4";
        } else if ("睡眠".equals(attrCtr)) {
            airKey = "5";
        } else if ("负离子".equals(attrCtr)) {
            airKey = "6";
        } else if ("童锁".equals(attrCtr)) {
            airKey = "7";
        } else {
            airKey = null;
        }
        return airKey;
    }
}
