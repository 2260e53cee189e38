/*
 * Tracks app downloads started from ad entries, shows their progress in custom notifications and
 * passes finished files on to installation. startDownload registers a bean in downloadBeans under
 * the download URL and can mark that key for notifications. It registers the download callback and
 * a broadcast receiver once, then launches the installed app, opens an existing file, or starts a
 * new download. Download callbacks reach downloadListener, which redraws or cancels notifications,
 * and each notification's button sends a broadcast to downloadReceiver to pause or resume.
 * downloadAdList separately downloads a filtered batch one at a time, starting each task from the
 * previous task's finish listener.
 */
package unnamed;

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

import com.syvetor.vipgift.StringDecoder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.PreloadAdInfo;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;
import com.telmeno.core.common.ZhikeDownloadBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZhikeDownloadManager {
    /**
     * Action shared by the notification button intent in createPendingIntent and the filter in
     * registerReceiver, so button clicks are matched to this receiver.
     */
    private static final String downloadAction = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Extra key under which createPendingIntent stores the key of the download the button belongs
     * to.
     */
    private static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * built instance.
     */
    private static volatile ZhikeDownloadManager instance;

    // 需要显示通知的下载地址
    private Set<String> notifiedPackages = new HashSet<>();
    /**
     * Set by registerReceiver after its first run, so the download callback and the receiver are
     * each added once.
     */
    private volatile boolean receiverRegistered = false;
    /**
     * Application context, so the singleton never holds on to the Activity or Service that first
     * asked for it.
     */
    private final Context context;
    /**
     * Beans keyed by the download URL passed to registerDownloadBean. The map is also the lock
     * that guards it and notifiedPackages in showNotification, registerDownloadBean and the
     * progress callback.
     */
    private final Map<String, ZhikeDownloadBean> downloadBeans = new HashMap<>();
    //下载回调
    private AdEventReporter downloadListener = new AdEventReporter() {
        // Redraws the notification for the key, then, if a bean is registered under it, reports
        // completion with the bean's package name.
        @Override
        public void logEvent(String packageName) {
            // Start time for a duration check. Every method in this class uses the same pattern:
            // it measures its own run and prints the time only past a fixed threshold.
            long beginMillis = System.currentTimeMillis();
            showNotification(packageName);
            ZhikeDownloadBean downloadBean = downloadBeans.get(packageName);
            if (downloadBean != null) {
                onDownloadCompleted(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
            }
            // 耗时超过阈值时打印
            long costMillis = System.currentTimeMillis() - beginMillis;
            // Prints the elapsed milliseconds only when they exceed this fixed threshold;
            // otherwise nothing is logged.
            if (costMillis > 1666765911965L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }


        // Progress callback. percent and bytes are not read here, because showNotification reads
        // the sizes and progress from FileDownloaderHelper itself.
        @Override
        public void logEventWithValue(String packageName, int percent, long bytes) {
            long beginMillis = System.currentTimeMillis();
            // showNotification locks downloadBeans again while this lock is held. Java monitors
            // are reentrant, so this nesting cannot deadlock.
            synchronized (downloadBeans) {
                ZhikeDownloadBean downloadBean = downloadBeans.get(packageName);
                if (downloadBean != null) {
                    // Allows at most one redraw per second per bean. With the last update at 5000
                    // ms, a callback at 5800 ms (800 ≤ 1000) is skipped. One at 6100 ms (1100)
                    // redraws and sets the stamp to 6100.
                    if (System.currentTimeMillis() - downloadBean.getLastUpdateTime() > 1000) {
                        showNotification(packageName);
                        downloadBean.setLastUpdateTime(System.currentTimeMillis());
                    }
                }
            }
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1666765911965L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        // Cancels the notification, reports completion and hands the saved file to
        // AppInstallManager, then reports progress if the file is really on disk.
        @Override
        public void logImpression(String packageName) {
            long beginMillis = System.currentTimeMillis();
            cancelNotification(packageName);
            ZhikeDownloadBean downloadBean = downloadBeans.get(packageName);
            if (downloadBean != null) {
                onDownloadCompleted(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
                InstallAppData installAppData = new InstallAppData();
                installAppData.setAdSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                installAppData.setPackageName(downloadBean.getPackageName());
                // Save path derived from the bean's download URL. The existence check below uses
                // the same path.
                installAppData.setFilePath(FileDownloaderHelper.getSavePath(downloadBean.getDownloadUrl()));
                AppInstallManager.getInstance().handleAdData(installAppData);
                File destFile = new File(FileDownloaderHelper.getSavePath(downloadBean.getDownloadUrl()));
                // The report is sent only for an existing regular file; a missing path or a
                // directory skips it.
                if (context != null && destFile.exists() && destFile.isFile()) {
                    onDownloadProgress(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
                }
            }
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1666765911965L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        // Cancels the notification and reports completion; unlike logImpression, it starts no
        // install hand-off.
        @Override
        public void logClick(String packageName) {
            long beginMillis = System.currentTimeMillis();
            cancelNotification(packageName);
            ZhikeDownloadBean downloadBean = downloadBeans.get(packageName);
            if (downloadBean != null) {
                onDownloadCompleted(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
            }
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1666765911965L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        // Redraws the notification instead of cancelling it, then reports completion if a bean
        // exists for the key.
        @Override
        public void logClose(String packageName) {
            long beginMillis = System.currentTimeMillis();
            showNotification(packageName);
            ZhikeDownloadBean downloadBean = downloadBeans.get(packageName);
            if (downloadBean != null) {
                onDownloadCompleted(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadBean.getPackageName());
            }
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1666765911965L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    };

    /**
     * Taken once at construction and passed to setWhen, so every notification shows the same time
     * and redraws don't reorder them.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Receives the notification button's broadcast and toggles that download between paused and
     * running.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long beginMillis = System.currentTimeMillis();

            // The analytics helper sees the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);

            // A null intent or a missing action is ignored.
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // A missing or empty key extra is ignored through TextUtils.isEmpty.
                    String packageName = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(packageName)) {
                        // A paused task re-enters startDownload through enqueueDownload, with null
                        // names. When the key is already registered, registerDownloadBean keeps
                        // the existing bean. Any other status is paused, and the notification is
                        // redrawn to show that.
                        if (FileDownloaderHelper.getDownloadStatus(packageName) == FileDownloadStatus.paused) {
                            ZhikeDownloadManager.this.enqueueDownload(packageName, null, null);
                        } else {
                            FileDownloaderHelper.getInstance(context).pauseDownload(packageName);
                            showNotification(packageName);
                        }
                    }
                }
            }
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1666765911966L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    };


    /**
     * Private, so instances come only from getInstance; only the application context is kept.
     */
    private ZhikeDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    //广告方案
    private Map<String, AdPlanDto> adPlans = new ConcurrentHashMap<>();

    /**
     * The context is used only by the call that creates the instance; later calls ignore their
     * argument.
     */
    public static ZhikeDownloadManager getInstance(Context context) {
        long beginMillis = System.currentTimeMillis();

        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (ZhikeDownloadManager.class) {
                if (instance == null) {
                    instance = new ZhikeDownloadManager(context);
                }
            }
        }

        ZhikeDownloadManager zhikeDownloadManager = instance;
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return zhikeDownloadManager;
    }


    /**
     * 显示或更新通知
     */
    private void showNotification(String packageName) {
        long beginMillis = System.currentTimeMillis();

        // Holding the map lock keeps the notification set and the bean lookup consistent with
        // concurrent registerDownloadBean calls.
        synchronized (downloadBeans) {
            // Only keys registered with shouldShowDownloadNotification true get a notification.
            // enqueueDownload passes false, so a key first registered through it stays silent.
            if (!notifiedPackages.contains(packageName)) {
                //不需要通知,不更新通知
                long costMillis = System.currentTimeMillis() - beginMillis;
                if (costMillis > 1666765911967L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
            ZhikeDownloadBean bean = downloadBeans.get(packageName);
            if (bean != null) {
                try {
                    // Builder tied to this class's notification channel id, the same id the
                    // channel below is created with.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ssdk_zhike_download_notification_layout);
                    // setAutoCancel appears twice and the later true wins, so a tap dismisses the
                    // notification. Not ongoing, so it can also be swiped away.
                    builder.setAutoCancel(false).setCustomContentView(remoteViews).setWhen(startTime).setOngoing(false).setAutoCancel(true).setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{})).setSmallIcon(android.R.drawable.stat_sys_download);
                    remoteViews.setTextViewText(R.id.download_name, bean.getAppName());
                    // Sizes come from FileDownloaderHelper for the key, not from the callback
                    // arguments, so any caller gets current values.
                    long total = FileDownloaderHelper.getTotalBytes(packageName);
                    long downed = FileDownloaderHelper.getDownloadedBytes(packageName);
                    remoteViews.setTextViewText(R.id.download_size_info, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtil.formatFileSize(downed, 1), NumberUtil.formatFileSize(total, 1)));
                    int progress = FileDownloaderHelper.getDownloadProgress(packageName);
                    // The maximum is 100, so the helper's progress is shown as a percentage on a
                    // determinate bar.
                    remoteViews.setProgressBar(R.id.download_notification_progressbar, 100, progress, false);
                    int downloadStatus = FileDownloaderHelper.getDownloadStatus(packageName);
                    // Button and state texts for any status that is not paused; the branch below
                    // replaces both when the task is paused.
                    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String state = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (downloadStatus == FileDownloadStatus.paused) {
                        text = StringDecoder.decode(new byte[]{}, new byte[]{});
                        state = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    remoteViews.setTextViewText(R.id.download_state, state);
                    remoteViews.setTextViewText(R.id.pause_btn, text);
                    // Each redraw attaches a fresh broadcast PendingIntent for this key, which is
                    // routed back to downloadReceiver.
                    remoteViews.setOnClickPendingIntent(R.id.pause_btn, createPendingIntent(packageName));
                    Notification notification = builder.build();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Channels exist only from API 26. Creating an already existing channel again
                    // leaves it unchanged, so doing it on every redraw is harmless. Low importance
                    // and no vibration keep frequent updates quiet.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_LOW);
                        channel.enableVibration(false);
                        notificationManager.createNotificationChannel(channel);
                    }
                    // The task id is the notification id, so redraws replace one notification per
                    // task and cancelNotification can remove it with the same id.
                    int notificationId = FileDownloaderHelper.getTaskId(packageName);
                    notificationManager.notify(notificationId, notification);
                    PushAutoTrackHelper.onNotify(notificationManager,notificationId,notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 取消通知
     */
    private void cancelNotification(String packageName) {
        long beginMillis = System.currentTimeMillis();

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Uses the same task id as showNotification, so it removes exactly that download's
            // notification.
            notificationManager.cancel(FileDownloaderHelper.getTaskId(packageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds the broadcast the notification's pause button fires, carrying the key under extraKey.
     */
    private PendingIntent createPendingIntent(String packageName) {
        long beginMillis = System.currentTimeMillis();

        Intent intent = new Intent();
        intent.putExtra(extraKey, packageName);
        intent.setAction(downloadAction);
        // Category and package are set to this app; the category matches the filter added in
        // registerReceiver.
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        // Request code derived from the task id, for example 40 >> 2 = 10. FLAG_UPDATE_CURRENT
        // makes a later request with the same code replace the extras of the existing
        // PendingIntent.
        int taskId = FileDownloaderHelper.getTaskId(packageName) >> 2;
        // Analytics hooks run before and after creation with the same arguments as the real
        // getBroadcast call.
        PushAutoTrackHelper.hookIntentGetBroadcast(context,taskId,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // FLAG_IMMUTABLE stops the receiving side from changing the intent; Android 12 and later
        // require mutability to be declared.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, taskId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent,context,taskId,intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pendingIntent;
    }

    /**
     * Adds the download callback and the broadcast receiver together, once per process.
     */
    private void registerReceiver() {
        long beginMillis = System.currentTimeMillis();

        if (!receiverRegistered) {
            //注册广播接收器和监听
            FileDownloaderHelper.getInstance(context).addCallback(downloadListener);
            IntentFilter filter = new IntentFilter();
            filter.addAction(downloadAction);
            filter.addCategory(context.getPackageName());
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, such as the
            // notification button.
            ContextCompat.registerReceiver(context, downloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The first registration for a URL wins. A duplicate returns early and changes neither the
     * bean, the notification set nor UrlCache.
     */
    private void registerDownloadBean(String url, String appName, String packageName, boolean shouldShowDownloadNotification) {
        long beginMillis = System.currentTimeMillis();

        synchronized (downloadBeans) {
            if (!downloadBeans.containsKey(url)) {
                downloadBeans.put(url, new ZhikeDownloadBean(url, appName, packageName));
                if (shouldShowDownloadNotification) {
                    // The notification set stores the same URL key as the map, and
                    // showNotification checks it under that key.
                    notifiedPackages.add(url);
                }
            } else {
                long costMillis = System.currentTimeMillis() - beginMillis;
                if (costMillis > 1666765911967L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }
        }
        // Runs outside the lock and only for a new registration, recording the package name.
        UrlCache.getInstance().addUrl(packageName);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 添加下载任务
     */
    public void enqueueDownload(String downloadUrl, String packageName, String appName) {
        long beginMillis = System.currentTimeMillis();

        // Reorders arguments: enqueueDownload takes (url, packageName, appName) but startDownload
        // takes (url, appName, packageName). No notification is requested.
        startDownload(downloadUrl, appName, packageName, false);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Registers the bean and the callbacks before any download starts, so the first progress
     * callback already finds the bean.
     */
    public void startDownload(String downloadUrl, String appName, String packageName, boolean shouldShowDownloadNotification) {
        long beginMillis = System.currentTimeMillis();

        InstallAppData installAppData = null;
        AdLog.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadUrl);
        registerDownloadBean(downloadUrl, appName, packageName, shouldShowDownloadNotification);
        registerReceiver();
        // Three outcomes: the app is already installed, the file is missing, or the file is
        // already downloaded.
        boolean installed = AppPackageUtils.isPackageInstalled(context, packageName);
        // Already installed: open the app and report completion without downloading.
        if (installed) {
            AppPackageUtils.launchApp(context, packageName);
            onDownloadCompleted(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
        } else {
            // No saved file yet: start the download and show a short toast.
            if (!FileDownloaderHelper.isFileExists(downloadUrl)) {
                FileDownloaderHelper.getInstance(context).startDownload(downloadUrl, appName, false);
                SafeToastUtils.makeToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

            } else {
                // File already saved: open it, report progress and hand it to AppInstallManager,
                // the same hand-off logImpression does.
                File apkFile = new File(FileDownloaderHelper.getSavePath(downloadUrl));
                AppPackageUtils.startFileIntent(context, apkFile);
                onDownloadProgress(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
                installAppData = new InstallAppData();
                installAppData.setAdSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                installAppData.setPackageName(packageName);
                installAppData.setFilePath(FileDownloaderHelper.getSavePath(downloadUrl));
                AppInstallManager.getInstance().handleAdData(installAppData);

            }
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Picks at most num entries from adInfos and downloads them one after another.
     */
    public void downloadAdList(List<PreloadAdInfo> adInfos, int num) {
        long beginMillis = System.currentTimeMillis();

        final List<PreloadAdInfo> currentList = new ArrayList<>();
        StringBuilder notDownloadLogBuilder = new StringBuilder();
        StringBuilder downloadLogBuilder = new StringBuilder();
        for (PreloadAdInfo adInfo : adInfos) {

            // Every entry is added to this builder, whether or not it is chosen.
            notDownloadLogBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notDownloadLogBuilder.append(adInfo.getPackageName());
            notDownloadLogBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Chosen only while fewer than num are picked, the URL is unregistered, the app is not
            // installed and no file exists. With num = 2 and four entries where the second is
            // installed, the first and third are chosen. The fourth is skipped because the cap is
            // reached; num ≤ 0 chooses none.
            if (currentList.size() < num && !downloadBeans.containsKey(adInfo.getDownloadUrl()) && !AppPackageUtils.isPackageInstalled(context, adInfo.getPackageName()) && !FileDownloaderHelper.isFileExists(adInfo.getDownloadUrl())) {
                currentList.add(adInfo);

                downloadLogBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                downloadLogBuilder.append(adInfo.getPackageName());
                downloadLogBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                downloadLogBuilder.append(adInfo.getDownloadUrl());
                downloadLogBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLog.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getPackageName());
            }
        }
        AdLog.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + num + StringDecoder.decode(new byte[]{}, new byte[]{}) + notDownloadLogBuilder.toString());
        // Nothing to download: log and return before any task starts.
        if (currentList.size() == 0) {
            //没有可下载的列表
            AdLog.warn((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1666765911967L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        AdLog.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + downloadLogBuilder.toString());

        // Only the first task starts here; the finish listener starts each later one.
        final PreloadAdInfo firstInfo = currentList.get(0);
        AdLog.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInfo.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInfo.getDownloadUrl());
        //对列表下载从第一个开始
        FileDownloaderHelper.getInstance(context).startDownloadWithListener(firstInfo.getDownloadUrl(), firstInfo.getPackageName(), new BaseDownloadTask.FinishListener() {
            // Position in currentList of the task that just finished. One listener object serves
            // the whole chain, so the counter carries over between tasks.
            private int index = 0;

            @Override
            public void over(BaseDownloadTask task) {
                long beginMillis = System.currentTimeMillis();

                // Detaches itself and the progress listener from the finished task before this
                // listener is attached to the next task.
                task.removeFinishListener(this);
                task.setListener((com.liulishuo.filedownloader.FileDownloadListener) null);
                // A non-null tag 999 is taken as failure. Both branches report an event for the
                // entry at index, with different log types.
                if (task.getTag(999) != null) {
                    //下载失败
                    AdLog.error((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getPath());
                    PreloadAdInfo info = currentList.get(index);
                    reportAdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), info);

                } else {

                    AdLog.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getPath());
                    PreloadAdInfo info = currentList.get(index);
                    reportAdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
                }
                // With three entries, index becomes 3 after the third finish; 3 < 3 fails and the
                // chain stops.
                index++;
                if (index < currentList.size()) {
                    PreloadAdInfo info = currentList.get(index);
                    AdLog.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getDownloadUrl());
                    reportAdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
                    // Starts the next entry with this same listener, so its finish comes back here
                    // with the advanced index.
                    FileDownloaderHelper.getInstance(context).startDownloadWithListener(info.getDownloadUrl(), info.getPackageName(), this);
                } else {
                    //下载列表结束了
                    AdLog.info((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long costMillis = System.currentTimeMillis() - beginMillis;
                if (costMillis > 1666765911966L) {
                    System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the plan under the app name in a concurrent map; a later put for the same name
     * replaces it.
     */
    public void putAdPlan(String appName, AdPlanDto adPlanDto) {
        long beginMillis = System.currentTimeMillis();

        adPlans.put(appName, adPlanDto);
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true and reports progress only when a plan is stored for the name; otherwise returns
     * false and reports nothing.
     */
    public boolean tryShowAdPlan(String appName) {
        long beginMillis = System.currentTimeMillis();

        AdPlanDto adPlanDto = adPlans.get(appName);
        if (adPlanDto != null) {
            //有广告
            onDownloadProgress(StringDecoder.decode(new byte[]{}, new byte[]{}), appName);
            long costMillis = System.currentTimeMillis() - beginMillis;
            if (costMillis > 1666765911967L) {
                System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }


    public void onDownloadProgress(String logType, String downLoadUrl) {
        long beginMillis = System.currentTimeMillis();

        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void onDownloadCompleted(String logType, String downLoadUrl) {
        long beginMillis = System.currentTimeMillis();

        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 上报广告统计事件
     */
    public void reportAdEvent(String logType, PreloadAdInfo adInfo) {
        long beginMillis = System.currentTimeMillis();

        try {
            // Event map with the log type and package name, sent with the ad's id, source and
            // type.
            final Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logType);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getPackageName());
            AdStatReporter.getInstance(context).reportSceneSimple(String.valueOf(adInfo.getId()), adInfo.getAdSourceId(), adInfo.getTypeId(), map);
        } catch (Exception ignore) {
        }
        long costMillis = System.currentTimeMillis() - beginMillis;
        if (costMillis > 1666765911967L) {
            System.out.println(costMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
