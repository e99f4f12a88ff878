/*
 * Holds integer and string codes shared across the app: binding kinds for gateway calls, the
 * default room id, remote-control type ids 0-10, gateway model numbers and gateway status strings.
 * getHomepageRemoteIcon keys its icons by the remote type constants, and IconGlobal's other remote
 * tables use the same 0-10 values as literals, so the two must stay equal.
 */
package com.renmeria.smartassistant.utils.Constant;

public class Constant {

    //设备子集网关接口参数
    public static final int BAND_DEVICE_SUBSET = 1;
    /**
     * Value 2 marks the remote-control binding and 1 the sub-device binding.
     */
    public static final int BAND_DEVICE_YK = 2;//遥控


    public static final int NORMALROOMID = 0;

    /**
     * 遥控器设备类型
     */
    //diy设备
    public static final int REMOTE_CONTROL_DIY = 0;
    //遥控器-空调
    public static final int REMOTE_CONTROL_AIR = 1;
    //遥控器-电视
    public static final int REMOTE_CONTROL_TV = 2;
    //遥控器-机顶盒
    public static final int REMOTE_CONTROL_STB = 3;
    //遥控器-影碟机
    public static final int REMOTE_CONTROL_DVD = 4;
    //遥控器-电扇
    public static final int REMOTE_CONTROL_FAN = 5;
    //遥控器-空气净化器
    public static final int REMOTE_CONTROL_AIR_CLEAR = 6;
    //遥控器-电视盒子
    public static final int REMOTE_CONTROL_TV_BOX = 7;
    //遥控器-投影仪
    public static final int REMOTE_CONTROL_PROJECTOR = 8;
    //遥控器-音响
    public static final int REMOTE_CONTROL_VOICE = 9;
    //热水器
    public static final int REMOTE_CONTROL_HOT_WATER = 10;

    // 设备网关的型号设置
    // g1、a1   1.0、2.0
    public static final int TYPE_A1_FIRST = 1;
    /**
     * Model codes are 1, 2, 3 and 5.
     */
    public static final int TYPE_A1_SECOND = 2;
    public static final int TYPE_G1 = 3;
    public static final int TYPE_S1 = 5;

    //  定义网关设备状态相关的常量
    public static final String DEVICE_INACTIVE = "INACTIVE";
    public static final String DEVICE_ONLINE = "ONLINE";
    public static final String DEVICE_OFFLINE = "OFFLINE";
    public static final String DEVICE_BANDING = "BANDING";

}
