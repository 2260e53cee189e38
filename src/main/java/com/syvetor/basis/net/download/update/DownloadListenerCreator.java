/*
 * Adds one caller-supplied listener to every download task this creator is applied to, so the
 * caller gets its start, progress, completion and error callbacks.
 */
package com.syvetor.basis.net.download.update;

import unnamed.DownloadListener;
import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;

/**
 * Lets a caller hear the download.
 */
public class DownloadListenerCreator implements DownloadTaskBuilder.Creator {

    private final DownloadListener listener;

    public DownloadListenerCreator(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void create(DownloadRequest request, DownloadTaskBuilder builder) {
        builder.addListener(listener);
    }
}
