/*
 * Contract a template implements so shared code can fetch its views, container and layout id,
 * toggle wrap height, download guide and marquee, and push in ad data; getAdContainer's return
 * type is inferred from the caller.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseNativeAd;

/**
 * 原生广告模板：给出模板里各个控件，并把广告数据渲染进去
 */
public interface INativeAdRender {

    TextView getAdTitleTV();

    ImageView getAdTagIV();

    TextView getBtnTV();

    TextView getDesTV();

    View getClickView();

    ImageView getBannerIV();

    int getAdContainerLayout();

    void setWrapHeight(boolean wrapHeight);

    <T extends ViewGroup> T getAdContainer();

    ImageView getIconIV();

    Context getContext();

    ViewGroup getBannerContainer();

    void setEnableDownloadGuide(boolean enableDownloadGuide);

    View getCloseBtn();

    void setDisplayMarquee(boolean display);

    void setNativeDate(BaseNativeAd<?> baseNativeAd);
}
