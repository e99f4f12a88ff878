package com.renmeria.smartassistant.vendor;

/**
 * 控制一些行为匹配基础
 */

public class VendorConfig {
    //是否是为某一款设备做特定匹配
    public static boolean MATCH_FOR_VENDOR = false;
}
