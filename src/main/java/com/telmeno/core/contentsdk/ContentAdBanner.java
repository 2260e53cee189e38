/*
 * Loads a banner ad for one content item into a given container and tells a listener when that ad
 * is closed. The constructor creates the ad worker only if the container's context resolves to an
 * activity. The worker's callbacks show the ad once it loads and record the container's last child
 * as the ad view once it is shown. loadAd loads again, up to a retry limit, while no ad view is
 * known; once one is known, it only shows that view.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.NoOpAdListener;
import unnamed.ViewVisibilityUtil;

public final class ContentAdBanner {
    private AdWorker adWorker;
    private View adView;
    private static final int MAX_RETRY_COUNT = 5;
    /**
     * Incremented before each load; because loadAd checks with >, six loads (at counts 0 through
     * 5) are allowed before it gives up.
     */
    private int retryCount = 0;
    private ContentAdLayout.ContentSelectionListener listener;

    public ContentAdBanner(ViewGroup container, final StringContentInfo contentInfo) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        final Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        // Without an activity, adWorker stays null, so loadAd and release do nothing.
        if (activity == null) {
            return;
        }
        adWorker = new AdWorker(
                activity,
                new SceneAdRequest(contentInfo.getContentId()),
                params);
        adWorker.setAdListener(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                adWorker.show(activity);
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onSelected(contentInfo);
                }
            }

            @Override
            public void onAdShowed() {
                // release may already have cleared the worker by the time this callback arrives.
                if (null == adWorker){
                    return;
                }
                AdWorkerParams adWorkerParams = adWorker.getParams();
                ViewGroup bannerContainer = adWorkerParams == null ? null : adWorkerParams.getBannerContainer();
                if (bannerContainer != null) {
                    // The newest child of the container is taken as the ad view, which makes later
                    // loadAd calls show it instead of loading.
                    View ad = bannerContainer.getChildAt(bannerContainer.getChildCount() - 1);
                    adView = ad;
                }
            }
        });

    }

    public void loadAd() {
        if (adView == null) {
            if (retryCount > MAX_RETRY_COUNT || adWorker == null) {
                return;
            }
            retryCount ++;
            adWorker.load();
        } else {
            ViewVisibilityUtil.show(adView);
        }
    }

    public void release() {
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
        adView = null;
        listener = null;
    }

    public void setListener(ContentAdLayout.ContentSelectionListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }
}
