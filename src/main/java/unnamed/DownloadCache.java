/*
 * Maps URLs to files in a subfolder of the app cache directory and runs their downloads through
 * FileDownloader, keeping each started task in a shared static list. The path helpers chain:
 * getCacheRoot gives the cache directory, getDownloadDir appends the subfolder, getFilePath
 * appends a file name, and getDownloadPath feeds the name from buildFileName into getFilePath.
 * startDownload registers a task in pendingTasks and starts it. collectCompletedTasks later pauses
 * the tasks still running and records their URL, file name and first finish listener, and
 * restorePendingDownloads restarts each recorded download through startDownload. These three
 * methods are synchronized on the class, so both lists are guarded by one lock.
 */
package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.encode.EncodeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class DownloadCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the subfolder under the cache root; every download path goes through it by way of
     * getDownloadDir.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Tasks created by startDownload, in start order; entries leave only when
     * collectCompletedTasks clears the whole list, so finished tasks stay listed until then.
     */
    private static final List<BaseDownloadTask> pendingTasks = new ArrayList<>();
    /**
     * Records of paused downloads waiting for restorePendingDownloads, which empties the list
     * after restarting them.
     */
    private static final List<PendingDownload> pendingDownloads = new ArrayList<>();

    /**
     * Returns the absolute path of the cache directory of the context held by AdCoreContext.
     */
    static String getCacheRoot() {
        long start_ = System.currentTimeMillis();
        String filePath = AdCoreContext.getContext().getCacheDir().getAbsolutePath();
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    static String getDownloadDir() {
        long start_ = System.currentTimeMillis();
        String filePath = getCacheRoot() + File.separator + cacheDirName;
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Joins the download folder and a name with the platform separator; a null name is
     * concatenated as the text null instead of failing.
     */
    static String getFilePath(String downloadFileName) {
        long start_ = System.currentTimeMillis();
        String filePath = getDownloadDir() + File.separator + downloadFileName;
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * The name is EncodeUtils.encode(url) followed by the URL's tail from the last occurrence of
     * the decoded marker; a null or empty URL returns null.
     */
    static String buildFileName(String url) {
        long start_ = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            long duration_ = System.currentTimeMillis() - start_;
            if(duration_ > 1666765911987L) {
                System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // lastIndexOf returns -1 when the marker is absent, and substring(-1) then throws
        // StringIndexOutOfBoundsException.
        String fileFormat = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String fileName = EncodeUtils.encode(url) + fileFormat;
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * For an empty URL buildFileName yields null, so the returned path ends in null rather than
     * throwing.
     */
    static String getDownloadPath(String url) {
        long start_ = System.currentTimeMillis();
        String downloadFilePath = getFilePath(buildFileName(url));
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return downloadFilePath;
    }

    // Pauses the running tasks and remembers them so restorePendingDownloads can start them again.
    static synchronized void collectCompletedTasks() {
        long start_ = System.currentTimeMillis();
        // Only running tasks are paused and recorded; finished or failed ones are simply dropped
        // by the clear after the loop.
        for (BaseDownloadTask task : pendingTasks) {
            if (task.isRunning()) {
                task.pause();
                PendingDownload pd = new PendingDownload();
                pd.url = task.getUrl();
                // Keeps only the last path segment, because startDownload rebuilds the full path
                // with getFilePath.
                pd.fileName = new File(task.getPath()).getName();
                if (task instanceof DownloadTask) {
                    DownloadTask dTask = (DownloadTask) task;
                    // Only the first finish listener is kept. startDownload adds one per task, the
                    // lambda that wraps the caller's listener, so that lambda is what gets saved,
                    // and on restore it is wrapped once more, still reaching the caller's listener
                    // through notifyOver.
                    if (dTask.getFinishListenerList() != null && dTask.getFinishListenerList().size() > 0) {
                        pd.listener = dTask.getFinishListenerList().get(0);
                    }
                }
                pendingDownloads.add(pd);
            }
        }
        // Empties the list of every task, running or not, so each restart later adds a fresh task.
        pendingTasks.clear();
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each restart calls startDownload, which is also synchronized on the class; the current
     * thread already holds that lock, so the nested call goes ahead, and it adds the new task to
     * pendingTasks.
     */
    static synchronized void restorePendingDownloads() {
        long start_ = System.currentTimeMillis();
        for (PendingDownload pd : pendingDownloads) {
            BaseDownloadTask.FinishListener listener = pd.listener;
            AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + pd.url + StringDecoder.decode(new byte[]{}, new byte[]{}) + pd.fileName);
            startDownload(pd.url, pd.fileName, listener);
        }
        // Emptied after the loop so a later call does not start the same downloads a second time.
        pendingDownloads.clear();
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a FileDownloader task for url, saved at getFilePath(fileName), records it and starts
     * it; the caller's listener is reached only through notifyOver.
     */
    static synchronized void startDownload(String url, String fileName, BaseDownloadTask.FinishListener listener) {
        long start_ = System.currentTimeMillis();
        final BaseDownloadTask task = FileDownloader.getImpl().create(url);
        // Added before start, so collectCompletedTasks can find and pause the task as soon as it
        // is running.
        pendingTasks.add(task);
        // Callbacks run synchronously on the download thread, failures retry up to three times,
        // progress is reported at most once every 1000 ms, and the URL is stored as the tag that
        // every log line prints.
        task.setPath(getFilePath(fileName)).setTag((Object) url).setSyncCallback(true).setAutoRetryTimes(3).setCallbackProgressMinInterval(1000).addFinishListener(task2 -> notifyOver(listener, task2)).setListener(new FileDownloadSampleListener() {
            // Logs the tag with the total and received byte counts, at most once per second given
            // the interval above.
            @Override
            protected void progress(BaseDownloadTask task2, int soFarBytes, int totalBytes) {
                long start_ = System.currentTimeMillis();
                AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytes + StringDecoder.decode(new byte[]{}, new byte[]{}) + soFarBytes);
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            protected void warn(BaseDownloadTask task2) {
                long start_ = System.currentTimeMillis();
                AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            protected void completed(BaseDownloadTask task2) {
                long start_ = System.currentTimeMillis();
                AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            protected void paused(BaseDownloadTask task2, int soFarBytes, int totalBytes) {
                long start_ = System.currentTimeMillis();
                AdLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the tag, the retry count and the current thread; the retries themselves are
            // driven by setAutoRetryTimes(3).
            @Override
            protected void retry(BaseDownloadTask task2, Throwable throwable, int retryingTimes, int soFarBytes) {
                long start_ = System.currentTimeMillis();
                AdLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryingTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + Thread.currentThread());
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The parameter named task hides the outer task; both log calls print its tag, the
            // first with the failure message.
            @Override
            protected void error(BaseDownloadTask task, Throwable throwable) {
                long start_ = System.currentTimeMillis();
                AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + throwable.getMessage());
                AdLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        task.start();
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the finished task to the caller's listener; a null listener is accepted and
     * skipped.
     */
    private static void notifyOver(BaseDownloadTask.FinishListener listener, BaseDownloadTask task)
    {
        long start_ = System.currentTimeMillis();
        if (listener != null) {
            listener.over(task);
        }
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Just enough to restart a paused download: the URL, the bare file name and the saved finish
     * listener.
     */
    private static final class PendingDownload {
        private String url;
        private String fileName;
        private BaseDownloadTask.FinishListener listener;

    }
}
