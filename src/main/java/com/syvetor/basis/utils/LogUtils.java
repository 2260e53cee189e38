/*
 * Thin wrappers over android.util.Log that write only when the app is marked debuggable, checked
 * through DebugUtils on every call. Null or empty tags fall back to a default tag, and messages
 * pass through String.valueOf, so a null message logs as "null".
 */
package com.syvetor.basis.utils;

import android.util.Log;

/**
 * The app's log. Lines are written only in debug builds.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    public static void log(String tag, String msg) {
        if (DebugUtils.isDebug()) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    /**
     * The first extra argument, if any, is the message; otherwise the throwable's own text is
     * used, and further arguments are ignored.
     */
    public static void log(String tag, Throwable throwable, Object... args) {
        if (DebugUtils.isDebug()) {
            Log.e(tagOf(tag), args.length > 0 ? String.valueOf(args[0]) : String.valueOf(throwable), throwable);
        }
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void debugMessage(String msg) {
        log(DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (DebugUtils.isDebug()) {
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (DebugUtils.isDebug()) {
            Log.w(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DebugUtils.isDebug()) {
            Log.e(tagOf(tag), String.valueOf(msg));
        }
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
