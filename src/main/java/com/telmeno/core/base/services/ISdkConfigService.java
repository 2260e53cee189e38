/*
 * ApplicationDelegate-based service giving a city string and the ad show and click counts for a
 * context.
 */
package com.telmeno.core.base.services;

import android.content.Context;

import unnamed.ApplicationDelegate;

/**
 * SDK配置服务
 */
public interface ISdkConfigService extends ApplicationDelegate {

    String getCity();

    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
