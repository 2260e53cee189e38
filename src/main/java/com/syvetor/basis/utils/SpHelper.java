/*
 * Shared string get and put over the store from CacheCleaner.getInstance, which is looked up again
 * on every call.
 */
package com.syvetor.basis.utils;

/**
 * A string store whose writes are saved at once.
 */
public class SpHelper {

    private static final SpHelper INSTANCE = new SpHelper();

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public void putString(String key, String value) {
        CacheCleaner store = store();
        store.putString(key, value);
        // Each put is followed by apply(), so callers need no separate save step.
        store.apply();
    }

    private static CacheCleaner store() {
        return CacheCleaner.getInstance(AppContext.getContext());
    }
}
