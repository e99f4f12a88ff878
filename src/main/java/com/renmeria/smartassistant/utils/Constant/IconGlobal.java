/*
 * Maps numeric and string type codes to drawable resources, display names and sort positions for
 * rooms, remote controls, gateways, sub-devices and scene devices. Most tables are static maps
 * filled by static initializer blocks that pair parallel arrays index by index, so array order and
 * length decide every mapping. The homepage remote map is instead filled lazily on the first call
 * to getHomepageRemoteIcon. Most lookups fall back to a default icon, 0 or an empty string when a
 * key or position is unknown.
 */
package com.renmeria.smartassistant.utils.Constant;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.renmeria.smartassistant.R;
import com.renmeria.smartassistant.awbean.AWSubDevType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Icon 设置，管理
 */
public final class IconGlobal {
    /**
     * Keys are room type codes as strings. "8" is the general room icon, which getRoomIcon also
     * returns for any key not put here.
     */
    public static Map<String, Integer> mRoomIcon = new HashMap<>();

    // 房间图标的设置
    static {
        mRoomIcon.put("5", R.drawable.icon_room_balcony);     // 阳台
        mRoomIcon.put("1", R.drawable.icon_room_bedroom);     // 卧室
        mRoomIcon.put("8", R.drawable.icon_room_currency);    // 默认
        mRoomIcon.put("4", R.drawable.icon_room_dine);        // 餐厅
        mRoomIcon.put("7", R.drawable.icon_room_entertainment);             // 娱乐
        mRoomIcon.put("3", R.drawable.icon_room_kitchen);          // 厨房
        mRoomIcon.put("0", R.drawable.icon_room_livin);           // 客厅
        mRoomIcon.put("6", R.drawable.icon_room_shower_room);       //浴室
        mRoomIcon.put("2", R.drawable.icon_room_study);           // 书房
    }

    /**
     * 获取房间图标
     *
     * @param key 字符串类型的
     * @return 获取房间图标
     */
    public static int getRoomIcon(String key) {
        // A missing or null key returns the general icon (HashMap accepts null lookups). For
        // example, "9" gives icon_room_currency, the same as "8".
        return mRoomIcon.get(key) == null ? R.drawable.icon_room_currency : mRoomIcon.get(key);
    }

    /**
     * This cache stays empty until the first getHomepageRemoteIcon call. isInitHomepageRemoteIcon
     * stops it from being filled again.
     */
    private static HashMap<Integer, Integer> homepageRemoteIcon = new HashMap<>();
    private static boolean isInitHomepageRemoteIcon = false;

    /**
     * 主界面的图标
     *
     * @param remoteControlId -99 为添加遥控器图标
     */
    public static Drawable getHomepageRemoteIcon(final Context mContext, final int remoteControlId) {
        // The first call stores the eleven remote types plus -99 for the add button, and later
        // calls go straight to the lookup.
        if (!isInitHomepageRemoteIcon) {
            homepageRemoteIcon.put(-99, R.drawable.homepage_btn_add_telecontroller);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_DIY, R.drawable.homepage_btn_diy);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_AIR, R.drawable.homepage_btn_air_con);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_TV, R.drawable.homepage_btn_tv);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_STB, R.drawable.homepage_btn_tv_box);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_DVD, R.drawable.homepage_btn_dvd);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_FAN, R.drawable.homepage_btn_fan);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_AIR_CLEAR, R.drawable.homepage_btn_air_cleaner);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_TV_BOX, R.drawable.homepage_btn_tv_box2);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_PROJECTOR, R.drawable.homepage_btn_projector);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_VOICE, R.drawable.homepage_btn_sound);
            homepageRemoteIcon.put(Constant.REMOTE_CONTROL_HOT_WATER, R.drawable.homepage_btn_water_heater);

            isInitHomepageRemoteIcon = true;
        }
        // An unmapped id becomes 0, and 0 then selects the DIY drawable, so id 42 shows
        // homepage_btn_diy. Generated resource ids are nonzero, so 0 can mark "not found".
        int id = homepageRemoteIcon.get(remoteControlId) == null ? 0 : homepageRemoteIcon.get(remoteControlId);
        return id != 0 ? mContext.getResources().getDrawable(id) : mContext.getResources().getDrawable(homepageRemoteIcon.get(Constant.REMOTE_CONTROL_DIY));
    }

    // 子设备图标
    public static Drawable getSubDeviceIconDrawable(final Context mContext, int type) {
        // Resolves the resource id through getSubDeviceIcon and loads it from the context's
        // resources.
        return mContext.getResources().getDrawable(getSubDeviceIcon(mContext, type));
    }

    public static int getSubDeviceIcon(final Context mContext, int type) {
        int rsd = 0;
        // formType turns the raw int into an AWSubDevType. Only switch, light switch, socket and
        // curtains get an icon, and both switch kinds share the light icon. Any other type leaves
        // rsd at 0.
        AWSubDevType devType = AWSubDevType.formType(type);
        switch (devType) {
            case AW_SWITCH:
                rsd = R.drawable.homepage_btn_light;
                break;
            case AW_LIGHT_SWITCH:
                rsd = R.drawable.homepage_btn_light;
                break;
            case AW_SOCKET:
                rsd = R.drawable.homepage_btn_socket;
                break;
            case AW_CURTAINS:
                rsd = R.drawable.homepage_btn_curtains;
                break;
        }
        return rsd;
    }

    /**
     * These are remote type ids 0-10, equal to the Constant.REMOTE_CONTROL_* values. The array's
     * length of 11 drives the static loops below, so every array paired with it needs at least 11
     * entries, or class initialization fails with an index error.
     */
    public static Integer[] DB_DEVICE_ID_TO_NAME_INT = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * Scene device type ids 0-10 are remote types, and 1000-1005 are the six sub-device kinds
     * named at positions 11-16 of SCENE_DEVICE_TYPE_STRING, e.g. 1000 is 开关 and 1005 is 人体红外.
     */
    public static Integer[] SCENE_DEVICE_TYPE_INT = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 1000, 1001, 1002, 1003, 1004, 1005};

    /**
     * REMOTE_TYPE_MAP uses only the first 11 names, because its loop runs over
     * DB_DEVICE_ID_TO_NAME_INT, so the last six names are never mapped from this array.
     */
    public static String[] DB_DEVICE_ID_TO_NAME_STRING = {"自定义", "空调", "电视", "机顶盒", "影碟机", "电风扇", "空气净化器", "电视盒子", "投影仪", "音响", "热水器", "开关", "调光开关", "插座", "门磁", "窗帘", "人体红外"};

    public static String[] SCENE_DEVICE_TYPE_STRING = {"自定义", "空调", "电视", "机顶盒", "影碟机", "电风扇", "空气净化器", "电视盒子", "投影仪", "音响", "热水器", "开关", "调光开关", "插座", "门磁", "窗帘", "人体红外"};

    /**
     * Filled by the static block further down. Static initializers run in text order, so the map
     * has to be created before that block puts into it.
     */
    public static Map<Integer, Integer> AddRemoteTypeImageResMapDarkGray = new HashMap<Integer, Integer>();

    /**
     * Index i is the icon for remote type i, so the order must follow the REMOTE_CONTROL_* values
     * 0-10.
     */
    public static int[] mRemoteControlIcon =
            {
                    R.drawable.ic_device_diy,           // diy
                    R.drawable.ic_device_air,           // 空调
                    R.drawable.ic_device_tv,            // 电视
                    R.drawable.ic_device_stb,           // 机顶盒
                    R.drawable.ic_device_dvd,           // 影碟机
                    R.drawable.ic_device_fans,          // 电风扇
                    R.drawable.ic_device_ap,            // 空气净化器
                    R.drawable.ic_device_iptv,          // 电视盒子
                    R.drawable.ic_device_pjt,           // 投影仪
                    R.drawable.ic_device_audio,         // 音响
                    R.drawable.ic_device_hw,            // 热水器
            };


    /**
     * Same order as mRemoteControlIcon. Feeds AddRemoteTypeImageResMapDarkGray.
     */
    public static int[] mRemoteControlIconDarkGray =
            {
                    R.drawable.ic_device_diy_drak_gray,    // diy
                    R.drawable.ic_device_air_drak_gray,    // 空调
                    R.drawable.ic_device_tv_drak_gray,     // 电视
                    R.drawable.ic_device_stb_drak_gray,    // 机顶盒
                    R.drawable.ic_device_dvd_drak_gray,    // 影碟机
                    R.drawable.ic_device_fans_drak_gray,   // 电风扇
                    R.drawable.ic_device_ap_drak_gray,     // 空气净化器
                    R.drawable.ic_device_iptv_drak_gray,   // 电视盒子
                    R.drawable.ic_device_pjt_drak_gray,    // 投影仪
                    R.drawable.ic_device_audio_drak_gray,  // 音响
                    R.drawable.ic_device_hw_drak_gray,     // 热水器
            };

    public static int[] mRemoteControlIconLightGray =
            {
                    R.drawable.ic_device_diy_light_gray,    // diy
                    R.drawable.ic_device_air_light_gray,    // 空调
                    R.drawable.ic_device_tv_light_gray,     // 电视
                    R.drawable.ic_device_stb_light_gray,    // 机顶盒
                    R.drawable.ic_device_dvd_light_gray,    // 影碟机
                    R.drawable.ic_device_fans_light_gray,   // 电风扇
                    R.drawable.ic_device_ap_light_gray,     // 空气净化器
                    R.drawable.ic_device_iptv_light_gray,   // 电视盒子
                    R.drawable.ic_device_pjt_light_gray,    // 投影仪
                    R.drawable.ic_device_audio_light_gray,  // 音响
                    R.drawable.ic_device_hw_light_gray,     // 热水器
            };

    /**
     * Declared before the following static block, which fills both gray maps. Moving it below that
     * block would leave it null when the block runs.
     */
    public static Map<Integer, Integer> AddRemoteTypeImageResMapLightGray = new HashMap<Integer, Integer>();

    static {

        // Maps id DB_DEVICE_ID_TO_NAME_INT[i] to the dark-gray icon at the same index, e.g. 1 maps
        // to ic_device_air_drak_gray.
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMapDarkGray.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIconDarkGray[i]);
        }

        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMapLightGray.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIconLightGray[i]);
        }
    }

    /**
     * 深灰色遥控器类型图标，不存在时返回0
     */
    public static int getRemoteTypeImageResDarkGray(int deviceId) {
        // Unknown ids such as 11 or -1 return 0 rather than unboxing a null.
        int i = AddRemoteTypeImageResMapDarkGray.get(deviceId) == null ? 0 : AddRemoteTypeImageResMapDarkGray.get(deviceId);
        return i;
    }

    /**
     * 浅灰色遥控器类型图标，不存在时返回0
     */
    public static int getRemoteTypeImageResLightGray(int deviceId) {
        int i = AddRemoteTypeImageResMapLightGray.get(deviceId) == null ? 0 : AddRemoteTypeImageResMapLightGray.get(deviceId);
        return i;
    }

    public static Map<Integer, Integer> AddRemoteTypeImageResMap = new HashMap<Integer, Integer>();

    static {

        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMap.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIcon[i]);
        }
    }

    /**
     * Uses the same return-0-on-miss rule as the gray variants, for the full-colour icons.
     */
    public static int getRemoteTypeImageRes(int deviceId) {
        return AddRemoteTypeImageResMap.get(deviceId) == null ? 0 : AddRemoteTypeImageResMap.get(deviceId);
    }

    /**
     * 设备类型名称
     */

    public static Map<Integer, String> REMOTE_TYPE_MAP = new HashMap<Integer, String>();
    /**
     * Unlike REMOTE_TYPE_MAP, this map covers all 17 scene type ids, including the sub-device
     * codes 1000-1005.
     */
    public static Map<Integer, String> SCENE_DEVICE_TYPE = new HashMap<Integer, String>();

    static {
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            REMOTE_TYPE_MAP.put(DB_DEVICE_ID_TO_NAME_INT[i], DB_DEVICE_ID_TO_NAME_STRING[i]);
        }
    }

    static {
        for (int i = 0; i < SCENE_DEVICE_TYPE_INT.length; i++) {
            SCENE_DEVICE_TYPE.put(SCENE_DEVICE_TYPE_INT[i], SCENE_DEVICE_TYPE_STRING[i]);
        }
    }

    /**
     * Sort position for each remote type: the id at index i gets DB_DEVICE_ID_TO_UI_SORT[i], so TV
     * (2) gets 0 and DIY (0) gets 10. The values are a permutation of 0-10.
     */
    public static Integer[] DB_DEVICE_ID_TO_UI_SORT = {10, 6, 0, 2, 4, 7, 8, 1, 3, 5, 9};

    public static Map<Integer, Integer> REMOTE_TYPE_MAP_UI_SORT = new HashMap<Integer, Integer>();

    static {
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            REMOTE_TYPE_MAP_UI_SORT.put(DB_DEVICE_ID_TO_NAME_INT[i], DB_DEVICE_ID_TO_UI_SORT[i]);
        }
    }

    /**
     * Five air-conditioner mode icons. airModeStringResId holds five labels in the same order, so
     * a position valid in one list is valid in the other.
     */
    public static List<Integer> airModeImageResId = new ArrayList<Integer>();

    static {
        airModeImageResId.add(R.drawable.air_mode_auto);
        airModeImageResId.add(R.drawable.air_mode_cold);
        airModeImageResId.add(R.drawable.air_mode_dry);
        airModeImageResId.add(R.drawable.air_mode_wind_direciton);
        airModeImageResId.add(R.drawable.air_mode_hot);
    }

    public static List<Integer> airModeStringResId = new ArrayList<Integer>();

    static {
        airModeStringResId.add(R.string.air_mode_1);
        airModeStringResId.add(R.string.air_mode_2);
        airModeStringResId.add(R.string.air_mode_3);
        airModeStringResId.add(R.string.air_mode_4);
        airModeStringResId.add(R.string.air_mode_5);
    }

    /**
     * 增加设备对话框展示的区域
     */
    // 网关图标
    public static int[] deviceIcon = {
            R.drawable.add_icon_g1,                     // 网关1.0
            R.drawable.add_icon_a1,                     // 网关2.0
            R.drawable.add_icon_intelligent_switch,     // 智能开关
            R.drawable.add_icon_intelligent_socket,     // 智能插座
            R.drawable.add_icon_curtain_switch,         // 窗帘开关
            R.drawable.add_icon_door_window_sensor,     // 门窗磁
            R.drawable.add_icon_infrared_sensor         // 人体红外感应器
    };

    // 设备类型
    public static int[] deviceType = {
            101,
            100,
            0,
            2,
            4,
            3,
            5
    };

    /**
     * 子设备图标
     */
    public static int g1SubdeviceIcon[] = {
            R.drawable.add_icon_intelligent_switch,     // 智能开关
            0,                                          // a1 屏蔽
            R.drawable.add_icon_intelligent_socket,    // 智能插座
            R.drawable.add_icon_curtain_switch,        // 窗帘开关
            R.drawable.add_icon_door_window_sensor,    // 门窗磁
            R.drawable.add_icon_infrared_sensor        // 人体红外感应器
    };

    /**
     * deviceIcon and deviceType both have 7 entries at matching positions, e.g. position 0 gives
     * add_icon_g1 and type 101. An out-of-range position is caught and returns 0.
     */
    public static int getDeviceIcon(int position) {
        try {
            return deviceIcon[position];
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the add_dev_list string array on each call. A bad position or any resource failure
     * yields an empty string.
     */
    public static String getDeviceName(final Context m, int position) {
        try {
            return m.getResources().getStringArray(R.array.add_dev_list)[position];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Position 2 gives type 0 and position 5 gives type 3. Positions outside 0-6 return 0.
     */
    public static int getDeviceType(int position) {
        try {
            return deviceType[position];
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * g1SubdeviceIcon has 6 entries and position 1 holds 0, so callers get 0 both for that slot
     * and for positions outside 0-5.
     */
    public static int getG1SubdeviceIcon(int position) {
        try {
            return g1SubdeviceIcon[position];
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 场景添加子设备的图标，名称
     */

    //子设备，-1 为遥控器
    private static Map<Integer, Integer> SCENE_SUB_DEVICE_ICON_MAP = new HashMap<>();

    static {
        // Keys 0, 2 and 4 equal the deviceType codes of the switch, socket and curtain entries. -1
        // is the remote controller and also the fallback for any other key.
        SCENE_SUB_DEVICE_ICON_MAP.put(0, R.drawable.scene_icon_switch);
        SCENE_SUB_DEVICE_ICON_MAP.put(2, R.drawable.scene_icon_socket);
        SCENE_SUB_DEVICE_ICON_MAP.put(4, R.drawable.scene_icon_curtain);
        SCENE_SUB_DEVICE_ICON_MAP.put(-1, R.drawable.scene_icon_telecontroller);
    }

    private static Map<Integer, String> SCENE_SUB_DEVICE_ICON_NAME_MAP = new HashMap<>();

    static {
        // Uses the same keys as SCENE_SUB_DEVICE_ICON_MAP, so icon and name lookups agree for
        // every position.
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(0, "智能开关");
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(2, "智能插座");
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(4, "窗帘开关");
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(-1, "遥控器");
    }

    /**
     * @param position
     * @return 图标
     */
    public static int addSceneSubDeviceIcon(int position) {
        // Unknown positions fall back to the -1 entry, e.g. 3 gives scene_icon_telecontroller.
        return SCENE_SUB_DEVICE_ICON_MAP.get(position) == null ? SCENE_SUB_DEVICE_ICON_MAP.get(-1) : SCENE_SUB_DEVICE_ICON_MAP.get(position);
    }

    /**
     * @param position
     * @return 名称
     */
    public static String addSceneSubDeviceName(int position) {
        // Uses the same fallback, so 3 or 99 gives "遥控器".
        return SCENE_SUB_DEVICE_ICON_NAME_MAP.get(position) == null ? SCENE_SUB_DEVICE_ICON_NAME_MAP.get(-1) : SCENE_SUB_DEVICE_ICON_NAME_MAP.get(position);
    }
}
