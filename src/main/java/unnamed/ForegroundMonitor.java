/*
 * Tracks whether the app is in the foreground by counting started activities in lifecycle
 * callbacks set up by registerCallbacks. When the count drops to zero it stops the usage timer,
 * records the stop time and, if cached settings allow, schedules a delayed relaunch of
 * LaunchActivity plus a repeating ten-second tick. When the count rises back to one it cancels
 * both, resumes timing and, after a long enough absence, tries the daily gift or routes to a page.
 * shouldSkip leaves certain activities out of this return handling. All state lives in the one
 * instance and is shared by the callbacks and the posted runnables.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppState;
import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.main.LaunchActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ForegroundMonitor {

    /**
     * Reading SingletonHolder here builds the one instance while this class initializes;
     * getInstance just returns it.
     */
    private static final ForegroundMonitor instance = SingletonHolder.instance;
    /**
     * Local class names for which shouldSkip returns true; filled once by the static block below.
     */
    private static final List<String> blockedActivities = new ArrayList<>();

    static {
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private long lastStartTime = System.currentTimeMillis();//最后一次页面start的时间
    /**
     * -1 means no background stop is pending; onActivityStarted runs its return logic only when
     * this is set, then resets it to -1.
     */
    private long lastStopTime = -1;//最后一次页面stop的时间
    private int elapsedSeconds = 0;//应用进入后台后累计的时间(秒)

    /**
     * Activities between onStart and onStop; moving from 0 to 1 and from 1 to 0 triggers all
     * foreground and background work.
     */
    private int startedCount;
    /**
     * Kept as fields so the very same Runnable objects can be removed from the dispatcher queues
     * when the app returns.
     */
    private Runnable launchRunnable = () -> ForegroundMonitor.this.relaunchApp();
    private Runnable tickRunnable = () -> ForegroundMonitor.this.tick();

    private ForegroundMonitor() {

    }

    public static ForegroundMonitor getInstance() {
        return instance;
    }

    /**
     * Runs on the worker after the background delay: starts LaunchActivity, posts a
     * LoginEventHandler event, stores and applies a cached boolean flag, and logs the seconds
     * counted by tick.
     */
    private void relaunchApp() {
        AppPackageUtils.startActivitySafely(AppContext.getContext(), new Intent(AppContext.getContext(), LaunchActivity.class));
        EventBus.getDefault().post(new LoginEventHandler());

        CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext.getContext());
        cacheCleaner.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        cacheCleaner.apply();

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds);
    }

    /**
     * 每10秒记录一次进入后台后的时长
     */
    private void tick() {

        // Reposts itself every 10 seconds, so the count reads 10, 20, 30 and so on until
        // onActivityStarted removes the pending runnable.
        elapsedSeconds += 10;

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds);

        ThreadDispatcher.postToMainDelayed(tickRunnable, 10 * 1000L);
    }

    /**
     * Call once with the Application; each call registers another callback set, and every set
     * updates the same startedCount.
     */
    public void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

                String name = activity.getLocalClassName();
                // An activity whose local name contains either decoded substring is added to
                // ActivityStack, unless it is the splash activity named by the provider.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String currDailySplashActivity = ComponentProvider.INSTANCE.get().getSplashProvider().getSplashActivityName();
                    if (TextUtils.equals(currDailySplashActivity, name)) {
                        return;
                    }
                    ActivityStack.getInstance().addActivity(activity);
                }

                // Opening MainActivity before AppState is initialized runs AppInitializer's
                // privacy-agreed path.
                if (activity instanceof MainActivity && !AppState.getInstance().isInitialized()) {
                    AppInitializer.getInstance().onPrivacyAgreed();
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

                startedCount++;

                // Only the first activity started after a full stop counts as a return to the
                // foreground; further starts just raise the count.
                if (startedCount == 1) {
                    //从后台切换到前台

                    //进入前台后，启动应用内时长统计
                    UsageTimer.getInstance().resumeTiming();

                    lastStartTime = System.currentTimeMillis();

                    //上一次是离开到后台
                    if (lastStopTime != -1) {
                        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldSkip(activity));
                        // A skipped activity triggers neither the return jump here nor the
                        // provider notice below.
                        if (!shouldSkip(activity)) {
                            // The interval comes in seconds and is turned into milliseconds to
                            // match the timestamps; e.g. 30 s becomes 30000, so a stop at 1000 ms
                            // and a start at 32000 ms (gap 31000) qualify.
                            long sec = AppState.getInstance().getReturnIntervalSeconds();
                            sec *= 1000;
                            if (sec < 0) {
                                sec = AppConstants.installTimestamp;
                            }
                            //超过指定时间才尝试领取
                            if (lastStartTime - lastStopTime > sec && AppState.getInstance().isReturnJumpEnabled()) {
                                // The page route is used only when the gift attempt, called with
                                // false, returns false.
                                if (!GiftChecker.tryClaimDailyGift(false)) {
                                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    ARouter.getInstance()
                                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .withTransition(0, 0)
                                            .navigation(activity);
                                }
                            }
                        }

                        //重置停止标志
                        lastStopTime = -1;
                    }

                    // Returning cancels any pending relaunch and tick so neither fires while the
                    // user is in the app.
                    ThreadDispatcher.removeWorkerCallbacks(launchRunnable);

                    ThreadDispatcher.removeMainCallbacks(tickRunnable);

                    if (!shouldSkip(activity)) {
                        ComponentProvider.INSTANCE.get().getAppStateProvider().onAppForeground();
                    }
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Records the resumed activity as the top of ActivityStack.
                ActivityStack.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

                startedCount--;

                // The last visible activity has stopped, so the app has gone to the background.
                if (startedCount == 0) {

                    //停止usageTiming
                    UsageTimer.getInstance().stopTiming();

                    lastStopTime = System.currentTimeMillis();

                    CacheCleaner cacheCleaner = CacheCleaner.getInstance(AppContext.getContext());
                    boolean shouldClean = cacheCleaner.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int delaySecond = cacheCleaner.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + shouldClean + delaySecond);

                    // A relaunch is scheduled only if the cached boolean is false, AppState allows
                    // a background relaunch and the delay is positive; a delay of 0 posts nothing,
                    // and 5 seconds becomes 5000 ms.
                    if (!shouldClean && !AppState.getInstance().isBackgroundRelaunchDisabled() && delaySecond > 0) {
                        //延时重新拉起启动页
                        ThreadDispatcher.postToWorkerDelayed(launchRunnable, delaySecond * 1000);
                        //定时记录后台时长
                        ThreadDispatcher.postToMainDelayed(tickRunnable, 10 * 1000L);
                    }

                    // The provider is told about the background on every drop to zero, whether or
                    // not a relaunch was scheduled.
                    ComponentProvider.INSTANCE.get().getAppStateProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the activity from ActivityStack whether or not onActivityCreated added
                // it.
                ActivityStack.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * True when the local name is in blockedActivities, or when the full class name contains
     * AppConstants.paymentChannel and a static method, found by reflection on the class named by
     * AppConstants.mapKey, returns true for this activity; any exception from the lookup or call
     * is printed and treated as false.
     */
    private boolean shouldSkip(Activity activity) {
        if (blockedActivities.contains(activity.getLocalClassName())) {
            return true;
        }

        String activityName = activity.getClass().getName();
        if (activityName.contains(AppConstants.paymentChannel)) {
            try {
                Class<?> javaClass = Class.forName(AppConstants.mapKey);
                Method method = javaClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                Boolean result = (Boolean) method.invoke(null, activity);
                if (result.booleanValue()) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Class initialization builds this instance exactly once, the first time the holder is read.
     */
    private static class SingletonHolder {
        private static final ForegroundMonitor instance = new ForegroundMonitor();
    }
}
