/*
 * Lazily created singleton that keeps the app's copy of remote_v_code.db in the files directory.
 * On first construction it copies the file from the bundled assets, then opens it for raw queries.
 * The constructor builds the path and calls createDatabase; the base class then calls copyDatabase
 * and initialize only when the file is absent. The schema callbacks are empty because the database
 * arrives prebuilt and is opened directly by path.
 */
package com.renmeria.smartassistant.outsideremotelib.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renmeria.smartassistant.app.AppContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据库封装
 */
public class RemoteVCodeDB extends RemoteVCodeBaseDB {
    /**
     * volatile and the double-checked lock in getInstance let threads share one fully constructed
     * instance.
     */
    private static volatile RemoteVCodeDB instance = null;
    public static final String m_db_name = "remote_v_code.db";
    private String m_db_path = null;
    public static final String TABLE_BRANDS = "brands";
    public static final String TABLE_MODEL = "model";
    public static final String TABLE_FORMATS = "formats";
    public static final String TABLE_DEVICE = "device";
    private Context mContext;

    public static RemoteVCodeDB getInstance() {
        if (instance==null){
            synchronized (RemoteVCodeDB.class){
                if (instance==null)
                    instance = new RemoteVCodeDB(AppContext.getContext());
            }
        }
        return instance;
    }

    private RemoteVCodeDB(Context context) {
        super(context, m_db_name);
        // instance is set by getInstance only after the constructor has finished.
        mContext=context;

        // The database lives at the files directory path plus "/" plus m_db_name.
        m_db_path = mContext.getFilesDir().getPath() + "/";
        createDatabase();
    }


    public boolean createDatabase() {
        // The base result is ignored, so this returns true even when opening failed.
        super.createDatabase(m_db_path + m_db_name);
        return true;
    }

    @Override
    public boolean copyDatabase() {
        boolean result = false;
        InputStream is = null;
        FileOutputStream fos = null;
        File db_file = null;
        // Stays true while a copy is only partly written; the finally block then deletes the file,
        // so a later run copies again instead of opening a truncated database.
        boolean copying = false;
        try {
            String db_asset_path = m_db_name;
            AssetManager am = mContext.getAssets();
            is = am.open(db_asset_path); // copy source file ( assets )

            String full_path = m_db_path + m_db_name;

            Log.d("copyDatabase", "=======" + full_path); //拷贝db路径

            File db_file_path = new File(m_db_path);
            if (!db_file_path.isDirectory()) {
                db_file_path.mkdirs();
            }

            db_file = new File(full_path);
            // If the file already exists, nothing is copied, yet result is still set to true.
            if (!db_file.exists()) {
                copying = true;
                fos = new FileOutputStream(db_file);
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len); //destination
                }
                fos.flush();
                fos.close();
                // Setting the stream to null keeps the finally block from closing it a second
                // time.
                fos = null;
                copying = false;
                is.close();
                is = null;
            }
            result = true;
        } catch (Exception e) {
            Log.d("DataDB", "failed to copy db : " + e);
        } finally {
            closeQuietly(fos);
            closeQuietly(is);
            if (copying && db_file != null) {
                db_file.delete();
            }
        }
        return result;
    }

    /**
     * Closes a stream and logs any IOException, so cleanup in finally never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Log.d("DataDB", "failed to close stream : " + e);
        }
    }


    @Override
    public void initialize() {

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
