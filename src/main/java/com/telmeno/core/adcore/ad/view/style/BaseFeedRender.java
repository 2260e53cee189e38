/*
 * Adds close-button handling for feed-style native ads on top of the base rendering. After the
 * base class binds the ad, the close view is hidden when the ad config turns the button off, and
 * otherwise shown with a click handler. That handler detaches the container's parent when its
 * class name matches one of four decoded names, then detaches the ad container itself, and finally
 * tells the ad's listener that the ad was closed.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.config.AdConfigManager;
import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseNativeAd;
import unnamed.ViewVisibilityUtil;

public abstract class BaseFeedRender extends BaseNativeAdRender {
    public BaseFeedRender(Context context, ViewGroup p) {
        super(context,p);
    }
    @Override
    public void setNativeDate(final BaseNativeAd<?> baseNativeAd) {
        final long startTime = System.currentTimeMillis();
        super.setNativeDate(baseNativeAd);
        View closeView = getCloseBtn();
        // Nothing changes when there is no ad or getCloseBtn returns null.
        if (baseNativeAd != null && closeView != null) {
            ConfigBean configBean = AdConfigManager.getInstance(closeView.getContext()).getConfigBean();
            // A missing config counts as showing the button; only an explicit false from
            // isShowButton hides it.
            if (configBean != null && !configBean.isShowButton()) {
                closeView.setVisibility(View.GONE);
            } else {
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(view -> {
                    final long clickStartTime = System.currentTimeMillis();
                    // The parent is read at click time, so it reflects where the container sits at
                    // that moment, and it is null if the container is already detached.
                    ViewGroup viewGroup = (ViewGroup) mAdContainer.getParent();
                    if(viewGroup != null){
                        try {
                            String className = viewGroup.getClass().getName();
                            // Any exception from the name check or the removal is swallowed, so
                            // the click still goes on to remove the container and notify the
                            // listener.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className))
                                ViewVisibilityUtil.removeFromParent(viewGroup);
                        } catch (Exception e) {
                        }
                    }
                    // Detaching the parent above leaves the container inside that parent, so this
                    // removal runs in both cases; its failures are ignored too.
                    try {
                        ViewVisibilityUtil.removeFromParent(mAdContainer);
                    } catch (Exception e) {
                    }
                    // The listener is read from the ad at click time, so one set after binding is
                    // still told about the close.
                    IAdListener listener = baseNativeAd.getListener();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    final long clickElapsed = System.currentTimeMillis() - clickStartTime;
                    if (clickElapsed > 1666765912091L)
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

                });
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666765912091L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
