/*
 * Stores, removes and reads one access token under a single key in the per-user preference store.
 */
package com.syvetor.basis.utils;

import android.content.Context;

/**
 * The signed-in account's access token, kept in the user store.
 */
public class TokenManager {

    private static final String KEY_TOKEN = "token_manager_token";

    public static void saveToken(String token) {
        CacheCleaner store = CacheCleaner.getUserPrefs(AppContext.getContext());
        store.putString(KEY_TOKEN, token);
        store.apply();
    }

    public static void clearToken() {
        CacheCleaner store = CacheCleaner.getUserPrefs(AppContext.getContext());
        store.remove(KEY_TOKEN);
        store.apply();
    }

    /**
     * Unlike the writers, which use the app context, this takes the caller's context; returns null
     * when nothing is stored under the key.
     */
    public static String getToken(Context context) {
        return CacheCleaner.getUserPrefs(context).getString(KEY_TOKEN, null);
    }
}
