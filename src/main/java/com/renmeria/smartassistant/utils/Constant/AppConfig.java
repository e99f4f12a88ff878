package com.renmeria.smartassistant.utils.Constant;

/**
 * APP编译发布选项
 */
public class AppConfig {
    /**
     * 是否开启供应商模式
     */
    public static final boolean IS_VENDOR_DEBUG = false;
}
