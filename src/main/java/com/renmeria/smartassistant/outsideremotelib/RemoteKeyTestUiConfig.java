/*
 * Builds a table from device type id to the three key names a test screen shows, pairing each id
 * with the name array at the same position.
 */
package com.renmeria.smartassistant.outsideremotelib;

import java.util.HashMap;
import java.util.Map;

/**
 * 每种类型设备再不同界面要显示不同的名字
 */
public class RemoteKeyTestUiConfig {
    public static Integer[] DB_DEVICE_ID_TO_NAME = new Integer[] {
        1,
        2, // 电视
        3, // 机顶盒
        4, // DVD
        5, // 电风扇
        6, // 空气净化器
        9, // 功放
        7, // IPTV
        8, // 投影仪
        10, // 热水器
    };
    
    /**
     * Order must follow DB_DEVICE_ID_TO_NAME, e.g. id 9 at position 6 gets mute, volume up, power.
     */
    static String[][] uiName = new String[][] {
        new String[] {
            "模式", "电源", "温度+"
        },
        new String[] {
            "电源", "静音", "音量-"
        },
        new String[] {
            "音量+", "电源", "音量-"
        },
        new String[] {
            "电源", "播放", "静音"
        },
        new String[] {
            "电源", "风速", "定时"
        },
        new String[] {
            "电源", "风速", "AUTO"
        },
        new String[] {
            "静音", "音量+", "电源"
        },
        new String[] {
            "电源", "菜单", "音量+"
        },
        new String[] {
            "电源", "菜单", "音量+"
        },
        new String[] {
            "预约", "+", "电源"
        },
    };
        
    public static Map<Integer, String[]> map = new HashMap<Integer, String[]>();
    
    static {
        // uiName needs at least as many rows as there are ids, or class initialization fails with
        // an index error.
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME.length; i++) {
            map.put(DB_DEVICE_ID_TO_NAME[i], uiName[i]);
        }
    }
}
