/*
 * Maps a spoken water-heater attribute to a fixed key string for checkState, or to null when no
 * key applies, which checkState reports as unsupported.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

import com.renmeria.smartassistant.outsideremotelib.speech.internal.CtrAttr;

public class XrHotWaterControl {

    private static String airKey = null;

    static String action(CtrAttr attr) {
        String attrCtr = attr.attr;
        if ("开关".equals(attrCtr)) {
            airKey = "1";
        } else if ("模式".equals(attrCtr)) {
            airKey = "2";
        } else if ("预约".equals(attrCtr)) {
            airKey = "3";
        } else if ("保温".equals(attrCtr)){
            airKey = "4";
        } else if("温度".equals(attrCtr)) {
            // Temperature gives a key only for a relative change: "+" gives "5" and "-" gives "6",
            // the same key as "设置"; an absolute value or missing direction stays null.
            airKey = null;
            if ("Object(digital)".equals(attr.type)) {
                if ("+".equals(attr.valueDirect)) {
                    // 温度增加
                    airKey = "5";
                } else if ("-".equals(attr.valueDirect)) {
                    // 温度减小
                    airKey = "6";
                }
            }
        }else if("设置".equals(attrCtr)){
            airKey = "6";
        }else if("确认".equals(attrCtr)){
            airKey = "7";
        } else {
            airKey = null;
        }
        return airKey;
    }
}
