/*
 * Accumulates usage time in one-minute slices on its own HandlerThread and persists the running
 * total through CacheCleaner. startTiming records an uptime origin and schedules run one minute
 * later. run credits a full minute and restarts, so timing continues until stopTiming, which saves
 * any partial minute and removes the pending callback. Pause and resume simply delegate to stop
 * and start.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.vipgift.StringDecoder;

public class UsageTimer implements Runnable, TimerControl {
    private static final String KEY_TOTAL_TIME;
    private static final int INTERVAL_MS = 60 * 1000;

    private long totalTimeMs;
    /**
     * Uptime at which the current slice began; 0 means no slice is running.
     */
    private long startUptime;
    private TimerHandler timerHandler;

    static {
        KEY_TOTAL_TIME = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    private UsageTimer() {
        CacheCleaner pref = CacheCleaner.getInstance(AppContext.getContext());
        totalTimeMs = pref.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);

        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[] {}, new byte[] {}));
        thread.start();
        timerHandler = new TimerHandler(thread.getLooper());
    }

    public static UsageTimer getInstance() {
        return TimerHolder.INSTANCE;
    }

    public long getTotalTime() {
        long currentTime = 0;
        // Adds the running slice to the stored total, e.g. 120000 stored plus 15000 running gives
        // 135000.
        if (startUptime != 0) {
            currentTime = SystemClock.uptimeMillis() - startUptime;
        }
        CacheCleaner pref = CacheCleaner.getInstance(AppContext.getContext());
        return pref.getLong(KEY_TOTAL_TIME, 0L) + currentTime;
    }

    @Override
    public void resumeTiming() {
        startTiming();
    }

    @Override
    public void startTiming() {
        startUptime = SystemClock.uptimeMillis();
        timerHandler.postDelayed(this, INTERVAL_MS);
    }

    @Override
    public void pauseTiming() {
        stopTiming();
    }

    @Override
    public void stopTiming() {
        if (startUptime != 0) {
            long duration = SystemClock.uptimeMillis() - startUptime;
            startUptime = 0;
            // Only a slice shorter than a minute is saved here; completed minutes are credited by
            // run.
            if (duration < INTERVAL_MS) {
                saveElapsed(duration);
            }
        }
        timerHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // The origin is cleared before saving and startTiming then sets a fresh one, so each tick
        // credits exactly INTERVAL_MS, however late the callback was delivered.
        startUptime = 0;
        saveElapsed(INTERVAL_MS);
        startTiming();
    }

    private void saveElapsed(long elapsed) {
        CacheCleaner pref = CacheCleaner.getInstance(AppContext.getContext());
        totalTimeMs += elapsed;
        pref.putLong(KEY_TOTAL_TIME, totalTimeMs);
        pref.apply();
    }

    public static class TimerHandler extends Handler {

        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    private static class TimerHolder {
        /**
         * The instance, and with it its HandlerThread, is created on the first getInstance call.
         */
        private static final UsageTimer INSTANCE = new UsageTimer();

        private TimerHolder() {
        }
    }
}
