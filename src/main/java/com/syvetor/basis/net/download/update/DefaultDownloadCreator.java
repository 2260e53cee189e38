package com.syvetor.basis.net.download.update;

import java.io.File;

import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;

/**
 * Saves the download under its file name in the download directory.
 */
public class DefaultDownloadCreator implements DownloadTaskBuilder.Creator {

    @Override
    public void create(DownloadRequest request, DownloadTaskBuilder builder) {
        if (builder.getTargetFile() == null) {
            builder.setTargetFile(new File(ApkDownloadCreator.getDownloadDir(""), ApkDownloadCreator.getApkFileName(request.getFileName())));
        }
    }
}
