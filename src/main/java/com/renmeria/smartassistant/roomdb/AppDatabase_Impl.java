/*
 * Implements the database's create, open, validate and clear steps and its DAO accessors.
 * createOpenHelper wraps a delegate in a RoomOpenHelper, which creates all tables for a new file,
 * or runs migrations and then checks the resulting tables against the expected layouts. The
 * invalidation tracker watches both tables, clearAllTables empties them, and each DAO getter
 * creates its DAO once and reuses it.
 */
package com.renmeria.smartassistant.roomdb;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.renmeria.smartassistant.roomdb.dao.DiyDao;
import com.renmeria.smartassistant.roomdb.dao.DiyDao_Impl;
import com.renmeria.smartassistant.roomdb.dao.RemoteTipDao;
import com.renmeria.smartassistant.roomdb.dao.RemoteTipDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a DAO assigned inside the synchronized block is seen fully by threads that read
   * it without the lock.
   */
  private volatile DiyDao _diyDao;

  private volatile RemoteTipDao _remoteTipDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 matches the version declared on AppDatabase; the hash strings let RoomOpenHelper
    // check the stored schema identity when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // diy_key takes its primary key from the caller, while remote_tip below has ids assigned
        // by AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diy_key` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `code` TEXT, `left_coordinate` INTEGER NOT NULL, `right_coordinate` INTEGER NOT NULL, `view_type` INTEGER NOT NULL, `view_type_text` INTEGER NOT NULL, `view_type_resid_index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_tip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a single fixed row; INSERT OR REPLACE keeps it to one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cc123965e1c6e3fbeb5289cb17d0574d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this during a destructive fallback, before createAllTables rebuilds both
        // tables.
        _db.execSQL("DROP TABLE IF EXISTS `diy_key`");
        _db.execSQL("DROP TABLE IF EXISTS `remote_tip`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered; otherwise each is notified in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker set up before user callbacks run, so callbacks can
        // already query and observe tables.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each column entry gives name, SQL type, not-null flag and primary-key position: id is
        // position 1, the others 0, and code is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsDiyKey = new HashMap<String, TableInfo.Column>(8);
        _columnsDiyKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiyKey.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsDiyKey.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsDiyKey.put("left_coordinate", new TableInfo.Column("left_coordinate", "INTEGER", true, 0));
        _columnsDiyKey.put("right_coordinate", new TableInfo.Column("right_coordinate", "INTEGER", true, 0));
        _columnsDiyKey.put("view_type", new TableInfo.Column("view_type", "INTEGER", true, 0));
        _columnsDiyKey.put("view_type_text", new TableInfo.Column("view_type_text", "INTEGER", true, 0));
        _columnsDiyKey.put("view_type_resid_index", new TableInfo.Column("view_type_resid_index", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiyKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiyKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiyKey = new TableInfo("diy_key", _columnsDiyKey, _foreignKeysDiyKey, _indicesDiyKey);
        // Compares the live table after migration with the expected one; any difference in
        // columns, foreign keys or indices fails the open and reports both layouts.
        final TableInfo _existingDiyKey = TableInfo.read(_db, "diy_key");
        if (! _infoDiyKey.equals(_existingDiyKey)) {
          throw new IllegalStateException("Migration didn't properly handle diy_key(com.renmeria.smartassistant.roomdb.entitys.DiyEntity).\n"
                  + " Expected:\n" + _infoDiyKey + "\n"
                  + " Found:\n" + _existingDiyKey);
        }
        // remote_tip must equal what both MIGRATION_1_2 and createAllTables produce.
        final HashMap<String, TableInfo.Column> _columnsRemoteTip = new HashMap<String, TableInfo.Column>(2);
        _columnsRemoteTip.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRemoteTip.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteTip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteTip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteTip = new TableInfo("remote_tip", _columnsRemoteTip, _foreignKeysRemoteTip, _indicesRemoteTip);
        final TableInfo _existingRemoteTip = TableInfo.read(_db, "remote_tip");
        if (! _infoRemoteTip.equals(_existingRemoteTip)) {
          throw new IllegalStateException("Migration didn't properly handle remote_tip(com.renmeria.smartassistant.roomdb.entitys.RemoteTipEntity).\n"
                  + " Expected:\n" + _infoRemoteTip + "\n"
                  + " Found:\n" + _existingRemoteTip);
        }
      }
    }, "cc123965e1c6e3fbeb5289cb17d0574d", "1093c3b5097f406592cf5e9f61966e92");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists both entity tables so observers are notified of writes to either.
    return new InvalidationTracker(this, "diy_key","remote_tip");
  }

  @Override
  public void clearAllTables() {
    // Both deletes share one transaction, so the tables are emptied together or not at all.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `diy_key`");
      _db.execSQL("DELETE FROM `remote_tip`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends here; then a full WAL checkpoint and VACUUM run, even if a
      // delete threw.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      _db.execSQL("VACUUM");
    }
  }

  @Override
  public DiyDao diyDao() {
    // The unlocked read serves the common case; the second check under the lock stops two threads
    // from each creating a DAO.
    if (_diyDao != null) {
      return _diyDao;
    } else {
      synchronized(this) {
        if(_diyDao == null) {
          _diyDao = new DiyDao_Impl(this);
        }
        return _diyDao;
      }
    }
  }

  @Override
  public RemoteTipDao remoteTipDao() {
    // Same single lazy creation as diyDao.
    if (_remoteTipDao != null) {
      return _remoteTipDao;
    } else {
      synchronized(this) {
        if(_remoteTipDao == null) {
          _remoteTipDao = new RemoteTipDao_Impl(this);
        }
        return _remoteTipDao;
      }
    }
  }
}
