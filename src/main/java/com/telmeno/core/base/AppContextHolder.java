/*
 * Static slot for the application context, readable from code that has no Context of its own.
 */
package com.telmeno.core.base;

import android.content.Context;

/**
 * 保存应用的Context, 供没有Context的地方使用
 */
public final class AppContextHolder {

    /**
     * Volatile, so a value set on one thread is seen by reads on other threads.
     */
    private static volatile Context context;

    private AppContextHolder() {
    }

    public static void setContext(Context ctx) {
        // Stores the application context rather than the given one, so passing an activity does
        // not keep that activity alive; null clears the slot.
        context = ctx != null ? ctx.getApplicationContext() : null;
    }

    public static Context getContext() {
        return context;
    }
}
