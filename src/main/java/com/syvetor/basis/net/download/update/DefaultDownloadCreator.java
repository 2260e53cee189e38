package com.syvetor.basis.net.download.update;

import java.io.File;

import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;

/**
 * Saves the download, an APK to install, under its file name (ending in ".apk") in the download directory,
 * unless a target file is already set.
 */
public class DefaultDownloadCreator implements DownloadTaskBuilder.Creator {

    @Override
    public void create(DownloadRequest request, DownloadTaskBuilder builder) {
        if (builder.getTargetFile() == null) {
            builder.setTargetFile(new File(ApkDownloadCreator.getDownloadDir(""), ApkDownloadCreator.getApkFileName(request.getFileName())));
        }
    }
}
