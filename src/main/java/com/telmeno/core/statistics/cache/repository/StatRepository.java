/*
 * Keeps statistics events in the stat_cache table and moves them through upload rounds. insert
 * stores an event; prepare marks every unmarked row, and queryAll reads the marked rows in id
 * order. The caller then deletes sent rows by session id or by event name, while reset clears all
 * marks so the rows are picked again. Events inserted after prepare stay unmarked until the next
 * prepare. Both the repository and the database are lazy singletons.
 */
package com.telmeno.core.statistics.cache.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telmeno.core.adcore.core.AdCoreContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计事件的本地缓存: 先存库, 上报时选入一批 (prepare), 取出 (queryAll) 后删除
 */
public final class StatRepository {

    /** 一条 SQL 里参数个数的上限内分批 */
    private static final int BATCH = 500;

    private static volatile StatRepository instance;
    private static volatile StatDatabase database;

    private StatRepository() {
    }

    public static StatRepository getInstance() {
        if (instance == null) {
            synchronized (StatRepository.class) {
                if (instance == null) {
                    instance = new StatRepository();
                }
            }
        }
        return instance;
    }

    public static StatDatabase getDatabase() {
        if (database == null) {
            synchronized (StatRepository.class) {
                if (database == null) {
                    // Built once under the class lock, so the ad-core context must be available at
                    // first use. The destructive fallback means a schema change discards cached
                    // events.
                    database = Room.databaseBuilder(AdCoreContext.getContext(), StatDatabase.class, StatDatabase.DB_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return database;
    }

    private static SupportSQLiteDatabase db() {
        // Every operation takes the writable database. Opening it for the first time runs the
        // create or upgrade callback.
        return getDatabase().getOpenHelper().getWritableDatabase();
    }

    /**
     * 把尚未选入的事件选入本次上报
     */
    public void prepare() {
        ContentValues values = new ContentValues();
        values.put(StatDatabase.COL_UPLOAD_ENABLE, 1);
        // Only rows whose flag is 0 are changed, so rows already marked keep their mark and no
        // other column is touched.
        db().update(StatDatabase.TABLE, SQLiteDatabase.CONFLICT_NONE, values,
                StatDatabase.COL_UPLOAD_ENABLE + " = ?", new Object[]{0});
    }

    /**
     * 撤销所有选入 (上次上报未完成的事件回到待上报)
     */
    public void reset() {
        ContentValues values = new ContentValues();
        values.put(StatDatabase.COL_UPLOAD_ENABLE, 0);
        // With a null where clause, every row in the table is unmarked.
        db().update(StatDatabase.TABLE, SQLiteDatabase.CONFLICT_NONE, values, null, null);
    }

    /**
     * 已选入本次上报的事件
     */
    public List<Stat> queryAll() {
        List<Stat> result = new ArrayList<>();
        // Ordering by id returns events in insert order, because AUTOINCREMENT ids only grow.
        Cursor cursor = db().query("SELECT * FROM " + StatDatabase.TABLE + " WHERE " + StatDatabase.COL_UPLOAD_ENABLE
                + " = ? ORDER BY " + StatDatabase.COL_ID, new Object[]{1});
        try {
            // Column indexes are looked up once, before the loop. getColumnIndexOrThrow fails fast
            // if a column is missing.
            int id = cursor.getColumnIndexOrThrow(StatDatabase.COL_ID);
            int sessionId = cursor.getColumnIndexOrThrow(StatDatabase.COL_SESSION_ID);
            int eventName = cursor.getColumnIndexOrThrow(StatDatabase.COL_EVENT_NAME);
            int content = cursor.getColumnIndexOrThrow(StatDatabase.COL_CONTENT);
            int cacheTime = cursor.getColumnIndexOrThrow(StatDatabase.COL_CACHE_TIME);
            int uploadEnable = cursor.getColumnIndexOrThrow(StatDatabase.COL_UPLOAD_ENABLE);
            int uploadSuccess = cursor.getColumnIndexOrThrow(StatDatabase.COL_UPLOAD_SUCCESS);
            while (cursor.moveToNext()) {
                Stat stat = new Stat();
                stat.id = cursor.getLong(id);
                stat.sessionId = cursor.getString(sessionId);
                stat.eventName = cursor.getString(eventName);
                stat.content = cursor.getString(content);
                stat.statCacheTime = cursor.getLong(cacheTime);
                stat.uploadEnable = cursor.getInt(uploadEnable) != 0;
                stat.uploadSuccess = cursor.getInt(uploadSuccess) != 0;
                result.add(stat);
            }
        } finally {
            // Closed in finally, so a failed read does not leak the cursor.
            cursor.close();
        }
        return result;
    }

    public void deleteBySessionIds(List<String> sessionIds) {
        deleteIn(StatDatabase.COL_SESSION_ID, sessionIds);
    }

    /**
     * 删除这些事件名的缓存事件
     */
    public void removeEvents(List<?> eventNames) {
        // Each name is converted to its string form so the match is on text; a null element
        // becomes the text "null".
        List<String> names = new ArrayList<>();
        for (Object name : eventNames) {
            names.add(String.valueOf(name));
        }
        deleteIn(StatDatabase.COL_EVENT_NAME, names);
    }

    public int count() {
        Cursor cursor = db().query("SELECT COUNT(*) FROM " + StatDatabase.TABLE);
        try {
            // COUNT(*) yields one row even for an empty table, giving 0. The fallback covers a
            // cursor that has no row at all.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void insert(Stat stat) {
        ContentValues values = new ContentValues();
        values.put(StatDatabase.COL_SESSION_ID, stat.sessionId);
        values.put(StatDatabase.COL_EVENT_NAME, stat.eventName);
        values.put(StatDatabase.COL_CONTENT, stat.content);
        values.put(StatDatabase.COL_CACHE_TIME, stat.statCacheTime);
        values.put(StatDatabase.COL_UPLOAD_ENABLE, stat.uploadEnable ? 1 : 0);
        values.put(StatDatabase.COL_UPLOAD_SUCCESS, stat.uploadSuccess ? 1 : 0);
        // Any id already in stat is ignored; the id the table assigns replaces it.
        stat.id = db().insert(StatDatabase.TABLE, SQLiteDatabase.CONFLICT_NONE, values);
    }

    private void deleteIn(String column, List<String> values) {
        // Null or empty input deletes nothing; without this check the query would contain an empty
        // IN ().
        if (values == null || values.isEmpty()) {
            return;
        }
        SupportSQLiteDatabase db = db();
        // Values are deleted in slices of BATCH. For example, 1,200 values run three deletes of
        // 500, 500 and 200.
        for (int start = 0; start < values.size(); start += BATCH) {
            List<String> batch = values.subList(start, Math.min(values.size(), start + BATCH));
            StringBuilder placeholders = new StringBuilder();
            for (int i = 0; i < batch.size(); i++) {
                // Builds one placeholder per value, for example "?, ?, ?" for three, so the values
                // are bound rather than written into the SQL.
                placeholders.append(i == 0 ? "?" : ", ?");
            }
            db.delete(StatDatabase.TABLE, column + " IN (" + placeholders + ")", batch.toArray(new Object[0]));
        }
    }
}
