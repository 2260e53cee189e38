package com.syvetor.basis.net;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

import java.lang.reflect.Method;

/**
 * What the system itself says about the phone and its network.
 */
public class NetInfo {

    /**
     * The system build's display id ("ro.build.display.id").
     */
    public static String getSysId() {
        return systemProperty("ro.build.display.id");
    }

    /**
     * The brand the system properties give ("ro.product.brand").
     */
    public static String getSysBrand(Context context) {
        return systemProperty("ro.product.brand");
    }

    public static NetworkUtils.NetworkType getNetworkType(Context context) {
        return NetworkUtils.getNetworkType();
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
