package com.syvetor.basis.utils;

import android.content.Context;

public class ApkUtils {

    /**
     * Whether the file is an APK the package manager can read.
     */
    public static boolean isApkFileValid(Context context, String path) {
        return context.getPackageManager().getPackageArchiveInfo(path, 0) != null;
    }
}
