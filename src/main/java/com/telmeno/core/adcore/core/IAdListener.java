/*
 * Callback contract for an ad's lifecycle: load result, show and click, close, video skip or
 * finish, and reward events.
 */
package com.telmeno.core.adcore.core;

/**
 * 广告各阶段的回调
 */
public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();

    void onStimulateSuccess();

    void onRewardFinish();
}
