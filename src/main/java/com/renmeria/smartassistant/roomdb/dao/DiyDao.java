/*
 * Room data access for DiyEntity rows, with a single insert that overwrites any existing row whose
 * key conflicts.
 */
package com.renmeria.smartassistant.roomdb.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;

import com.renmeria.smartassistant.roomdb.entitys.DiyEntity;

@Dao
public interface DiyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DiyEntity diyEntity);

}
