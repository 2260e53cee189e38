/*
 * Spreads Runnables over two HandlerThreads, posting each one to the handler with the fewest
 * queued messages. startThreads must run once before any post or removeCallbacks call, because
 * until then the handler array holds only nulls. CountingHandler raises its count when a message
 * is enqueued and lowers it after dispatch. removeCallbacks clears the task from every handler
 * because the handler a task went to is not recorded.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;

public class HandlerThreadPool {
    private static final String THREAD_NAME_PREFIX;
    private static final int POOL_SIZE = 2;

    private final CountingHandler[] workerHandlers;

    public HandlerThreadPool() {
        this.workerHandlers = new CountingHandler[POOL_SIZE];
    }

    static {
        THREAD_NAME_PREFIX = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public void startThreads() {
        int index = 0;
        while (index < POOL_SIZE) {
            // Each thread's name ends with its pool index, 0 or 1.
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[] {}, new byte[] {}) + index);
            handlerThread.start();
            // getLooper waits until the started thread has prepared its looper, so the handler
            // binds to a live queue.
            workerHandlers[index] = new CountingHandler(handlerThread.getLooper());
            index++;
        }
    }

    public void post(Runnable task) {
        postMaybeRunNow(task, false);
    }

    public void postMaybeRunNow(Runnable task, boolean forcePost) {
        if (task == null) {
            return;
        }
        Handler selectedHandler = this.getLeastBusyHandler();
        if (selectedHandler != null) {
            boolean currentThread = Looper.myLooper() == selectedHandler.getLooper();
            // A caller already on the chosen worker's looper runs the task inline, unless
            // forcePost asks for it to be queued.
            if (currentThread && !forcePost) {
                task.run();
            } else {
                selectedHandler.post(task);
            }
        }
    }

    public void postDelayed(Runnable task, long delayMillis) {
        if (task == null) {
            return;
        }
        Handler selectedHandler = this.getLeastBusyHandler();
        if (selectedHandler != null) {
            selectedHandler.postDelayed(task, delayMillis);
        }
    }

    public void removeCallbacks(Runnable task) {
        if (task == null) {
            return;
        }

        CountingHandler[] handlers = this.workerHandlers;
        int index = 0;
        while (index < handlers.length) {
            CountingHandler handler = handlers[index];
            handler.removeCallbacks(task);
            index++;
        }
    }

    private CountingHandler getLeastBusyHandler() {
        if (workerHandlers.length <= 0) {
            return null;
        }

        CountingHandler leastBusy = this.workerHandlers[0];
        int index = 0;
        while (index < this.workerHandlers.length) {
            CountingHandler handler = this.workerHandlers[index];
            // Strict less-than keeps the earlier handler on ties: counts 0 and 0 choose index 0,
            // while counts 3 and 1 choose index 1.
            if (handler.pendingMessages < leastBusy.pendingMessages) {
                leastBusy = handler;
            }
            index++;
        }
        return leastBusy;
    }

    private static class CountingHandler extends Handler {
        private int pendingMessages;

        CountingHandler(Looper looper) {
            super(looper);
            pendingMessages = 0;
        }

        @Override
        public boolean sendMessageAtTime(Message message, long uptimeMillis) {
            // post and postDelayed both end in sendMessageAtTime, so each queued task is counted
            // here.
            pendingMessages = pendingMessages + 1;
            return super.sendMessageAtTime(message, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message message) {
            super.dispatchMessage(message);
            // Decrementing after dispatch keeps a task counted until its callback has returned.
            pendingMessages = pendingMessages - 1;
        }
    }
}
