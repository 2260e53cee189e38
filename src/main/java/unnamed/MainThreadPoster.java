/*
 * Dispatches Runnables to the Android main thread, to the shared cached pool, or to one lazily
 * started background HandlerThread. Immediate and delayed main-thread posts share one Handler
 * bound to the main Looper, created on first use. Delayed background work goes through a second
 * Handler on the worker thread, also created on first use. The remove methods cancel only work
 * still queued on these Handlers and return early if the matching Handler was never created. Every
 * method ignores a null task and times itself in a finally block, printing only past a fixed
 * threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class MainThreadPoster {
    /**
     * Both creation paths lock MainThreadPoster.class, directly or through static synchronized on
     * ensureMainHandler, so at most one Handler is made.
     */
    private static Handler mainHandler;

    /**
     * With mayAsync false, a caller already on the main thread runs the task inline, so it
     * finishes before this method returns; otherwise the task is posted and runs later in queue
     * order.
     */
    public static void postToMainThread(Runnable task, boolean mayAsync) {
        long time = System.currentTimeMillis();
        try {
            if (task == null) return;
            if (mainHandler == null) {
                synchronized (MainThreadPoster.class) {
                    if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper() && !mayAsync) {
                task.run(); // 在主线程中直接执行
            } else {
                mainHandler.post(task); // 在主线程中异步执行
            }
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void postToMainThreadNow(Runnable task) {
        long time = System.currentTimeMillis();
        try {
            postToMainThread(task, true);//无论是否在主线程都异步执行任务
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always posts, even from the main thread, so the task runs on the main thread after at least
     * delayMillis.
     */
    public static void postToMainThreadDelayed(Runnable task, long delayMillis) {
        long time = System.currentTimeMillis();
        try {
            if (task == null) return;
            ensureMainHandler();
            mainHandler.postDelayed(task, delayMillis);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static synchronized void ensureMainHandler() {
        long time = System.currentTimeMillis();
        try {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tasks sent this way run on the cached pool and cannot be cancelled with
     * removeBackgroundCallbacks, which reaches only workerHandler.
     */
    public static void postToBackground(Runnable task) {
        long time = System.currentTimeMillis();
        try {
            if (task == null) return;
            CachedExecutor.execute(task);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike postToBackground, every delayed background task runs on the single worker thread, one
     * after another, so a long task holds back the ones behind it.
     */
    public static void postToBackgroundDelayed(Runnable task, long delayMillis) {
        long time = System.currentTimeMillis();
        try {
            if (task == null) return;
            ensureWorkerHandler();
            workerHandler.postDelayed(task, delayMillis);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * workerThread is started once and never quit in this class, so its Looper stays alive for the
     * rest of the process.
     */
    private static Handler workerHandler;
    private static HandlerThread workerThread;

    private static void ensureWorkerHandler() {
        long time = System.currentTimeMillis();
        try {
            if (workerHandler == null) {
                synchronized (MainThreadPoster.class) {
                    if (workerHandler == null) {
                        workerThread = new HandlerThread(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        workerThread.start();
                        // getLooper waits until the started thread has prepared its Looper, which
                        // is why start must come first.
                        workerHandler = new Handler(workerThread.getLooper());
                    }
                }
            }
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBackgroundCallbacks(Runnable task) {
        long time = System.currentTimeMillis();
        try {
            // If workerHandler was never created nothing can be queued on it, so returning here
            // avoids creating the worker thread just to cancel.
            if (task == null || workerHandler == null) return;
            workerHandler.removeCallbacks(task);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only pending posts of this same Runnable instance from the main queue; a task
     * already running is not stopped.
     */
    public static void removeMainCallbacks(Runnable task) {
        long time = System.currentTimeMillis();
        try {
            if (task == null || mainHandler == null) return;
            mainHandler.removeCallbacks(task);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
