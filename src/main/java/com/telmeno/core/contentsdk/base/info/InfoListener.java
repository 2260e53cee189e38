/*
 * Events from an information feed page: ad and content impressions and clicks, and data load
 * errors.
 */
package com.telmeno.core.contentsdk.base.info;

/**
 * 信息流页面的展示/点击/出错事件
 */
public interface InfoListener {

    void onAdImpression(String msg);

    void onLoadDataError(String msg);

    void onAdClick();

    void onContentClick();

    void onContentImpression(String count);
}
