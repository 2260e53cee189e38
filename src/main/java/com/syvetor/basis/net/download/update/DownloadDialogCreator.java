/*
 * Adds to each download task a listener that owns one progress dialog: opened on start over the
 * activity ActivityStack reports as top, set to a 0 to 100 percent, and closed on completion or
 * error.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;
import android.app.ProgressDialog;

import com.syvetor.basis.utils.ActivityStack;

import java.io.File;

import unnamed.DownloadListener;
import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;

/**
 * Shows the download's progress in a dialog over the activity on top.
 */
public class DownloadDialogCreator implements DownloadTaskBuilder.Creator {

    @Override
    public void create(DownloadRequest request, final DownloadTaskBuilder builder) {
        builder.addListener(new DownloadListener() {
            // Stays null when no usable activity existed at start; progress and dismiss then do
            // nothing.
            private ProgressDialog dialog;

            @Override
            public void onStart() {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // Without an open activity the download goes on with no dialog.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                dialog = new ProgressDialog(activity);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setTitle(builder.getTitle());
                dialog.setMax(100);
                // Not cancelable, so it stays until completion or error closes it.
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onProgress(long current, long total) {
                if (dialog != null && total > 0) {
                    // Long arithmetic before the cast, e.g. current 512 of total 2048 gives 25; an
                    // unknown or zero total is skipped.
                    dialog.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onComplete(File file) {
                dismiss();
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
            }

            private void dismiss() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Cleared so later callbacks find no dialog to touch.
                dialog = null;
            }
        });
    }
}
