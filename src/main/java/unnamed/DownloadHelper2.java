package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.common.IConstants;
import com.telmeno.core.base.utils.SizeFormatter;
import com.telmeno.core.encode.EncodeUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于 FileDownloader 开源库的下载工具类
 */
public class DownloadHelper2 {

    public static final String TAG = "rr";

    private static final int MAX_RETRY_COUNT = 5;
    private static final int MAX_CONCURRENT_COUNT = 100;
    private static final int MAX_CALLBACK_COUNT = 100;
    private static volatile DownloadHelper2 instance = null;

    private final long startTime;

    private Context context;
    private com.liulishuo.filedownloader.l downloadListener;
    private List<DownloadCallback> callbacks;
    private ArrayList<String> taskIds = new ArrayList<String>();
    private Bitmap notificationIcon;

    private final byte[] lock = new byte[0];

    private DownloadHelper2(Context context) {
        this.context = context.getApplicationContext();

        com.liulishuo.filedownloader.v.a(this.context);
        com.liulishuo.filedownloader.v.a(MAX_CONCURRENT_COUNT);
        com.liulishuo.filedownloader.v.b(MAX_CALLBACK_COUNT);

        // 如果已经初始化了，不需要再bindService了
        if (!com.liulishuo.filedownloader.v.a().i()) {
            com.liulishuo.filedownloader.v.a().bindService(new Runnable() {
                @Override
                public void run() {
                    com.liulishuo.filedownloader.v.a().g(MAX_RETRY_COUNT);
                }
            });
        }

        startTime = SystemClock.currentThreadTimeMillis();
        AdCoreContext.init();
    }

    public static DownloadHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper2.class) {
                if (instance == null) {
                    instance = new DownloadHelper2(context);
                }
            }
        }
        return instance;
    }

    // 获取文件保存路径
    public static String getSavePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String fileSuffix = "";
        String[] arr = url.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (arr.length > 1) {
            fileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{}) + arr[arr.length - 1];
        }

        int suffixLength = fileSuffix.length();
        String savePath = IConstants.Paths.DOWNLOAD_DIR + File.separator + EncodeUtils.encode(url) + fileSuffix;
        return savePath;
    }

    // 根据url和保存路径计算任务id
    public static int getTaskId(String url) {
        return DownloadIdUtils.generateId(url, getSavePath(url));
    }

    // 开始下载，showNotification 为 true 时在通知栏显示进度
    public void startDownload(String url, String imageUrl, boolean showNotification) {
        ensureListener();
        com.liulishuo.filedownloader.v.a().a(url)
                .a(getSavePath(url))
                .a((Object) imageUrl)
                .b(true)
                .a(downloadListener)
                .h();

        if (showNotification) {
            synchronized (lock) {
                taskIds.add(url);
            }
        }
    }

    // 开始下载，下载结束时回调 initListener
    public void startDownloadWithListener(String url, String imageUrl, final com.liulishuo.filedownloader.a.a initListener) {
        com.liulishuo.filedownloader.v.a().a(url)
                .a(getSavePath(url))
                .a((Object) imageUrl)
                .a(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .b(true)
                .d(3)
                .c(1000)
                .b(initListener)
                .a(new com.liulishuo.filedownloader.q() {
                    @Override
                    protected void b(com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
                        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytes + StringDecoder.decode(new byte[]{}, new byte[]{}) + soFarBytes);
                    }

                    @Override
                    protected void d(com.liulishuo.filedownloader.a task) {
                        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    protected void c(com.liulishuo.filedownloader.a task) {
                        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    protected void c(com.liulishuo.filedownloader.a task, int soFarBytes, int totalBytes) {
                        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    protected void a(com.liulishuo.filedownloader.a task, Throwable ex, int retryingTimes, int soFarBytes) {
                        AdLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryingTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + Thread.currentThread());
                        if (retryingTimes == 3) {
                            task.a(999, true);
                        }
                    }

                    @Override
                    protected void a(com.liulishuo.filedownloader.a task, Throwable ex) {
                        AdLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getMessage());
                        AdLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        initListener.over(task);
                    }
                })
                .h();
    }

    // 暂停下载
    public void pauseDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        com.liulishuo.filedownloader.v.a().c(getTaskId(url));
    }

    // 获取当前下载状态
    public static int getDownloadStatus(String url) {
        return com.liulishuo.filedownloader.v.a().b(getTaskId(url), getSavePath(url));
    }

    // 查询当前下载进度（百分比）
    public static int getDownloadProgress(String url) {
        long current = com.liulishuo.filedownloader.v.a().d(getTaskId(url));
        long total = com.liulishuo.filedownloader.v.a().e(getTaskId(url));
        int progress = (total > 0 && current > 0) ? (int) (current * 100 / total) : 0;
        return progress;
    }

    // 添加下载事件回调
    public void addCallback(DownloadCallback callback) {
        synchronized (lock) {
            if (this.callbacks == null) {
                this.callbacks = new ArrayList<>();
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }
    }

    // 移除下载事件回调
    public void removeCallback(DownloadCallback callback) {
        synchronized (lock) {
            if (callbacks != null) {
                callbacks.remove(callback);
            }
        }
    }


    private void ensureListener() {
        if (downloadListener == null) {
            downloadListener = new com.liulishuo.filedownloader.l() {

                @Override
                protected void a(com.liulishuo.filedownloader.a task, int etag, int connectionCount) {
                    synchronized (lock) {
                        if (DownloadHelper2.this.callbacks != null) {
                            for (final DownloadCallback callback : DownloadHelper2.this.callbacks) {
                                ThreadUtils2.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logEvent(task.m());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.m())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                protected void b(com.liulishuo.filedownloader.a task, int etag, int completepro) {
                    synchronized (lock) {
                        if (DownloadHelper2.this.callbacks != null) {
                            for (final DownloadCallback callback : DownloadHelper2.this.callbacks) {
                                long total = task.z();
                                long current = task.w();
                                long progress = total > 0 && current > 0 ? current * 100 / total : 0;
                                ThreadUtils2.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logEventWithValue(task.m(), (int) progress, task.A());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.m())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                protected void c(com.liulishuo.filedownloader.a task, int etag, int completepro) {
                    synchronized (lock) {
                        if (DownloadHelper2.this.callbacks != null) {
                            for (final DownloadCallback callback : DownloadHelper2.this.callbacks) {
                                ThreadUtils2.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logClose(task.m());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.m())) {
                            showNotification(task);
                        }
                    }
                }

                @Override
                protected void a(com.liulishuo.filedownloader.a task, Throwable errorImpl) {
                    synchronized (lock) {
                        if (DownloadHelper2.this.callbacks != null) {
                            for (final DownloadCallback callback : DownloadHelper2.this.callbacks) {
                                ThreadUtils2.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logClick(task.m());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.m())) {
                            cancelNotification(task);
                        }
                    }
                }

                @Override
                protected void c(com.liulishuo.filedownloader.a task) {
                    synchronized (lock) {
                        if (DownloadHelper2.this.callbacks != null) {
                            for (final DownloadCallback callback : DownloadHelper2.this.callbacks) {
                                ThreadUtils2.postToMainThreadNow(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.logImpression(task.m());
                                    }
                                });
                            }
                        }
                        if (taskIds.contains(task.m())) {
                            cancelNotification(task);
                        }
                        InstallChecker.installApk(context, new File(task.s()));
                    }
                }

                @Override
                protected void d(com.liulishuo.filedownloader.a task) {

                }
            };
        }
    }

    // 根据url判断文件是否已存在
    public static boolean isFileExists(String url) {
        File file = new File(DownloadHelper2.getSavePath(url));
        return file.exists();
    }

    // 根据url判断任务是否正在下载中
    public static boolean isDownloadActive(String url) {
        int status = DownloadHelper2.getDownloadStatus(url);
        switch (status) {
            case 1:
            case 6:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }

    public static long getTotalBytes(String url) {
        return com.liulishuo.filedownloader.v.a().e(getTaskId(url));
    }

    public static long getDownloadedBytes(String url) {
        return com.liulishuo.filedownloader.v.a().d(getTaskId(url));
    }

    // 取消通知
    private void cancelNotification(com.liulishuo.filedownloader.a task) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notificationManager.cancel(task.k());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 弹出通知
    private void showNotification(com.liulishuo.filedownloader.a task) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ssdk_download_notification_layout);

            builder.setAutoCancel(false)
                    .setCustomContentView(remoteViews)
                    .setWhen(startTime)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(android.R.drawable.stat_sys_download);

            int speed = 0;
            if (task.B() == 3) {
                speed = task.A(); // 如果在下载中，记录下载速度
            }

            long total = task.z();
            long current = task.w();
            long progress = total > 0 && current > 0 ? current * 100 / total : 0;

            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_title, String.format(context.getResources().getString(R.string.ssdk_download_notification_title), task.G()));
            remoteViews.setImageViewBitmap(R.id.sceneadsdk_download_notification_app_icon, getNotificationIcon());
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_speed, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), SizeFormatter.format(speed * 1024)));
            remoteViews.setProgressBar(R.id.sceneadsdk_download_notification_progressbar, 100, (int) progress, false);
            remoteViews.setTextViewText(R.id.sceneadsdk_download_notification_progress, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), SizeFormatter.format(current), SizeFormatter.format(total)));

            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_LOW);
                channel.enableVibration(false);
                notificationManager.createNotificationChannel(channel);
            }
            int taskId = task.k();
            notificationManager.notify(taskId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, taskId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap getNotificationIcon() {
        synchronized (this) {
            if (notificationIcon == null || notificationIcon.isRecycled()) {
                Drawable drawable = InstallChecker.getAppIcon(context, context.getPackageName());
                if (drawable != null) {
                    notificationIcon = ((BitmapDrawable) drawable).getBitmap();
                }
            }
            return notificationIcon;
        }
    }

}
