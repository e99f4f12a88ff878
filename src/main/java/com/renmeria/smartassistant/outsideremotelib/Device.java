/*
 * Holds one device-type row plus a sort key, exposed through a getter and setter per field, with
 * no logic of its own.
 */
package com.renmeria.smartassistant.outsideremotelib;

/**
 * 码库设备类型：device 表的一行（id, device_name, description）。
 * id 即遥控类型（1 空调，2 电视 …，与 IconGlobal.DB_DEVICE_ID_TO_NAME_INT 一致）；
 * sort 不在表里，是选择类型页面按 IconGlobal.REMOTE_TYPE_MAP_UI_SORT 排序用的。
 */
public class Device {
    private int id;
    private String device_name;
    private String description;
    /**
     * Stays at Java's default 0 until a caller sets it, so devices whose sort was never set all
     * share the same rank.
     */
    private int sort;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
