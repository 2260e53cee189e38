/*
 * Wraps a CountDownLatch so that callers report completion by index. markDone records finished
 * indexes and counts down only on the first report for each, so await returns once count distinct
 * indexes are done.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 计数锁存器：每个索引只计数一次，重复调用 markDone 同一索引不会再次计数。
 */
public class IndexedLatch {

    private final CountDownLatch latch;
    private final SparseBooleanArray doneIndexes;

    public IndexedLatch(int count) {
        latch = new CountDownLatch(count);
        doneIndexes = new SparseBooleanArray();
    }

    /**
     * Synchronized so the check and the mark happen together; otherwise two threads marking the
     * same index could both count down. Any unseen index counts, even one outside 0..count-1.
     */
    public synchronized void markDone(int index) {

        if (!isDone(index)) {
            setDone(index);
            latch.countDown();
        }
    }

    public void await() throws Exception {
        latch.await();
    }

    public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    private boolean isDone(int index) {
        return doneIndexes.get(index);
    }

    private void setDone(int index) {
        doneIndexes.put(index, true);
    }
}
