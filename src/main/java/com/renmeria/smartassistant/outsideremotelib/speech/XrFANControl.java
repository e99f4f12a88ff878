/*
 * Maps a spoken fan attribute to a fixed key string: five attribute names give "1" to "5", any
 * other gives null, which checkState reports as unsupported; attr.value is ignored.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

import com.renmeria.smartassistant.outsideremotelib.speech.internal.CtrAttr;

public class XrFANControl {

    private static String airKey = null;

    static String action(CtrAttr attr) {
        String attrCtr = attr.attr;
        if ("开关".equals(attrCtr)) {
            airKey = "1";
        } else if ("定时".equals(attrCtr)) {
            airKey = "2";
        } else if ("摇头".equals(attrCtr)) {
            airKey = "3";
        } else if ("风速".equals(attrCtr)) {
            airKey = "4";
        } else if ("风类".equals(attrCtr)) {
            airKey = "5";
        }else {
            airKey = null;
        }
        return airKey;
    }
}
