/*
 * Opens an SQLite file by its full path with SQLiteDatabase.openDatabase, bypassing
 * SQLiteOpenHelper's own database handling. The first time, a subclass copies the file into place
 * and then initializes it.
 */
package com.renmeria.smartassistant.outsideremotelib.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public abstract class RemoteVCodeBaseDB extends SQLiteOpenHelper {


    // sqlite
    private SQLiteDatabase m_db = null;

    public RemoteVCodeBaseDB(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    @Override
    public synchronized void close() {
        // Both the handle opened directly and any handle held by SQLiteOpenHelper are closed.
        if (m_db != null) {
            m_db.close();
        }

        super.close();
    }

    public abstract boolean copyDatabase();

    public abstract void initialize();

    /**
     * 创建数据库
     *
     * @param fullName 数据库全路径
     * @return 是否成功
     */
    public boolean createDatabase(String fullName) {
        // copyDatabase and initialize run only when the file is missing, and copyDatabase's result
        // is ignored; the return value reports only whether opening worked.
        File dbf = new File(fullName);
        if (!dbf.exists()) {
            copyDatabase();
            m_db = openDatabase(fullName);
            initialize();
        } else {
            m_db = openDatabase(fullName);
        }


        return (m_db != null);
    }

    /**
     * 打开数据库
     *
     * @param fullName 数据库全路径
     * @return SQLiteDatabase
     */
    public SQLiteDatabase openDatabase(String fullName) {
        SQLiteDatabase mDB = null;
        try {
            // Any open failure is swallowed and yields null.
            mDB = SQLiteDatabase.openDatabase(fullName, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
        }
        return mDB;
    }

    public Cursor rawQuery(String sql) {
        // Uses m_db directly, so it requires createDatabase to have opened the file first.
        return m_db.rawQuery(sql, null);
    }
}
