/*
 * Wraps a loaded interactive-ad bean together with its callback. The title and image URL are read
 * from the bean. bindView makes a click on the given view notify the callback and then pass the
 * ad's jump protocol to LaunchHelper with the clicked view's context.
 */
package com.telmeno.core.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.telmeno.core.adcore.core.launch.LaunchHelper;
import com.telmeno.core.common.HdAdBean;

import unnamed.AdCallback;

/**
 * 一条加载成功的互动广告: 展示用的标题与图片, 点击时通知回调并按广告的协议跳转
 */
public class AdData {
    private final HdAdBean adBean;
    private final AdCallback callback;

    public AdData(HdAdBean adBean, AdCallback callback) {
        this.adBean = adBean;
        this.callback = callback;
    }

    public String getTitle() {
        return adBean.getTitle();
    }

    public String getImageUrl() {
        return adBean.getImageUrl();
    }

    /**
     * 广告展示在 view 上, 点击 view 即点击广告
     */
    public void bindView(View view) {
        view.setOnClickListener(v -> {
            if (callback != null) {
                callback.onAdClicked();
            }
            LaunchHelper.dispatchLaunch(v.getContext(), adBean.getJumpProtocol());
        });
    }
}
