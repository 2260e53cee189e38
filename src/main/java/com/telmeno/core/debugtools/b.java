package com.telmeno.core.debugtools;

import android.content.Context;

/**
 * Entry of the debug tools: starts collecting the sections of a debug panel.
 */
public class b {

    public static a a(Context context) {
        return new a(context);
    }
}
