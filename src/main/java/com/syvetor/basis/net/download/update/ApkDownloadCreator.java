package com.syvetor.basis.net.download.update;

import android.content.Context;
import android.os.Environment;

import com.syvetor.basis.utils.AppContext;

import java.io.File;

import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;

/**
 * Saves an APK under its name in the download directory, with a title to show while it downloads.
 */
public class ApkDownloadCreator implements DownloadTaskBuilder.Creator {

    private static final String APK_SUFFIX = ".apk";

    private final String title;

    public ApkDownloadCreator(String title) {
        this.title = title;
    }

    @Override
    public void create(DownloadRequest request, DownloadTaskBuilder builder) {
        builder.setTitle(title);
        builder.setTargetFile(new File(getDownloadDir(""), getApkFileName(request.getFileName())));
    }

    /**
     * The app's download directory, or the given sub-directory of it.
     */
    public static File getDownloadDir(String subDir) {
        Context context = AppContext.getContext();
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (base == null) {
            base = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return subDir == null || subDir.isEmpty() ? base : new File(base, subDir);
    }

    /**
     * The file name an APK is saved under: the last part of the name (or URL), ending in ".apk".
     */
    public static String getApkFileName(String name) {
        String fileName = name == null ? "" : name;
        int query = fileName.indexOf('?');
        if (query >= 0) {
            fileName = fileName.substring(0, query);
        }
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        return fileName.endsWith(APK_SUFFIX) ? fileName : fileName + APK_SUFFIX;
    }
}
