/*
 * Runs tasks one at a time, in submission order, on a single background thread owned by a lazily
 * created singleton. The static execute forwards to getInstance().submit, and the holder class
 * creates the instance on first access. Each method times its call in a finally block and prints
 * only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialExecutor {

    public static void execute(Runnable task) {
        long time = System.currentTimeMillis();
        try {
            getInstance().submit(task);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static SerialExecutor getInstance() {
        long time = System.currentTimeMillis();
        try {
            return SerialExecutorHolder.INSTANCE;
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static class SerialExecutorHolder {
        private static final SerialExecutor INSTANCE = new SerialExecutor();
    }

    /**
     * A single-thread executor keeps first-in first-out order; if a task throws, a replacement
     * thread carries on with the next ones.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task){
        long time = System.currentTimeMillis();
        try {
            executor.execute(task);
        } finally {
            long usedTime = System.currentTimeMillis() - time;
            if(usedTime > 1666765913243L) System.out.println(usedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
