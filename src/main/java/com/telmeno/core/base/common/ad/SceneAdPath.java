/*
 * Immutable, serializable pair naming where an ad request came from: the activity entrance and the
 * source within it. Both strings are fixed at construction and may be null.
 */
package com.telmeno.core.base.common.ad;

import java.io.Serializable;

/**
 * 广告的来源路径: 活动入口与入口位置
 */
public class SceneAdPath implements Serializable {

    private final String activityEntrance;
    private final String activitySource;

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
