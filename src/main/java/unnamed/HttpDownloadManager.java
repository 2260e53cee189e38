/*
 * Downloads one URL per call to `download`. `download` lets the builder fill in the task, defaults
 * the target to the app cache directory, copies the listener list and hands the work to
 * `BackgroundExecutor`. The worker streams the response body into a sibling ".part" file and only
 * then swaps it in for the target by rename. Every listener callback (start, progress, complete,
 * error) is posted to the main thread through `ThreadDispatcher`, in the order the worker raises
 * them.
 */
package unnamed;

import com.syvetor.basis.utils.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads a file over HTTP on a background thread, as a {@link DownloadTaskBuilder} puts the task together,
 * and tells the task's listeners (on the main thread) how it goes.
 */
public class HttpDownloadManager {

    private static final HttpDownloadManager INSTANCE = new HttpDownloadManager();

    public static HttpDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * `build(request)` has to run first because it may set the target file and the listeners read
     * below. With no target set, only the last path component of the file name is kept. For
     * example, "a/b/c.apk" becomes cacheDir/c.apk.
     */
    public void download(final DownloadRequest request, final DownloadTaskBuilder builder) {
        builder.build(request);
        if (builder.getTargetFile() == null) {
            builder.setTargetFile(new File(AppContext.getContext().getCacheDir(), new File(request.getFileName()).getName()));
        }
        // The copy is taken on the calling thread, so listeners added to the builder after this
        // call are not told about this download.
        final List<DownloadListener> listeners = new ArrayList<>(builder.getListeners());
        BackgroundExecutor.getInstance().execute(() -> run(request.getUrl(), builder.getTargetFile(), listeners));
    }

    /**
     * Runs on the background thread. Any exception thrown after `onStart` is posted reaches every
     * listener's `onError`, and the partial file is removed.
     */
    private void run(String url, File target, List<DownloadListener> listeners) {
        post(() -> {
            for (DownloadListener listener : listeners) {
                listener.onStart();
            }
        });
        // For example, target /cache/c.apk is written through /cache/c.apk.part first.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            // Integer division accepts the whole 2xx family. For example, 206 / 100 == 2 passes,
            // while 304 / 100 == 3 throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            // `getContentLength` gives -1 when the server sends no length. `total` is then <= 0,
            // so no percentage is computed.
            final long total = connection.getContentLength();
            long current = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    current += count;
                    // With a known length, progress is posted only when the whole percentage
                    // changes. With total 200000, a first read of 8192 bytes gives 4% and is
                    // posted; a following read that still gives 4% is skipped. With an unknown
                    // length, percent stays -1 and every read posts.
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    if (percent != lastPercent || total <= 0) {
                        lastPercent = percent;
                        // `current` keeps growing before the posted task runs, so its value at
                        // this point is copied into a final local.
                        final long done = current;
                        post(() -> {
                            for (DownloadListener listener : listeners) {
                                listener.onProgress(done, total);
                            }
                        });
                    }
                }
            }
            // `&&` binds tighter than `||`. This fails when an existing target cannot be deleted,
            // or when the rename of the finished part file fails.
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot save " + target);
            }
            post(() -> {
                for (DownloadListener listener : listeners) {
                    listener.onComplete(target);
                }
            });
        } catch (final Exception e) {
            // Removes whatever was written so far. The result of the delete is not checked.
            part.delete();
            post(() -> {
                for (DownloadListener listener : listeners) {
                    listener.onError(e);
                }
            });
        } finally {
            // Runs on success and on failure, but only once the connection was opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void post(Runnable task) {
        ThreadDispatcher.postToMain(task);
    }
}
