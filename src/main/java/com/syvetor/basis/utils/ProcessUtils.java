package com.syvetor.basis.utils;

import android.content.Context;

import unnamed.AppPackageUtils;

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
        return context.getPackageName().equals(AppPackageUtils.getProcessName(context));
    }
}
