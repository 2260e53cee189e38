/*
 * Queues statistics work on one Handler and runs it there. Callers post reset, event-removal,
 * flush-check and insert messages, and handleMessage applies each one to the StatRepository. A
 * flush check counts the stored stats and, when there are enough, drains them inside a database
 * transaction by passing this object as the Callable, then hands the drained list to StatUploader.
 * A message that fails because the database is locked is copied, its payload is wrapped in
 * RetryMessage, and it is posted again after a delay. Until it succeeds, each message also tries
 * to replace the Room invalidation tracker's runnable with a wrapper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppInfoHelper;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.statistics.cache.repository.StatRepository;
import com.telmeno.core.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Implements Handler.Callback to process its own queued messages, and Callable so that
 * runInTransaction can run drainStats.
 */
final class StatCacheWorker implements Handler.Callback, Callable<List<Stat>> {
    /**
     * Message codes that dispatchMessage switches on; any other code is ignored.
     */
    private static final int MSG_RESET = 101;
    private static final int MSG_INSERT_JSON = 102;
    private static final int MSG_FLUSH_CHECK = 103;
    private static final int MSG_INSERT_STAT = 104;

    private final StatUploader uploader;
    private final StateListener listener;
    /**
     * Created in the constructor with this object as its callback, so every message posted through
     * it reaches handleMessage.
     */
    private final Handler handler;

    /**
     * Set only after the tracker's runnable has been wrapped; volatile so that a set flag is
     * visible across threads.
     */
    private volatile boolean hookInstalled = false;

    @Override
    public List<Stat> call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> stats = drainStats();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    StatCacheWorker(JsonConsumer sender, StateListener listener) {
        this.uploader = new StatUploader(sender);
        this.listener = listener;
        this.handler = StatUtils.createHandlerWithCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * The reset has no payload; on the handler, the repository is reset and then prepared again.
     */
    void sendReset() {
        long start = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_RESET);
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void sendJson(JSONObject obj) {
        long start = System.currentTimeMillis();
        // The object returned by prepareParams is the one queued, not the argument as passed in.
        obj = AppInfoHelper.prepareParams(obj);
        Message message = handler.obtainMessage(MSG_INSERT_JSON, obj);
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A minimum of 0 means any nonzero count of stored stats can lead to an upload.
     */
    void requestFlush() {
        long start = System.currentTimeMillis();
        sendFlushCheck(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void sendFlushCheck(int minCount) {
        long start = System.currentTimeMillis();
        // minCount is boxed to an Integer in msg.obj and unboxed again in dispatchMessage.
        Message message = handler.obtainMessage(MSG_FLUSH_CHECK, minCount);
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void sendStat(String type, JSONObject params) {
        long start = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert runs on the handler.
        Stat stat = StatUtils.createStat(type, params);
        Message message = handler.obtainMessage(MSG_INSERT_STAT, stat);
        handler.sendMessage(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // This is attempted on every message until the hook is installed.
        installInvalidationHook();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException exception) {
            // The message is copied because the looper recycles the message being handled once
            // this callback returns, so that one cannot be posted again.
            retryOnLock(Message.obtain(msg), exception);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    /**
     * Only the stats returned by the query are deleted, so the caller gets back exactly what was
     * removed.
     */
    public List<Stat> drainStats() throws Exception {
        long start = System.currentTimeMillis();
        StatRepository.getInstance().prepare();
        List<Stat> pending;
        try {
            pending = StatRepository.getInstance().queryAll();
        } catch (Exception e) {
            pending = new ArrayList<>();
            AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> ids = new ArrayList<>();
        if (pending.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return pending;
        }
        for (Stat stat : pending) {
            // Deletion is keyed by each drained stat's sessionId.
            ids.add(stat.sessionId);
        }
        StatRepository.getInstance().deleteBySessionIds(ids);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    // Wraps the invalidation tracker's runnable so that its exceptions are logged instead of thrown.
    private void installInvalidationHook() {
        long start = System.currentTimeMillis();
        // Once the hook is installed, later calls return at once.
        if (hookInstalled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666765913156L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatRepository.getDatabase().getInvalidationTracker();
            Field refresherField = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            refresherField.setAccessible(true);
            final Runnable original = (Runnable) refresherField.get(tracker);
            // A null runnable leaves the flag unset, so installation is tried again on the next
            // message.
            if (original == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765913156L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The replacement keeps a reference to the original runnable and delegates to it.
            refresherField.set(tracker, new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    try {
                        original.run();
                    } catch (Exception e) {
                        AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1666765913155L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            hookInstalled = true;
        } catch (Exception e) {
            AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchMessage(Message msg) {
        long start = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_RESET:
                StatRepository.getInstance().reset();
                StatRepository.getInstance().prepare();
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_INSERT_JSON:
                // A payload wrapped for a retry is unwrapped before use, here and in the other
                // cases that read a payload.
                Object rawPayload = payload;
                if (payload instanceof RetryMessage) {
                    rawPayload = ((RetryMessage) payload).payload;
                }
                JSONObject json = (JSONObject) rawPayload;
                // Despite the message name, this case removes the stored events whose names are
                // parsed from the JSON; a null or empty result changes nothing.
                List events = StatUtils.parseEventNames(json);
                if (events != null && !events.isEmpty()) {
                    StatRepository.getInstance().removeEvents(events);
                    StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + events);
                }
                break;
            case MSG_FLUSH_CHECK:
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A retried message carries the boxed minimum inside its RetryMessage.
                int minCount = payload instanceof RetryMessage ? (Integer) ((RetryMessage) payload).payload : (Integer) payload;
                int total = 0;
                try {
                    // If counting fails, total stays 0 and no upload happens.
                    total = StatRepository.getInstance().count();
                } catch (Exception e) {
                    AdLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The listener is told of any nonzero count, even when the upload below is then
                // skipped.
                if (listener != null && total != 0) {
                    listener.onTrigger(2);
                }
                // Example: with minCount 20, a total of 12 stops here, while a total of 25 goes on
                // to the upload.
                if (total == 0 || total < minCount) {
                    break;
                }
                // When the service reports isDisableAndroidId, the stats stay stored and nothing
                // is uploaded.
                if (ServiceLocator.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                    StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                try {
                    // runInTransaction calls call(), which reads and deletes the pending stats
                    // together before they are passed to the uploader.
                    List<Stat> drained = StatRepository.getDatabase().runInTransaction(this);
                    uploader.upload(drained);
                    StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + drained);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;
            case MSG_INSERT_STAT:
                Object statObj = payload;
                if (payload instanceof RetryMessage) {
                    statObj = ((RetryMessage) payload).payload;
                }
                Stat inserted = (Stat) statObj;
                try {
                    StatRepository.getInstance().insert(inserted);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + inserted);
                break;
            default:
                break;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void retryOnLock(Message msg, SQLiteDatabaseLockedException exception) {
        long start = System.currentTimeMillis();
        Object payload = msg.obj;
        // A payload that is already wrapped marks a message that has been reposted before.
        if (payload instanceof RetryMessage) {
            RetryMessage retry = (RetryMessage) payload;
            // Any attempt value other than 1 rethrows the lock exception out of handleMessage.
            if (retry.attempt != 1) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666765913156L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // An open transaction is ended so that the reposted message does not run inside it.
            if (StatRepository.getDatabase().inTransaction()) {
                StatRepository.getDatabase().endTransaction();
            }
            AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A wrapped message is posted again after 5000 ms and keeps its RetryMessage.
            handler.sendMessageDelayed(msg, 5000);
        } else {
            // A first lock failure wraps the payload with attempt 1 and reposts the message after
            // 3000 ms.
            RetryMessage retry = new RetryMessage();
            retry.attempt = 1;
            retry.payload = payload;
            msg.obj = retry;
            AdLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666765913156L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a reposted message; dispatchMessage reads the original payload from it.
     */
    private static class RetryMessage {
        int attempt;
        Object payload;
    }
}
