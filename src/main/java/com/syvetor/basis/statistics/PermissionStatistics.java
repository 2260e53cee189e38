/*
 * Sends one SensorsData event, permission_result, for each answer, with the permission's name
 * ("phone_state" or "storage") and whether it was granted.
 */
package com.syvetor.basis.statistics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks the user's answers to the permission requests.
 */
public class PermissionStatistics {

    private static final String EVENT = "permission_result";
    private static final String KEY_PERMISSION = "permission";
    private static final String KEY_GRANTED = "granted";

    public static void reportPhoneStatePermission(boolean granted) {
        report("phone_state", granted);
    }

    public static void reportStoragePermission(boolean granted) {
        report("storage", granted);
    }

    private static void report(String permission, boolean granted) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(KEY_PERMISSION, permission);
            properties.put(KEY_GRANTED, granted);
            // If filling the properties throws, nothing is tracked and the exception is only
            // printed.
            SensorsDataAPI.sharedInstance().track(EVENT, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
