/*
 * Keeps the news switch in the app preference store behind one shared instance, and forwards the
 * privacy-agreement question to NetUtil so both classes give the same answer.
 */
package com.syvetor.basis.utils;

/**
 * The user's choices on the privacy settings page.
 */
public class UserSettings {

    private static final String KEY_NEWS_ENABLED = "user_settings_news_enabled";

    private static final UserSettings INSTANCE = new UserSettings();

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    public boolean isNewsEnabled() {
        // With nothing stored, news counts as enabled.
        return CacheCleaner.getAppPrefs(AppContext.getContext()).getBoolean(KEY_NEWS_ENABLED, true);
    }

    public void setNewsEnabled(boolean enabled) {
        CacheCleaner store = CacheCleaner.getAppPrefs(AppContext.getContext());
        store.putBoolean(KEY_NEWS_ENABLED, enabled);
        store.apply();
    }

    public boolean isPrivacyAgreed() {
        return NetUtil.getInstance().isPrivacyAgreed();
    }
}
