/*
 * Runnable that reports an app_usage statistics event with the elapsed milliseconds and daily
 * count given at construction. It reads the context from AdCoreContext at run time and does
 * nothing if that is null.
 */
package com.telmeno.core.common;

import android.content.Context;

import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.statistics.StatisticsAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次使用时长的上报: 今日前台时长和今日启动次数
 */
public class UsageRecord implements Runnable {

    private static final String EVENT_APP_USAGE = "app_usage";

    private final long elapsedMillis;
    private final int dailyCount;

    public UsageRecord(long elapsedMillis, int dailyCount) {
        this.elapsedMillis = elapsedMillis;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        Context context = AdCoreContext.getContext();
        if (context == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("usage_duration", elapsedMillis);
            properties.put("launch_count", dailyCount);
        } catch (JSONException e) {
            // put throws only for a null name, which these constant keys cannot be, so the report
            // still goes out.
            e.printStackTrace();
        }
        StatisticsAgent.getInstance(context).report(EVENT_APP_USAGE, properties);
    }
}
