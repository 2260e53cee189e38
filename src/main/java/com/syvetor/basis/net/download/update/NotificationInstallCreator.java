/*
 * Adds a listener that keeps one notification per download URL: a progress notification while
 * downloading, replaced on completion by one whose tap opens the intent AppPackageUtils builds for
 * the file, and removed on error. All updates share an id taken from the URL's hash, so each
 * notify replaces the previous notification. Silent requests get no progress notifications, yet
 * still get the completion one.
 */
package com.syvetor.basis.net.download.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.syvetor.basis.utils.AppContext;

import java.io.File;

import unnamed.AppPackageUtils;
import unnamed.DownloadListener;
import unnamed.DownloadRequest;
import unnamed.DownloadTaskBuilder;
import unnamed.StringPair;

/**
 * Shows the download's progress in a notification (unless the download is silent) and, when it is done, a
 * notification that opens the installer on the APK.
 */
public class NotificationInstallCreator implements DownloadTaskBuilder.Creator {

    @Override
    public void create(final DownloadRequest request, final DownloadTaskBuilder builder) {
        final Context context = AppContext.getContext();
        final NotificationManager manager = context.getSystemService(NotificationManager.class);
        // String.valueOf turns a null URL into "null", so all such downloads share one id; URLs
        // whose hashes collide share one notification too.
        final int id = String.valueOf(request.getUrl()).hashCode();
        // Falls back to the request's file name when no title was set.
        final String title = builder.getTitle() != null ? builder.getTitle() : request.getFileName();
        builder.addListener(new DownloadListener() {
            // Starts at -1 so the first update, at 0 percent, is always posted.
            private int lastPercent = -1;

            @Override
            public void onStart() {
                // Total 0 gives percent 0 and an indeterminate bar until real progress arrives.
                onProgress(0, 0);
            }

            @Override
            public void onProgress(long current, long total) {
                int percent = total > 0 ? (int) (current * 100 / total) : 0;
                // Posts only when the whole percent changes, e.g. with total 2048, current 30 and
                // 40 both give 1, so the second is skipped. Silent requests return before
                // lastPercent is updated.
                if (request.isSilent() || manager == null || percent == lastPercent) {
                    return;
                }
                lastPercent = percent;
                Notification.Builder notification = newBuilder(context)
                        .setContentTitle(title)
                        .setOngoing(true)
                        .setProgress(100, percent, total <= 0);
                manager.notify(id, notification.build());
            }

            @Override
            public void onComplete(File file) {
                if (manager == null) {
                    return;
                }
                Intent install = AppPackageUtils.buildFileIntent(context, file);
                Notification.Builder notification = newBuilder(context)
                        .setContentTitle(title)
                        .setContentText(file.getName())
                        .setAutoCancel(true);
                // The id doubles as the request code, keeping one PendingIntent per download;
                // FLAG_UPDATE_CURRENT swaps in the new intent's extras and FLAG_IMMUTABLE forbids
                // the receiver from changing them.
                notification.setContentIntent(PendingIntent.getActivity(context, id, install,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                manager.notify(id, notification.build());
            }

            @Override
            public void onError(Throwable e) {
                if (manager != null) {
                    manager.cancel(id);
                }
            }

            private Notification.Builder newBuilder(Context context) {
                Notification.Builder notification;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    StringPair channel = UpdateNotificationChannel.get();
                    // Runs on every build; creating a channel whose id already exists makes no
                    // second channel. Low importance shows it without sound.
                    manager.createNotificationChannel(new NotificationChannel(channel.first, channel.second, NotificationManager.IMPORTANCE_LOW));
                    notification = new Notification.Builder(context, channel.first);
                } else {
                    notification = new Notification.Builder(context);
                }
                // Uses the system download icon when the app has no icon set.
                return notification.setSmallIcon(context.getApplicationInfo().icon != 0
                        ? context.getApplicationInfo().icon : android.R.drawable.stat_sys_download_done);
            }
        });
    }
}
