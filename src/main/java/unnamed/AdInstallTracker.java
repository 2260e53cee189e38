/*
 * Tracks ad clicks whose advertised app was not installed at click time, keyed by package name.
 * Each one is reported again, marked as installed, once that package shows up on the device. The
 * singleton loads the map from MMKV on first use. track adds a click and start resumes checking
 * saved clicks, and both act only when AdCoreContext allows tracking. A HandlerThread, started
 * when first needed, runs checkRecords. That method drops records older than three days, reports
 * and drops installed ones, saves the map on a background executor and runs again every minute
 * while records remain. Once the map is empty, checking stops until addRecord stores a new click.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告安装跟踪器，用于统计点击广告后是否真实安装了每个app。
 */
public class AdInstallTracker {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECONDARY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key under which persist writes the JSON of the pending map.
     */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until the first scheduleCheck, which creates and starts it; after that it is reused and
     * never replaced.
     */
    private DelayedTaskThread worker;
    /**
     * Keyed by package name, so a second click on the same app replaces the first record and
     * restarts its three-day window. ConcurrentHashMap lets addRecord put records while
     * checkRecords iterates on the worker thread and persist serializes on the executor.
     */
    private final Map<String, AdClickRecord> pendingRecords = new ConcurrentHashMap<>();
    private final MMKV storage;

    public static AdInstallTracker getInstance() {
        long startTime = System.currentTimeMillis();
        // The holder class is initialized on first access, so the constructor and its MMKV read
        // run once, lazily, under the JVM's class-initialization lock.
        AdInstallTracker instance = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private AdInstallTracker() {
        this.storage = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores records saved by an earlier persist. A missing or empty string, or a null parse
        // result, leaves the map empty. Expired records loaded here are removed only by the next
        // checkRecords.
        String allRecordsJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(allRecordsJson)) {
            Map<String, AdClickRecord> records = GsonUtils.fromJson(allRecordsJson, new TypeToken<Map<String, AdClickRecord>>() {
            }.getType());
            if (records != null) {
                pendingRecords.putAll(records);
            }
        }
    }

    /**
     * 开启广告安装监测。
     */
    public void start() {
        // Resumes checking records restored from storage. It returns without scheduling anything
        // when tracking is not allowed or nothing is pending.
        long startTime = System.currentTimeMillis();
        if (!AdCoreContext.getInstance().isTrackingAllowed()) {
            // 不允许监测时直接返回
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912013L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingRecords.isEmpty()) {
            // 没有点击的广告，不需要监测
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912013L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduleCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void track(PendingAdInstall install) {
        // Entry point for a new ad click. A null install, which is what PendingAdInstall.create
        // returns for a missing bean or empty package name, is ignored.
        long startTime = System.currentTimeMillis();
        if (!AdCoreContext.getInstance().isTrackingAllowed()) {
            // 不允许监测时直接返回
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912013L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (install == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912013L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addRecord(install);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addRecord(PendingAdInstall install) {
        long startTime = System.currentTimeMillis();
        AdClickRecord record = new AdClickRecord();
        String packageName = install.getPackageName();
        // An app already installed at click time gets no record, so only installs that happen
        // after the click are reported.
        if (AppUtils.isAppInstalled(packageName)) {
            AdLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912013L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        record.setPackageName(packageName);
        record.setClickTime(install.getCreatedAt());
        // The bean is stored as JSON so the record can be written by persist and survive a
        // restart. The new record reaches storage only after the next checkRecords calls
        // saveAsync.
        record.setBeanJson(GsonUtils.toJson(install.bean));
        pendingRecords.put(packageName, record);
        scheduleCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按需创建工作线程，有待监测记录时立即执行检查。
     */
    private void scheduleCheck() {
        long startTime = System.currentTimeMillis();
        // startThread must run before any scheduleTask, because it creates the handler that
        // scheduleTask posts to.
        if (worker == null) {
            worker = new DelayedTaskThread(this::checkRecords);
            worker.startThread();
        }
        if (!pendingRecords.isEmpty()) {
            // 有需要监测的待安装广告
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 replaces any queued one-minute recheck with an immediate run, because
            // scheduleTask first clears the handler's queue.
            worker.scheduleTask(0L);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkRecords() {
        // Runs on the worker thread, either right after a click or one minute after the previous
        // pass.
        long startTime = System.currentTimeMillis();
        if (pendingRecords.isEmpty()) {
            // 不需要在此设置下次检测时间
            // 当有新的广告点击时重启监测
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912013L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AdCoreContext.isDebug()) {
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingRecords);
        }
        // Keys are collected and removed after the loop so the map is not changed while this pass
        // iterates over it.
        Iterator<String> it = pendingRecords.keySet().iterator();
        List<String> packageNamesToRemove = new ArrayList<>();
        while (it.hasNext()) {
            String packageName = it.next();
            // Only this method removes entries, so get returns a record for every key seen here.
            // Expiry is checked first, so an app installed after the three-day window is dropped
            // without being reported.
            if (pendingRecords.get(packageName).isExpired()) {
                AdLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                packageNamesToRemove.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                AdLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The saved bean is parsed, marked as installed and reported again. A record with
                // null beanJson is still dropped, just without a report.
                String beanJson = pendingRecords.get(packageName).getBeanJson();
                if (beanJson != null) {
                    StatisticsAdBean adBean = GsonUtils.fromJson(beanJson, StatisticsAdBean.class);
                    adBean.setInstall(true);
                    AdStatisticsReporter.reportAdClickAgain(adBean);
                }
                packageNamesToRemove.add(packageName);
            } else {
                AdLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        for (String packageNameToRemove : packageNamesToRemove) {
            pendingRecords.remove(packageNameToRemove);
        }
        // Saving after the removals makes the stored map match the records still pending.
        saveAsync();
        if (!pendingRecords.isEmpty()) {
            // 仍有待监测记录，一分钟后再次检查
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 60 * 1000 = 60,000 ms. Because scheduleTask clears queued callbacks, at most one
            // check is ever waiting.
            worker.scheduleTask(60 * 1000);
        } else {
            // 不需要在此设置下次检测时间
            // 当有新的广告点击时重启监测
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveAsync() {
        long startTime = System.currentTimeMillis();
        // persist runs on the shared executor, so JSON encoding and the MMKV write happen off the
        // worker thread.
        CachedExecutor.getInstance().submit(this::persist);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persist() {
        long startTime = System.currentTimeMillis();
        storage.encode(STORAGE_KEY, GsonUtils.toJson(pendingRecords));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static class InstanceHolder {
        private static final AdInstallTracker INSTANCE = new AdInstallTracker();
    }

    /**
     * A HandlerThread bound to one fixed task. Each new scheduling cancels whatever is still
     * queued.
     */
    private static class DelayedTaskThread extends HandlerThread {
        private Handler handler;
        private final Runnable task;

        public DelayedTaskThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void startThread() {
            long startTime = System.currentTimeMillis();
            // HandlerThread.getLooper blocks until the started thread has prepared its looper, so
            // the handler is bound to this thread.
            start();
            if (handler == null) {
                handler = new Handler(this.getLooper());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 取消尚未执行的任务，并在指定延迟后重新执行。
         *
         * @param delayMillis 延迟毫秒数
         */
        private void scheduleTask(long delayMillis) {
            long startTime = System.currentTimeMillis();
            // Passing null clears every queued callback and message on this handler, so repeated
            // calls collapse into a single pending run.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666765912012L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
