/*
 * Static helpers that send a Runnable to one of three places. The main thread goes through a
 * Handler on the main Looper. A worker HandlerThreadPool is created and started on first use.
 * BackgroundExecutor's pool gets tasks handed straight through. The main Handler and the worker
 * pool are each built lazily by a synchronized ensure method before their first use. The
 * main-thread and worker methods ignore a null task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ThreadDispatcher {
    private static Handler mainHandler;
    private static HandlerThreadPool workerPool;


    public static void postToMain(Runnable task) {
        postToMainOrRun(task, true);
    }

    /**
     * With forcePost false and the caller already on the main thread, the task runs inline before
     * this returns. Any other combination queues it on the main Handler, behind work already
     * queued.
     */
    public static void postToMainOrRun(Runnable task, boolean forcePost) {
        if (task == null) {
            return;
        }
        ensureMainHandler();

        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (onMainThread && !forcePost) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void postToMainDelayed(Runnable task, long delay) {
        if (task == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(task, delay);
    }

    public static void removeMainCallbacks(Runnable task) {
        if (task == null) {
            return;
        }
        ensureMainHandler();
        mainHandler.removeCallbacks(task);
    }

    /**
     * Synchronized so two threads making their first call at once cannot each build a Handler.
     */
    private static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    // -------------------------- 工作线程 ----------------------------- //
    public static void postToWorker(Runnable task) {
        postToWorkerOrRun(task, true);
    }

    public static void postToWorkerOrRun(Runnable task, boolean forcePost) {
        if (task == null) {
            return;
        }
        ensureWorkerPool();
        workerPool.postMaybeRunNow(task, forcePost);
    }

    public static void postToWorkerDelayed(Runnable task, long delay) {
        if (task == null) {
            return;
        }
        ensureWorkerPool();
        workerPool.postDelayed(task, delay);
    }

    public static synchronized void removeWorkerCallbacks(Runnable task) {
        if (task == null) {
            return;
        }
        ensureWorkerPool();
        workerPool.removeCallbacks(task);
    }

    private static synchronized void ensureWorkerPool() {
        if (workerPool == null) {
            workerPool = new HandlerThreadPool();
            // Threads are started right after construction, so the pool can run tasks before the
            // first post reaches it.
            workerPool.startThreads();
        }
    }

    public static void postToCachedPool(Runnable task) {
        // Unlike the other helpers, this has no null check; the task goes to the executor as
        // given.
        BackgroundExecutor.getInstance().execute(task);
    }
}
