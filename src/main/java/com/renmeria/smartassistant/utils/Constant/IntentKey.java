/*
 * Names for Intent extras passed between screens: room, host, remote id, phone, scene, area,
 * device type and state data. A sender and receiver find the same extra only when they use the
 * same string, so the values, not the field names, must stay fixed.
 */
package com.renmeria.smartassistant.utils.Constant;

/**
 * intentKey
 */
public class IntentKey {

    /**
     * Each value here is the literal extra name that both the put and the get side must use.
     */
    public static final String PROBLEM_ITEM = "problem_item";
    public static final String ROOMID = "roomid";
    public static final String HOST = "host";
    /**
     * The field name is spelled remote_Contro_lId, but the stored key is "remoteControlId".
     */
    public static final String remote_Contro_lId = "remoteControlId";
    public static final String CUSTOMROOM = "customRoom";
    public static final String PHONE = "phone";
    public static final String IS_ADDSCENE = "isAddScene";
    public static final String VOICE_AREA = "voice_area";
    public static final String BAND_DEVICE_TYPE = "band_device_type";

    // 添加设备类型的key值
    public static final String ADD_DEVICE_TYPE = "add_device_type";


    // 添加设备的key值
    public static final String ADD_REMOTE_WITH_DEVICE_MSG_LIST = "add_remote_with_device_msg_list";

    // 设备品牌的key值
    public static final String ADD_REMOTE_WITH_DEVICE_MSG_BRAND_LIST = "add_remote_with_device_msg_brand_list";

    // 品牌名字的key值
    public static final String ADD_REMOTE_WITH_DEVICE_MSG_BRAND = "add_remote_with_device_msg_brand";

    // 设备类型的key值
    public static final String ADD_REMOTE_WITH_DEVICE_MSG_TYPE = "add_remote_with_device_msg_type";

    // 区域ID的key值
    public static final String AREA = "area";

    // 区域的对象列表
    public static final String AREA_LIST = "area_list";

    // 场景添加设备类型
    public static final String ADD_SCENE_DEVICE_TYPE = "add_scene_device_type";
    /**
     * This is the only int member. It is a code rather than an extra name, though it sits in this
     * class with the string keys.
     */
    public static final int ADD_SCENE_COMMAND = 0x12345;

    // 设备ID
    public static final String DEVICE_ID = "device_id";

    // 场景位置
    public static final String SCENE_POSITION = "scene_position";

    //状态
    public static final String DEVICE_STATE = "device_state";
}
