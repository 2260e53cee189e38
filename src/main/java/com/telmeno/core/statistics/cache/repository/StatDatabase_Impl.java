/*
 * Gives Room its open helper and invalidation tracker for the single stat table. The callback
 * creates the table, replaces it when the version changes, and starts invalidation tracking when
 * the database opens.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * {@link StatDatabase} 的实现: 建表, 升级时重建
 */
public final class StatDatabase_Impl extends StatDatabase {

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(VERSION) {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                db.execSQL(CREATE_TABLE);
            }

            @Override
            public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade keeps no data: the old table is dropped and rebuilt empty, so pending
                // events are lost.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE);
                db.execSQL(CREATE_TABLE);
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // This call binds Room's invalidation tracker to the database that has just been
                // opened.
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the stat_cache table is registered with the tracker, with no shadow tables or
        // views.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLE);
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE);
    }
}
