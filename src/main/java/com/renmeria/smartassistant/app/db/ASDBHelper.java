/*
 * Opens the app's SQLite database under the name and version in DBConfig, and creates both tables
 * from Tabs when the database file is first made.
 */
package com.renmeria.smartassistant.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ASDBHelper extends SQLiteOpenHelper
{
    public ASDBHelper(Context context)
    {
        super(context, DBConfig.DB_NAME, null, DBConfig.DB_VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Both statements use IF NOT EXISTS, so running them again leaves existing tables
        // untouched.
        db.execSQL(Tabs.DeviceTab.CREATE_COMMAND);
        db.execSQL(Tabs.CtrlTab.CREATE_COMMAND);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        
    }
    
}
