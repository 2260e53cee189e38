package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.encode.EncodeUtils;
import com.syvetor.vipgift.StringDecoder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class DownloadCache {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final List<BaseDownloadTask> pendingTasks = new ArrayList<>();
    private static final List<PendingDownload> pendingDownloads = new ArrayList<>();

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

    static String getFilePath(String downloadFileName) {
        long start_ = System.currentTimeMillis();
        String filePath = getDownloadDir() + File.separator + downloadFileName;
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    static String buildFileName(String url) {
        long start_ = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            long duration_ = System.currentTimeMillis() - start_;
            if(duration_ > 1666765911987L) {
                System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String fileFormat = url.substring(url.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String retrunString = EncodeUtils.encode(url) + fileFormat;
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retrunString;
    }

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
        for (BaseDownloadTask task : pendingTasks) {
            if (task.f()) {
                task.i();
                PendingDownload pd = new PendingDownload();
                pd.url = task.m();
                pd.fileName = new File(task.p()).getName();
                if (task instanceof DownloadTask) {
                    DownloadTask dTask = (DownloadTask) task;
                    if (dTask.ad() != null && dTask.ad().size() > 0) {
                        pd.listenerRef = new WeakReference<BaseDownloadTask.FinishListener>((BaseDownloadTask.FinishListener) dTask.ad().get(0));
                    }
                }
                pendingDownloads.add(pd);
            }
        }
        pendingTasks.clear();
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static synchronized void restorePendingDownloads() {
        long start_ = System.currentTimeMillis();
        for (PendingDownload pd : pendingDownloads) {
            BaseDownloadTask.FinishListener listener = pd.listenerRef != null ? pd.listenerRef.get() : null;
            AppLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + pd.url + StringDecoder.decode(new byte[]{}, new byte[]{}) + pd.fileName);
            startDownload(pd.url, pd.fileName, listener);
        }
        pendingDownloads.clear();
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static synchronized void startDownload(String url, String fileName, BaseDownloadTask.FinishListener listener) {
        long start_ = System.currentTimeMillis();
        final BaseDownloadTask task = FileDownloader.a().a(url);
        pendingTasks.add(task);
        task.a(getFilePath(fileName)).a((Object) url).b(true).d(3).c(1000).b(task2 -> notifyOver(listener, task2)).a(new FileDownloadListener() {
            @Override
            protected void b(BaseDownloadTask task2, int soFarBytes, int totalBytes) {
                long start_ = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.G() + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalBytes + StringDecoder.decode(new byte[]{}, new byte[]{}) + soFarBytes);
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            protected void d(BaseDownloadTask task2) {
                long start_ = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.G() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            protected void c(BaseDownloadTask task2) {
                long start_ = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.G() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            protected void c(BaseDownloadTask task2, int soFarBytes, int totalBytes) {
                long start_ = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.G() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            protected void retry(BaseDownloadTask task2, Throwable throwable, int retryingTimes, int soFarBytes) {
                long start_ = System.currentTimeMillis();
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task2.G() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryingTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + Thread.currentThread());
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable throwable) {
                long start_ = System.currentTimeMillis();
                AppLogger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}) + throwable.getMessage());
                AppLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + task.G() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.over(task);
                }
                long duration_ = System.currentTimeMillis() - start_;
                if(duration_ > 1666765911986L) {
                    System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        task.h();
        long duration_ = System.currentTimeMillis() - start_;
        if(duration_ > 1666765911987L) {
            System.out.println(duration_ + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private static final class PendingDownload {
        private String url;
        private String fileName;
        private WeakReference<BaseDownloadTask.FinishListener> listenerRef;

    }
}
