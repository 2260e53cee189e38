/*
 * Runs submitted Runnables concurrently on one shared cached thread pool, created on the first
 * getInstance call through the holder class, which reuses idle threads or starts new ones.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    private ExecutorService threadPool = Executors.newCachedThreadPool();

    public static BackgroundExecutor getInstance() {
        return ExecutorHolder.INSTANCE;
    }

    public void execute(Runnable runnable) {
        threadPool.execute(runnable);
    }

    private static class ExecutorHolder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
    }
}
