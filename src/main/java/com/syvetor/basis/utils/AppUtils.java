package com.syvetor.basis.utils;

import android.content.Context;

public class AppUtils {

    /**
     * The prefix that marks the app's own entries in shared places: its package name and a dot.
     */
    public static String getPrefix(Context context) {
        return context.getPackageName() + ".";
    }
}
