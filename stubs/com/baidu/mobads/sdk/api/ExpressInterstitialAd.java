// Stand-in for Baidu Mobads' ExpressInterstitialAd (com.baidu.mobads.sdk.api.ExpressInterstitialAd): an
// interstitial built from the ad place id. No network: load() reports loaded and its material cached on the main
// thread (or no ad without an ad place id); show(activity) lays the ad page over the activity and reports it
// exposed; a click on the page reports a click, its close button closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.step.antstep.standin.AdPage;

public class ExpressInterstitialAd {
    private final String adPlaceId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExpressInterstitialListener listener;
    private boolean ready;
    private View page;
    private String biddingResult;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                if (listener != null) {
                    listener.onNoAd(BaiduNativeManager.ERROR_NO_AD_PLACE_ID, "ad place id is empty");
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public String getECPMLevel() {
        // The price level comes from Baidu's server; none is known here.
        return "";
    }

    public void biddingFail(String reason) {
        biddingResult = "loss:" + reason;
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || activity == null || page != null) {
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
        ready = false;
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
