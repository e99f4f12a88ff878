/*
 * Maps a parsed control command in a CtrAttr to a key code string from "1" to "10" for a smaller
 * key set, or to null when unrecognised. It uses the same switch pattern as the TV mapping but
 * numbers keys differently, so "菜单" gives "2" here and "3" there.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

import com.renmeria.smartassistant.outsideremotelib.speech.internal.CtrAttr;

public class XrVoiceControl {

    private static String airKey;

    static String action(CtrAttr ctrAttr) {

        airKey = null;
        switch (ctrAttr.attr == null ? "" : ctrAttr.attr) {
            case "开关"://开关 菜单 静音 确认 上 下 左 右 音量- 音量+
                airKey = "1";
                break;
            case "菜单":
                airKey = "2";
                break;
            case "静音":
                airKey = "3";
                break;
            case "上":
                airKey = "4";
                break;
            case "下":
                airKey = "5";
                break;
            case "左":
                airKey = "6";
                break;
            case "右":
                airKey = "7";
                break;
            case "确认":
                airKey = "8";
                break;
            case "音量":
                // Volume gives "9" for "+" and "10" for "-", and only when the type is
                // "Object(digital)"; otherwise the result stays null.
                if ("Object(digital)".equals(ctrAttr.type)) {
                    if ("+".equals(ctrAttr.valueDirect)) {
                        airKey = "9";
                    } else if ("-".equals(ctrAttr.valueDirect)) {
                        airKey = "10";
                    }
                }
                break;
            default:
                airKey = null;
                break;
        }
        return airKey;

    }
}
