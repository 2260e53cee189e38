/*
 * Measures how long a Baidu SDK AppActivity stays alive and reports that duration as an event.
 * When registered as lifecycle callbacks, it stores the creation time on create and, on destroy,
 * subtracts it from the current time and submits the result with the shared static config. Every
 * AppActivity instance uses the same map key, so a second instance created before the first is
 * destroyed overwrites the stored start time. setConfig should run before any AppActivity is
 * destroyed, or the event is built with a null config.
 */
package com.telmeno.core.contentsdk.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobads.sdk.api.AppActivity;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

import unnamed.ContentEventTracker;

public final class AppActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by AppActivity's class name rather than the runtime class, so subclasses and multiple
     * instances share one entry.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    /**
     * Static so that all tracker instances report with the same config.
     */
    private static ContentConfig config;

    public static void setConfig(ContentConfig config) {
        AppActivityTracker.config = config;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof AppActivity) {
            Long start = activityStartTimes.get(AppActivity.class.getName());
            // Falls back to 0 when no creation time was recorded for the key.
            if(null == start) {
                start = 0L;
            }
            Long costTime = System.currentTimeMillis() - start;
            ContentEventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContentConfig(config)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), costTime).submit();
        }
    }
}
