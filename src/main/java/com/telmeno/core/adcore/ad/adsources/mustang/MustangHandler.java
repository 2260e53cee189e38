/*
 * Manages app downloads started from ad plans: it records each download by URL, drives the
 * download helper, and shows or clears a progress notification per URL. A start request adds a
 * `MustangDownloadBean` to `downloads`, registers the download callback and broadcast receiver
 * once, and then either launches the installed app, starts the download, or opens the file already
 * saved. Download callbacks look up the bean by URL to refresh or cancel its notification and
 * report ad statistics from its plan. The notification's button sends a broadcast back to this
 * handler, which toggles pause and resume for that URL.
 */
package com.telmeno.core.adcore.ad.adsources.mustang;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.common.CommonAdDownloadInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdEventReporter;
import unnamed.UrlCache;
import unnamed.FileDownloaderHelper;
import unnamed.AdStatisticsReporter;
import unnamed.NumberUtil;
import unnamed.AppPackageUtils;
import unnamed.AdLog;
import unnamed.SafeToastUtils;

/**
 * Single shared instance obtained through `getInstance`; all state below lives for the life of
 * that instance.
 */
public class MustangHandler {

    private static volatile MustangHandler instance;
    private final Context appContext;
    /**
     * URLs whose downloads should show a notification; it is read and written only inside
     * `synchronized (downloads)`, which is what guards this plain `HashSet`.
     */
    private Set<String> notifySet = new HashSet<>();
    /**
     * Download records keyed by URL; the same URL string is the key passed back by every download
     * callback below.
     */
    private final Map<String, MustangDownloadBean> downloads = new ConcurrentHashMap<>();

    /**
     * Registered with the download helper in `registerListeners`; each method receives the
     * download URL as `event` and does nothing beyond notification work when no bean is recorded
     * for it.
     */
    private AdEventReporter downloadCallback = new AdEventReporter() {
        @Override
        public void logEvent(String event) {
            showNotification(event);
            MustangDownloadBean downloadResponse = downloads.get(event);
            if (downloadResponse != null) {
                reportDownloadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadResponse.getPackageName());
                AdPlanDto adPlanDto = downloadResponse.getAdPlanDto();
                if (adPlanDto != null) {
                    AdStatisticsReporter.reportAdPlay(adPlanDto.getStatisticsAdBean());
                }
            }
        }

        // Progress updates are throttled per bean to one notification refresh per second: with a
        // last update at 5000 ms, a call at 5800 ms is skipped and one at 6100 ms refreshes and
        // stores 6100.
        @Override
        public void logEventWithValue(String event, int progress, long downloadSize) {
            synchronized (downloads) {
                MustangDownloadBean downloadResponse = downloads.get(event);
                if (downloadResponse != null) {

                    if(System.currentTimeMillis() - downloadResponse.getLastUpdateTime() > 1000L) {
                        showNotification(event);
                        downloadResponse.setLastUpdateTime(System.currentTimeMillis());
                    }
                }
            }
        }

        @Override
        public void logImpression(String event) {
            cancelNotification(event);
            MustangDownloadBean downloadResponse = downloads.get(event);
            if (downloadResponse != null) {
                reportDownloadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadResponse.getPackageName());
                // Statistics for exposure and skip are sent only when the saved file exists as a
                // regular file at the helper's save path for this URL.
                File file = new File(FileDownloaderHelper.getSavePath(downloadResponse.getDownloadUrl()));
                if (appContext != null && file.exists() && file.isFile()) {
                    reportPackageEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadResponse.getPackageName());
                    AdPlanDto adPlanDto = downloadResponse.getAdPlanDto();
                    if (adPlanDto != null) {
                        AdStatisticsReporter.reportAdExpose(adPlanDto.getStatisticsAdBean());
                        AdStatisticsReporter.reportAdSkip(adPlanDto.getStatisticsAdBean());
                    }
                }
            }
        }

        @Override
        public void logClick(String event) {
            // Dismisses the notification shown under this URL's task id, then sends only the
            // download report.
            cancelNotification(event);
            MustangDownloadBean downloadResponse = downloads.get(event);
            if (downloadResponse != null) {
                reportDownloadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadResponse.getPackageName());
            }
        }

        @Override
        public void logClose(String event) {
            // Refreshes the notification, which reads the current status, so a paused state shows
            // the paused button and state texts.
            showNotification(event);
            MustangDownloadBean downloadResponse = downloads.get(event);
            if (downloadResponse != null) {
                reportDownloadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadResponse.getPackageName());
            }
        }
    };
    /**
     * Fixed time shown on every notification, set when the handler is created, so refreshes do not
     * move the notification's timestamp.
     */
    private long createTime = System.currentTimeMillis();
    /**
     * Action and extra key shared by `createPendingIntent` and the filter built in
     * `registerListeners`, so the button's intent matches the receiver's filter.
     */
    private static final String ACTION_DOWNLOAD_CONTROL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_DOWNLOAD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set once the callback and receiver are registered, so repeated starts do not add them twice.
     */
    private volatile boolean registered;

    private MustangHandler(Context context) {
        // Keeps only the application context, so an activity passed in is not held by this
        // long-lived instance.
        appContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field creates the instance once; the context passed
     * on later calls is ignored.
     */
    public static MustangHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (MustangHandler.class) {
                if (instance == null) {
                    instance = new MustangHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * Builds the notification from the bean and the helper's live byte counts, progress and
     * status, and posts it under the URL's task id, so each refresh replaces the same
     * notification. URLs not in `notifySet` or not in `downloads` return without posting, and any
     * exception is printed, not thrown.
     */
    private void showNotification(String url) {
        synchronized (downloads) {
            if (!notifySet.contains(url)) {
                return;
            }
            final MustangDownloadBean downloadResponse = downloads.get(url);
            if (downloadResponse == null)
                return;
            try {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), R.layout.ssdk_zhike_download_notification_layout);
                builder.setAutoCancel(false)
                        .setCustomContentView(remoteViews)
                        .setWhen(createTime)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setSmallIcon(android.R.drawable.stat_sys_download);


                remoteViews.setTextViewText(R.id.download_name, downloadResponse.getAppName());

                long mTotalSize = FileDownloaderHelper.getTotalBytes(url);
                long mCurrentSize = FileDownloaderHelper.getDownloadedBytes(url);

                remoteViews.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtil.formatFileSize(mCurrentSize, 1), NumberUtil.formatFileSize(mTotalSize, 1)));
                int progress = FileDownloaderHelper.getDownloadProgress(url);
                // The bar's maximum is 100, so the helper's progress value is shown as a
                // percentage.
                remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);

                String btnText = StringDecoder.decode(new byte[]{}, new byte[]{});

                String stateText = StringDecoder.decode(new byte[]{}, new byte[]{});

                // Default button and state texts are replaced with the paused ones only when the
                // helper reports the paused status.
                if (FileDownloaderHelper.getDownloadStatus(url) == FileDownloadStatus.paused) {
                    btnText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    stateText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                remoteViews.setTextViewText(R.id.download_state, stateText);

                remoteViews.setTextViewText(R.id.pause_btn, btnText);
                PendingIntent pendingIntent = createPendingIntent(url);
                remoteViews.setOnClickPendingIntent(R.id.pause_btn, pendingIntent);

                Notification notification = builder.build();

                NotificationManager notificationManager = (NotificationManager) appContext
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Channels exist only from Android O on; creating a channel that already exists
                // does nothing, so calling this on every refresh is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_LOW);
                    channel.enableVibration(false);
                    notificationManager.createNotificationChannel(channel);
                }

                int notifyId = FileDownloaderHelper.getTaskId(url);
                notificationManager.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Uses the same task-id mapping as `showNotification`, so it removes the notification that
     * method posted for this URL.
     */
    private void cancelNotification(String url) {
        try {
            NotificationManager notificationManager = (NotificationManager) appContext
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            notificationManager.cancel(FileDownloaderHelper.getTaskId(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The intent carries the URL as an extra and the app's package name as a category, matching
     * the filter registered in `registerListeners`. The request code is the task id shifted right
     * by two, for example task id 13 gives 3. The tracking hooks are called around the platform
     * `getBroadcast` call, and its result is returned.
     */
    private PendingIntent createPendingIntent(String url) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DOWNLOAD_KEY, url);
        intent.setAction(ACTION_DOWNLOAD_CONTROL);
        intent.addCategory(appContext.getPackageName());
        int requestCode = FileDownloaderHelper.getTaskId(url) >> 2;
        Context context = appContext;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent hookPendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(hookPendingIntent,context,requestCode,intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return hookPendingIntent;
    }

    /**
     * Initializes the ad core context, hooks `downloadCallback` into the helper and registers
     * `downloadReceiver` as not exported, so only broadcasts from this app reach it.
     */
    private void registerListeners() {
        if (!registered) {
            AdCoreContext.init();
            FileDownloaderHelper.getInstance(appContext).addCallback(downloadCallback);
            //register download control broadcast
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_DOWNLOAD_CONTROL);
            filter.addCategory(appContext.getPackageName());
            ContextCompat.registerReceiver(appContext, downloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    /**
     * The check and the insert share one lock, so a URL already recorded keeps its first app name,
     * package, plan and notify choice. A repeat call returns before touching `UrlCache`.
     */
    private void addDownloadTask(final String url, final String appName, final String packageName, final boolean needNotify, final AdPlanDto adPlanDto) {
        synchronized (downloads) {
            if (downloads.containsKey(url)) {
                return;
            }
            downloads.put(url, new MustangDownloadBean(url, appName, packageName, adPlanDto));
            if (needNotify) {
                notifySet.add(url);
            }
        }
        UrlCache.getInstance().addUrl(packageName);
    }

    /**
     * Takes every download field from the plan's download info and keeps the plan, so the
     * callbacks can report its statistics later.
     */
    public void startDownloadFromPlan(AdPlanDto planDto) {
        CommonAdDownloadInfo downloadInfo = planDto.getCommonAdDownloadInfo();
        startDownloadInternal(downloadInfo.getDownloadUrl(), downloadInfo.getAppName(), downloadInfo.getPackageName(), downloadInfo.isNeedNotify(), planDto);
    }


    /**
     * Records no plan and no notification for the URL, unless it was already added with them.
     */
    public void startDownload(String url, String packageName, String appName) {
        startDownloadInternal(url, appName, packageName, false, null);
    }

    /**
     * The record is added and the listeners registered before any download starts, so the first
     * callback finds its bean.
     */
    private void startDownloadInternal(String url, String appName, String packageName, boolean needNotify, AdPlanDto adPlanDto) {
        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        addDownloadTask(url, appName, packageName, needNotify, adPlanDto);
        registerListeners();
        // Three outcomes: an installed package is launched, a missing file is downloaded with a
        // short toast, and an existing file is opened through a file intent and reported as a
        // skip.
        if (AppPackageUtils.isPackageInstalled(appContext, packageName)) {

            AppPackageUtils.launchApp(appContext, packageName);
            reportDownloadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        } else if (!FileDownloaderHelper.isFileExists(url)) {

            FileDownloaderHelper.getInstance(appContext).startDownload(url, appName, false);
            SafeToastUtils.makeToast(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

        } else {
            File file = new File(FileDownloaderHelper.getSavePath(url));
            AppPackageUtils.startFileIntent(appContext, file);

            reportPackageEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
            if (adPlanDto != null) {
                AdStatisticsReporter.reportAdSkip(adPlanDto.getStatisticsAdBean());
            }
        }
    }

    /**
     * Handles the first record whose package name matches: it reports the plan's dismiss
     * statistic, removes the record and returns true. When nothing matches, it sends the package
     * report and returns false. Removing from a `ConcurrentHashMap` while iterating its key set
     * does not throw, and the loop returns right after the removal.
     */
    public boolean onPackageRemoved(String packageName) {
        for (String url : downloads.keySet()) {
            MustangDownloadBean downloadResponse = downloads.get(url);
            if (downloadResponse != null && packageName.equals(downloadResponse.getPackageName())) {
                AdPlanDto adPlanDto = downloadResponse.getAdPlanDto();
                if (adPlanDto != null) {
                    AdStatisticsReporter.reportAdDismiss(adPlanDto.getStatisticsAdBean());
                }
                downloads.remove(url);

                return true;
            }
        }
        reportPackageEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        return false;
    }

    /**
     * Handles the notification button: the URL comes from the intent extra, and a missing or empty
     * URL is ignored.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent == null || intent.getAction() == null) {
                return;
            }
            String action = intent.getAction();
            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String key = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (!TextUtils.isEmpty(key)) {

                    // a paused download resumes, any other status pauses it
                    if (FileDownloaderHelper.getDownloadStatus(key) == FileDownloadStatus.paused) {
                        // Resuming goes through `startDownload`; because the URL is already
                        // recorded, its saved name, package and plan are kept and only the start
                        // logic runs again.
                        MustangHandler.this.startDownload(key, null, null);

                    } else {
                        FileDownloaderHelper.getInstance(context).pauseDownload(key);
                        // Reposts the notification right after pausing, so the button and state
                        // texts change without waiting for a progress callback.
                        showNotification(key);

                    }
                }
            }
        }
    };

    /**
     * Has an empty body, so the package reports sent by the code above produce no output.
     */
    public void reportPackageEvent(String event, String packageName) {
        // no-op
    }

    /**
     * Has an empty body, like `reportPackageEvent`, so the download reports sent by the callbacks
     * and the start logic produce no output.
     */
    public void reportDownloadEvent(String event, String packageName) {
        // no-op
    }


}
