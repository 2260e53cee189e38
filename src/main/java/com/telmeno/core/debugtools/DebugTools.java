package com.telmeno.core.debugtools;

import android.content.Context;

/**
 * Entry of the debug tools: starts collecting the sections of a debug panel.
 */
public class DebugTools {

    public static DebugPanel newPanel(Context context) {
        return new DebugPanel(context);
    }
}
