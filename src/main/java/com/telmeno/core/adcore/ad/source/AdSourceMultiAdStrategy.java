/*
 * Abstract AdSource subtype that only passes its source type and loader creator up to AdSource.
 */
package com.telmeno.core.adcore.ad.source;

/**
 * 按多套广告策略选择广告源的聚合广告源 (不是单个网络 SDK, 不能单独预加载)
 */
public abstract class AdSourceMultiAdStrategy extends AdSource {

    protected AdSourceMultiAdStrategy(String sourceType, AdLoaderCreator loaderCreator) {
        super(sourceType, loaderCreator);
    }
}
