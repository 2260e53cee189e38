/*
 * Plug-in point for third-party analytics: one call uploads an event name together with its JSON
 * properties.
 */
package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 第三方统计: 把事件与属性交给第三方统计平台
 */
public interface IThirdPartyStatistics {

    void execUpload(Context context, String event, JSONObject values);
}
