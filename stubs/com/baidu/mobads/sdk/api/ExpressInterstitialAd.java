// Stand-in for Baidu Mobads' ExpressInterstitialAd (com.baidu.mobads.sdk.api.ExpressInterstitialAd): an
// interstitial built from the ad place id, loaded as PlacedAd loads (its material cached at once; no ad without an
// ad place id); show(activity) lays the ad page over the activity and reports it
// exposed; a click on the page reports a click, its close button closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.step.antstep.standin.AdPage;

public class ExpressInterstitialAd extends PlacedAd {
    private ExpressInterstitialListener listener;
    private View page;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    void onLoaded() {
        if (listener != null) {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        }
    }

    @Override
    void onLoadFailed(String reason) {
        if (listener != null) {
            listener.onNoAd(BaiduNativeManager.ERROR_NO_AD_PLACE_ID, reason);
        }
    }

    public boolean isReady() {
        return loaded;
    }

    public void show(Activity activity) {
        if (!loaded || activity == null || page != null) {
            if (listener != null) {
                listener.onADExposureFailed();
            }
            return;
        }
        page = AdPage.create(activity, "Baidu interstitial " + adPlaceId, () -> {
            if (listener != null) {
                listener.onAdClick();
            }
        }, this::close);
        AdPage.cover(activity, page);
        loaded = false;
        if (listener != null) {
            listener.onADExposed();
        }
    }

    private void close() {
        if (page == null) {
            return;
        }
        AdPage.remove(page);
        page = null;
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
