/*
 * Keeps one shared object that queues file downloads with the system DownloadManager, opens each
 * finished file and can launch an app when its package broadcast arrives. getInstance builds it
 * with the application context and registers two receivers. download hands work to a new thread,
 * where startDownload queues the request and records the name in the shared lists. The completion
 * receiver opens the file and drops the name, and the package receiver launches queued apps. When
 * both lists are empty, releaseIfIdle unregisters both receivers and resets the singleton, so the
 * next getInstance builds and registers afresh.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.basis.utils.ToastUtil;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {

    /**
     * Holds the application context from the constructor, so the singleton does not keep a
     * shorter-lived context alive.
     */
    private Context context;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadCompleteReceiver;

    private DownloadManager downloadManager;
    /**
     * Names with a download in flight; the list is synchronized because the worker thread adds
     * names and the receivers remove them.
     */
    private List<String> downloadingNames;
    /**
     * Names whose app is launched when its package broadcast arrives; filled only when
     * installAfterDownloaded is true.
     */
    private List<String> installNames;
    /**
     * Maps each DownloadManager id back to its name so the completion broadcast can clear the
     * right entry; only downloads with a non-empty name are mapped.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName;

    /**
     * Volatile so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile DownloadHelper instance;

    private DownloadHelper(Context context) {
        this.context = context.getApplicationContext();
        this.downloadingNames = Collections.synchronizedList(new ArrayList<>());
        this.installNames = Collections.synchronizedList(new ArrayList<>());
        this.downloadIdToName = new ConcurrentHashMap<>();
        this.registerReceivers();
    }

    /**
     * Only the first call's context is used; later contexts are ignored until cleanup sets
     * instance back to null.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both receivers go on the application context and stay registered until cleanup.
     */
    private void registerReceivers() {
        // 处理待安装应用的包广播
        this.packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Passes each broadcast to the tracking helper before any handling.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // getSchemeSpecificPart returns the data URI's part after the scheme and
                    // colon, which is taken as the package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Packages not queued through installAfterDownloaded are ignored.
                    if (installNames.contains(packageName)) {
                        AppPackageUtils.launchApp(context, packageName);
                        installNames.remove(packageName);
                        // Removing this name may leave both lists empty, which tears the helper
                        // down.
                        releaseIfIdle();
                    }
                }
            }
        };
        // 设置要过滤的广播类型
        IntentFilter packageIntentFilter = new IntentFilter();
        packageIntentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageIntentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(this.packageReceiver, packageIntentFilter);

        // 监听下载完成的广播
        this.downloadCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The download id comes from an extra, defaulting to -1 when the extra is
                    // missing.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);

                    Cursor cursor = null;
                    String filePath = null;
                    try {
                        // The value in the first row's column is taken as the file path; an
                        // exception is printed and leaves filePath null, so nothing is opened.
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            filePath = cursor.getString(columnIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the cursor on both the success and the
                        // failure path.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (filePath != null) {
                        AppPackageUtils.startFileIntent(DownloadHelper.this.context, new File(filePath));
                    }

                    // The name is dropped whether or not a path was found, so a failed lookup
                    // still lets the helper go idle.
                    String name = downloadIdToName.get(downloadId);
                    downloadingNames.remove(name);
                    releaseIfIdle();
                }
            }
        };
        // 在注册时指定特定的广播类型
        final IntentFilter intentFilter = new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(this.downloadCompleteReceiver, intentFilter);
    }

    /**
     * Returns at once; the request is queued later on a new thread, so the lists are updated after
     * this method returns.
     */
    public void download(String fileName, String url, String name, boolean installAfterDownloaded) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadHelper.this.startDownload(fileName, url, name, installAfterDownloaded);
            }
        }).start();
    }

    /**
     * Subfolder under the standard Downloads directory name, placed inside the app's external
     * files area at the steps below.
     */
    private static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    private void startDownload(final String fileName, String url, String name, boolean installAfterDownloaded) {
        // The DownloadManager is fetched on the first download; the completion receiver reads the
        // same field.
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) this.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // A null fileName falls back to the current epoch milliseconds as text.
            String downloadFileName = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
            // The decoded suffix is added only when it is missing, so it is never doubled.
            if (!downloadFileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                downloadFileName = downloadFileName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // 指定下载路径 重新下载之前删除之前的文件
            File file = this.context.getExternalFilesDir(DOWNLOAD_DIR + File.separator + downloadFileName);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(this.context, DOWNLOAD_DIR, downloadFileName);

            request.setDescription((fileName == null ? "" : fileName) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The system notification shows progress and stays up after the download completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 设置为可被媒体扫描器找到
            request.allowScanningByMediaScanner();
            // 设置为可见
            request.setVisibleInDownloadsUi(true);
            // enqueue returns the id that the completion broadcast later carries.
            long downloadId = this.downloadManager.enqueue(request);
            // With a null or empty name the download still runs, but it is not tracked, does not
            // keep the helper alive and is never launched.
            if (!TextUtils.isEmpty(name)) {
                this.downloadIdToName.put(downloadId, name);
                downloadingNames.add(name);
                if (installAfterDownloaded) {
                    installNames.add(name);
                }
            }
        } catch (Exception e) {
            // Any failure in building or queuing the request posts the toast to the main looper,
            // because Toast needs a Looper thread; nothing is recorded.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.makeText(DownloadHelper.this.context, fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Runs after every removal; work still pending in either list keeps the receivers registered.
     */
    private void releaseIfIdle() {
        if (downloadingNames.isEmpty() && installNames.isEmpty()) {
            cleanup();
        }
    }

    /**
     * After this the old object is spent; the next getInstance creates a new instance that
     * registers its own receivers.
     */
    private void cleanup() {
        this.context.unregisterReceiver(this.packageReceiver);
        this.context.unregisterReceiver(this.downloadCompleteReceiver);
        this.downloadingNames.clear();
        this.installNames.clear();
        this.downloadIdToName.clear();
        instance = null;
    }

    /**
     * Public teardown that runs cleanup even when downloads or installs are still pending.
     */
    public static void destroy() {
        if (instance != null) {
            instance.cleanup();
        }
    }
}
