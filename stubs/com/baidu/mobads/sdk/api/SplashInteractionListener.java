// Stand-in for Baidu Mobads' SplashInteractionListener (com.baidu.mobads.sdk.api.SplashInteractionListener):
// what a SplashAd reports while loading and showing.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String reason);

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();
}
