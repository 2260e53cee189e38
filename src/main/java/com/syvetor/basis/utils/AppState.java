package com.syvetor.basis.utils;

/**
 * The app's start-up state and the foreground/background switches, kept in the app store.
 */
public class AppState {

    private static final String KEY_RETURN_INTERVAL_SECONDS = "app_state_return_interval_seconds";
    private static final String KEY_RETURN_JUMP_ENABLED = "app_state_return_jump_enabled";
    private static final String KEY_BACKGROUND_RELAUNCH_DISABLED = "app_state_background_relaunch_disabled";

    private static final AppState INSTANCE = new AppState();

    public static AppState getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the full start-up (after the privacy consent) has been done.
     */
    public boolean isInitialized() {
        return NetUtil.getInstance().isPrivacyAgreed();
    }

    public long getReturnIntervalSeconds() {
        return store().getLong(KEY_RETURN_INTERVAL_SECONDS, 0L);
    }

    public boolean isReturnJumpEnabled() {
        return store().getBoolean(KEY_RETURN_JUMP_ENABLED, false);
    }

    public boolean isBackgroundRelaunchDisabled() {
        return store().getBoolean(KEY_BACKGROUND_RELAUNCH_DISABLED, false);
    }

    private static CacheCleaner store() {
        return CacheCleaner.getAppPrefs(AppContext.getContext());
    }
}
