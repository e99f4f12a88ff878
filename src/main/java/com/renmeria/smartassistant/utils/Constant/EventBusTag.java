/*
 * String tags for event-bus messages: page refreshes, remote-control and scene actions, sub-device
 * updates, socket closing, push messages and list item events. Tags are compared by value, so each
 * string must stay unique and unchanged.
 */
package com.renmeria.smartassistant.utils.Constant;

/**
 * EventBus的tag管理
 */
public class EventBusTag {

    //刷新homeFragment页面
    public static final String HOME_REFRESH_DATA = "home_refresh_data";
    //刷新RoomFragment页面
    public static final String ROOM_REFRESH_DATA = "room_refresh_data";
    //进入遥控器控制页面
    public static final String INTO_REMOTE_CONTROL = "into_remote_control";
    //保存遥控器成功
    public static final String SAVE_REMOTE_SUCCESSFUL = "save_remote_successful";
    //安防刷新
    public static final String REFRESH_SECURITY = "refresh_security";
    //添加场景的任务
    public static final String ADD_SCENE_TASK = "add_scene_task";
    //更新子设备
    public static final String UPDATE_SUB_DEV = "update_sub_dev";
    //扫描子设备
    public static final String SCAN_SUB_DEVICE = "scan_sub_device";
    public static final String UPDATA = "updata";
    //Socket关闭
    public static final String SOCKET_CLOSE = "socket_close";
    //接收到极光推送的消息
    public static final String JPUSH_MSG_SECURITY_RECORD = "jpush_msg_security_record";
    /**
     * The value is "jpush_msg", not the field name, and subscribers must match this string.
     */
    public static final String JPUSH_MSG_SCENE_RUN_ERROR = "jpush_msg";
    //子设备开关及列表项
    public static final String ETDEVICE_SWITCH = "etdevice_switch";
    public static final String ETDEVICE_ITEM = "etdevice_item";
    /**
     * Kept distinct from ETDEVICE_ITEM so the two item events never reach each other's handlers.
     */
    public static final String ETDEVICE_ITEM_LONG = "etdevice_item_long";
    //房间列表项
    public static final String ROOM_ITEM = "room_item";
}
