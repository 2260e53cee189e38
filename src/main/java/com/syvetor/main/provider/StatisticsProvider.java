/*
 * Forwards each statistics event to StatisticsManager, fetched for the application context on
 * every upload, so callers need no context of their own.
 */
package com.syvetor.main.provider;

import com.syvetor.basis.componentprovider.statistics.IStatisticsProvider;
import com.syvetor.basis.utils.AppContext;

import org.json.JSONObject;

import unnamed.StatisticsManager;

/**
 * The statistics provider, joined to {@link StatisticsManager}.
 */
public class StatisticsProvider implements IStatisticsProvider {

    @Override
    public void upload(String event, JSONObject values) {
        StatisticsManager.getInstance(AppContext.getContext()).log(event, values);
    }
}
