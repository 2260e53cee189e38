package com.syvetor.basis.utils;

import android.os.Build;

public class SystemInfo {

    private static final SystemInfo INSTANCE = new SystemInfo();

    public static SystemInfo getInstance() {
        return INSTANCE;
    }

    /**
     * The Android version the phone runs, e.g. "14".
     */
    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
