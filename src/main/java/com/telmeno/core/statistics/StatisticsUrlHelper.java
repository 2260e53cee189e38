/*
 * Adds the path's entrance and source to a URL as query parameters, skipping any that are empty.
 * The URL is returned unchanged when it is empty or the path is null.
 */
package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

/**
 * 给页面链接带上广告来源路径
 */
public final class StatisticsUrlHelper {

    private static final String PARAM_ACTIVITY_ENTRANCE = "activity_entrance";
    private static final String PARAM_ACTIVITY_SOURCE = "activity_source";

    private StatisticsUrlHelper() {
    }

    public static String buildUrlWithPath(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(path.getActivityEntrance())) {
            // The builder encodes the value and appends the key even if the URL already carries
            // it.
            builder.appendQueryParameter(PARAM_ACTIVITY_ENTRANCE, path.getActivityEntrance());
        }
        if (!TextUtils.isEmpty(path.getActivitySource())) {
            builder.appendQueryParameter(PARAM_ACTIVITY_SOURCE, path.getActivitySource());
        }
        return builder.build().toString();
    }
}
