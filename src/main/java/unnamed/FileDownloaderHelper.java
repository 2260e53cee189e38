/*
 * Runs file downloads through the FileDownloader library as one process-wide instance. It turns
 * each download's lifecycle into calls on registered AdEventReporter callbacks and, for chosen
 * URLs, into a progress notification. startDownload sends its tasks through one shared listener
 * built by ensureListener. That listener posts every reporter call to the main thread and shows,
 * updates or cancels the notification for URLs recorded in taskIds, and it holds lock while it
 * reads callbacks and taskIds. Save paths and task ids are derived from the URL alone, so the
 * static status, progress and byte queries find a task by URL without needing its task object.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.encode.EncodeUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于 FileDownloader 开源库的下载工具类
 */
public class FileDownloaderHelper {

    /**
     * Log tag for the per-task log lines written by startDownloadWithListener's listener.
     */
    public static final String TAG = "rr";

    /**
     * Passed to setMaxNetworkThreadCount once the service binds, so it sets 5 network threads
     * rather than a retry limit. The retry count for startDownloadWithListener is set separately,
     * to 3.
     */
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Passed to setGlobalPost2UIInterval, so it sets that library interval to 100 rather than
     * capping concurrent downloads.
     */
    private static final int MAX_CONCURRENT_COUNT = 100;
    /**
     * Passed to setGlobalHandleSubPackageSize as 100.
     */
    private static final int MAX_CALLBACK_COUNT = 100;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile FileDownloaderHelper instance = null;

    /**
     * Taken once at construction and used as the timestamp of every download notification this
     * instance posts.
     */
    private final long startTime;

    /**
     * Set only in the constructor from getApplicationContext, so the singleton does not hold the
     * caller's activity.
     */
    private Context context;
    /**
     * Created lazily by ensureListener and shared by every task started through startDownload.
     */
    private com.liulishuo.filedownloader.FileDownloadListener downloadListener;
    /**
     * Null until the first addCallback; read and changed only while holding lock.
     */
    private List<AdEventReporter> callbacks;
    /**
     * Holds URLs, not numeric ids: the URLs whose downloads should show a notification. Each
     * notifying startDownload adds its URL again, so a URL can appear more than once, and contains
     * still matches it.
     */
    private ArrayList<String> taskIds = new ArrayList<String>();
    /**
     * Cache for getNotificationIcon, rebuilt when it is null or recycled.
     */
    private Bitmap notificationIcon;

    /**
     * Guards callbacks and taskIds. The listener methods hold it while they iterate, so
     * addCallback and removeCallback wait for a dispatch that is under way.
     */
    private final byte[] lock = new byte[0];

    /**
     * Configures the library globally before any task is created, since FileDownloader must be set
     * up before its other calls are used.
     */
    private FileDownloaderHelper(Context context) {
        this.context = context.getApplicationContext();

        com.liulishuo.filedownloader.FileDownloader.setup(this.context);
        com.liulishuo.filedownloader.FileDownloader.setGlobalPost2UIInterval(MAX_CONCURRENT_COUNT);
        com.liulishuo.filedownloader.FileDownloader.setGlobalHandleSubPackageSize(MAX_CALLBACK_COUNT);

        // 如果已经初始化了，不需要再bindService了
        if (!com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected()) {
            // Binds the download service only when it is not yet connected. The network thread
            // count is applied in the callback that runs after binding, so a service that is
            // already connected keeps its current count.
            com.liulishuo.filedownloader.FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                    com.liulishuo.filedownloader.FileDownloader.getImpl().setMaxNetworkThreadCount(MAX_RETRY_COUNT);
                }
            });
        }

        startTime = SystemClock.currentThreadTimeMillis();
        // Initializes the ad core context once, when the singleton is first built.
        AdCoreContext.init();
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. Only the first caller's
     * context is used, and the contexts passed on later calls are ignored.
     */
    public static FileDownloaderHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FileDownloaderHelper.class) {
                if (instance == null) {
                    instance = new FileDownloaderHelper(context);
                }
            }
        }
        return instance;
    }

    // 获取文件保存路径
    public static String getSavePath(String url) {
        // An empty or null URL yields an empty path, and that empty path then also feeds getTaskId
        // and isFileExists.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileSuffix = "";
        // The URL is split on a separator. When it splits into more than one piece, the last piece
        // with a prefix becomes the file suffix; with a single piece no suffix is added.
        String[] arr = url.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (arr.length > 1) {
            fileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + arr[arr.length - 1];
        }

        int suffixLength = fileSuffix.length();
        // The file name is the encoded whole URL plus the suffix. Changing this naming moves every
        // saved file and changes every task id derived in getTaskId.
        return StoragePaths.downloadDir + File.separator + EncodeUtils.encode(url) + fileSuffix;
    }

    // 根据url和保存路径计算任务id
    public static int getTaskId(String url) {
        // FileDownloader derives the id from both URL and path, so the id stays stable only while
        // getSavePath returns the same path for the URL. Every static query here relies on this to
        // find a task started earlier.
        return com.liulishuo.filedownloader.util.FileDownloadUtils.generateId(url, getSavePath(url));
    }

    // 开始下载，showNotification 为 true 时在通知栏显示进度
    public void startDownload(String url, String imageUrl, boolean showNotification) {
        // Must run before create, so that the shared listener exists when it is attached below.
        ensureListener();
        // setSyncCallback(true) makes the library call the listener on its own thread instead of
        // posting to the UI thread, which is why the listener posts each reporter call to the main
        // thread itself. The tag set here is the imageUrl argument, and it later fills the
        // notification title.
        com.liulishuo.filedownloader.FileDownloader.getImpl().create(url)
                .setPath(getSavePath(url))
                .setTag((Object) imageUrl)
                .setSyncCallback(true)
                .setListener(downloadListener)
                .start();

        // Only URLs recorded here get a notification from the shared listener. The list is changed
        // under lock because the listener reads it on the download thread.
        if (showNotification) {
            synchronized (lock) {
                taskIds.add(url);
            }
        }
    }

    // 开始下载，下载结束时回调 initListener
    public void startDownloadWithListener(String url, String imageUrl, final com.liulishuo.filedownloader.BaseDownloadTask.FinishListener initListener) {
        // Uses its own listener instead of the shared one, so registered reporters, the
        // notification and the file opening on completion do not apply to these downloads. The
        // library retries up to 3 times and reports progress at most once per 1000 ms, and
        // initListener is attached as the finish listener.
        com.liulishuo.filedownloader.FileDownloader.getImpl().create(url)
                .setPath(getSavePath(url))
                .setTag((Object) imageUrl)
                .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSyncCallback(true)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(1000)
                .addFinishListener(initListener)
                .setListener(new com.liulishuo.filedownloader.FileDownloadSampleListener() {
                    @Override
                    protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytes + StringDecoder.decode(new byte[]{}, new byte[]{}) + soFarBytes);
                    }

                    @Override
                    protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    protected void retry(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        AdLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryingTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + Thread.currentThread());
                        // On the third retry the task gets tag key 999 set to true, so any code
                        // that reads that keyed tag can find it.
                        if (retryingTimes == 3) {
                            task.setTag(999, true);
                        }
                    }

                    @Override
                    protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable ex) {
                        AdLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getMessage());
                        AdLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // On error initListener is also called directly, on top of being attached
                        // as a finish listener above.
                        initListener.over(task);
                    }
                })
                .start();
    }

    // 暂停下载
    public void pauseDownload(String url) {
        // An empty URL returns early because it would map to an empty save path.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        com.liulishuo.filedownloader.FileDownloader.getImpl().pause(getTaskId(url));
    }

    // 获取当前下载状态
    public static int getDownloadStatus(String url) {
        // Looks the status up by the id and path derived from the URL, so it works for tasks
        // started in earlier calls.
        return com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(getTaskId(url), getSavePath(url));
    }

    // 查询当前下载进度（百分比）
    public static int getDownloadProgress(String url) {
        long current = com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(getTaskId(url));
        long total = com.liulishuo.filedownloader.FileDownloader.getImpl().getTotal(getTaskId(url));
        // Integer percent. Long arithmetic keeps current * 100 from overflowing for large files.
        // Example: 512 of 2048 bytes gives 51200 / 2048 = 25. An unknown or zero total, or zero
        // bytes so far, gives 0.
        return (total > 0 && current > 0) ? (int) (current * 100 / total) : 0;
    }

    // 添加下载事件回调
    public void addCallback(AdEventReporter callback) {
        synchronized (lock) {
            // The list is created on first use. A callback equal to one already registered is not
            // added again, so each reporter gets one call per event.
            if (this.callbacks == null) {
                this.callbacks = new ArrayList<>();
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    // 移除下载事件回调
    public void removeCallback(AdEventReporter callback) {
        synchronized (lock) {
            // Does nothing if no callback was ever added.
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }


    /**
     * Builds the shared listener once. Each event method below takes lock, posts one main-thread
     * call per registered reporter, and then updates or removes the notification when the task's
     * URL is in taskIds.
     */
    private void ensureListener() {
        if (downloadListener == null) {
            downloadListener = new com.liulishuo.filedownloader.FileDownloadListener() {

                @Override
                protected void pending(com.liulishuo.filedownloader.BaseDownloadTask task, int etag, int connectionCount) {
                    // Pending maps to logEvent and shows the notification in its starting state.
                    synchronized (lock) {
                        if (FileDownloaderHelper.this.callbacks != null) {
                            for (final AdEventReporter callback : FileDownloaderHelper.this.callbacks) {
                                MainThreadPoster.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logEvent(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                protected void progress(com.liulishuo.filedownloader.BaseDownloadTask task, int etag, int completepro) {
                    synchronized (lock) {
                        if (FileDownloaderHelper.this.callbacks != null) {
                            for (final AdEventReporter callback : FileDownloaderHelper.this.callbacks) {
                                // The percent is computed from the large-file byte counts with the
                                // same formula as getDownloadProgress; for example 3 MB of 12 MB
                                // gives 25.
                                long total = task.getLargeFileTotalBytes();
                                long current = task.getLargeFileSoFarBytes();
                                long progress = total > 0 && current > 0 ? current * 100 / total : 0;
                                MainThreadPoster.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Passes the URL, the percent and the library's speed
                                        // value to the reporter.
                                        callback.logEventWithValue(task.getUrl(), (int) progress, task.getSpeed());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                protected void paused(com.liulishuo.filedownloader.BaseDownloadTask task, int etag, int completepro) {
                    // Paused maps to logClose. The notification stays and is refreshed with the
                    // paused figures.
                    synchronized (lock) {
                        if (FileDownloaderHelper.this.callbacks != null) {
                            for (final AdEventReporter callback : FileDownloaderHelper.this.callbacks) {
                                MainThreadPoster.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logClose(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.getUrl())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                protected void error(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable errorImpl) {
                    // Error maps to logClick, and the notification is removed instead of
                    // refreshed.
                    synchronized (lock) {
                        if (FileDownloaderHelper.this.callbacks != null) {
                            for (final AdEventReporter callback : FileDownloaderHelper.this.callbacks) {
                                MainThreadPoster.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logClick(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.getUrl())) {
                            cancelNotification(task);
                        }
                    }
                }

                @Override
                protected void completed(com.liulishuo.filedownloader.BaseDownloadTask task) {
                    // Completion maps to logImpression and removes the notification.
                    synchronized (lock) {
                        if (FileDownloaderHelper.this.callbacks != null) {
                            for (final AdEventReporter callback : FileDownloaderHelper.this.callbacks) {
                                MainThreadPoster.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logImpression(task.getUrl());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.getUrl())) {
                            cancelNotification(task);
                        }
                        // Runs for every completed download from startDownload, with or without a
                        // notification, and hands the saved file to
                        // AppPackageUtils.startFileIntent.
                        AppPackageUtils.startFileIntent(context, new File(task.getTargetFilePath()));
                    }
                }

                // Warnings are ignored.
                @Override
                protected void warn(com.liulishuo.filedownloader.BaseDownloadTask task) {

                }
            };
        }
    }

    // 根据url判断文件是否已存在
    public static boolean isFileExists(String url) {
        // Checks only the derived path, so it finds files saved under the current naming scheme.
        File file = new File(FileDownloaderHelper.getSavePath(url));
        return file.exists();
    }

    // 根据url判断任务是否正在下载中
    public static boolean isDownloadActive(String url) {
        int status = FileDownloaderHelper.getDownloadStatus(url);
        // Pending, started, connected and progress count as active; paused, completed, error and
        // every other status return false.
        switch (status) {
            case FileDownloadStatus.pending:
            case FileDownloadStatus.started:
            case FileDownloadStatus.connected:
            case FileDownloadStatus.progress:
                return true;
            default:
                return false;
        }
    }

    public static long getTotalBytes(String url) {
        // Raw byte counts from the library, looked up by the derived task id; getDownloadProgress
        // turns the same pair into a percent.
        return com.liulishuo.filedownloader.FileDownloader.getImpl().getTotal(getTaskId(url));
    }

    public static long getDownloadedBytes(String url) {
        return com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(getTaskId(url));
    }

    // 取消通知
    private void cancelNotification(com.liulishuo.filedownloader.BaseDownloadTask task) {
        try {
            // Cancels by the task id, the same id showNotification posts under, so it removes that
            // task's notification. Any exception is printed and swallowed.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notificationManager.cancel(task.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 弹出通知
    private void showNotification(com.liulishuo.filedownloader.BaseDownloadTask task) {
        try {
            // Rebuilds the whole notification on every call, so each progress event posts it again
            // with fresh figures.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ssdk_download_notification_layout);

            // setAutoCancel is called twice on the builder, and the later true is the value that
            // takes effect.
            builder.setAutoCancel(false)
                    .setCustomContentView(remoteViews)
                    .setWhen(startTime)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(android.R.drawable.stat_sys_download);

            int speed = 0;
            // Speed is shown only while the task is in the progress state; every other state shows
            // 0.
            if (task.getStatus() == FileDownloadStatus.progress) {
                speed = task.getSpeed(); // 如果在下载中，记录下载速度
            }

            long total = task.getLargeFileTotalBytes();
            long current = task.getLargeFileSoFarBytes();
            long progress = total > 0 && current > 0 ? current * 100 / total : 0;

            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(context.getResources().getString(R.string.ssdk_download_notification_title), task.getTag()));
            remoteViews.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, getNotificationIcon());
            // The speed value is multiplied by 1024 before it is formatted as a file size.
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtil.formatFileSize(speed * 1024, 1)));
            remoteViews.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, (int) progress, false);
            // Shows the downloaded and total sizes through the same size formatter.
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NumberUtil.formatFileSize(current, 1), NumberUtil.formatFileSize(total, 1)));

            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // From API 26 the channel must exist before notify. Creating it again on every call is
            // harmless, because re-creating an existing channel does not reset its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
            int taskId = task.getId();
            // The task id is the notification id, so updates for one task replace each other and
            // cancelNotification can find them.
            notificationManager.notify(taskId, notification);
            // Reports the posted notification to the analytics helper.
            PushAutoTrackHelper.onNotify(notificationManager, taskId, notification);
        } catch (Exception e) {
            // Any failure only prints the stack trace; the download itself goes on.
            e.printStackTrace();
        }
    }

    private Bitmap getNotificationIcon() {
        synchronized (this) {
            // Rebuilt only when it is missing or recycled. The lock used is this, not lock.
            if (notificationIcon == null || notificationIcon.isRecycled()) {
                Drawable drawable = AppPackageUtils.getAppIcon(context, context.getPackageName());
                // A BitmapDrawable's own bitmap is used directly.
                if (drawable instanceof BitmapDrawable) {
                    notificationIcon = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable != null) {
                    // Other drawables are drawn into a bitmap of their intrinsic size. A drawable
                    // without one reports -1, createBitmap then throws, and showNotification's
                    // catch drops that update.
                    notificationIcon = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, notificationIcon.getWidth(), notificationIcon.getHeight());
                    drawable.draw(new Canvas(notificationIcon));
                }
            }
            // Stays null when no app icon drawable is found.
            return notificationIcon;
        }
    }

}
