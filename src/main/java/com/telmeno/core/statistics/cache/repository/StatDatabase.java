/*
 * Names the database, its version and the single stat_cache table with its columns. It also holds
 * the CREATE TABLE statement that StatDatabase_Impl runs.
 */
package com.telmeno.core.statistics.cache.repository;

import androidx.room.RoomDatabase;

/**
 * 统计缓存的数据库. 实现 {@link StatDatabase_Impl} 是手写的 (构建不带 room-compiler),
 * Room.databaseBuilder 按名字找到它.
 */
public abstract class StatDatabase extends RoomDatabase {

    static final String DB_NAME = "stat_cache.db";
    /**
     * Raising this value makes StatDatabase_Impl drop and recreate the table, which discards every
     * cached event.
     */
    static final int VERSION = 1;

    static final String TABLE = "stat_cache";
    static final String COL_ID = "id";
    static final String COL_SESSION_ID = "session_id";
    static final String COL_EVENT_NAME = "event_name";
    static final String COL_CONTENT = "content";
    static final String COL_CACHE_TIME = "stat_cache_time";
    static final String COL_UPLOAD_ENABLE = "upload_enable";
    static final String COL_UPLOAD_SUCCESS = "upload_success";

    /**
     * Booleans are stored as INTEGER 0 or 1, and the cache time as INTEGER, matching how
     * StatRepository writes and reads them. The id column is AUTOINCREMENT, so ids of deleted rows
     * are not reused.
     */
    static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + COL_SESSION_ID + " TEXT, "
            + COL_EVENT_NAME + " TEXT, "
            + COL_CONTENT + " TEXT, "
            + COL_CACHE_TIME + " INTEGER NOT NULL, "
            + COL_UPLOAD_ENABLE + " INTEGER NOT NULL, "
            + COL_UPLOAD_SUCCESS + " INTEGER NOT NULL)";
}
