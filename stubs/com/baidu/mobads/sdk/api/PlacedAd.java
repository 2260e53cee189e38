// Part of the Baidu Mobads stand-in: what its full-screen, reward, splash and interstitial ads share. No
// network: load() answers on the main thread, loaded, or failed without an ad place id. The price level
// comes from Baidu's server, so none is known here; bidding results are only kept.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

abstract class PlacedAd {
    final String adPlaceId;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    boolean loaded;
    private String biddingResult;

    PlacedAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void load() {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                onLoadFailed("ad place id is empty");
                return;
            }
            loaded = true;
            onLoaded();
        });
    }

    abstract void onLoaded();

    abstract void onLoadFailed(String reason);

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(String ecpm) {
        biddingResult = "win:" + ecpm;
    }

    public void biddingFail(String reason) {
        biddingResult = "loss:" + reason;
    }
}
