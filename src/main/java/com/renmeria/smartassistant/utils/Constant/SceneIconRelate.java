/*
 * Maps string keys to Android drawable resource ids for remote-type, device and scene icons, held
 * in static HashMaps that the two static blocks fill when the class is first loaded. The public
 * maps are read directly, so a missing key yields null. The scene maps are private and reached
 * through getters that fall back to the entry under "5" when a key is absent. Each scene map
 * stores every icon under both a name key such as "icon_morning" and a digit key such as "2", and
 * serverImgCompat converts the name form to the digit form, so either form resolves to the same
 * drawable.
 */
package com.renmeria.smartassistant.utils.Constant;

import com.renmeria.smartassistant.R;

import java.util.HashMap;
import java.util.Map;

public class SceneIconRelate {
    /**
     * Keyed by remote type "0" to "14" and filled in the static block below. It is public and not
     * final, so any caller can change its entries or replace the map.
     */
    public static Map<String, Integer>REMOTE_TYPE_ICONS_GREY = new HashMap<>();
    /**
     * Holds the same fifteen remote-type entries as REMOTE_TYPE_ICONS_GREY, with the same
     * drawables, plus the device entries "1000" to "1005".
     */
    public static Map<String, Integer>SCENE_TYPE_ICON_MAP;
    /**
     * Uses the same remote-type keys as the grey map, but each key points to the drawable whose
     * name ends in 3 rather than 2.
     */
    public static Map<String, Integer>REMOTE_TYPE_ICONS_COLOR ;
    static {
        //首页列表灰色，彩色图标
        REMOTE_TYPE_ICONS_GREY.put("0", R.drawable.remote_icon_diy2);
        REMOTE_TYPE_ICONS_GREY.put("1", R.drawable.remote_icon_air_con2);
        REMOTE_TYPE_ICONS_GREY.put("2", R.drawable.remote_icon_tv2);
        REMOTE_TYPE_ICONS_GREY.put("3", R.drawable.remote_icon_tv_box2);
        REMOTE_TYPE_ICONS_GREY.put("4", R.drawable.remote_icon_dvd2);
        REMOTE_TYPE_ICONS_GREY.put("5", R.drawable.remote_icon_fan2);
        REMOTE_TYPE_ICONS_GREY.put("6", R.drawable.remote_icon_air_cleaner2);
        // Putting "9" before "7" and "8" has no effect on lookups, since a HashMap keeps no
        // insertion order.
        REMOTE_TYPE_ICONS_GREY.put("9", R.drawable.remote_icon_sound2);
        REMOTE_TYPE_ICONS_GREY.put("7", R.drawable.remote_icon_iptv2);
        REMOTE_TYPE_ICONS_GREY.put("8", R.drawable.remote_icon_projector2);
        REMOTE_TYPE_ICONS_GREY.put("10", R.drawable.remote_icon_water_heater2);
        REMOTE_TYPE_ICONS_GREY.put("11", R.drawable.remote_icon_on_off2);
        REMOTE_TYPE_ICONS_GREY.put("12", R.drawable.remote_icon_light2);
        REMOTE_TYPE_ICONS_GREY.put("13", R.drawable.remote_icon_curtains2);
        REMOTE_TYPE_ICONS_GREY.put("14", R.drawable.remote_icon_camera2);
        //智家添加、编辑界面的图标，灰色和白色，以及场景里面的图标的关系
        SCENE_TYPE_ICON_MAP = new HashMap<>();
        SCENE_TYPE_ICON_MAP.put("0", R.drawable.remote_icon_diy2);
        SCENE_TYPE_ICON_MAP.put("1", R.drawable.remote_icon_air_con2);
        SCENE_TYPE_ICON_MAP.put("2", R.drawable.remote_icon_tv2);
        SCENE_TYPE_ICON_MAP.put("3", R.drawable.remote_icon_tv_box2);
        SCENE_TYPE_ICON_MAP.put("4", R.drawable.remote_icon_dvd2);
        SCENE_TYPE_ICON_MAP.put("5", R.drawable.remote_icon_fan2);
        SCENE_TYPE_ICON_MAP.put("6", R.drawable.remote_icon_air_cleaner2);
        SCENE_TYPE_ICON_MAP.put("9", R.drawable.remote_icon_sound2);
        SCENE_TYPE_ICON_MAP.put("7", R.drawable.remote_icon_iptv2);
        SCENE_TYPE_ICON_MAP.put("8", R.drawable.remote_icon_projector2);
        SCENE_TYPE_ICON_MAP.put("10", R.drawable.remote_icon_water_heater2);
        SCENE_TYPE_ICON_MAP.put("11", R.drawable.remote_icon_on_off2);
        SCENE_TYPE_ICON_MAP.put("12", R.drawable.remote_icon_light2);
        SCENE_TYPE_ICON_MAP.put("13", R.drawable.remote_icon_curtains2);
        SCENE_TYPE_ICON_MAP.put("14", R.drawable.remote_icon_camera2);
        //设备图标
        SCENE_TYPE_ICON_MAP.put("1000", R.drawable.equipment_icon_light_normal);
        // "1000" and "1001" both resolve to the same light drawable, so these two device types get
        // the same icon.
        SCENE_TYPE_ICON_MAP.put("1001", R.drawable.equipment_icon_light_normal);
        SCENE_TYPE_ICON_MAP.put("1002", R.drawable.equipment_icon_socket_normal);
        SCENE_TYPE_ICON_MAP.put("1003", R.drawable.equipment_icon_door_window_sensor_normal);
        SCENE_TYPE_ICON_MAP.put("1004", R.drawable.equipment_icon_curtains_normal);
        // Device keys stop at "1005". A lookup for any other device code gets null from this map,
        // with no fallback like the one the scene getters apply.
        SCENE_TYPE_ICON_MAP.put("1005", R.drawable.equipment_icon_infrared_sensor__normal);


        //智家添加、编辑界面图标，彩色，包含白色图标层
        REMOTE_TYPE_ICONS_COLOR = new HashMap<>();
        REMOTE_TYPE_ICONS_COLOR.put("0", R.drawable.remote_icon_diy3);
        REMOTE_TYPE_ICONS_COLOR.put("1", R.drawable.remote_icon_air_con3);
        REMOTE_TYPE_ICONS_COLOR.put("2", R.drawable.remote_icon_tv3);
        REMOTE_TYPE_ICONS_COLOR.put("3", R.drawable.remote_icon_tv_box3);
        REMOTE_TYPE_ICONS_COLOR.put("4", R.drawable.remote_icon_dvd3);
        REMOTE_TYPE_ICONS_COLOR.put("5", R.drawable.remote_icon_fan3);
        REMOTE_TYPE_ICONS_COLOR.put("6", R.drawable.remote_icon_air_cleaner3);
        REMOTE_TYPE_ICONS_COLOR.put("9", R.drawable.remote_icon_sound3);
        REMOTE_TYPE_ICONS_COLOR.put("7", R.drawable.remote_icon_iptv3);
        REMOTE_TYPE_ICONS_COLOR.put("8", R.drawable.remote_icon_projector3);
        REMOTE_TYPE_ICONS_COLOR.put("10", R.drawable.remote_icon_water_heater3);
        REMOTE_TYPE_ICONS_COLOR.put("11", R.drawable.remote_icon_on_off3);
        REMOTE_TYPE_ICONS_COLOR.put("12", R.drawable.remote_icon_light3);
        REMOTE_TYPE_ICONS_COLOR.put("13", R.drawable.remote_icon_curtains3);
        REMOTE_TYPE_ICONS_COLOR.put("14", R.drawable.remote_icon_camera3);


    }
    /**
     * Looks the key up in SCENE_ICON_MAP and returns the "icon_currency" drawable stored under "5"
     * for an unknown key or null, since HashMap returns null for both. For example, "icon_night"
     * and "3" both give scence_icon_night, while "9" falls back to scence_icon_currency. The
     * fallback entry exists in this map, so unboxing to int never meets null.
     */
    public static int getSceneIcon(String key) {
        Integer rsd = SCENE_ICON_MAP.get(key);
        return rsd == null ? SCENE_ICON_MAP.get("5") : rsd;
    }

    /**
     * Does the same lookup with fallback as getSceneIcon, but over EDIT_ICON_MAP, so an unknown
     * key yields edit_icon_currency.
     */
    public static int getEditSceneIcon(String key) {
        Integer rsd = EDIT_ICON_MAP.get(key);
        return rsd == null ? EDIT_ICON_MAP.get("5") : rsd;
    }

    /**
     * Returns the checked variant, and unknown keys give edit_icon_currency_checked. It uses the
     * same keys as getEditSceneIconUnselect, so one scene can switch between its selected and
     * unselected icon.
     */
    public static int getEditSceneIconSelect(String key) {
        Integer rsd = EDIT_ICON_MAP_SELECT.get(key);
        return rsd == null ? EDIT_ICON_MAP_SELECT.get("5") : rsd;
    }

    /**
     * Returns the unchecked variant, and unknown keys give edit_icon_currency_normal.
     */
    public static int getEditSceneIconUnselect(String key) {
        Integer rsd = EDIT_ICON_MAP_UNSELECT.get(key);
        return rsd == null ? EDIT_ICON_MAP_UNSELECT.get("5") : rsd;
    }

    /**
     * Translates a scene icon name to its digit key and returns any other string unchanged. For
     * example, "icon_entertainment" becomes "4", while "4" or "abc" come back as given. The result
     * works with every scene getter because their maps hold both forms.
     */
    public static String serverImgCompat(String s) {
        // Switching on a String throws NullPointerException when s is null, so callers must pass a
        // non-null value.
        switch (s) {
            case "icon_get_home": {
                s = "0";
                break;
            }
            case "icon_leave": {
                s = "1";
                break;
            }
            case "icon_morning": {
                s = "2";
                break;
            }
            case "icon_night": {
                s = "3";
                break;
            }
            case "icon_entertainment": {
                s = "4";
                break;
            }
            case "icon_currency": {
                s = "5";
                break;
            }
            // Unrecognised values, including digits that are already converted, are returned as
            // they came in.
            default:
                break;
        }
        return s;
    }

    /**
     * Looks up the home-page shortcut button icon, and unknown keys fall back to
     * shortcut_btn_currency under "5".
     */
    public static int getHomeSceneIcon(String key) {
        Integer rsd = SCENE_INHOME_ICON_MAP.get(key);
        return rsd == null ? SCENE_INHOME_ICON_MAP.get("5") : rsd;
    }

    /**
     * These fields are declared after the first static block but before the second. Java runs
     * static initialisers in textual order, so each map exists before the block below fills it.
     */
    private static HashMap<String, Integer> EDIT_ICON_MAP = new HashMap<>();
    private static HashMap<String, Integer> EDIT_ICON_MAP_SELECT = new HashMap<>();
    private static HashMap<String, Integer> EDIT_ICON_MAP_UNSELECT = new HashMap<>();
    private static HashMap<String, Integer> SCENE_ICON_MAP = new HashMap<>();
    private static HashMap<String, Integer> SCENE_INHOME_ICON_MAP = new HashMap<>();

    static {
        // Every scene is entered twice, under its name and under the digit that serverImgCompat
        // returns for it. Adding a scene takes both keys in all five maps and a matching case in
        // serverImgCompat.
        EDIT_ICON_MAP.put("icon_get_home", R.drawable.edit_icon_get_home);
        EDIT_ICON_MAP.put("0", R.drawable.edit_icon_get_home);
        EDIT_ICON_MAP.put("icon_leave", R.drawable.edit_icon_leave_home);
        EDIT_ICON_MAP.put("1", R.drawable.edit_icon_leave_home);
        EDIT_ICON_MAP.put("icon_morning", R.drawable.edit_icon_morning);
        EDIT_ICON_MAP.put("2", R.drawable.edit_icon_morning);
        EDIT_ICON_MAP.put("icon_night", R.drawable.edit_icon_night);
        EDIT_ICON_MAP.put("3", R.drawable.edit_icon_night);
        EDIT_ICON_MAP.put("icon_entertainment", R.drawable.edit_icon_entertainment);
        EDIT_ICON_MAP.put("4", R.drawable.edit_icon_entertainment);
        EDIT_ICON_MAP.put("icon_currency", R.drawable.edit_icon_currency);
        // The "5" entry in each scene map is the fallback its getter reads. Without it, an unknown
        // key would unbox null to int and throw NullPointerException.
        EDIT_ICON_MAP.put("5", R.drawable.edit_icon_currency);

        EDIT_ICON_MAP_SELECT.put("icon_get_home", R.drawable.edit_icon_get_home_checked);
        EDIT_ICON_MAP_SELECT.put("0", R.drawable.edit_icon_get_home_checked);
        EDIT_ICON_MAP_SELECT.put("icon_leave", R.drawable.edit_icon_leave_home_checked);
        EDIT_ICON_MAP_SELECT.put("1", R.drawable.edit_icon_leave_home_checked);
        EDIT_ICON_MAP_SELECT.put("icon_morning", R.drawable.edit_icon_morning_checked);
        EDIT_ICON_MAP_SELECT.put("2", R.drawable.edit_icon_morning_checked);
        EDIT_ICON_MAP_SELECT.put("icon_night", R.drawable.edit_icon_night_checked);
        EDIT_ICON_MAP_SELECT.put("3", R.drawable.edit_icon_night_checked);
        EDIT_ICON_MAP_SELECT.put("icon_entertainment", R.drawable.edit_icon_entertainment_checked);
        EDIT_ICON_MAP_SELECT.put("4", R.drawable.edit_icon_entertainment_checked);
        EDIT_ICON_MAP_SELECT.put("icon_currency", R.drawable.edit_icon_currency_checked);
        EDIT_ICON_MAP_SELECT.put("5", R.drawable.edit_icon_currency_checked);

        EDIT_ICON_MAP_UNSELECT.put("icon_get_home", R.drawable.edit_icon_get_home_normal);
        EDIT_ICON_MAP_UNSELECT.put("0", R.drawable.edit_icon_get_home_normal);
        EDIT_ICON_MAP_UNSELECT.put("icon_leave", R.drawable.edit_icon_leave_home_normal);
        EDIT_ICON_MAP_UNSELECT.put("1", R.drawable.edit_icon_leave_home_normal);
        EDIT_ICON_MAP_UNSELECT.put("icon_morning", R.drawable.edit_icon_morning_normal);
        EDIT_ICON_MAP_UNSELECT.put("2", R.drawable.edit_icon_morning_normal);
        EDIT_ICON_MAP_UNSELECT.put("icon_night", R.drawable.edit_icon_night_normal);
        EDIT_ICON_MAP_UNSELECT.put("3", R.drawable.edit_icon_night_normal);
        EDIT_ICON_MAP_UNSELECT.put("icon_entertainment", R.drawable.edit_icon_entertainment_normal);
        EDIT_ICON_MAP_UNSELECT.put("4", R.drawable.edit_icon_entertainment_normal);
        EDIT_ICON_MAP_UNSELECT.put("icon_currency", R.drawable.edit_icon_currency_normal);
        EDIT_ICON_MAP_UNSELECT.put("5", R.drawable.edit_icon_currency_normal);

        //首页场景彩色图标
        SCENE_ICON_MAP.put("icon_get_home", R.drawable.scene_icon_get_home);
        SCENE_ICON_MAP.put("0", R.drawable.scene_icon_get_home);
        SCENE_ICON_MAP.put("icon_leave", R.drawable.scene_icon_leave_home);
        SCENE_ICON_MAP.put("1", R.drawable.scene_icon_leave_home);
        SCENE_ICON_MAP.put("icon_morning", R.drawable.scene_icon_morning);
        SCENE_ICON_MAP.put("2", R.drawable.scene_icon_morning);
        SCENE_ICON_MAP.put("icon_night", R.drawable.scence_icon_night);
        SCENE_ICON_MAP.put("3", R.drawable.scence_icon_night);
        SCENE_ICON_MAP.put("icon_entertainment", R.drawable.scene_icon_entertainment);
        SCENE_ICON_MAP.put("4", R.drawable.scene_icon_entertainment);
        SCENE_ICON_MAP.put("icon_currency", R.drawable.scence_icon_currency);
        SCENE_ICON_MAP.put("5", R.drawable.scence_icon_currency);

        //首页快速场景控制图标
        SCENE_INHOME_ICON_MAP.put("icon_get_home", R.drawable.shortcut_btn_get_home);
        SCENE_INHOME_ICON_MAP.put("0", R.drawable.shortcut_btn_get_home);
        SCENE_INHOME_ICON_MAP.put("icon_leave", R.drawable.shortcut_btn_leave_home);
        SCENE_INHOME_ICON_MAP.put("1", R.drawable.shortcut_btn_leave_home);
        SCENE_INHOME_ICON_MAP.put("icon_morning", R.drawable.shortcut_btn_morning);
        SCENE_INHOME_ICON_MAP.put("2", R.drawable.shortcut_btn_morning);
        SCENE_INHOME_ICON_MAP.put("icon_night", R.drawable.shortcut_btn_night);
        SCENE_INHOME_ICON_MAP.put("3", R.drawable.shortcut_btn_night);
        SCENE_INHOME_ICON_MAP.put("icon_entertainment", R.drawable.shortcut_btn_entertainment);
        SCENE_INHOME_ICON_MAP.put("4", R.drawable.shortcut_btn_entertainment);
        SCENE_INHOME_ICON_MAP.put("icon_currency", R.drawable.shortcut_btn_currency);
        SCENE_INHOME_ICON_MAP.put("5", R.drawable.shortcut_btn_currency);
    }
}
