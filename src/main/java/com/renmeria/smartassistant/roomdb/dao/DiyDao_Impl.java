/*
 * Implements DiyDao's insert by binding a DiyEntity into a prepared INSERT OR REPLACE and running
 * it inside a transaction.
 */
package com.renmeria.smartassistant.roomdb.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.renmeria.smartassistant.roomdb.entitys.DiyEntity;

@SuppressWarnings("unchecked")
public class DiyDao_Impl implements DiyDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDiyEntity;

  public DiyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiyEntity = new EntityInsertionAdapter<DiyEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is not auto-generated, so it is bound as is and a stored id is overwritten.
        return "INSERT OR REPLACE INTO `diy_key`(`id`,`timestamp`,`code`,`left_coordinate`,`right_coordinate`,`view_type`,`view_type_text`,`view_type_resid_index`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyEntity value) {
        // Bind indexes 1 to 8 follow the column order in createQuery; reordering either side
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // code is the only nullable column.
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getLeftCoordinate());
        stmt.bindLong(5, value.getRightCoordinate());
        stmt.bindLong(6, value.getViewType());
        stmt.bindLong(7, value.getViewTypeText());
        stmt.bindLong(8, value.getViewTypeResidIndex());
      }
    };
  }

  @Override
  public void insert(DiyEntity diyEntity) {
    // setTransactionSuccessful is reached only if the insert returns normally. If it throws,
    // endTransaction in finally rolls the row back and the exception propagates to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiyEntity.insert(diyEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
