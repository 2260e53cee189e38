/*
 * Counts how many times a target activity is created each calendar day and measures how long the
 * app stays in the foreground, then hands both numbers to a UsageRecord. The constructor loads the
 * saved count and day from preferences. onActivityCreated raises the count. onActivityStarted and
 * onActivityStopped open and close a foreground interval held in foregroundStartMillis.
 * PeriodicReporter, which the timer is given, reports the numbers and then posts timeoutTask, and
 * resetSession either closes the interval or restarts it. The lifecycle callbacks and the reporter
 * share all instance fields, including the day and count that are saved with saveState.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.common.UsageRecord;

import java.util.Calendar;

/**
 * Each instance tracks one activity, named by its canonical class name. Only dailyCount and
 * dayOfYear are saved to preferences; everything else lives only in memory.
 */
public class TimedActivityTracker {
    private static final int INITIAL_DELAY_MS = 60000;   // 1分钟后开始上报
    private static final int PERIOD_MS = 180000;         // 每3分钟上报一次
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The array is empty, so isExcludedActivity returns false for every name and no exclusion
     * branch is ever taken.
     */
    public static final String[] EXCLUDED_ACTIVITIES = {};
    
    // === Core fields ===
    private final String targetActivityName;    // 目标Activity名称
    /**
     * Reset to 0 when loadState finds a stale day. Set to 1 when updateDailyCount sees a new day.
     */
    private int dailyCount;                     // 每天计数
    /**
     * Only the day number is stored, not the year, so every comparison is by day number alone.
     */
    private int dayOfYear;                      // 记录的年日
    /**
     * Recomputed from foregroundStartMillis before each log or report, and zeroed by resetSession.
     */
    private long elapsedMillis;                 // 前台经过的总毫秒
    /**
     * Set when the stop callback reports zero remaining activities. It tells the next resetSession
     * to close the interval instead of restarting it.
     */
    private boolean pendingReset;               // 待重置标志
    /**
     * Stays null until the target activity first starts, and nothing shown sets it back to null.
     * isTimerRunning only tests for non-null.
     */
    private PeriodicTimer timer;                // 定时器实例
    /**
     * A value of 0 means no interval is open. onActivityStarted uses this to choose between
     * opening a new interval and refreshing the elapsed time.
     */
    private long foregroundStartMillis;         // 跟踪前台开始的毫秒
    /**
     * Created in loadState, which the constructor runs, so saveState can rely on it being
     * non-null.
     */
    private SharedPrefsHelper store;                  // 偏好设置存储
    
    // === Timer related fields ===
    private final Runnable timeoutTask = this::onTimeout;
    
    /**
     * Runs on the main thread after each periodic report
     */
    private void onTimeout() {
        long _app = System.currentTimeMillis();
        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the app went to the background, this closes the interval. Otherwise it restarts the
        // interval at the current time, so the next report counts only time after this one.
        resetSession();
        long __sub = System.currentTimeMillis() - _app;
        if (__sub > 1666765911952L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Fields are zeroed before loadState runs. loadState needs AdCoreContext.getContext() to be
     * usable at construction time.
     */
    public TimedActivityTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.foregroundStartMillis = 0;
        this.elapsedMillis = 0;
        this.pendingReset = false;
        loadState();
    }
    
    /**
     * Load saved state from preferences
     */
    private void loadState() {
        long _aop = System.currentTimeMillis();
        store = new SharedPrefsHelper(AdCoreContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // Example: stored day 40 and today 41 give dailyCount 0 and dayOfYear 41 in memory.
        // Nothing is written until the next saveState.
        int todayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != todayOfYear) {
            dailyCount = 0;
            dayOfYear = todayOfYear;
        }
        long __sub = System.currentTimeMillis() - _aop;
        if (__sub > 1666765911949L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Whether the timer has been created
     */
    private boolean isTimerRunning() {
        long _aop = System.currentTimeMillis();
        boolean __wa = timer != null;
        long __sub = System.currentTimeMillis() - _aop;
        if (__sub > 1666765911949L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __wa;
    }
    
    /**
     * Store state in preferences
     */
    private void saveState() {
        long _aop = System.currentTimeMillis();
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
        long __sub = System.currentTimeMillis() - _aop;
        if (__sub > 1666765911949L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Update daily usage track
     */
    private void updateDailyCount(boolean forActivityStart) {
        long _te = System.currentTimeMillis();
        int daysChange = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Example: stored day 41 and today 41. A creation call adds 1 to the count, while a report
        // call (false) leaves it unchanged. On a new day both paths set the count to 1, so the
        // first report of a day shows 1 even with no creation.
        if (dayOfYear == daysChange) {
            // Same day, increment counter
            if (forActivityStart) {
                dailyCount++;
            }
        } else {
            // New day, reset counter
            dailyCount = 1;
            dayOfYear = daysChange;
        }
        long __sub = System.currentTimeMillis() - _te;
        if (__sub > 1666765911949L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Count an occurrence of the target activity
     */
    public void onActivityCreated(Activity activity) {
        long _aop = System.currentTimeMillis();
        // Only process target activity
        if (!isTargetActivity(activity)) {
            long __sub = System.currentTimeMillis() - _aop;
            if (__sub > 1666765911949L) {
                System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true); // 每次Activity创建增加计数
        // Writes the new count straight away, rather than waiting for the next periodic report.
        saveState();
        long __sub2 = System.currentTimeMillis() - _aop;
        if (__sub2 > 1666765911949L) {
            System.out.println(__sub2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Handle activity started lifecycle event
     */
    public void onActivityStarted(Activity activity, int activitiesStarted) {
        long _aop = System.currentTimeMillis();
        // Initialize timer on first target activity start
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicTimer();
            // The timer receives the reporter with a first delay of 60000 ms and a period of
            // 180000 ms.
            timer.schedule(new PeriodicReporter(), INITIAL_DELAY_MS, PERIOD_MS);
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Check if we should resume tracking
        if (isTimerRunning()) {
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A nonzero start means an interval is already open, for example when another activity
            // starts while the app is in the foreground. Only the elapsed time is refreshed in
            // that case.
            if (foregroundStartMillis != 0) {
                elapsedMillis = getElapsedMillis();
                AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Start new tracking interval
                String name = activity.getClass().getSimpleName();
                // For an excluded activity no interval opens, and foregroundStartMillis stays 0.
                if (!isExcludedActivity(name)) {
                    foregroundStartMillis = System.currentTimeMillis();
                    if (timer != null) {
                        timer.start();
                    }
                    AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AdLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
                }
            }
        }
        long __sub2 = System.currentTimeMillis() - _aop;
        if (__sub2 > 1666765911949L) {
            System.out.println(__sub2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Handle activity stopped lifecycle event
     */
    public void onActivityStopped(Activity activity, int activitiesStopped) {
        long _aop = System.currentTimeMillis();
        // Stops that arrive before the timer exists are ignored.
        if (!isTimerRunning()) {
            long __sub = System.currentTimeMillis() - _aop;
            if (__sub > 1666765911950L) {
                System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Elapsed time is measured before deciding anything, so the log below shows the interval
        // up to this stop.
        elapsedMillis = getElapsedMillis();
        // Only when the caller passes 0 is the interval marked for closing. Other stops just
        // update the elapsed time.
        if (activitiesStopped == 0) {
            String classname = activity.getClass().getSimpleName();
            if (isExcludedActivity(classname)) {
                AdLog.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long __sub = System.currentTimeMillis() - _aop;
                if (__sub > 1666765911950L) {
                    System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The interval stays open until the next onTimeout. At that point resetSession sets
            // the start to 0, and the next onActivityStarted opens a fresh interval.
            pendingReset = true;
            timer.complete();
        }
        AdLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __sub2 = System.currentTimeMillis() - _aop;
        if (__sub2 > 1666765911950L) {
            System.out.println(__sub2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Whether the class name matches an excluded activity
     */
    private boolean isExcludedActivity(String className) {
        long _aop = System.currentTimeMillis();
        // This is a substring test on the simple class name. For example, an entry "Splash" would
        // match "MainSplashActivity".
        for (String excluded : EXCLUDED_ACTIVITIES) {
            if (className.contains(excluded)) {
                long __sub = System.currentTimeMillis() - _aop;
                if (__sub > 1666765911950L) {
                    System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long __sub2 = System.currentTimeMillis() - _aop;
        if (__sub2 > 1666765911950L) {
            System.out.println(__sub2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * Report usage
     */
    private void reportUsage() {
        long _bop = System.currentTimeMillis();
        // Steps run in this order: measure elapsed time, roll the day over without counting, save,
        // then submit. This way the record carries the current day's count.
        elapsedMillis = getElapsedMillis();
        updateDailyCount(false); // 不增加计数
        saveState();
        // The record gets the elapsed milliseconds and the daily count as they stand at this
        // moment.
        CachedExecutor.execute(new UsageRecord(elapsedMillis, dailyCount));
        long __sub = System.currentTimeMillis() - _bop;
        if (__sub > 1666765911950L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Check if the activity is the target activity
     */
    private boolean isTargetActivity(Activity activity) {
        long _bop = System.currentTimeMillis();
        // Compares the full canonical name, package included, unlike the exclusion check, which
        // uses the simple name.
        boolean __compeq = activity.getClass().getCanonicalName().equals(targetActivityName);
        long __sub = System.currentTimeMillis() - _bop;
        if (__sub > 1666765911950L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __compeq;
    }
    
    /**
     * Reset session tracking data
     */
    private void resetSession() {
        long _bop = System.currentTimeMillis();
        if (pendingReset) {
            pendingReset = false;
            foregroundStartMillis = 0;
        } else {
            // Example: after a report at time T, a report at T+180000 with the app still in the
            // foreground gives an elapsed time of about 180000 ms.
            foregroundStartMillis = System.currentTimeMillis();
        }
        elapsedMillis = 0;
        long __sub = System.currentTimeMillis() - _bop;
        if (__sub > 1666765911951L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Get elapsed seconds
     */
    private int getElapsedSeconds() {
        long _bop = System.currentTimeMillis();
        // Integer division truncates, so 2999 ms gives 2 seconds.
        int __bo = (int) (elapsedMillis / 1000);
        long __sub = System.currentTimeMillis() - _bop;
        if (__sub > 1666765911952L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __bo;
    }
    
    /**
     * Get elapsed milliseconds
     */
    private long getElapsedMillis() {
        long _bop = System.currentTimeMillis();
        // Measured from foregroundStartMillis. When that is 0, the result is the whole current
        // wall-clock value in milliseconds.
        long __bo = System.currentTimeMillis() - foregroundStartMillis;
        long __sub = System.currentTimeMillis() - _bop;
        if (__sub > 1666765911952L) {
            System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __bo;
    }
    
    /**
     * Periodic reporter task
     */
    private class PeriodicReporter implements Runnable {
        @Override
        public void run() {
            long _unnamed = System.currentTimeMillis();
            reportUsage();
            // Reset the session on the main thread
            MainThreadPoster.postToMainThreadNow(timeoutTask);
            long __sub = System.currentTimeMillis() - _unnamed;
            if (__sub > 1666765911947L) {
                System.out.println(__sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
