/*
 * Reads two stored ad-SDK options from the app preference store: a plain option string, where a
 * missing or empty value means off, and an extra JSON object.
 */
package com.syvetor.basis.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The options handed to the ad SDK at start-up, kept in the app store.
 */
public class SdkOptionUtils {

    private static final String KEY_OPTION = "sdk_option";
    private static final String KEY_EXTRA_OPTION = "sdk_extra_option";

    public static String getOption() {
        return CacheCleaner.getAppPrefs(AppContext.getContext()).getString(KEY_OPTION, "");
    }

    public static boolean isOptionEnabled() {
        return !getOption().isEmpty();
    }

    public static JSONObject getExtraOption() {
        String text = CacheCleaner.getAppPrefs(AppContext.getContext()).getString(KEY_EXTRA_OPTION, null);
        if (text != null) {
            try {
                // Stored text that is not valid JSON is printed and then treated like a missing
                // value, so the caller always gets an object, empty at worst.
                return new JSONObject(text);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new JSONObject();
    }
}
