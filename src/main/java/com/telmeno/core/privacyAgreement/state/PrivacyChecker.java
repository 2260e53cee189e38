/*
 * Keeps the restricted flag in private shared preferences. setPrivacyRestricted writes it using
 * the caller's context, and isPrivacyRestricted reads it through the ad-core context.
 */
package com.telmeno.core.privacyAgreement.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.adcore.core.AdCoreContext;

/**
 * 隐私授权状态: 用户撤回授权后按受限模式运行 (不取设备标识等)
 */
public final class PrivacyChecker {

    private static final String PREFS_NAME = "privacy_agreement_state";
    private static final String KEY_RESTRICTED = "privacy_restricted";

    private PrivacyChecker() {
    }

    public static boolean isPrivacyRestricted() {
        Context context = AdCoreContext.getContext();
        // Before an ad-core context exists, the check reports not restricted, whatever value is
        // stored.
        if (context == null) {
            return false;
        }
        return prefs(context).getBoolean(KEY_RESTRICTED, false);
    }

    public static void setPrivacyRestricted(Context context, boolean restricted) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // read that follows sees the new value.
        prefs(context).edit().putBoolean(KEY_RESTRICTED, restricted).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
