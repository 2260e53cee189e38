/*
 * Small static helpers around the Sensors Data SDK: identity getters on its shared instance, a
 * shallow JSON merge, and a swap of width and height for a rotated screen.
 */
package com.telmeno.core.sensorsdata;

import android.view.Surface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 神策数据的辅助: 用户标识, 属性合并, 屏幕自然方向的宽高
 */
public final class SensorsDataHelper {

    private SensorsDataHelper() {
    }

    public static String getDistinctId() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    public static String getSensorsDeviceId() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    /**
     * 把 source 的属性并入 dest
     */
    public static void mergeJson(JSONObject source, JSONObject dest) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A key already present in dest is overwritten with the value from source.
                dest.put(key, source.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 屏幕在自然方向 (竖屏) 下的宽度
     */
    public static int computeLogicalWidth(int rotation, int width, int height) {
        // At 90 or 270 degrees the axes are swapped. For example, a 1920 by 1080 reading in
        // landscape gives a width of 1080.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? height : width;
    }

    /**
     * 屏幕在自然方向 (竖屏) 下的高度
     */
    public static int computeLogicalHeight(int rotation, int width, int height) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270 ? width : height;
    }
}
