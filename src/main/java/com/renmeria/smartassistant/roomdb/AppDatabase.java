/*
 * Declares the database over the DIY key and remote tip tables at schema version 2 and hands out
 * one shared instance. The instance is built on the first getInstance call, and an existing
 * version 1 file is upgraded by adding remote_tip.
 */
package com.renmeria.smartassistant.roomdb;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import com.renmeria.smartassistant.app.AppContext;
import com.renmeria.smartassistant.roomdb.dao.DiyDao;
import com.renmeria.smartassistant.roomdb.dao.RemoteTipDao;
import com.renmeria.smartassistant.roomdb.entitys.DiyEntity;
import com.renmeria.smartassistant.roomdb.entitys.RemoteTipEntity;

@Database(entities = {DiyEntity.class, RemoteTipEntity.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "room.db";
    public abstract DiyDao diyDao();
    public abstract RemoteTipDao remoteTipDao();

    public static AppDatabase getInstance() {
        return Builder.mInstance;
    }

    // The JVM initialises this holder only when getInstance first reads mInstance, so the single
    // build is lazy and thread-safe without locks. AppContext must supply a context by then.
    private static class Builder {
        static AppDatabase mInstance = Room
                .databaseBuilder(AppContext.getContext(), AppDatabase.class, DB_NAME)
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This SQL must match the remote_tip layout checked in validateMigration, or opening
            // an upgraded file throws IllegalStateException.
            database.execSQL("CREATE TABLE `remote_tip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                    + "`remote_id` INTEGER NOT NULL)");
        }
    };

}
