package com.renmeria.smartassistant.roomdb.entitys;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 遥控器首次使用提示记录：a row for a remote means its tip has been shown.
 * Table and columns must match AppDatabase_Impl and MIGRATION_1_2:
 * remote_tip(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, remote_id INTEGER NOT NULL).
 */
@Entity(tableName = "remote_tip")
public class RemoteTipEntity {

    /**
     * 0 lets SQLite pick the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "remote_id")
    private int remoteId;   // 遥控器id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }
}
