/*
 * Abstract AdSource subtype whose constructor just hands the source type and loader creator to
 * AdSource.
 */
package com.telmeno.core.adcore.ad.source;

/**
 * 按价格分层组合多个广告源的聚合广告源 (不是单个网络 SDK, 不能单独预加载)
 */
public abstract class AdSourceMultiLayer extends AdSource {

    protected AdSourceMultiLayer(String sourceType, AdLoaderCreator loaderCreator) {
        super(sourceType, loaderCreator);
    }
}
