/*
 * Reads and writes two flags in the shared app store from CacheCleaner.getAppPrefs, both false
 * until written.
 */
package com.syvetor.basis.utils;

public class AppPrefs {

    private static final String KEY_UPLOADED = "app_prefs_uploaded";
    private static final String KEY_GIFT_ENABLED = "app_prefs_gift_enabled";

    private static final AppPrefs INSTANCE = new AppPrefs();

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    public boolean isUploaded() {
        return CacheCleaner.getAppPrefs(AppContext.getContext()).getBoolean(KEY_UPLOADED, false);
    }

    public void setUploaded(boolean uploaded) {
        CacheCleaner store = CacheCleaner.getAppPrefs(AppContext.getContext());
        store.putBoolean(KEY_UPLOADED, uploaded);
        // apply writes in the background and also writes any other change staged in the same
        // shared store.
        store.apply();
    }

    public boolean isGiftEnabled() {
        return CacheCleaner.getAppPrefs(AppContext.getContext()).getBoolean(KEY_GIFT_ENABLED, false);
    }
}
