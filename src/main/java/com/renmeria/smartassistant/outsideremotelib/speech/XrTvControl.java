/*
 * Turns a parsed control command in a CtrAttr into a TV remote key code string from "1" to "24",
 * or null when the command is not recognised. One switch on the attribute picks the code. The
 * volume and channel branches also read the type and direction fields, so callers must fill those
 * in for step commands.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

import com.renmeria.smartassistant.outsideremotelib.speech.internal.CtrAttr;

public class XrTvControl {

    /**
     * Holds the result of the latest action call; each call clears it first, so it only reflects
     * the call that just returned.
     */
    private static String airKey;

    static String action(CtrAttr ctrAttr) {

        airKey = null;
        // A null attribute is switched on as the empty string, which matches no case and falls to
        // the default; switching on null itself would throw a NullPointerException.
        switch (ctrAttr.attr == null ? "" : ctrAttr.attr) {
            case "开关"://开关 信号源 菜单 返回 主页 静音 音量-"+" 音量-"-" 频道-"+" 频道-"-" 上一页 下一页 左 右 确认 1 2 3 4 5 6 7 8 9
                airKey = "1";
                break;
            case "信号源":
                airKey = "2";
                break;
            case "菜单":
                airKey = "3";
                break;
            case "返回":
                airKey = "4";
                break;
            case "主页":
                airKey = "5";
                break;
            case "静音":
                airKey = "6";
                break;
            case "音量":
                // A key is set only for a digital step with direction "+" or "-". For example,
                // type "Object(digital)" with direction "+" gives "7"; any other type or direction
                // leaves the result null.
                if ("Object(digital)".equals(ctrAttr.type)) {
                    if ("+".equals(ctrAttr.valueDirect)) {
                        airKey = "7";
                    } else if ("-".equals(ctrAttr.valueDirect)) {
                        airKey = "8";
                    }
                }
                break;
            case "频道":
                // Channel follows the same rule, giving "9" for "+" and "10" for "-".
                if ("Object(digital)".equals(ctrAttr.type)) {
                    if ("+".equals(ctrAttr.valueDirect)) {
                        airKey = "9";
                    } else if ("-".equals(ctrAttr.valueDirect)) {
                        airKey = "10";
                    }
                }
                break;
            case "上一页":
                airKey = "11";
                break;
            case "下一页":
                airKey = "12";
                break;
            case "左":
                airKey = "13";
                break;
            case "右":
                airKey = "14";
                break;
            case "确认":
                airKey = "15";
                break;
            // Digit attributes map to their value plus 15, so "1" gives "16" and "9" gives "24".
            case "1":
                airKey = "16";
                break;
            case "2":
                airKey = "17";
                break;
            case "3":
                airKey = "18";
                break;
            case "4":
                airKey = "19";
                break;
            case "5":
                airKey = "20";
                break;
            case "6":
                airKey = "21";
                break;
            case "7":
                airKey = "22";
                break;
            case "8":
                airKey = "23";
                break;
            case "9":
                airKey = "24";
                break;
            default:
                airKey = null;
                break;
        }
        return airKey;

    }
}
