/*
 * Keeps one shared SQLiteDatabase behind a process-wide singleton with reference counting. Every
 * getInstance call bumps mOpenCounter through openDateBase, and only the call that takes it from 0
 * to 1 opens the handle. close() lowers the count and closes the handle at 0, and destroy() drains
 * the count and drops the singleton. Each data method first checks that sqlDB is open and
 * otherwise only logs, so after the last close it does nothing and returns 0 or null.
 */
package com.renmeria.smartassistant.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class SAdb {
    /**
     * Cleared by destroy(), after which getInstance builds a fresh instance with a new helper.
     */
    private static SAdb db=null;
    private String TAG="SAdb";
    /**
     * Counts getInstance calls not yet matched by close(); the handle opens when this goes from 0
     * to 1 and closes when it returns to 0.
     */
    private AtomicInteger mOpenCounter=new AtomicInteger();
    private ASDBHelper helper=null;
    private SQLiteDatabase sqlDB=null;

    private SAdb(Context context)
    {
        helper=new ASDBHelper(context);
    }

    /**
     * Synchronized on the class so two first callers cannot create two instances; every call
     * counts as one open, not only the first.
     */
    public static synchronized SAdb getInstance(Context context)
    {
        if(db==null)
        {
            db= new SAdb(context);
        }
        db.openDateBase();
        return db;
    }

    /**
     * 执行数据库插入操作。
     */
    public Long insertDataBySql(String sql, String[] bindArgs) {
        // Runs inside a transaction. If compiling or executing throws, finally still closes the
        // statement and ends the transaction, which then rolls back because
        // setTransactionSuccessful was never reached. Returns 0 when the database is closed or
        // bindArgs is null, since the statement is then compiled but never executed.
        long id = 0;
        if (sqlDB != null && sqlDB.isOpen()) {
            sqlDB.beginTransaction();
            SQLiteStatement stat = null;
            try {
                stat = sqlDB.compileStatement(sql);
                if (bindArgs != null) {
                    int size = bindArgs.length;
                    for (int i = 0; i < size; i++) {
                        // SQLite placeholders start at 1, so {"a","b"} binds ?1="a" and ?2="b";
                        // every value is bound as text.
                        stat.bindString(i + 1, bindArgs[i]);
                    }
                    id = stat.executeInsert();
                }
                sqlDB.setTransactionSuccessful();
            } finally {
                if (stat != null) {
                    stat.close();
                }
                sqlDB.endTransaction();
            }
        } else {
            Log.i(TAG, "数据库没有打开");
        }
        return id;
    }

    /***
     * 执行数据库插入操作。
     */
    public Long insertData(String tabName, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row cannot be inserted, so callers see -1 for
        // a failure and 0 for a closed database.
        Long rowId = (long) 0;
        if (sqlDB != null && sqlDB.isOpen()) {
            sqlDB.beginTransaction();
            rowId = sqlDB.insert(tabName, null, values);
            sqlDB.setTransactionSuccessful();
            sqlDB.endTransaction();
        } else {
            Log.i(TAG, "数据库没有打开");
        }
        return rowId;
    }

    /**
     * 执行数据库更新操作。
     */
    public void updateDataBySql(String sql, String[] bindArgs) {
        // Uses the same bind-and-execute steps as insertDataBySql but reports no count; with null
        // bindArgs nothing runs.
        if (sqlDB != null && sqlDB.isOpen()) {
            sqlDB.beginTransaction();
            SQLiteStatement stat = null;
            try {
                stat = sqlDB.compileStatement(sql);
                if (bindArgs != null) {
                    int size = bindArgs.length;
                    for (int i = 0; i < size; i++) {
                        stat.bindString(i + 1, bindArgs[i]);
                    }
                    stat.execute();
                }
                sqlDB.setTransactionSuccessful();
            } finally {
                if (stat != null) {
                    stat.close();
                }
                sqlDB.endTransaction();
            }
        } else {
            Log.i(this.TAG, "数据库没有打开");
        }
    }

    /**
     * 执行数据库更新操作。
     */
    public int updateData(String tabName, ContentValues values,
                          String whereClause, String[] whereArgs) {
        int row = 0;

        if (sqlDB != null && sqlDB.isOpen()) {
            sqlDB.beginTransaction();
            // A null whereClause updates every row; the return value is the number of rows
            // changed.
            row = sqlDB.update(tabName, values, whereClause, whereArgs);
            sqlDB.setTransactionSuccessful();
            sqlDB.endTransaction();
        } else {
            Log.i(this.TAG, "数据库没有打开");
        }
        return row;
    }

    /**
     * 执行数据库删除操作。
     */
    public void deleteDataBySql(String sql, String[] bindArgs) {
        // With null bindArgs no statement runs, yet the empty transaction is still committed.
        if (sqlDB != null && sqlDB.isOpen()) {
            sqlDB.beginTransaction();
            SQLiteStatement stat = null;
            try {
                stat = sqlDB.compileStatement(sql);
                if (bindArgs != null) {
                    int size = bindArgs.length;
                    for (int i = 0; i < size; i++) {
                        stat.bindString(i + 1, bindArgs[i]);
                    }
                    stat.execute();
                }
                sqlDB.setTransactionSuccessful();
            } finally {
                if (stat != null) {
                    stat.close();
                }
                sqlDB.endTransaction();
            }
        } else {
            Log.i(this.TAG, "数据库没有打开");
        }
    }

    /**
     * 执行数据库删除操作。
     */
    public int deleteData(String tabName, String selection, String[] selectionArgs) {
        int rows = 0;
        if (sqlDB != null && sqlDB.isOpen()) {
            sqlDB.beginTransaction();
            // A null selection deletes every row of the table; the return value is the number of
            // rows removed.
            rows = sqlDB.delete(tabName, selection, selectionArgs);
            sqlDB.setTransactionSuccessful();
            sqlDB.endTransaction();
        } else {
            Log.i(this.TAG, "数据库没有打开");
        }
        return rows;
    }

    /***
     * 执行数据库查询操作，返回cursor结果集。
     */
    public Cursor queryData2Cursor(String sql, String[] selectionArgs) {
        if (sqlDB != null && sqlDB.isOpen()) {
            // The caller owns the returned cursor and has to close it.
            Cursor cursor = sqlDB.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                return cursor;
            }
        } else {
            Log.i(TAG, "数据库没有打开");
        }
        return null;
    }


    /***
     * 执行数据库操作。
     */
    public void exe(String _sql){
        if (sqlDB != null && sqlDB.isOpen()) {
            // Runs the statement directly, with no transaction and no bound arguments; no result
            // rows come back.
            sqlDB.execSQL(_sql);
        } else {
            Log.i(TAG, "数据库没有打开");
        }
    }


    private void openDateBase()
    {
        // Later callers only raise the count and reuse the handle opened here.
        if (mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            synchronized(this) {// 防止对资源的使用产生竞争,线程同步
                sqlDB=helper.getReadableDatabase();
            }
        }
    }


    public void close()
    {
        synchronized (SAdb.class) {
            // 不可过多的关闭，否则，在读数据库时会读不到值
            if(mOpenCounter.get()==0)
            {
                return;
            }
            // The handle is closed only by the call that releases the last open, so other holders
            // keep a working handle until then.
            if (mOpenCounter.decrementAndGet() == 0) {
                synchronized(this) {// 防止对资源的使用产生竞争,线程同步
                    sqlDB.close();
                    sqlDB=null;
                }
            }
        }
    }


    public void destroy()
    {
        // 如有还未关闭的数据库，则将其全部关闭。
        if(mOpenCounter.get()>0)
        {
            // Calls close() once per outstanding open, so a count of 3 takes three calls and ends
            // with the handle closed.
            int count=mOpenCounter.get();
            for(int i=0;i<count;i++)
            {
                close();
            }
        }
        // With the static reference gone, the next getInstance builds a new SAdb and ASDBHelper.
        sqlDB=null;
        db = null;
        helper=null;
    }


}
