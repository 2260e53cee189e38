package com.syvetor.basis.utils;

import org.json.JSONObject;

import unnamed.StatisticsManager;

public class StatisticsUtils {

    public static final String EVENT_TRACK = "statistics_utils_track";

    /**
     * Sends the values to the statistics pipeline; with {@code immediately} the batch is uploaded now.
     */
    public static void track(JSONObject params, boolean immediately) {
        StatisticsManager manager = StatisticsManager.getInstance(AppContext.getContext());
        manager.log(EVENT_TRACK, params);
        if (immediately) {
            manager.flush();
        }
    }
}
