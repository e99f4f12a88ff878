/*
 * Opens the remote-code SQLite database as a lazily created singleton bound to the application
 * context from AppContext. On construction it sets the database directory to the app's files
 * directory and passes the full file path to the base class's createDatabase. copyDatabase copies
 * the bundled asset into that directory, but only when no file exists there yet, so an existing
 * copy is kept. The table-name constants are the names RemoteLocalDataSource uses in its queries.
 */
package com.renmeria.smartassistant.outsideremotelib;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteVCodeBaseDB;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RemoteVCodeDB extends RemoteVCodeBaseDB {
    public static final String TABLE_DEVICE = "device";
    public static final String TABLE_BRANDS = "brands";
    public static final String TABLE_MODEL = "model";
    public static final String TABLE_FORMATS = "formats";

    public static final String m_db_name = "remote_v_code.db";
    private static RemoteVCodeDB instance = null;
    private Context mContext;
    private String m_db_path = null;

    private RemoteVCodeDB(Context context) {
        super(context, m_db_name);
        instance = this;
        mContext = context;
        // m_db_path must be set before createDatabase runs, since the path it hands to the base
        // class is built from it.
        m_db_path = mContext.getFilesDir().getPath() + "/";
        this.createDatabase();
    }

    /**
     * The first call builds the one shared instance, which also runs createDatabase; later calls
     * just return it.
     */
    public static synchronized RemoteVCodeDB getInstance() {
        if (instance == null) {
            synchronized (RemoteVCodeDB.class) {
                if (instance == null) {
                    instance = new RemoteVCodeDB(AppContext.getContext());
                }
            }
        }
        return instance;
    }

    public boolean createDatabase() {
        super.createDatabase(m_db_path + m_db_name);
        return true;
    }

    @Override
    public boolean copyDatabase() {
        boolean dbFile = false;
        InputStream is = null;
        FileOutputStream os = null;

        try {
            String dbPath = "remote_v_code.db";
            AssetManager assetManager = mContext.getAssets();
            is = assetManager.open(dbPath);
            String outFileName = m_db_path + m_db_name;
            Log.d("copyDatabase", "=======" + outFileName);

            File f1 = new File(m_db_path);
            if (!f1.isDirectory())
                f1.mkdirs();

            File f = new File(outFileName);
            // Returns true both after a copy and when the file already existed. Any failure is
            // logged and returns false.
            if (!f.exists()) {
                os = new FileOutputStream(f);

                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
                is.close();
            }
            dbFile = true;
        } catch (Exception e) {
            Log.d("DataDB", "failed to copy db : " + e);
        } finally {
            closeQuietly(os);
            closeQuietly(is);
        }
        return dbFile;
    }

    /**
     * Streams already closed on the copy path are closed again here, and any IOException from that
     * is ignored.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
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
