/*
 * Service names that SpeechProcess compares with the "service" field of a recognition response to
 * choose which device to control.
 */
package com.renmeria.smartassistant.outsideremotelib.speech;

/**
 * Each value must equal the response's service string exactly, because SpeechProcess compares with
 * equals; any service not listed here gets the cannot-execute reply.
 */
public class SpeechContants {

    /**
     * 空调
     */
    public static final String AIR_CONTROL = "airControl_smartHome";

    /**
     * 风扇
     */
    public static final String FAN_CONTROL = "fan_smartHome";

    /**
     * 电视
     */
    public static final String TV_CONTROL = "tv_smartHome";

    /**
     * 功放
     */
    public static final String VOICE_CONTROL = "musicPlayer_smartHome";

    /**
     * 空气净化器
     */
    public static final String AP_CONTROL = "airCleaner_smartHome";

    /**
     * 窗帘
     */
    public static final String CURTAIN_CONTROL = "curtain_smartHome";

    /**
     * 灯
     */
    public static final String LIGHT_CONTROL = "light_smartHome";

    /**
     * 开关
     */
    public static final String POWER_CONTROL = "switch_smartHome";

    /**
     * 热水器
     */
    public static final String HW_CONTROL = "waterHeater_smartHome";

    /**
     * DVD
     */
    public static final String DVD_CONTROL = "dvd_smartHome";

    /**
     * 投影仪
     */
    public static final String PJT_CONTROL = "pjt_smartHome";

}
