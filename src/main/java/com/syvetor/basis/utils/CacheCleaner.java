/*
 * Keeps one wrapper per preferences file name, so every caller of, say, getAppPrefs shares one
 * instance and its pending editor. Puts and removes only stage changes in that editor; nothing
 * reaches the file until commit (blocking, returns success) or apply (background). Because the
 * editor is shared, one caller's commit or apply also writes changes staged by another. clean
 * empties the cache directories on its own, unrelated to the stores.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The app's key-value stores (one per name, changes kept until {@link #commit()} or {@link #apply()}),
 * and the cleaner of the app's cache directories.
 */
public class CacheCleaner {

    private static final String NAME_DEFAULT = "basis_default";
    private static final String NAME_APP = "basis_app";
    private static final String NAME_USER = "basis_user";

    /**
     * Keyed by name only; the Context given on first use for a name builds the instance. Guarded
     * by the synchronized of.
     */
    private static final Map<String, CacheCleaner> INSTANCES = new HashMap<>();

    private final SharedPreferences preferences;
    /**
     * Null while nothing is staged; created by edit and cleared by commit or apply.
     */
    private SharedPreferences.Editor editor;

    private CacheCleaner(Context context, String name) {
        // The application context is used so a cached instance does not hold an activity.
        this.preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static CacheCleaner getInstance(Context context) {
        return of(context, NAME_DEFAULT);
    }

    public static CacheCleaner getAppPrefs(Context context) {
        return of(context, NAME_APP);
    }

    public static CacheCleaner getUserPrefs(Context context) {
        return of(context, NAME_USER);
    }

    private static synchronized CacheCleaner of(Context context, String name) {
        CacheCleaner store = INSTANCES.get(name);
        if (store == null) {
            store = new CacheCleaner(context, name);
            INSTANCES.put(name, store);
        }
        return store;
    }

    /**
     * Deletes everything in the app's internal and external cache directories.
     */
    public static void clean(Context context) {
        deleteContents(context.getCacheDir());
        // The external cache directory can be null, which deleteContents ignores.
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a non-empty directory; failed
                // deletes are ignored and the top directory itself is kept.
                deleteContents(file);
            }
            file.delete();
        }
    }

    public String getString(String key, String defValue) {
        // Reads see written values only; staged changes show up after commit or apply.
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    public synchronized void putString(String key, String value) {
        edit().putString(key, value);
    }

    public synchronized void putInt(String key, int value) {
        edit().putInt(key, value);
    }

    public synchronized void putLong(String key, long value) {
        edit().putLong(key, value);
    }

    public synchronized void putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
    }

    public synchronized void putStringSet(String key, Set<String> values) {
        edit().putStringSet(key, values);
    }

    public synchronized void remove(String key) {
        edit().remove(key);
    }

    public synchronized boolean commit() {
        if (editor == null) {
            // Nothing staged counts as a successful write.
            return true;
        }
        boolean written = editor.commit();
        // Cleared even when the write failed, so failed changes are dropped rather than retried.
        editor = null;
        return written;
    }

    public synchronized void apply() {
        if (editor != null) {
            editor.apply();
            // apply gives no result; the new values are visible to reads at once.
            editor = null;
        }
    }

    private SharedPreferences.Editor edit() {
        // One editor collects every change until the next commit or apply.
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
