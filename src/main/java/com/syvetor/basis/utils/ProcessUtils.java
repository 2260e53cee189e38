package com.syvetor.basis.utils;

import android.content.Context;

import unnamed.AppUtils2;

public class ProcessUtils {

    private static final ProcessUtils INSTANCE = new ProcessUtils();

    public static ProcessUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Whether this is the app's main process (the one named after the package).
     */
    public boolean isMainProcess() {
        Context context = AppContext.getContext();
        return context.getPackageName().equals(AppUtils2.getProcessName(context));
    }
}
