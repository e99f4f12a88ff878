/*
 * Implements RemoteTipDao on a RoomDatabase. Inserts bind an entity into a reusable INSERT OR
 * REPLACE statement inside a transaction. Each query wraps a pooled statement in an RxRoom
 * Flowable. The Flowable runs its Callable again whenever a write invalidates remote_tip, so
 * subscribers get the full mapped list again after every insert.
 */
package com.renmeria.smartassistant.roomdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.renmeria.smartassistant.roomdb.entitys.RemoteTipEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class RemoteTipDao_Impl implements RemoteTipDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRemoteTipEntity;

  public RemoteTipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the createQuery SQL once and binds each entity into that statement.
    this.__insertionAdapterOfRemoteTipEntity = new EntityInsertionAdapter<RemoteTipEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets the database assign the key; any
        // non-zero id is stored as given and replaces the row it conflicts with.
        return "INSERT OR REPLACE INTO `remote_tip`(`id`,`remote_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemoteTipEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
      }
    };
  }

  @Override
  public void insert(RemoteTipEntity remoteTipEntity) {
    // If the insert throws before setTransactionSuccessful, endTransaction rolls it back and the
    // table stays unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemoteTipEntity.insert(remoteTipEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<RemoteTipEntity>> query(int remoteId) {
    final String _sql = "select * from remote_tip where remote_id=?";
    // The statement comes from a shared pool with one bind slot. Every re-run of the query reuses
    // it, and it goes back to the pool only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    // The table name array tells RxRoom which invalidations trigger a new emission.
    return RxRoom.createFlowable(__db, new String[]{"remote_tip"}, new Callable<List<RemoteTipEntity>>() {
      @Override
      public List<RemoteTipEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up once per run; a missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
          // The list is presized to the row count; when no rows match, an empty list is emitted,
          // not null.
          final List<RemoteTipEntity> _result = new ArrayList<RemoteTipEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemoteTipEntity _item;
            _item = new RemoteTipEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that a mapping error does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is garbage-collected, because the Flowable may call it
        // again after each invalidation.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RemoteTipEntity>> queryAll() {
    final String _sql = "select * from remote_tip";
    // Has no bind arguments; otherwise it follows query(int) step for step.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"remote_tip"}, new Callable<List<RemoteTipEntity>>() {
      @Override
      public List<RemoteTipEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRemoteId = _cursor.getColumnIndexOrThrow("remote_id");
          final List<RemoteTipEntity> _result = new ArrayList<RemoteTipEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RemoteTipEntity _item;
            _item = new RemoteTipEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            _item.setRemoteId(_tmpRemoteId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
