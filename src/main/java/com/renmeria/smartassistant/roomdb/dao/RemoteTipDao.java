/*
 * Room data access for the remote_tip table: two reactive queries, one filtered by remote_id and
 * one returning every row, plus an insert that replaces a conflicting row instead of failing.
 */
package com.renmeria.smartassistant.roomdb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.renmeria.smartassistant.roomdb.entitys.RemoteTipEntity;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface RemoteTipDao {

    @Query("select * from remote_tip where remote_id=:remoteId")
    Flowable<List<RemoteTipEntity>> query(int remoteId);
    @Query("select * from remote_tip")
    Flowable<List<RemoteTipEntity>> queryAll();


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RemoteTipEntity remoteTipEntity);

}
