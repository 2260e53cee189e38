// Stand-in for Baidu Mobads' ExpressInterstitialListener (com.baidu.mobads.sdk.api.ExpressInterstitialListener):
// what an ExpressInterstitialAd reports while loading and showing.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onADLoaded();

    void onAdClick();

    void onAdClose();

    void onAdFailed(int code, String message);

    void onNoAd(int code, String message);

    void onADExposed();

    void onADExposureFailed();

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpClosed();
}
