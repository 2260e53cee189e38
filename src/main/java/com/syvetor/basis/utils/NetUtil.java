/*
 * Holds start-up and request flags in the app preference store behind one shared instance. Only
 * the privacy-agreement flag is also cached in memory; every other getter reads the store on each
 * call and has no setter in this class.
 */
package com.syvetor.basis.utils;

import unnamed.AppPackageUtils;

/**
 * The app-wide state flags the start-up and the requests read, kept in the app store.
 */
public class NetUtil {

    private static final String KEY_PRIVACY_AGREED = "net_util_privacy_agreed";
    private static final String KEY_DEVICE_ID_REPORTED = "net_util_device_id_reported";
    private static final String KEY_DEEP_LINK_ENABLED = "net_util_deep_link_enabled";
    private static final String KEY_ACTIVATE_STATE = "net_util_activate_state";
    private static final String KEY_AD_DEBUG_FLAG = "net_util_ad_debug_flag";
    private static final String KEY_DEBUG_VERSION_CODE = "net_util_debug_version_code";

    private static final NetUtil INSTANCE = new NetUtil();

    /**
     * Set by initialize() or setPrivacyAgreed(); once true, nothing in this class sets it back to
     * false.
     */
    private boolean privacyAgreed;

    public static NetUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the stored state; called once at start-up.
     */
    public void initialize() {
        privacyAgreed = store().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public boolean isPrivacyAgreed() {
        // Falls back to the store, so a stored agreement is seen even when initialize() has not
        // run yet.
        return privacyAgreed || store().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void setPrivacyAgreed() {
        // The field is set before the store is written, so isPrivacyAgreed() answers true at once.
        privacyAgreed = true;
        CacheCleaner store = store();
        store.putBoolean(KEY_PRIVACY_AGREED, true);
        store.apply();
    }

    public boolean isDeviceIdReported() {
        return store().getBoolean(KEY_DEVICE_ID_REPORTED, false);
    }

    public boolean isDeepLinkEnabled() {
        // Unlike the other flags, this one counts as enabled when nothing is stored.
        return store().getBoolean(KEY_DEEP_LINK_ENABLED, true);
    }

    public int getActivateState() {
        return store().getInt(KEY_ACTIVATE_STATE, 0);
    }

    public int getAdDebugFlag() {
        return store().getInt(KEY_AD_DEBUG_FLAG, 0);
    }

    public int getDebugVersionCode() {
        // With nothing stored, the installed package's own version code is the default.
        return store().getInt(KEY_DEBUG_VERSION_CODE, AppPackageUtils.getVersionCode(AppContext.getContext(), AppContext.getContext().getPackageName()));
    }

    private static CacheCleaner store() {
        return CacheCleaner.getAppPrefs(AppContext.getContext());
    }
}
