/*
 * Receives statistics events from the ad SDK and forwards only those named in EVENTS to the app's
 * statistics provider, under the same event name and values.
 */
package com.syvetor.syhsdk;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 广告数据统计
 */
public class AdStatistics implements IThirdPartyStatistics {

    // 需要转发的事件，当前为空
    private static final List<String> EVENTS = Arrays.asList();

    /**
     * Events not in EVENTS are dropped without any upload or log, so adding a name to the list is
     * the only way to forward an event.
     */
    @Override
    public void execUpload(Context context, String event, JSONObject values) {
        if (EVENTS.contains(event)) {
            ComponentProvider.INSTANCE.get().getStatisticsProvider().upload(event, values);

        }

    }

}
