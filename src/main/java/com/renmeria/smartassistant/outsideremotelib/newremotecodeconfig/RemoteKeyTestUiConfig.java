/*
 * Builds a static map from device-type ID to three button labels by pairing each ID with the
 * uiName row at the same index.
 */
package com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig;

import java.util.HashMap;
import java.util.Map;

public class RemoteKeyTestUiConfig {
    // 设备类型 ID 与下方 uiName 各行按下标一一对应
    public static Integer[]  DB_DEVICE_ID_TO_NAME= new Integer[]{1,2,3,4,5,6,9,7,8,10};
    static String[][] uiName = new String[][]{
            new String[]{"模式", "电源", "温度+"},
            new String[]{"音量+", "静音", "音量-"},
            new String[]{"音量+", "导视", "音量-"},
            new String[]{"菜单", "播放", "静音"},
            new String[]{"风类", "风速", "定时"},
            new String[]{"关闭", "风速", "模式"},
            new String[]{"播放", "音量+", "静音"},
            new String[]{"音量+", "静音", "音量-"},
            new String[]{"电源", "菜单", "音量+"},
            new String[]{"OK", "+", "设置"},
    };
    public static Map<Integer, String[]> map = new HashMap<>();

    static {
        // Relies on uiName having at least as many rows as there are IDs; both hold ten. The map
        // stores the same arrays, so changing one changes both.
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME .length; i++) {
            map.put(DB_DEVICE_ID_TO_NAME[i],uiName[i]);
        }
    }
}
