package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloadManager {

    private static volatile ApkDownloadManager instance = null;

    private Context context;
    // names of all downloads still in progress
    private List<String> pendingNames;
    // names whose app is launched once its package is added
    private List<String> keptNames;
    private DownloadManager downloadManager;
    private ConcurrentHashMap<Long, String> taskNameMap;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadReceiver;

    private ApkDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        this.pendingNames = Collections.synchronizedList(new ArrayList<>());
        this.keptNames = Collections.synchronizedList(new ArrayList<>());
        this.taskNameMap = new ConcurrentHashMap<>();
        registerReceivers();
    }

    public static ApkDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloadManager.class) {
                if (instance == null) {
                    instance = new ApkDownloadManager(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Uri data = intent.getData();
                    String packageName = data.getSchemeSpecificPart();
                    if (keptNames.contains(packageName)) {
                        AppPackageUtils.launchApp(context, packageName);
                        keptNames.remove(packageName);
                        destroyIfEmpty();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, filter);
        
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String filePath = null;
                    try {
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()){
                            // newer SDKs give the column value as a URI to parse
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                String uriString = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (uriString != null) {
                                    filePath = Uri.parse(uriString).getPath();
                                }
                            } else {
                                filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                         if (cursor != null) {
                             cursor.close();
                         }
                    }
                    if (filePath != null) {
                        AppPackageUtils.startFileIntent(ApkDownloadManager.this.context, new File(filePath));
                    }
                    String taskName = taskNameMap.get(downloadId);
                    pendingNames.remove(taskName);
                    destroyIfEmpty();
                }
            }
        };

        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public void startDownload(String title, String url, String name, boolean launchOnInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(title, url, name, launchOnInstall);
            }
        }).start();
    }

    private void enqueueDownload(String title, String url, String name, boolean launchOnInstall) {
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String fileName = title;
            if (fileName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            request.setDestinationInExternalPublicDir(StoragePaths.downloadDir, fileName);
            request.setDescription((title != null ? title : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long queueId = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(name)) {
                taskNameMap.put(queueId, name);
                pendingNames.add(name);
                if (launchOnInstall) {
                    keptNames.add(name);
                }
            }
        }catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    SafeToastUtils.makeToast(context, title + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    private void destroyIfEmpty() {
        if (pendingNames.isEmpty() && keptNames.isEmpty()) {
            destroy();
        }
    }

    private void destroy() {
        this.context.unregisterReceiver(packageReceiver);
        this.context.unregisterReceiver(downloadReceiver);
        pendingNames.clear();
        keptNames.clear();
        taskNameMap.clear();
        instance = null;
    }

    public static void destroyInstance() {
        if (instance != null) {
            instance.destroy();
        }
    }

}
