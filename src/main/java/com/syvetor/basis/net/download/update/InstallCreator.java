/*
 * Adds a listener that, when the download completes, passes the saved file and the application
 * context to AppPackageUtils.startFileIntent. Start, progress and errors are ignored.
 */
package com.syvetor.basis.net.download.update;

import com.syvetor.basis.utils.AppContext;

import java.io.File;

import unnamed.AppPackageUtils;
import unnamed.DownloadListener;
import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;

/**
 * Opens the system installer on the downloaded APK.
 */
public class InstallCreator implements DownloadTaskBuilder.Creator {

    @Override
    public void create(DownloadRequest request, DownloadTaskBuilder builder) {
        builder.addListener(new DownloadListener() {
            // Empty callbacks only satisfy DownloadListener; completion is the one case handled.
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onComplete(File file) {
                AppPackageUtils.startFileIntent(AppContext.getContext(), file);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
