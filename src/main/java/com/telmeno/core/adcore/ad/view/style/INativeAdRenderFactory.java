/*
 * Factory contract that picks an INativeAdRender template by numeric style id for a given context,
 * container and native ad.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.BaseNativeAd;

public interface INativeAdRenderFactory {

    /**
     * 创建模板
     */
    INativeAdRender getNativeAdRender(int styleId, Context context, ViewGroup adContainer, BaseNativeAd<?> nativeAd);
}
