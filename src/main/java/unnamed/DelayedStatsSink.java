/*
 * Buffers statistics events in a StatCacheWorker and flushes them on a delay, using a Handler on
 * its own HandlerThread. The constructor resets the worker, sends a first flush check and arms the
 * timer. Each log call passes the event to the worker, asks it to check the batch size, and arms
 * the timer if no flush is pending. The volatile scheduled flag lets onTrigger queue only one
 * delayed run at a time. run clears the flag before it requests the flush.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DelayedStatsSink implements StatsSink, StateListener, Runnable {
    private static final long THRESHOLD1 = 1666765913155L;
    /**
     * Delay before a scheduled flush runs.
     */
    private static final long DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    /**
     * Batch size that log passes to the worker with every event.
     */
    private static final int BATCH_SIZE = 20;

    private final StatCacheWorker queue;
    /**
     * True from the moment onTrigger posts this Runnable until run starts; it is written by
     * callers of onTrigger and by the handler thread.
     */
    private volatile boolean scheduled;

    private Handler handler;

    public DelayedStatsSink(JsonConsumer consumer) {
        this.queue = new StatCacheWorker(consumer, this);
        this.handler = StatUtils.createHandler(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.queue.sendReset();
        // BATCH_SIZE / 20 is 1 by integer division, so this first check uses a threshold of one.
        this.queue.sendFlushCheck(BATCH_SIZE / 20);
        onTrigger(TRIGGER_START);
    }

    @Override
    public void log(String eventName, JSONObject properties) {
        // Timing wrapper: it measures the body and prints the elapsed milliseconds only when they
        // exceed THRESHOLD1. Every method in these files is wrapped the same way.
        long __t=System.currentTimeMillis();
        try {this.queue.sendStat(eventName, properties);
        this.queue.sendFlushCheck(BATCH_SIZE);
        onTrigger(TRIGGER_TIMER);}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD1)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    @Override
    public void flush() {
        long __t=System.currentTimeMillis();
        try {
        this.queue.requestFlush();
        }finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD1)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void run() {
        long __t=System.currentTimeMillis();
        // The flag is cleared before the flush so that an event logged during or after it can post
        // a new delayed run.
        try {this.scheduled = false;
        this.queue.requestFlush();}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD1)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    @Override
    public void onTrigger(final int triggerMode) {
        long __t=System.currentTimeMillis();
        try {StatUtils.logDebug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + triggerMode);
        // A pending run absorbs this trigger, and the mode shows up only in the debug message.
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        StatUtils.logDebug(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + triggerMode);
        this.handler.postDelayed(this, DELAY_MILLIS);}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD1)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    /**
     * Unlike log, this hands a ready JSON object to the worker with no flush check and no timer
     * trigger.
     */
    public void enqueueObject(JSONObject object) {
        long __t=System.currentTimeMillis();
        try {this.queue.sendJson(object);}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD1)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }

    public void cancelScheduled() {
        long __t=System.currentTimeMillis();
        // This acts only while a run is pending, and it drops the handler afterwards, so later
        // calls do nothing here.
        try {if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            this.handler = null;
        }}finally{
        long __dt=System.currentTimeMillis()-__t;if(__dt>THRESHOLD1)System.out.println(__dt+com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}
     }
}
