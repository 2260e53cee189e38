/*
 * Provides one process-wide ThreadPoolHelper, which lazily creates a single TaskExecutor sized
 * from the CPU count. The executor builds its ThreadPoolExecutor only on the first execute call.
 * Both lazy steps use a null check, then a lock, then a second check, so concurrent first callers
 * still share one object. Every pool thread takes its name from a StringDecoder prefix plus a
 * running counter.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.syvetor.vipgift.StringDecoder;

public class ThreadPoolHelper {

    private final static ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1 and lives in a static factory, so thread numbers keep climbing across every
        // pool that uses it.
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long start = System.currentTimeMillis();
            Thread result = new Thread(runnable, StringDecoder.decode(new byte[]{}, new byte[]{}) + mCount.getAndIncrement());
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765913243L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    };

    /**
     * volatile is what makes the double-checked locking valid, since other threads cannot see a
     * partly constructed instance.
     */
    private static volatile ThreadPoolHelper instance = null;

    private ThreadPoolHelper() {

    }

    public static ThreadPoolHelper getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPoolHelper.class) {
                if (instance == null) {
                    instance = new ThreadPoolHelper();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765913244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private volatile TaskExecutor executor;

    /**
     * The empty array serves only as a monitor for executor creation, separate from the class lock
     * that getInstance uses.
     */
    private final Byte[] lock = new Byte[0];

    public TaskExecutor getExecutor() {
        long start = System.currentTimeMillis();
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    // Example: with 4 CPUs this gives a core size of 5, a maximum of 9 and a
                    // 30-second keep-alive for threads above the core.
                    int executorCount = DeviceInfo2.getCpuCount();
                    executor = new TaskExecutor(executorCount + 1, executorCount * 2 + 1, 30000L);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1666765913244L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    public static class TaskExecutor {

        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveMillis;
        private volatile ThreadPoolExecutor pool;

        TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * Synchronising on the TaskExecutor makes pool creation and every submission go one at a
         * time.
         */
        public synchronized void execute(Runnable command) {
            long start = System.currentTimeMillis();
            if (pool == null) {
                // Threads beyond the core start only once the 128-slot queue is full; when the
                // maximum is also reached, DiscardOldestPolicy silently drops the oldest queued
                // task.
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128), threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            pool.execute(command);
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765913243L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Only a task still waiting in the queue is removed, matched by the same Runnable passed
         * to execute; a running task is not interrupted.
         */
        public synchronized void remove(Runnable task) {
            long start = System.currentTimeMillis();
            if ((task != null) && (pool != null) && (!pool.isShutdown()) && (!pool.isTerminated())) {
                pool.remove(task);
            }
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1666765913243L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
