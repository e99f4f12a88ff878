/*
 * Defines the table and column names for two tables, plus the CREATE TABLE statements that
 * ASDBHelper runs. The statements are built from the same constants, so renaming a column constant
 * also changes the schema.
 */
package com.renmeria.smartassistant.app.db;

public class Tabs {
    // 智能设备列表
    public static class DeviceTab
    {
        public static final String TAB_NAME = "device_tab";
        public static final String ID = "id";
        public static final String DEVICE_ID = "devId";
        public static final String DEVICE_NAME = "name";
        public static final String ONLINE = "online";

        /**
         * Produces CREATE TABLE IF NOT EXISTS device_tab (id INTEGER PRIMARY KEY
         * AUTOINCREMENT,devId TEXT,name TEXT,online INTEGER); SQLite assigns the id.
         */
        public static final String CREATE_COMMAND = "CREATE TABLE IF NOT EXISTS " + TAB_NAME
                + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "" + DEVICE_ID + " TEXT," +
                "" + DEVICE_NAME + " TEXT," +
                "" + ONLINE + " INTEGER);";
    }

    /**
     * 场景控制指令表
     */

    public static class CtrlTab{
        public static final String TAB_NAME = "ctrl_tab";
        public static final String ID = "id";
        public static final String CTRL_VER = "ctrlVer"; // 指令版本
        public static final String CTRL_NAME = "name"; // 指令名称
        /**
         * Uses the same column name devId as DeviceTab, so rows of the two tables can be matched
         * on that column.
         */
        public static final String DEVICE_ID = "devId"; // 所属设备id

        /**
         * Produces CREATE TABLE IF NOT EXISTS ctrl_tab with an auto-assigned id and three TEXT
         * columns: ctrlVer, name and devId.
         */
        public static final String CREATE_COMMAND = "CREATE TABLE IF NOT EXISTS " + TAB_NAME
                + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                "" + CTRL_VER + " TEXT," +
                "" + CTRL_NAME + " TEXT," +
                "" + DEVICE_ID + " TEXT);";
    }
}
