/*
 * Installs a process-wide uncaught-exception handler that writes the thread name and stack trace
 * to a timestamped file under the app's files directory, then passes the exception on to the
 * default handler that was set before it. init chains onto the current default once; a later call
 * finds a CrashHandler already installed and does nothing.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to a file in the app's files directory ("crash/crash-TIME.txt"), then hands it
 * to the handler that was set before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private final File dir;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        // Only the path is fixed here; the directory is created when the first crash is written.
        this.dir = new File(context.getFilesDir(), "crash");
        this.previous = previous;
    }

    public static void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context.getApplicationContext(), current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            if (dir.exists() || dir.mkdirs()) {
                String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
                // File names have one-second resolution, so two crashes in the same second write
                // the same name and the later one replaces the earlier.
                try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")))) {
                    writer.println("thread: " + thread.getName());
                    throwable.printStackTrace(writer);
                }
            }
        } catch (Exception e) {
            // A failure to write is only logged, so the exception still reaches the previous
            // handler below.
            Log.e(TAG, "cannot write the crash file", e);
        }
        // When no default handler was installed before, nothing is passed on after the file is
        // written.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
