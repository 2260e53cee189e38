package unnamed;

import java.io.File;

/**
 * Hears the progress of a {@link HttpDownloadManager} download (on the main thread).
 */
public interface DownloadListener {

    void onStart();

    void onProgress(long current, long total);

    void onComplete(File file);

    void onError(Throwable e);
}
