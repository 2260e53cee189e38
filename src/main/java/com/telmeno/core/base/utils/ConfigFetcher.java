/*
 * Keeps a Callback given at construction. fetch calls onFailure with ERROR_DEVICE_UNSUPPORTED
 * synchronously on the caller's thread; a null callback makes fetch throw NullPointerException.
 */
package com.telmeno.core.base.utils;

import android.content.Context;

/**
 * 取设备的匿名设备标识 (OAID): 由手机厂商的标识服务 (MSA) 提供.
 * 本机没有厂商标识服务时, 回调失败码 1008611 (不支持的设备).
 */
public class ConfigFetcher {
    public static final int ERROR_DEVICE_UNSUPPORTED = 1008611;

    private final Callback callback;

    public ConfigFetcher(Callback callback) {
        this.callback = callback;
    }

    public void fetch(Context context) {
        callback.onFailure(ERROR_DEVICE_UNSUPPORTED);
    }

    public interface Callback {
        void onSuccess(String adCode);

        void onFailure(int code);
    }
}
