/*
 * Holds the database file name and schema version that ASDBHelper passes to SQLiteOpenHelper.
 */
package com.renmeria.smartassistant.app.db;

public class DBConfig {
    public static String DB_NAME="as_db"; // 数据库名
    public static int DB_VERSION = 1;
}
