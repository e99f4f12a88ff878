/*
 * Collects the action-name strings in one place, grouped by the section comments. The values are
 * exact, case-sensitive strings, and most of the later ones end in V2. Nothing here sends or
 * checks them, so a changed value is only noticed where it is used.
 */
package com.renmeria.smartassistant.awbean;

public class AWAction {

    /**
     * The account values differ in style: REGISTER holds "reg" while LOGIN holds "Login", so copy
     * the value rather than guess it from the name.
     */
    public static final String REGISTER = "reg";
    public static final String LOGIN = "Login";
    public static final String REGCODE = "regCode";
    public static final String SENDUPDATEPSWCODE = "sendUpdatePswCode";
    public static final String REPSWCODE = "rePswCode";

    // HOME页面
    public static final String APPHOMEDATA = "AppHomeData";
    public static final String UNREADRECORD = "UnreadRecordV2";
    public static final String RECORDPAGE = "RecordPageV2";
    public static final String DELETERECORD = "DeleteRecordV2";
    public static final String FINDSECURITYSET = "FindSecuritySetV2";
    public static final String DEVICEPAGE = "DevicePageV2";
    /**
     * Several constant names do not match their values. DELDEVICE holds "DeleteDevicesV2",
     * SCENEPAGE holds "ScenesListV2" and DELSCENEDATA holds "DeleteSceneV2", so search by value
     * when tracing a constant.
     */
    public static final String DELDEVICE = "DeleteDevicesV2";
    public static final String FINDDEVICEINFO = "FindDeviceInfoV2";
    public static final String UPDATEDEVICE = "UpdateDeviceV2";
    public static final String ADDDEVICE = "AddDeviceV2";
    public static final String SCENESHOMEVIEW = "ScenesHomeViewV2";
    public static final String SCENEPAGE = "ScenesListV2";
    /**
     * VOICECONTROL and VOICESESSION have no V2 suffix, unlike the home-page values around them.
     */
    public static final String VOICECONTROL = "VoiceControl";
    public static final String VOICESESSION = "VoiceSession";


    // 我的页面
    public static final String PLACEPAGE = "PlacePageV2";
    public static final String DELECTPLACE = "DeletePlaceV2";
    public static final String ADDPLACE = "AddPlaceV2";
    public static final String GETSUBDEVICEBYFSID = "GetSubDeviceByFsidV2";
    public static final String UPDATEPLACE = "UpdatePlaceV2";

    // 场景页面
    public static final String ADDSCENE = "AddSceneV2";
    public static final String DELSCENEDATA = "DeleteSceneV2";
    public static final String UPDATESCENE = "UpdateSceneV2";
    public static final String SELECT_SUB_DEVICE = "SelectSubDeviceV2";
    public static final String GETSCENEDETAIL = "GetSceneDetailV2";
    public static final String OPINION = "OpinionV2";
    /**
     * CTRL_SCENE holds "CallSceneCmdV2", which its name does not show.
     */
    public static final String CTRL_SCENE = "CallSceneCmdV2";

    // 子设备控制
    public static final String SUBDEVICEPAGE = "SubDevicePageV2";  // 获取子设备列表
    public static final String ADDSUBDEVICE = "AddSubDeviceV2"; //　添加子设备
    public static final String UPDATESUBDEVICE = "UpdateSubDeviceV2"; // 更新子设备
    public static final String DELETESUBDEVICE = "DeleteSubDeviceV2"; // 删除子设备
    public static final String SUBDEVICESENDCMD = "SubDeviceSendCmdV2"; // 子设备控制
    public static final String DELETEREMOTECONTROL = "DeleteRemoteControlV2"; // 删除遥控
    /**
     * DELETEREMOTECONTROL and DELETEREMOTECONTROLV2 hold the same string, so either constant
     * yields the identical action value.
     */
    public static final String DELETEREMOTECONTROLV2 = "DeleteRemoteControlV2"; // 删除遥控
    public static final String UPDATEREMOTECONTROLV2 = "UpdateRemoteControlV2"; // 更新遥控
    public static final String REMOTESPAGE = "RemotesPageV2";
    public static final String GONETWORKMODEV2 = "GoNetworkModeV2"; // 进入配网模式
    public static final String QUITNETWORKMODEV2 = "QuitNetworkModeV2"; // 退出配网模式

    // 安防页面
    public static final String FINDPLACEDEVICELIST = "FindPlaceDeviceListV2";
    public static final String FINDSECURITYDEVICELIST = "FindSecurityDeviceListV2";//获安防执行设备列表
    public static final String UPDATESECURITYTASK = "UpdateSecurityTaskV2";//配置安防任务信息
    public static final String UPDATESECURITYSET = "UpdateSecuritySetV2";//修改安防设置
    /**
     * SECURITYPAGE holds "FindSecurityRecordListV2", which its name does not show.
     */
    public static final String SECURITYPAGE = "FindSecurityRecordListV2";

    //网络数据
    public static final String WEATHER = "Weather";
}
