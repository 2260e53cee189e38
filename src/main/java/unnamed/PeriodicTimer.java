/*
 * Runs a Runnable repeatedly through delayed Handler messages. A boolean saved through
 * SharedPrefsHelper decides the first delay: before the first run it is initialDelay, afterwards
 * only period. schedule stores the task and delays, then calls start; stop clears pending
 * messages, and complete stops, runs the task at once and marks it finished. Because start posts
 * only while stopped, repeated calls do not create a second chain of ticks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;

/**
 * a implentation of Timer on android use handler
 */
class PeriodicTimer {
    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the timer, so that
     * thread must have one and every tick runs on it.
     */
    private Handler handler = new TickHandler();
    private SharedPrefsHelper preferences;
    private Runnable task;
    private long initialDelay;
    private long period;
    /**
     * Loaded from preferences in the constructor, so it persists across process restarts once
     * markFinished has run.
     */
    private boolean finished;
    /**
     * Starts true so the first start call posts a message.
     */
    private boolean stopped;

    public PeriodicTimer ()
    {
        preferences = new SharedPrefsHelper(AdCoreContext.getContext(),
                StringDecoder
                        .decode(new byte[]{},
                                new byte[]{}));
        finished = preferences.getBooleanOrDefault(StringDecoder
                .decode(new byte[]{}, new byte[]{}), false);
        stopped = true;
    }

    void stop () {
        long sst = System.currentTimeMillis();
        {
        // Only pending messages are dropped; a task already running is not interrupted, and
        // MSG_RESET messages are left queued.
        handler.removeMessages(MSG_TICK);
        handler.removeMessages(MSG_START);
        handler.removeMessages(MSG_RESUME);

        AdLog.info(StringDecoder
                        .decode(new byte[]{},
                                new byte[]{}),
                StringDecoder
                        .decode(new byte[]{},
                                new byte[]{}));
        stopped = true;
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765911953L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void start () {
        long sst = System.currentTimeMillis();
        {
        // Example: on a first install finished is false, so MSG_START delays the first tick by
        // initialDelay. After a restart finished is true, so MSG_RESUME delays it by period. If
        // already running nothing is posted.
        if (stopped) {
            if (!finished) {
                // first time
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }

        AdLog.info(StringDecoder
                .decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        stopped = false;
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765911953L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * schedule task
     */
    void schedule (Runnable task, long initialDelay, long period) {
        long sst = System.currentTimeMillis();
        {
        // The fields are set before start because the handler reads them when messages are
        // processed. Scheduling while running replaces task and delays without reposting; the new
        // period applies from the next tick.
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;

        start();
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765911953L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void complete () {
        long sst = System.currentTimeMillis();
        {
        // Stopping first keeps a pending tick from running the task again. The task then runs
        // synchronously on the caller's thread and must already have been set by schedule.
        stop();
        task.run();
        if (!finished) {
            markFinished();
        }
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765911953L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void markFinished () {
        long sst = System.currentTimeMillis();
        {
        finished = true;
        // Writes the same flag the constructor reads, so later timers start with MSG_RESUME.
        preferences.putBoolean(StringDecoder
                .decode(new byte[]{},
                        new byte[]{}), true);
        AdLog.info(StringDecoder
                .decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long est = System.currentTimeMillis();
        long cs =(est-sst);
        if (cs > 1666765911953L){
            System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private class TickHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            long sst = System.currentTimeMillis();
            {
            switch (msg.what) {
                case MSG_START:
                    Message next = Message.obtain();
                    next.what = MSG_TICK;
                    // arg1 marks the first tick after the initial delay
                    next.arg1 = (int) initialDelay;
                    // arg1 carries the delay as an int, so the tick handler can recognise this
                    // first tick.
                    sendMessageDelayed(next, initialDelay);
                    break;
                case MSG_RESUME:
                    sendEmptyMessageDelayed(MSG_TICK, period);
                    break;
                case MSG_TICK:
                    task.run();
                    // Ticks reposted below carry arg1 0, so only the tick from MSG_START matches.
                    // With initialDelay 0 every tick matches and markFinished runs on each.
                    if (msg.arg1 == initialDelay) {
                        markFinished();
                    }

                    // The next tick is posted after the task returns, so ticks are spaced by
                    // period plus the task's run time.
                    sendEmptyMessageDelayed(MSG_TICK, period);
                    break;
                case MSG_RESET:
                    // Drops the pending tick and restarts the countdown from a full period.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, period);
                    break;
            }
            }
            long est = System.currentTimeMillis();
            long cs =(est-sst);
            if (cs > 1666765911953L){
                System.out.println(cs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
