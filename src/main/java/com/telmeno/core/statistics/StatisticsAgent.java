/*
 * Single entry point for ad-core statistics, with three report paths: a GET request to a tracking
 * URL, a named event logged through StatisticsManager, and an ad error handed to AdStatReporter.
 * The instance keeps only the application context, so the static field holds no Activity.
 */
package com.telmeno.core.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.telmeno.core.adcore.core.AdCoreContext;
import com.telmeno.core.base.net.NetRequestQueue;

import org.json.JSONObject;

import unnamed.AdStatReporter;
import unnamed.StatisticsManager;

/**
 * 广告核心的统计入口: 事件交给统计管道 (StatisticsManager), 监测链接直接请求
 */
public final class StatisticsAgent {


    private static volatile StatisticsAgent instance;

    private final Context context;

    private StatisticsAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Uses double-checked locking on a volatile field. The context from the first call is kept,
     * and contexts passed in later calls are ignored.
     */
    public static StatisticsAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsAgent.class) {
                if (instance == null) {
                    instance = new StatisticsAgent(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求一条监测链接
     */
    public static void report(String url) {
        Context context = AdCoreContext.getContext();
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        // Both the response and the error are ignored; sending the request is all that matters.
        NetRequestQueue.getInstance(context).addRequest(new StringRequest(Request.Method.GET, url, response -> {
        }, error -> {
        }));
    }

    public void report(String eventName, JSONObject properties) {
        StatisticsManager.getInstance(context).log(eventName, properties);
    }

    /**
     * 广告出错的统计, 由 AdStatReporter 上报
     */
    public void report(int type, String positionId, String placementId, String tagId, String message) {
        AdStatReporter.getInstance(context).sendRequest(type, positionId, placementId, tagId, message);
    }
}
