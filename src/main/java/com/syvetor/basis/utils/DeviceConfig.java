package com.syvetor.basis.utils;

/**
 * Device-related switches, kept in the app store.
 */
public class DeviceConfig {

    private static final String KEY_IMEI_PERMISSION_DISABLED = "device_config_imei_permission_disabled";

    private static final DeviceConfig INSTANCE = new DeviceConfig();

    public static DeviceConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the app does without the phone-state (IMEI) permission.
     */
    public boolean isImeiPermissionDisabled() {
        return CacheCleaner.getAppPrefs(AppContext.getContext()).getBoolean(KEY_IMEI_PERMISSION_DISABLED, false);
    }
}
