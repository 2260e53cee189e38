/*
 * Sends debug-only messages to LogUtils and also appends them to a file under external storage on
 * a background thread. log returns at once outside debug builds. Otherwise writeAsync creates a
 * single-thread executor on first use, so queued file writes run one at a time in submission
 * order. Before appending one timestamped line, each write deletes the file if it has grown past
 * the size limit.
 */
package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.DebugUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DebugLogWriter {

    private static final String LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 512 * 1024 * 1024L is 536,870,912 bytes. The trailing L makes the product a long.
     */
    public static final long MAX_LOG_BYTES = 512 * 1024 * 1024L;
    private static ExecutorService executor;

    public static void log(String message) {
        if (!DebugUtils.isDebug()) {
            return;
        }
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), message);
    }

    private static void writeAsync(String category, String label, String message) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> writeToFile(category, label, message));
    }

    private static void writeToFile(String category, String label, String message) {
        File logFile = new File(Environment.getExternalStorageDirectory()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.pushSender
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.rootFolderName
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + LOG_FILE_NAME);
        // fileLength gives -1 for a missing or non-regular file, so in that case the size check
        // never deletes.
        if (logFile.exists() && fileLength(logFile) > MAX_LOG_BYTES) {
            FileUtils.delete(logFile);
        }

        // The format pattern receives the timestamp, category, label and message, in that order.
        String line = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), formatNow(), category, label, message);
        FileIOUtils.writeFileFromString(logFile, line, true);
    }

    private static long fileLength(File file) {
        if (!FileUtils.isFile(file)) {
            return -1;
        }
        return file.length();
    }

    private static String formatNow() {
        long now = System.currentTimeMillis();
        // Current millisecond clock values have 13 digits, so this scaling applies only to shorter
        // values, which are read as seconds.
        if (String.valueOf(now).length() < 13) now *= 1000;

        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date( now));
    }
}
