/*
 * Builds a one-line description from android.os.Build: the maker and model, then, e.g., "Android
 * 13 (API 33)".
 */
package com.telmeno.core.base.utils;

import android.os.Build;

/**
 * 设备信息
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * 设备概要: 厂商, 型号, 系统版本与API级别
     */
    public static String getDeviceSummary() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
