/*
 * Ad source for the GDT network. The constructor registers GdtAdLoaderFactory::createLoader with
 * the base AdSource, and doInit starts the GDT SDK with the stored app id.
 */
package com.telmeno.core.gdtcore;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfig;

import unnamed.GdtAdLoaderFactory;

/**
 * 广点通广告网络: 用媒体 app id 启动 SDK, 由广点通的加载器工厂创建加载器
 */
public class GDTSource extends AdSource {

    private final String appId;

    public GDTSource(String sourceType, String appId) {
        super(sourceType, GdtAdLoaderFactory::createLoader);
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    protected void doInit(Context context, AdConfig config) {
        GDTAdSdk.init(context, appId);
        // Success is signalled as soon as GDTAdSdk.init returns.
        onInitSucceed();
    }
}
