// Stand-in for Baidu Mobads' RewardVideoAd (com.baidu.mobads.sdk.api.RewardVideoAd): a rewarded video ad that
// loads and shows as FullScreenVideoAd does; once its video has played the reward is verified.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends FullScreenVideoAd {
    private final RewardVideoAdListener rewardListener;
    private int downloadAppConfirmPolicy;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, adPlaceId, listener, useSurfaceView);
        this.rewardListener = listener;
    }

    /** How an app download is confirmed (Baidu's policy codes); kept for the ad's download clicks. */
    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    @Override
    void onPlayed() {
        rewardListener.onRewardVerify(true);
    }

    public interface RewardVideoAdListener extends FullScreenVideoAdListener {
        void onRewardVerify(boolean rewardVerify);
    }
}
