/*
 * Static helpers around the Application returned by Utils.getApp: installed checks for two payment
 * apps by their package names, and a prompt that sends the user to this app's system settings
 * page.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import unnamed.AppPackageUtils;

/**
 * The application context of the whole app, and the app-wide helpers that need only it.
 */
public class AppContext {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static Application getContext() {
        return Utils.getApp();
    }

    public static boolean isWeChatInstalled(Context context) {
        // Checks with the given context; isAlipayInstalled below uses the application context
        // instead.
        return AppPackageUtils.isPackageInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isAlipayInstalled() {
        return AppPackageUtils.isPackageInstalled(getContext(), ALIPAY_PACKAGE);
    }

    /**
     * Tells the user why a permission is needed and offers to open the app's settings page.
     */
    public static void showPrompt(final Activity activity, String message, boolean cancelable) {
        // A dialog over a missing or finishing activity could not attach its window, so nothing is
        // shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The package URI makes the settings screen open this app's own details page,
                    // where its permissions are changed.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    AppPackageUtils.startActivitySafely(activity, intent);
                })
                .show();
    }
}
