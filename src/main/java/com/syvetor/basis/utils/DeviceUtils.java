/*
 * Reads device facts from android.os.Build and the screen's display metrics: either the brand
 * alone, or brand, maker, model, OS release, SDK level and pixel size bundled into one JSON
 * string.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {

    /**
     * The context is not used; the brand comes from Build alone.
     */
    public static String getDeviceBrand(Context context) {
        return Build.BRAND;
    }

    /**
     * The phone's make, model, system and screen, as JSON text.
     */
    public static String getPhoneInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
        } catch (JSONException e) {
            return null;
        }
        return info.toString();
    }
}
