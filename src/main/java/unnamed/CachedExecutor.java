/*
 * Runs tasks on one shared cached thread pool, reached through a singleton that a holder class
 * creates on the first getInstance call. The static execute forwards to the singleton's submit,
 * which hands the task to the pool and returns without waiting for it. Each method times its work
 * in a finally block and prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CachedExecutor {

    /**
     * Private, so the holder's INSTANCE is the only instance.
     */
    private CachedExecutor() {
    }

    public static void execute(Runnable task) {
        long time = System.currentTimeMillis();
        try {
            getInstance().submit(task);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static CachedExecutor getInstance() {
        long time = System.currentTimeMillis();
        try {
            return CachedExecutorHolder.INSTANCE;
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JVM initializes this holder, and so INSTANCE, once on first access, without explicit
     * locking.
     */
    private static class CachedExecutorHolder {
        private static final CachedExecutor INSTANCE = new CachedExecutor();
    }

    /**
     * A cached pool reuses idle threads and starts new ones as needed, so submitted tasks do not
     * queue behind each other.
     */
    private  final ExecutorService executor = Executors.newCachedThreadPool();

    public void submit(Runnable task){
        long time = System.currentTimeMillis();
        try {
            executor.execute(task);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913242L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
